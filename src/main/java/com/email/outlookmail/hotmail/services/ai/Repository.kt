package com.email.outlookmail.hotmail.services.ai

import app.data.RemoteConfigManager
import com.email.outlookmail.hotmail.EmailApplication
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.services.ai.model.Error
import com.email.outlookmail.hotmail.services.ai.model.RequestModel
import com.email.outlookmail.hotmail.services.ai.model.ResponseModel
import com.email.outlookmail.hotmail.services.ai.model.ResultAI
import com.email.outlookmail.hotmail.services.ai.model.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Sends chat-completions requests to the AI service at the base URL of R.string.ai_base_url,
 * with the Remote Config key chatgpt_api_key as the bearer token. Each call gives one result:
 * SUCCESS with the reply's text, or ERROR when the request fails or the reply holds no text.
 */
class Repository {

    private val api: ChatApi by lazy {
        val key = RemoteConfigManager.getInstance().getChatGptApiKey("")
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $key").build())
            }
            .readTimeout(60, TimeUnit.SECONDS)
            .build()
        Retrofit.Builder()
            .baseUrl(EmailApplication.getContext().getString(R.string.ai_base_url))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ChatApi::class.java)
    }

    /** A written mail or summary: the reply's text is the body of resultEmail. */
    fun getResponse(request: RequestModel): Flow<ResultAI> =
        request(request) { ResultAI(resultEmail = it, type = Type.SUCCESS) }

    /** A translation: the reply's text is the body of translate. */
    fun getTranslateResponse(request: RequestModel): Flow<ResultAI> =
        request(request) { ResultAI(translate = it, type = Type.SUCCESS) }

    private fun request(request: RequestModel, success: (Email) -> ResultAI): Flow<ResultAI> = flow {
        val result = try {
            // ChatApi's Java method ends in a Continuation, so Kotlin calls it as a suspend function
            // and Retrofit runs it as one.
            val response = api.createChatCompletion(request) as ResponseModel
            val text = response.choices?.firstOrNull()?.message?.content
            if (text.isNullOrBlank()) {
                ResultAI(error = Error(message = "Empty reply"), type = Type.ERROR)
            } else {
                success(Email("").apply { body = text.trim() })
            }
        } catch (e: Exception) {
            ResultAI(error = Error(message = e.message ?: e.toString()), type = Type.ERROR)
        }
        emit(result)
    }.flowOn(Dispatchers.IO)
}
