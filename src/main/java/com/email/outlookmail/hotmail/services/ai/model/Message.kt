package com.email.outlookmail.hotmail.services.ai.model

/**
 * One chat message: the role ("system", "user" or "assistant") and its text.
 */
data class Message(
    val role: String = "user",
    val content: String
)
