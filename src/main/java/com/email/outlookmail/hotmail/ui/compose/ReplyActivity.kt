/*
 * Loads the mail named by the intent extras from the local database and then fills the reply. The
 * subject gets the reply prefix once, To is filled by setupReplyAllRecipients, and the original
 * shows in the detail web view. The loaded mail is kept in email, which the recipient helpers and
 * quotedBody read; until it is set they return empty results. Subclasses change what happens after
 * the load by overriding onEmailLoaded.
 */
package com.email.outlookmail.hotmail.ui.compose

import android.view.View
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.`object`.Contact
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.utils.Constants2
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

/**
 * Answers the mail given by BUNDLE_KEY_EMAIL_ID and BUNDLE_KEY_FOLDER_NAME: To is its sender,
 * the subject gets "Re: " and the body quotes it.
 */
open class ReplyActivity : ComposeNewMessageActivity() {

    var email: Email? = null

    override fun initData() {
        val emailId = intent.getStringExtra(Constants2.BUNDLE_KEY_EMAIL_ID)
        val folderName = intent.getStringExtra(Constants2.BUNDLE_KEY_FOLDER_NAME)
        RoomDbHelper.getInstance().loadEmail(emailId, folderName, object : SingleObserver<Email> {
            override fun onSubscribe(d: Disposable) {}

            override fun onSuccess(loaded: Email) {
                // Set before onEmailLoaded runs, because setupReplyAllRecipients and quotedBody
                // read this field rather than the parameter.
                email = loaded
                onEmailLoaded(loaded)
            }

            override fun onError(e: Throwable) {
                // Without the mail there is nothing to answer, so the screen closes.
                finish()
            }
        })
    }

    protected open fun onEmailLoaded(email: Email) {
        binding.edtSubject.setText(prefixed(getString(R.string.compose_reply_prefix), email.subject))
        setupReplyAllRecipients()
        binding.lnlShowDetailMail.visibility = View.VISIBLE
        binding.wvDetailReplyMail.loadDataWithBaseURL(null, email.body ?: "", "text/html", "UTF-8", null)
    }

    /** A reply goes to the sender; to a mail of one's own, to its recipients. */
    open fun setupReplyAllRecipients() {
        val email = email ?: return
        if (isMailFromSelf()) {
            binding.itemTo.addContacts(getToContacts())
        } else {
            // setFromAddress clears To first, so the sender is the only recipient.
            binding.itemTo.setFromAddress(email.fromAddress, email.fromName)
        }
    }

    fun getToContacts(): List<Contact> = email?.toAddress ?: emptyList()

    fun getCcContacts(): List<Contact> = email?.ccAddress ?: emptyList()

    /**
     * Compares the mail's sender with the current account's address, ignoring case.
     */
    fun isMailFromSelf(): Boolean =
        email?.fromAddress.equals(AccountManager.getCurrentAccount().accountEmail, ignoreCase = true)

    override fun quotedBody(): String {
        val email = email ?: return ""
        val sender = if (email.fromName.isNullOrEmpty()) email.fromAddress else email.fromName
        // The header gets the date (empty when missing) and the sender's name, or the address when
        // the name is null or empty. The original body goes in a blockquote with a grey left
        // border.
        return "<br/><div>" + getString(R.string.compose_quote_header, email.date ?: "", sender) + "</div>" +
            "<blockquote style=\"margin:0 0 0 .8ex;border-left:1px #ccc solid;padding-left:1ex\">" +
            (email.body ?: "") + "</blockquote>"
    }

    /** The subject with the prefix, unless it already starts with it. */
    protected fun prefixed(prefix: String, subject: String?): String {
        val text = subject ?: ""
        // The prefix is trimmed for the check. With "Re: ", the subject "RE: Lunch" stays as it
        // is, "Lunch" becomes "Re: Lunch", and a null subject gives "Re: ".
        return if (text.startsWith(prefix.trim(), ignoreCase = true)) text else prefix + text
    }
}
