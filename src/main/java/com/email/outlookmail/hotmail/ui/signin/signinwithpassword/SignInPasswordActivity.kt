/*
 * A form that builds an Account from the typed email, name and password and the intent extras,
 * fills in its servers, and checks the login against the server before storing it. signIn first
 * validates the email, then fillServers picks the servers. A password account then goes straight
 * to checkLogin, while a Microsoft account first signs in through MicrosoftMailHelper and uses the
 * returned access token as its password. checkLogin connects, creates any missing folders for an
 * advanced account, and stamps and inserts the account on an IO thread. On success the account
 * becomes current and MainActivity starts in a new task; on failure the overlay hides and an error
 * shows.
 */
package com.email.outlookmail.hotmail.ui.signin.signinwithpassword

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.ui.binding2.SignInFormBinding
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.local.EmailProviderManager
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.service_mail.MailClient
import com.email.outlookmail.hotmail.data.service_mail.microsoft.MicrosoftAuthCallback
import com.email.outlookmail.hotmail.data.service_mail.microsoft.MicrosoftMailHelper
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import com.email.outlookmail.hotmail.ui.main.MainActivity
import com.email.outlookmail.hotmail.utils.Constants2
import com.email.outlookmail.hotmail.utils.EmailValidator
import com.microsoft.identity.client.IAuthenticationResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The sign-in form: email, display name and password (a Microsoft account signs in through MSAL
 * instead of a password), with the IMAP/SMTP servers from providers.json or from the advanced
 * fields. The login is checked against the server before the account is stored.
 */
@SuppressLint("CheckResult")
class SignInPasswordActivity : BaseActivity<SignInFormBinding>() {
    /**
     * Holds the typed email and password, which initView writes back into the fields when the
     * screen is recreated.
     */
    private val viewModel: SignInPasswordViewModel by viewModels()
    /**
     * Read from the intent on each use. It is false when the extra is absent.
     */
    private val isMicrosoft get() = intent.getBooleanExtra(EXTRA_MICROSOFT, false)

    override val bindingInflater: (LayoutInflater) -> SignInFormBinding
        get() = { SignInFormBinding.inflate(it) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.edtEmail.setText(viewModel.email)
        binding.edtPassword.setText(viewModel.password)
        // A Microsoft account signs in through MSAL, so its password field is hidden.
        binding.textInputPassword.isVisible = !isMicrosoft
    }

    override fun registerListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.edtEmail.doAfterTextChanged { viewModel.email = it.toString() }
        binding.edtPassword.doAfterTextChanged { viewModel.password = it.toString() }
        binding.switchAdvanced.setOnCheckedChangeListener { _, checked -> binding.viewAdvanced.isVisible = checked }
        binding.btnSignIn.setOnClickListener { signIn() }
    }

    private fun signIn() {
        // Only the email is trimmed. The password is kept exactly as typed.
        val email = viewModel.email.trim()
        // Old errors are cleared first, so each attempt shows only its own error.
        binding.textInputEmail.error = null
        binding.textInputPassword.error = null
        if (email.isEmpty()) {
            binding.textInputEmail.error = getString(R.string.error_email_empty)
            return
        }
        if (!EmailValidator.isValidEmail(email)) {
            binding.textInputEmail.error = getString(R.string.error_email_invalid)
            return
        }
        val account = Account()
        account.accountEmail = email
        account.fullName = binding.edtEmailDisplayName.text.toString().trim()
        account.password = viewModel.password
        // Without the extra, the type falls back to 5, the value SignInActivity names TYPE_IMAP.
        account.accountType = intent.getIntExtra(EXTRA_ACCOUNT_TYPE, 5)
        account.folderNameInbox = "INBOX"
        if (!fillServers(account)) {
            binding.textInputEmail.error = getString(R.string.error_provider_unknown)
            return
        }
        // The overlay stays up until onSignedIn leaves the screen or showFailure hides it.
        binding.signingInView.visibility = View.VISIBLE
        if (!isMicrosoft) {
            checkLogin(account)
            return
        }
        MicrosoftMailHelper.getInstance(this).signIn(this, email, object : MicrosoftAuthCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                // The MSAL account id becomes the account's id, and the access token replaces the
                // typed password as the login secret.
                account.accountId = authenticationResult!!.account.id
                account.password = authenticationResult.accessToken
                checkLogin(account)
            }

            override fun onFailure(errorMessage: String?) = showFailure()
        })
    }

    /** The advanced fields when switched on, else the provider of the address's domain. */
    private fun fillServers(account: Account): Boolean {
        if (binding.switchAdvanced.isChecked) {
            account.imapHostName = text(binding.edtImapHost)
            // A port that is not a number becomes -1. The SMTP port below follows the same rule.
            account.imapPort = text(binding.edtImapPort).toIntOrNull() ?: -1
            account.imapUsername = text(binding.edtImapUserName)
            account.imapPassword = text(binding.edtImapPassword)
            account.imapSecurity = security(binding.inputImapSecurity.editText!!)
            account.smtpHostName = text(binding.edtSmtpHost)
            account.smtpPort = text(binding.edtSmtpPort).toIntOrNull() ?: -1
            account.smtpUsername = text(binding.edtSmtpUsername)
            account.smtpPassword = text(binding.edtSmtpPassword)
            account.smtpSecurity = security(binding.inputSmtpSecurity.editText!!)
            // A known provider still supplies folder names for an advanced account. If no sent
            // folder is set afterwards, all four default names are used.
            EmailProviderManager.getInstance().findProvider(account.accountEmail)?.initAccountFolders(account)
            if (account.folderNameSent.isNullOrEmpty()) {
                account.folderNameSent = "Sent"
                account.folderNameDraft = "Drafts"
                account.folderNameSpam = "Spam"
                account.folderNameTrash = "Trash"
            }
            return true
        }
        // With no known provider for the address, signIn shows the unknown-provider error.
        val provider = EmailProviderManager.getInstance().findProvider(account.accountEmail) ?: return false
        // Only the first listed IMAP server is used for the port and security.
        val imap = provider.servers.imap[0]
        account.imapHostName = provider.imapHostName
        account.imapPort = imap.port
        // Uses the same codes as security(). For example, ssl true gives 4 even when starttls is
        // also true, and neither flag gives 0.
        account.imapSecurity = if (imap.ssl == true) 4 else if (imap.starttls == true) 2 else 0
        account.smtpHostName = provider.smtpHostName
        account.smtpPort = provider.smtpPort
        account.smtpSecurity = provider.smtpConnectionType
        provider.initAccountFolders(account)
        return true
    }

    private fun text(editText: EditText) = editText.text.toString().trim()

    /** Security codes as MailClient reads them: 4 SSL, 2 STARTTLS, anything else none. */
    private fun security(editText: EditText): Int = when (text(editText).uppercase()) {
        "SSL", "SSL/TLS", "TLS" -> 4
        "STARTTLS" -> 2
        else -> 0
    }

    private fun checkLogin(account: Account) {
        // Read on the main thread, before the callable runs on the IO thread.
        val advanced = binding.switchAdvanced.isChecked
        Single.fromCallable {
            // An exception from connecting, listing, creating or inserting fails the Single and
            // leads to showFailure. Because of this order, the account is inserted only after
            // connect has succeeded.
            MailClient.getInstance().connect(account)
            // An advanced account's folders may not exist on its server yet: make those that are missing.
            if (advanced) {
                val onServer = MailClient.getInstance().listFolders(account).map { it.apiName }
                // Folders are compared by apiName. For example, if the server already has Sent and
                // Trash, only Drafts and Spam are created.
                listOf(account.folderNameSent, account.folderNameDraft, account.folderNameSpam, account.folderNameTrash)
                    .filter { it !in onServer }.forEach { MailClient.getInstance().createFolder(account, it) }
            }
            account.signedInTime = System.currentTimeMillis()
            RoomDbHelper.getInstance().database.accountDao().insertAccount(account)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSignedIn(account) }, { showFailure() })
    }

    private fun onSignedIn(account: Account) {
        // The account is saved as current, along with its email, before MainActivity starts.
        EmailSharedPreference.setCurrentAccount(account)
        EmailSharedPreference.setCurrentAccountEmail(account.accountEmail)
        com.email.outlookmail.hotmail.services.ScheduleWork.enqueuePeriodicWork(this)
        // Clearing the task removes the provider choice and this form from the back stack, so Back
        // from the mail does not return here.
        startActivity(
            Intent(this, MainActivity::class.java)
                .putExtra(Constants2.EXTRA_START_FROM_SIGNING_IN, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        finish()
    }

    private fun showFailure() {
        binding.signingInView.visibility = View.GONE
        // For a Microsoft account the error goes on the email field, because its password field is
        // hidden.
        val field = if (isMicrosoft) binding.textInputEmail else binding.textInputPassword
        field.error = getString(R.string.error_sign_in_failed)
    }

    companion object {
        const val EXTRA_ACCOUNT_TYPE = "EXTRA_ACCOUNT_TYPE"
        const val EXTRA_MICROSOFT = "EXTRA_MICROSOFT"
    }
}
