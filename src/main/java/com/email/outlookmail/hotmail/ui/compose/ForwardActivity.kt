/*
 * Fills a forward from the mail that ReplyActivity loads. The subject gets the forward prefix
 * once, and the original mail shows in the detail web view. Each attachment is attached from its
 * local copy when the adapter finds one. The others go into one download from the mail server, and
 * the downloaded files are attached when it finishes. Recipients stay empty, and quotedBody puts a
 * forward header with the sender and subject above the original body.
 */
package com.email.outlookmail.hotmail.ui.compose

import android.view.View
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.common.DownloadCallback
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.data.`object`.EmailAttachmentFile
import com.email.outlookmail.hotmail.data.service_mail.MailClient
import com.email.outlookmail.hotmail.utils.ToastHelper

/**
 * Forwards the mail given by BUNDLE_KEY_EMAIL_ID and BUNDLE_KEY_FOLDER_NAME: no recipients, the
 * subject gets "Fwd: ", the body carries the mail and its attachments go along (fetched from the
 * server first when not on the device).
 */
class ForwardActivity : ReplyActivity() {

    override fun onEmailLoaded(email: Email) {
        binding.edtSubject.setText(prefixed(getString(R.string.compose_forward_prefix), email.subject))
        binding.lnlShowDetailMail.visibility = View.VISIBLE
        binding.wvDetailReplyMail.loadDataWithBaseURL(null, email.body ?: "", "text/html", "UTF-8", null)
        // Attachments without a local path are collected so they can be fetched in one request;
        // those with a local path get it set before they are attached.
        val missing = mutableListOf<EmailAttachmentFile>()
        for (file in email.attachFiles) {
            val path = attachmentAdapter!!.resolveLocalPath(file)
            if (path.isEmpty()) {
                missing.add(file)
            } else {
                file.pathDownloaded = path
                addAttachment(file)
            }
        }
        if (missing.isNotEmpty()) {
            MailClient.getInstance().downloadAttachments(email.emailId, email.folderName, missing,
                object : DownloadCallback<List<EmailAttachmentFile>> {
                    override fun onDownloaded(files: List<EmailAttachmentFile>) {
                        files.forEach { addAttachment(it) }
                    }

                    // A failed download gives one toast; attachments that were found locally stay
                    // attached.
                    override fun onError(message: String?) {
                        ToastHelper.showShort(getString(R.string.compose_attached_files_not_found_toast))
                    }
                })
        }
    }

    /**
     * Left empty so the forward takes no recipient from the original mail.
     */
    override fun setupReplyAllRecipients() {}

    override fun quotedBody(): String {
        val email = email ?: return ""
        // A null name, subject or body becomes empty; the angle brackets are escaped so the
        // address shows as text in the HTML.
        return "<br/><div>" + getString(R.string.compose_forward_header) + "</div>" +
            "<div>From: " + (email.fromName ?: "") + " &lt;" + email.fromAddress + "&gt;</div>" +
            "<div>Subject: " + (email.subject ?: "") + "</div><br/>" + (email.body ?: "")
    }
}
