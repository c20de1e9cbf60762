/*
 * Carries the failure text of an AI request; message may be null.
 */
package com.email.outlookmail.hotmail.services.ai.model

data class Error(
    val message: String? = null
)
