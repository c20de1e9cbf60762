package com.email.outlookmail.hotmail.services.ai.model

import com.email.outlookmail.hotmail.data.`object`.Email

/**
 * One state of an AI request. A written mail or summary comes in resultEmail, a translation in
 * translate; both carry the text as the body.
 */
data class ResultAI(
    val resultEmail: Email? = null,
    val translate: Email? = null,
    val error: Error? = null,
    val type: Type
)
