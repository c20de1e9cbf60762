package com.email.outlookmail.hotmail.ui.signin

import android.content.Intent
import android.view.LayoutInflater
import app.ui.binding2.AccountPickerBinding
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import com.email.outlookmail.hotmail.ui.signin.signinwithpassword.SignInPasswordActivity

/**
 * The provider choice: Hotmail and Outlook sign in with a Microsoft account (MSAL), other mail with
 * an email and password; both go on to the sign-in form.
 */
class SignInActivity : BaseActivity<AccountPickerBinding>() {

    override val bindingInflater: (LayoutInflater) -> AccountPickerBinding
        get() = { AccountPickerBinding.inflate(it) }

    override fun registerListeners() {
        binding.hotmailButton.setOnClickListener { openForm(TYPE_OUTLOOK, true) }
        binding.outlookButton.setOnClickListener { openForm(TYPE_OUTLOOK, true) }
        binding.otherMailButton.setOnClickListener { openForm(TYPE_IMAP, false) }
        binding.backButton.setOnClickListener { finish() }
    }

    private fun openForm(accountType: Int, microsoft: Boolean) {
        startActivity(
            Intent(this, SignInPasswordActivity::class.java)
                .putExtra(SignInPasswordActivity.EXTRA_ACCOUNT_TYPE, accountType)
                .putExtra(SignInPasswordActivity.EXTRA_MICROSOFT, microsoft)
        )
    }

    companion object {
        /** Account type codes as the account lists show them: 3 Outlook, 5 IMAP. */
        const val TYPE_OUTLOOK = 3
        const val TYPE_IMAP = 5
    }
}
