package com.email.outlookmail.hotmail.ui.compose.dialog

import com.email.outlookmail.hotmail.data.`object`.Email

// Temporary stand-in for AISummaryBottomDialog until issue 10 is merged (see pending/README.md).
open class AISummaryBottomDialog : androidx.fragment.app.DialogFragment() {
    companion object {
        fun newInstance(email: Email) = AISummaryBottomDialog()
    }
}
