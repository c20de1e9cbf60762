package com.email.outlookmail.hotmail.ui.iap

// Temporary stand-in for PremiumDialog until issue 13 is merged (see pending/README.md).
class PremiumDialog : androidx.fragment.app.DialogFragment() {
    companion object {
        fun newInstance() = PremiumDialog()
    }
}
