/*
 * Turns a share, send-to or view intent from another app into a prefilled draft on the inherited
 * compose screen. onCreate hands the intent to populateFromIntent. That method first has
 * buildEmailFromIntent collect body, subject, recipients and attachment paths into an Email, then
 * copies those fields into the editor, subject box, To field and attachment list. Stream URIs
 * whose paths resolve inside the app's own data directory are dropped. vCards shared without a
 * .vcf path are first written to external storage so they can be attached as files.
 */
package com.email.outlookmail.hotmail.ui.compose

import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Contact
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.data.`object`.EmailAttachmentFile
import com.email.outlookmail.hotmail.utils.FileUtils
import com.email.outlookmail.hotmail.utils.ImageUtils
import com.email.outlookmail.hotmail.utils.StringHelper
import com.email.outlookmail.hotmail.utils.ToastHelper
import java.io.File
import java.io.FileOutputStream

class ComposeFromOtherAppActivity : ComposeNewMessageActivity() {

    /**
     * Returns true only for file-scheme or scheme-less URIs whose canonical path is the app data
     * directory or lies below it; null and content URIs return false.
     */
    private fun isInsideAppDataDir(uri: Uri?): Boolean {
        if (uri == null) return false
        val scheme = uri.scheme
        if (scheme != null && scheme != ContentResolver.SCHEME_FILE) return false
        val path = uri.path ?: return false
        return try {
            val dataDir = File(applicationInfo.dataDir).canonicalPath
            val target = File(path).canonicalPath
            // Canonical paths resolve .. and links first, so /data/x/pkg/../pkg/files/a counts as
            // inside when the data directory is /data/x/pkg, while the separator check keeps a
            // sibling such as /data/x/pkgOther from matching.
            target == dataDir || target.startsWith(dataDir + File.separator)
        } catch (e: Exception) {
            // If either path cannot be resolved, the URI is treated as inside and the caller skips
            // its attachment.
            true
        }
    }

    /**
     * Reads the whole vCard behind the URI as UTF-8 text and rewrites it to a file on external
     * storage, returning that file's path, or an empty string on any failure, including a null URI
     * or descriptor.
     */
    private fun copyVcardToFile(uri: Uri?, index: Int): String {
        return try {
            val contentResolver = applicationContext.contentResolver
            val afd = contentResolver.openAssetFileDescriptor(uri!!, "r")!!
            val content = afd.use { it.createInputStream().use { fis -> String(fis.readBytes(), Charsets.UTF_8) } }

            val sdCard = Environment.getExternalStorageDirectory().toString()
            // Index 0 gives ContactsRestore.vcf and index 2 gives ContactsRestore2.vcf, so each
            // item in a batch gets its own name; an existing file with that name is overwritten.
            val vCardFilePath = "$sdCard${File.separator}ContactsRestore${if (index > 0) index else ""}.vcf"

            FileOutputStream(vCardFilePath, false).use { outputStream ->
                val data = content.toByteArray(Charsets.UTF_8)
                outputStream.write(data)
            }
            vCardFilePath
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Builds the draft without touching the UI: recipients come from the data URI for view and
     * send-to actions and otherwise from EXTRA_EMAIL, and attachments come from EXTRA_STREAM only
     * for single and multiple send actions.
     */
    private fun buildEmailFromIntent(intent: Intent): Email {
        var body = intent.getStringExtra(Intent.EXTRA_TEXT)
        // Newlines become <br/> so the HTML-to-text conversion in populateFromIntent turns them
        // back into line breaks.
        body = body?.replace("\n", "<br/>")
        val action = intent.action
        val type = intent.type
        val uris = mutableListOf<Uri?>()
        if (action == Intent.ACTION_SEND) {
            uris.add(intent.getParcelableExtra(Intent.EXTRA_STREAM))
        } else if (action == Intent.ACTION_SEND_MULTIPLE) {
            val list = intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)
            if (list != null) {
                uris.addAll(list.toMutableList())
            }
        }

        val email = Email(System.currentTimeMillis().toString())
        email.body = body
        // A failure here, such as a missing EXTRA_EMAIL array hitting !!, ends the recipient step
        // but keeps whatever was already set, and attachments are still processed.
        try {
            email.subject = intent.getStringExtra(Intent.EXTRA_SUBJECT)
            if (action == Intent.ACTION_VIEW) {
                val dataString = intent.dataString
                if (dataString != null && dataString.length > 7) {
                    val toAddress = dataString.substring(7).substringBefore('?')
                    val listToAddress = toAddress.split(',').filter { it.isNotEmpty() }
                    listToAddress.forEach { address ->
                        email.toAddress.add(Contact(address))
                    }
                }
            } else if (action == Intent.ACTION_SENDTO) {
                if (intent.data != null) {
                    val uri = intent.data!!
                    // An empty address part falls back to the EXTRA_EMAIL array instead.
                    val address = uri.schemeSpecificPart.substringBefore('?')
                    if (!TextUtils.isEmpty(address)) {
                        address.split(',').forEach { email.toAddress.add(Contact(it)) }
                    } else {
                        val toArray = intent.getStringArrayExtra(Intent.EXTRA_EMAIL)
                        val to = listOf(*toArray!!)
                        for (i in to.indices) {
                            email.toAddress.add(Contact(to[i]))
                        }
                    }
                } else {
                    val toAddress = intent.getStringArrayExtra(Intent.EXTRA_EMAIL)
                    val to = listOf(*toAddress!!)
                    for (i in to.indices) {
                        email.toAddress.add(Contact(to[i]))
                    }
                }
            } else {
                val toAddress = intent.getStringArrayExtra(Intent.EXTRA_EMAIL)
                val to = listOf(*toAddress!!)
                for (i in to.indices) {
                    email.toAddress.add(Contact(to[i]))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val attachFiles = mutableListOf<EmailAttachmentFile>()
        if (uris.isNotEmpty()) {
            for (position in uris.indices) {
                // Skipped URIs add no entry, so positions in attachFiles can differ from positions
                // in uris; position is still what names the vCard copy.
                if (isInsideAppDataDir(uris[position])) {
                    continue
                }
                // A null URI or path fails its !! check and drops only that item, while a failed
                // vCard copy still adds an entry with an empty path, which populateFromIntent
                // later reports with a toast.
                try {
                    // A shared vCard without a .vcf path is copied to a local file first
                    val p: String = if (type == "text/x-vcard" && !uris[position]!!.path!!.contains(".vcf")) {
                        copyVcardToFile(uris[position], position)
                    } else {
                        ImageUtils.getPath(applicationContext, uris[position])
                    }
                    val file = EmailAttachmentFile()
                    file.path = p
                    file.id = "0"
                    attachFiles.add(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        email.attachFiles = attachFiles
        return email
    }

    /**
     * Applies the built Email to the screen. The body is converted from HTML to plain text and
     * trimmed of every leading and trailing character up to the space code, tabs and newlines
     * included, then focus moves to the subject.
     */
    private fun populateFromIntent(intent: Intent) {
        val email = buildEmailFromIntent(intent)
        if (!StringHelper.isBlank(email.body)) {
            val body = StringHelper.fromHtml(email.body).toString()
            val bodyTrim = body.trim { it <= ' ' }
            binding.rtEditText.setContent(false, bodyTrim)
            binding.edtSubject.requestFocus()
        }
        binding.edtSubject.setText(email.subject)
        for (indexTo in email.toAddress.indices) {
            binding.itemTo.addContact(email.toAddress[indexTo])
        }
        val attachFiles: List<EmailAttachmentFile> = email.attachFiles
        for (i in attachFiles.indices) {
            // Path falls back to pathDownloaded and pathDownloaded mirrors path, so both are set
            // whenever either one was.
            val file = EmailAttachmentFile()
            file.path = attachFiles[i].path
            if (TextUtils.isEmpty(file.path)) {
                file.path = attachFiles[i].pathDownloaded
            }
            if (TextUtils.isEmpty(file.pathDownloaded)) {
                file.pathDownloaded = file.path
            }
            if (!TextUtils.isEmpty(file.path)) {
                if (file.path.contains("/")) {
                    // The name is the last non-empty segment, so
                    // /storage/emulated/0/Download/a.pdf gives a.pdf.
                    val name = file.path.split("/".toRegex()).dropLastWhile {
                        it.isEmpty()
                    }.toTypedArray()
                    file.name = name[name.size - 1]
                } else {
                    file.name = file.path
                }

                if (FileUtils.isVideoFile(file.path)) {
                    file.thumbnail = FileUtils.getVideoThumbnail(file.path)
                }
                // Only files that exist on disk are added and the adapter refreshed; a missing
                // file or an empty path shows the not-found toast instead, once per attachment.
                if (File(file.path).exists()) {
                    addAttachment(file)
                    attachmentAdapter?.notifyDataSetChanged()
                } else {
                    ToastHelper.showShort(
                        getString(R.string.compose_attached_files_not_found_toast)
                    )
                }
            } else {
                ToastHelper.showShort(getString(R.string.compose_attached_files_not_found_toast))
            }
        }
    }

    /**
     * populateFromIntent uses the inherited binding and attachment list, so it is called only
     * after super.onCreate has run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        populateFromIntent(intent)
    }
}
