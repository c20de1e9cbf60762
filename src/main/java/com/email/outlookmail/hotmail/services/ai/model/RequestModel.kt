package com.email.outlookmail.hotmail.services.ai.model

import com.google.gson.annotations.SerializedName

/**
 * The body of a chat-completions request: the conversation and the most tokens the reply may use.
 */
data class RequestModel(
    val model: String = "gpt-4o-mini",
    val messages: List<Message>,
    @SerializedName("max_tokens")
    val maxTokens: Int
)
