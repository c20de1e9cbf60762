package com.email.outlookmail.hotmail.ui.signin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding2.SigningInBinding
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import com.email.outlookmail.hotmail.ui.main.MainActivity
import com.email.outlookmail.hotmail.ui.signin.signinwithpassword.SignInPasswordActivity
import com.email.outlookmail.hotmail.utils.Constants2

/**
 * The provider choice: Hotmail and Outlook sign in with a Microsoft account (MSAL), Yahoo and other
 * mail with an email and password; each goes on to the sign-in form.
 */
class SignInActivity : BaseActivity<SigningInBinding>() {

    override val bindingInflater: (LayoutInflater) -> SigningInBinding
        get() = { SigningInBinding.inflate(it) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.signingInView.visibility = View.GONE
        // Reached while signed in and not to add an account (after an app-open ad): on to the mail.
        if (!intent.getBooleanExtra(Constants2.EXTRA_ADD_ACCOUNT, false)
            && AccountManager.getCurrentAccount().accountEmail.isNotEmpty()
        ) {
            startActivity(Intent(this, MainActivity::class.java).putExtra(Constants2.EXTRA_START_FROM_SIGNING_IN, true))
            finish()
        }
    }

    override fun registerListeners() {
        binding.selectView.btnHotmail.setOnClickListener { openForm(TYPE_OUTLOOK, true) }
        binding.selectView.btnOutlook.setOnClickListener { openForm(TYPE_OUTLOOK, true) }
        binding.selectView.btnYahoo.setOnClickListener { openForm(TYPE_YAHOO, false) }
        binding.selectView.btnOtherMail.setOnClickListener { openForm(TYPE_IMAP, false) }
        binding.selectView.btnClose.setOnClickListener { finish() }
    }

    private fun openForm(accountType: Int, microsoft: Boolean) {
        startActivity(
            Intent(this, SignInPasswordActivity::class.java)
                .putExtra(SignInPasswordActivity.EXTRA_ACCOUNT_TYPE, accountType)
                .putExtra(SignInPasswordActivity.EXTRA_MICROSOFT, microsoft)
        )
    }

    companion object {
        /** Account type codes as the account lists show them: 3 Outlook, 4 Yahoo, 5 IMAP. */
        const val TYPE_OUTLOOK = 3
        const val TYPE_YAHOO = 4
        const val TYPE_IMAP = 5
    }
}
