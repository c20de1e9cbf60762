/*
 * Collects a new mail from the compose screen and hands it off for sending in the background.
 * Recipients come from three token fields, and the body is the rich editor's HTML plus the escaped
 * signature and whatever quotedBody adds. Attachments come from a file picker and are checked
 * against AttachmentLimits. On send, addresses are validated, image attachments may be shrunk to a
 * picked size, the mail and any draft are saved to files by MailHelper, and a SendEmailWork job
 * gets those paths before the screen closes.
 */
package com.email.outlookmail.hotmail.ui.compose

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.ui.binding2.ComposeBinding
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.EmailDatabase
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.`object`.Contact
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.data.`object`.EmailAttachmentFile
import com.email.outlookmail.hotmail.services.SendEmailWork
import com.email.outlookmail.hotmail.ui.compose.dialog.AIWriteResultDialog
import com.email.outlookmail.hotmail.ui.compose.dialog.AIWriterBottomDialog
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.utils.Constants2
import com.email.outlookmail.hotmail.utils.DialogHelper
import com.email.outlookmail.hotmail.utils.FileUtils
import com.email.outlookmail.hotmail.utils.ImageUtils
import com.email.outlookmail.hotmail.utils.MailHelper
import com.email.outlookmail.hotmail.utils.ToastHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * Writes a new mail: recipient tokens, subject, rich body, the account's signature and
 * attachments. Send hands the mail (and the draft it came from, if any) to SendEmailWork.
 */
open class ComposeNewMessageActivity : BaseActivity<ComposeBinding>(), AttachFilesAdapter.AttachmentActionListener {

    override val bindingInflater: (LayoutInflater) -> ComposeBinding = ComposeBinding::inflate

    protected val attachFiles = mutableListOf<EmailAttachmentFile>()
    var attachmentAdapter: AttachFilesAdapter? = null

    /** The draft this mail is written from; sent beside it so the server copy is removed. */
    var draftEmail: Email? = null

    /**
     * The launcher is registered as a field, before the activity starts, as the Activity Result
     * API requires. A cancelled pick gives null and is ignored.
     */
    private val pickAttachment = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) addAttachmentFromUri(uri)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbarCompose.setNavigationOnClickListener { finish() }
        binding.toolbarCompose.inflateMenu(R.menu.compose_send)
        binding.toolbarCompose.setOnMenuItemClickListener {
            if (it.itemId == R.id.iv_send_mail) sendEmail()
            if (it.itemId == R.id.btn_compose_ai) AIWriterBottomDialog.newInstance().show(supportFragmentManager, AIWriterBottomDialog.TAG)
            // Returning true marks every menu click as handled.
            true
        }
        // The AI writer's result dialog hands the written mail back here; it goes into the body.
        supportFragmentManager.setFragmentResultListener(AIWriteResultDialog.REQUEST_KEY, this) { _, result ->
            binding.rtEditText.setContent(false, result.getString(AIWriteResultDialog.EXTRA_RESULT))
        }
        // The current account supplies the sender line and the signature.
        val account = AccountManager.getCurrentAccount()
        binding.tvFrom.text = account.accountEmail
        attachmentAdapter = AttachFilesAdapter(attachFiles).also { it.setListener(this) }
        binding.rcvAttachment.layoutManager = LinearLayoutManager(this)
        binding.rcvAttachment.adapter = attachmentAdapter
        // Both the To field's dropdown and the extra button toggle the same Cc/Bcc block.
        binding.itemTo.setOnDropdownClickListener { toggleCcBcc() }
        binding.ivMoreCcBcc.setOnClickListener { toggleCcBcc() }
        binding.btnAttachment.setOnClickListener { pickAttachment.launch("*/*") }
        loadSignature(account)
    }

    private fun toggleCcBcc() {
        // The block shows whenever it is not VISIBLE, so GONE and INVISIBLE both count as hidden.
        val show = binding.llCcBccContainer.visibility != View.VISIBLE
        binding.llCcBccContainer.visibility = if (show) View.VISIBLE else View.GONE
        binding.itemTo.setDropDownIconState(show)
    }

    /** The account's signature as set in the settings, else the one the Account carries. */
    private fun loadSignature(account: Account) {
        // An account without an address skips the signature lookup altogether.
        val accountEmail = account.accountEmail ?: return
        // The settings row is tried first, then the Account's own signature, then an empty string.
        // Errors are swallowed and leave the field unchanged.
        Single.fromCallable {
            EmailDatabase.getInstance().signatureDao().getByAccountEmail(accountEmail)?.signature
                ?: account.signature ?: ""
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binding.edtSignature.setText(it) }, {})
    }

    private fun addAttachmentFromUri(uri: Uri) {
        // The content Uri is resolved to a file path. A path that cannot be resolved, or a missing
        // file, is refused with a toast.
        val path = ImageUtils.getPath(this, uri)
        if (path == null || !File(path).exists()) {
            ToastHelper.showShort(getString(R.string.compose_attached_files_not_found_toast))
            return
        }
        val file = EmailAttachmentFile()
        file.path = path
        // Both path fields get the same local path; compressed() reads from pathDownloaded.
        file.pathDownloaded = path
        file.name = File(path).name
        addAttachment(file)
    }

    /** Adds the file unless the mail's attachments would then go over the account's limit. */
    fun addAttachment(file: EmailAttachmentFile) {
        // The total is the existing attachments plus the new one. For example, 8 MB already
        // attached plus 3 MB new is checked as 11 MB; if that is over the limit, nothing is added.
        val total = attachFiles.sumOf { it.getSize() } + file.getSize()
        if (!AttachmentLimits.isWithinSizeLimit(total)) {
            ToastHelper.showShort(getString(R.string.compose_attachment_over_limit, AttachmentLimits.getSizeLimitLabel()))
            return
        }
        attachFiles.add(file)
        attachmentAdapter?.notifyDataSetChanged()
    }

    override fun onDelete(attachFile: EmailAttachmentFile) {
        attachFiles.remove(attachFile)
        attachmentAdapter?.notifyDataSetChanged()
    }

    override fun onDeleteAt(position: Int) {
        // An out-of-range position is ignored, but the list refreshes either way.
        if (position in attachFiles.indices) attachFiles.removeAt(position)
        attachmentAdapter?.notifyDataSetChanged()
    }

    /** What follows the signature in the body: the quoted or forwarded mail. */
    protected open fun quotedBody(): String = ""

    protected fun sendEmail() {
        val to = binding.itemTo.getContacts()
        val cc = binding.itemCc.getContacts()
        val bcc = binding.itemBcc.getContacts()
        // At least one recipient is needed, in any of To, Cc or Bcc.
        if (to.isEmpty() && cc.isEmpty() && bcc.isEmpty()) {
            ToastHelper.showShort(getString(R.string.no_recipient))
            return
        }
        // The first invalid address, checked in To, Cc, Bcc order, is named in the toast and
        // nothing is sent.
        val invalid = (to + cc + bcc).firstOrNull { !MailHelper.isValidEmail(it.email) }
        if (invalid != null) {
            ToastHelper.showShort(getString(R.string.compose_invalid_address, invalid.email))
            return
        }
        val email = buildEmail(to, cc, bcc)
        // Images are recognised by file name among the built mail's attachments.
        val images = email.attachFiles.filter { FileUtils.isImageFile(it.name) }
        // With compression off, or with no images, the mail is sent as it is.
        if (!EmailSharedPreference.isCompressFile || images.isEmpty()) return send(email)
        // "Compress images" (Settings): the images go at the size the user picks, as copies in its folder.
        DialogHelper.showCompressedSizeDialog(this, resources.getStringArray(R.array.compressed_image_sizes).toList()) { _, index, _ ->
            val (dir, longerSide) = COMPRESSED_SIZES[index]
            // Only images are replaced by compressed copies, and other attachments keep their
            // place. The dialog index selects from COMPRESSED_SIZES, so the array resource and
            // that list must match in order and length.
            email.attachFiles = email.attachFiles.map { if (it in images) compressed(it, dir, longerSide) else it }
            send(email)
        }
    }

    /** A JPEG copy of the image in the size's folder, its longer side at most longerSide pixels. */
    private fun compressed(image: EmailAttachmentFile, dir: String, longerSide: Int): EmailAttachmentFile {
        // A file that cannot be decoded stays as the original attachment.
        val bitmap = BitmapFactory.decodeFile(image.pathDownloaded) ?: return image
        // The scale is capped at 1, so images only ever shrink. A 4000×3000 photo at 1280 gets
        // scale 0.32 and becomes 1280×960, while an 800×600 one stays 800×600.
        val scale = minOf(1f, longerSide.toFloat() / maxOf(bitmap.width, bitmap.height))
        // maxOf(1, …) keeps each side at least one pixel for very thin images.
        val scaled = Bitmap.createScaledBitmap(bitmap, maxOf(1, (bitmap.width * scale).toInt()), maxOf(1, (bitmap.height * scale).toInt()), true)
        // Each copy goes in its own random subfolder under the size's cache folder, so files with
        // the same name do not overwrite each other. The extension becomes .jpg, so scan.png
        // becomes scan.jpg, and a name without a dot just gets .jpg appended.
        val file = File(File(cacheDir.path + dir, UUID.randomUUID().toString()), image.name.substringBeforeLast('.') + ".jpg")
        file.parentFile!!.mkdirs()
        // The copy is written as a quality-85 JPEG, and use closes the stream.
        FileOutputStream(file).use { scaled.compress(Bitmap.CompressFormat.JPEG, 85, it) }
        // The copy keeps the photo's orientation, so it shows the same way up as the original.
        ExifInterface(image.pathDownloaded).getAttribute(ExifInterface.TAG_ORIENTATION)?.let {
            ExifInterface(file).apply { setAttribute(ExifInterface.TAG_ORIENTATION, it) }.saveAttributes()
        }
        // The copy carries only the name and the two paths; no other field of the original is
        // copied.
        return EmailAttachmentFile().also {
            it.name = file.name
            it.path = file.path
            it.pathDownloaded = file.path
        }
    }

    private fun send(email: Email) {
        // paths.first is the saved mail and paths.second the saved draft. Only file paths go into
        // the work data, because WorkManager's Data has a small size limit.
        val paths = MailHelper.saveEmailFiles(this, email, draftEmail)
        val request = OneTimeWorkRequest.Builder(SendEmailWork::class.java)
            .setInputData(workDataOf(SendEmailWork.EXTRA_EMAIL_SEND to paths.first, SendEmailWork.EXTRA_EMAIL_DRAFT to paths.second))
            .build()
        WorkManager.getInstance(this).enqueue(request)
        // The screen closes as soon as the work is queued; the sending itself happens in
        // SendEmailWork.
        finish()
    }

    private fun buildEmail(to: List<Contact>, cc: List<Contact>, bcc: List<Contact>): Email {
        val account = AccountManager.getCurrentAccount()
        // The current time in milliseconds becomes the new mail's id.
        val email = Email(System.currentTimeMillis().toString())
        email.accountEmail = account.accountEmail
        email.fromAddress = account.accountEmail
        email.fromName = account.fullName
        email.toAddress = to
        email.ccAddress = cc
        email.bccAddress = bcc
        email.subject = binding.edtSubject.text.toString()
        val signature = binding.edtSignature.text.toString()
        // The signature is HTML-escaped and its newlines become <br/>, so "Hi & bye" then a
        // newline then "Ann" turns into "Hi &amp; bye<br/>Ann". An empty signature adds nothing,
        // not even the break.
        email.body = binding.rtEditText.getContentAsHtml() +
            (if (TextUtils.isEmpty(signature)) "" else "<br/>" + TextUtils.htmlEncode(signature).replace("\n", "<br/>")) +
            quotedBody()
        // This is a copy, so later changes to attachFiles do not alter the built mail.
        email.attachFiles = ArrayList(attachFiles)
        email.dateLong = System.currentTimeMillis()
        return email
    }

    companion object {
        /** The folder and longer side of each size of compressed_image_sizes. */
        private val COMPRESSED_SIZES = listOf(Constants2.TMP_COMPRESS_LARGE_DIR to 1280,
            Constants2.TMP_COMPRESS_MEDIUM_DIR to 800, Constants2.TMP_COMPRESS_SMALL_DIR to 480)
    }
}
