package com.email.outlookmail.hotmail.services.ai;

import com.email.outlookmail.hotmail.services.ai.model.RequestModel;
import com.email.outlookmail.hotmail.services.ai.model.ResponseModel;

import h4.k_2;
import h4.l_2;

import i4.o_2;

import kotlin.Metadata;
import kotlin.coroutines.Continuation;

@Metadata (d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\bf\u0018\u00002\u00020\u0001J\u001d\u0010\u0005\u001a\u00020\u00042\b\b\u0001\u0010\u0003\u001a\u00020\u0002H\u00a7@\u00f8\u0001\0\u00a2\u0006\u0004\b\u0005\u0010\u0006\u0082\u0002\u0004\n\u0002\b\u0019\u00a8\u0006\u0007", d2 = {"Lcom/email/outlookmail/hotmail/services/ai/a;", "", "Lcom/email/outlookmail/hotmail/services/ai/model/RequestModel;", "request", "Lcom/email/outlookmail/hotmail/services/ai/model/ResponseModel;", "a", "(Lcom/email/outlookmail/hotmail/services/ai/model/RequestModel;Lkotlin/coroutines/c;)Ljava/lang/Object;", "Email_v1.6.1.4.20241119_release"}, k = 1, mv = {1, 8, 0})
public abstract interface ChatApi {

    @l_2
    @o_2 (value = "v1/chat/completions")
    public abstract Object createChatCompletion(@i4.a_2 @k_2 RequestModel request,
            @k_2 Continuation<? super ResponseModel> continuation);
}
