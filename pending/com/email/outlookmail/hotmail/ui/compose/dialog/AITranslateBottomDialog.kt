package com.email.outlookmail.hotmail.ui.compose.dialog

import com.email.outlookmail.hotmail.data.`object`.Email

// Temporary stand-in for AITranslateBottomDialog until issue 10 is merged (see pending/README.md).
class AITranslateBottomDialog : AISummaryBottomDialog() {
    companion object {
        fun newInstance(email: Email) = AITranslateBottomDialog()
    }
}
