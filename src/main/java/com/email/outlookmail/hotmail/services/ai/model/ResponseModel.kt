package com.email.outlookmail.hotmail.services.ai.model

/**
 * A chat-completions reply; the answer is the message of the first choice.
 */
data class ResponseModel(
    val id: String? = null,
    val choices: List<Choice>? = null
) {
    data class Choice(
        val index: Int = 0,
        val message: Message? = null
    )
}
