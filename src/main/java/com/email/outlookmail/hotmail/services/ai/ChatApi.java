/*
 * Retrofit service that POSTs a RequestModel as the request body to v1/chat/completions, relative
 * to the client's base URL.
 */
package com.email.outlookmail.hotmail.services.ai;

import com.email.outlookmail.hotmail.services.ai.model.RequestModel;
import com.email.outlookmail.hotmail.services.ai.model.ResponseModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public abstract interface ChatApi {

    /**
     * The trailing Continuation parameter follows the Kotlin suspend-function convention, so
     * Kotlin callers simply await a ResponseModel.
     */
    @Nullable
    @POST (value = "v1/chat/completions")
    public abstract Object createChatCompletion(@Body @NotNull RequestModel request,
            @NotNull Continuation<? super ResponseModel> continuation);
}
