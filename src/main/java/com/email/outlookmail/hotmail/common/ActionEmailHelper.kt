/*
 * Runs the user's actions on selected emails (toggle read, toggle flag, delete, move, mark or
 * unmark spam, snooze) and also copies and shares text and saves images. handleAction is the entry
 * point. It ignores calls that come too fast, may ask for confirmation through DialogHelper, then
 * builds a Completable that combines MailClient server calls with RoomDbHelper local updates. That
 * Completable is subscribed on the io scheduler and observed on the main thread, and the outcome
 * is reported through ListActionCallback. Offline moves and deletes are stored as queued actions
 * instead of server calls. With more than one email, the local change waits for the server; with
 * one email, the local change does not wait.
 */
package com.email.outlookmail.hotmail.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import callback.ResultListener
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.`object`.ActionEmailEnum
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.data.`object`.EmailAction
import com.email.outlookmail.hotmail.data.model.MailModel
import com.email.outlookmail.hotmail.data.service_mail.MailClient
import com.email.outlookmail.hotmail.utils.DialogHelper
import com.email.outlookmail.hotmail.utils.EmailUtils
import com.email.outlookmail.hotmail.utils.NetworkUtils
import com.email.outlookmail.hotmail.utils.ToastHelper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.JvmStatic

object ActionEmailHelper {
    /**
     * Time in milliseconds of the previous handleAction call. isRapidRepeat updates it on every
     * call, including calls it rejects, and all callers share it because this is an object.
     */
    private var lastActionTime: Long = 0
    private const val CLICK_INTERVAL_MS = 500L

    /**
     * Empty or null text shows a toast and copies nothing.
     */
    fun copyToClipboard(context: Context, label: String?, text: String?) {
        if (TextUtils.isEmpty(text)) {
            ToastHelper.showShortResource(R.string.cannot_get_content)
            return
        }

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The same string is stored as both the plain-text and the HTML form of the clip.
        val clip = ClipData.newHtmlText(label, text, text)
        clipboard.setPrimaryClip(clip)
        ToastHelper.showShortResource(R.string.copied)
    }

    /**
     * Snooze is local only, with no server call. It writes snoozeTime onto each Email object,
     * records it in the persisted snooze map and moves the emails into the local "snoozed" folder.
     * The list must not be empty.
     */
    private fun snoozeEmails(
        selectedEmails: List<Email>,
        snoozeTime: Long
    ): Completable {
        for (email in selectedEmails) {
            email.snoozedTime = snoozeTime
        }

        // Lưu snoozedTime vào SharedPreferences
        val snoozedMap = EmailSharedPreference.getSnoozedEmailIds()
        for (email in selectedEmails) {
            snoozedMap[email.emailId] = snoozeTime
        }
        EmailSharedPreference.setSnoozedEmailIds(snoozedMap)

        // The source folder is taken from the first email only, so the whole selection is moved as
        // if it came from that folder.
        val sourceFolder = selectedEmails[0].folderName
        return RoomDbHelper.getInstance()
            .moveEmailsToFolder(selectedEmails, sourceFolder, "snoozed")
    }

    /**
     * blockingAwait blocks the calling thread. Here it runs inside Completable.fromAction on the
     * subscribing io thread, and an error is thrown out, which fails the enclosing Completable.
     */
    private fun addBlackContacts(listEmails: List<Email>) {
        val list = EmailUtils.toBlackContacts(listEmails)
        RoomDbHelper.getInstance().insertBlackContactsCompletable(list).blockingAwait()
    }

    private fun removeBlackContacts(listEmails: List<Email>) {
        val list = EmailUtils.toBlackContacts(listEmails)
        RoomDbHelper.getInstance().deleteBlackContactsCompletable(list).blockingAwait()
    }

    /**
     * The offline move: made here and queued (EmailAction); ServiceBootstrap replays it on the
     * server once the network is back.
     */
    fun queueMove(emails: List<Email>, desFolder: String?): Completable = Completable.create { emitter ->
        MailModel.moveEmailsWithDbActions(emails, desFolder, object : ResultListener<List<EmailAction>> {
            // Completion is signalled only from saveEmailActions' callback, so subscribers
            // continue only after the queued actions are persisted.
            override fun onSuccess(result: List<EmailAction>) =
                RoomDbHelper.getInstance().saveEmailActions(result) { emitter.onComplete() }

            // The listener's message becomes the error text. A null message gives a Throwable with
            // no message.
            override fun onError(item: List<EmailAction>, message: String?) = emitter.onError(Throwable(message))
        })
    }

    /**
     * Moves emails between folders on the server and in the local database. Offline, it hands off
     * to queueMove, which does not use srcFolder.
     */
    private fun moveEmailFolderToFolder2(
        emails: List<Email>,
        srcFolder: String?,
        desFolder: String?
    ): Completable {
        if (!NetworkUtils.isConnectInternet()) return queueMove(emails, desFolder)
        // With more than one email, the local move waits for the server move to succeed. With a
        // single email, the server call runs on its own and a failed server move is queued, and
        // the returned Completable covers only the local move.
        if (emails.size > 1) {
            // With several emails, the local move is chained after the server result. A server
            // error ends the chain, so the database is left unchanged.
            return MailClient.getInstance().moveMessages(emails, srcFolder, desFolder)
                .flatMapCompletable {
                    RoomDbHelper.getInstance().moveEmailsToFolder(emails, srcFolder, desFolder)
                }
        }

        //One item
        MailClient.getInstance().moveMessages(emails, srcFolder, desFolder)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(
                {
                },
                { e ->
                    RoomDbHelper.getInstance().saveEmailActions(MailClient.getInstance().createEmailActions(
                        ActionEmailEnum.MOVE, emails, AccountManager.getCurrentAccount().accountEmail, srcFolder, desFolder)) {}
                }
            )
        // The single-email server move runs in its own subscription. If it fails, a MOVE action
        // for the current account is saved so it can be replayed. The returned Completable depends
        // only on this local move, so callers see success even when the server call fails.
        return RoomDbHelper.getInstance().moveEmailsToFolder(emails, srcFolder, desFolder)
    }

    /**
     * The black-contact insert runs only after the move completes, because of andThen. A failed
     * move skips it. The source folder comes from the first email.
     */
    private fun moveToSpamFolder(list: List<Email>): Completable {
        val folderSpam = AccountManager.getCurrentAccount().folderNameSpam
        return moveEmailFolderToFolder2(list, list[0].folderName, folderSpam)
            .andThen(Completable.fromAction { this.addBlackContacts(list) })

    }

    /**
     * This mirrors moveToSpamFolder: the emails move to the inbox, and after that their black
     * contacts are removed.
     */
    private fun moveToInbox(list: List<Email>): Completable {
        val folderNameInbox = AccountManager.getCurrentAccount().folderNameInbox
        return moveEmailFolderToFolder2(list, list[0].folderName, folderNameInbox)
            .andThen(Completable.fromAction { this.removeBlackContacts(list) })
    }

    /**
     * Flips isFlagged in place on the caller's Email objects before any server call. For example,
     * false becomes true. newEmails holds those same objects, not copies.
     */
    private fun toggleFlagEmails(emails: List<Email>): Completable {
        val newEmails = ArrayList<Email>(emails.size)

        for (email in emails) {
            email.isFlagged = !email.isFlagged
            newEmails.add(email)
        }

        // With several emails, the database saves the list that markMessages emits, only after the
        // server answers.
        return if (emails.size > 1) {
            MailClient.getInstance().markMessages(newEmails)
                .flatMapCompletable { listMail ->
                    RoomDbHelper.getInstance().saveEmailsCompletable(listMail)
                }
        } else {
            // With one email, the server result is ignored and the flipped local state is saved at
            // once.
            MailClient.getInstance().markMessages(emails)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ result -> },
                    { e ->
                    })
            RoomDbHelper.getInstance().saveEmailsCompletable(emails)
        }
    }

    /**
     * Glide decodes the url into a Bitmap and hands it to the target. The file is written from
     * onResourceReady, on the thread Glide delivers it on.
     */
    fun saveImage(context: Context, url: String, destination: String, actionSaveImage: ImageSaveListener) {

        val glideRequest = Glide.with(context).asBitmap().load(url)

        glideRequest.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                // saveBitmapToFile returns null when the target folder cannot be created or the
                // file cannot be written. In that case the listener is never called.
                val imagePath = saveBitmapToFile(
                    resource,
                    context,
                    destination
                ) ?: return
                actionSaveImage.onImageSaved(imagePath)
            }

            // The bitmap is not kept after it is written, so nothing needs releasing when the load
            // is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /**
     * Writes the bitmap as a full-quality JPEG named "JPEG_" plus the current milliseconds plus
     * ".jpg". It returns the absolute path, or null when the folder cannot be made or the write
     * throws.
     */
    private fun saveBitmapToFile(
        bitmap: Bitmap, context: Context, folder: String
    ): String? {
        val fileName = "JPEG_" + System.currentTimeMillis() + ".jpg"
        // An empty or null folder falls back to the public Downloads directory.
        val file = if (!TextUtils.isEmpty(folder)) {
            File(folder)
        } else {
            File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .toString()
            )
        }

        // mkdirs returns false when the directories cannot be created, which skips the write and
        // returns null.
        val success = if (!file.exists()) {
            file.mkdirs()
        } else {
            true
        }

        var imagePath: String? = null
        if (success) {
            val imageFile = File(file, fileName)
            // The path is assigned before the write, but the catch below returns null, so a partly
            // written file's path is never returned.
            imagePath = imageFile.absolutePath
            try {
                FileOutputStream(imageFile).use { fos ->
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100,
                        fos
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            // The media scanner runs only after the stream is closed by use, so it indexes the
            // complete file.
            scanMediaFile(imagePath, context)
        }

        return imagePath
    }

    /**
     * Empty or null text shows a toast and opens no share sheet.
     */
    fun shareText(context: Context, text: String?) {
        if (TextUtils.isEmpty(text)) {
            ToastHelper.showShortResource(R.string.cannot_get_content)
            return
        }

        val intent = Intent(Intent.ACTION_SEND)
        intent.setType("text/plain")
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.share))
        intent.putExtra(Intent.EXTRA_TEXT, text)

        // A chooser is used so the user picks the target app. The share string is used both as the
        // subject and as the chooser title.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }

    /**
     * Broadcasts the file Uri so the media scanner indexes the new image and it appears in gallery
     * apps.
     */
    private fun scanMediaFile(path: String, context: Context) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val contentUri: Uri = Uri.fromFile(File(path))
        mediaScanIntent.setData(contentUri)
        context.sendBroadcast(mediaScanIntent)
    }

    /**
     * Called only when saveImage has written the file, with its absolute path.
     */
    interface ImageSaveListener {
        fun onImageSaved(imageFilePath: String)
    }

    /**
     * Dispatches on action codes 1, 4, 2, 3, 5 and 9. Any other code does nothing after the repeat
     * check. For most actions listener.onSelectionChanged runs before the work starts; on
     * completion, success calls onCancel and an error calls onRefresh.
     */
    @JvmStatic
    fun handleAction(
        context: Context, action: Int, listEmails: List<Email>,
        listener: ListActionCallback? = null
    ) {
        if (isRapidRepeat()) return
        // For example, with three emails selected this is true and is passed to
        // onSelectionChanged.
        val isMultiSelection = listEmails.size > 1

        when (action) {
            // toggle read / unread
            1 -> {
                listener?.onSelectionChanged(isMultiSelection)
                markEmails(listEmails)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Action {
                            // onCancel is called on the main thread because of observeOn.
                            listener?.onCancel()
                        },
                        Consumer { e ->
                            listener?.onRefresh()
                        }
                    )
            }

            // toggle flag
            4 -> {
                listener?.onSelectionChanged(isMultiSelection)
                val result = toggleFlagEmails(listEmails)
                result.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Action {
                            listener?.onCancel()
                        },
                        Consumer { e ->
                            listener?.onRefresh()
                        }
                    )
            }

            // delete
            2 -> {
                // When the user has turned off delete confirmation, the delete runs at once.
                // Otherwise it runs only from the dialog's callback.
                if (EmailSharedPreference.isDontAskConfirmDelete()) {
                    actionDelete(listEmails, listener)
                } else {
                    DialogHelper.showOkDialog(
                        context,
                        action,
                        if (listEmails.size == 1)
                            R.string.delete_confirm_single else R.string.delete_confirm
                    ) {
                        actionDelete(listEmails, listener)
                    }
                }
            }

            // move to another folder
            3 -> {
                // The source folder is read from the first email before the picker opens, so the
                // list must not be empty.
                val currentFolder = listEmails[0].folderName
                DialogHelper.showFolderPickerDialog(context, currentFolder) { newFolder ->
                    listener?.onSelectionChanged(isMultiSelection)
                    moveEmailFolderToFolder2(listEmails, currentFolder, newFolder)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Action {
                                listener?.onCancel()
                            },
                            Consumer { e ->
                                listener?.onRefresh()
                            }
                        )
                }
            }

            // mark as spam / not spam
            5 -> {
                // If the first email's folderType is 4, actionSpam moves the whole selection to
                // the inbox and removes black contacts; otherwise it moves the selection to spam
                // and adds black contacts.
                val isDeleteAction = listEmails[0].folderType == 4
                if (EmailSharedPreference.isDontAskConfirmSpam()) {
                    actionSpam(isDeleteAction, listener, listEmails, isMultiSelection)
                } else {
                    val spamMessage = if (isDeleteAction)
                        R.string.remove_spam_confirm
                    else R.string.mark_spam_confirm

                    DialogHelper.showOkDialog(
                        context, action, spamMessage
                    ) {
                        actionSpam(isDeleteAction, listener, listEmails, isMultiSelection)
                    }
                }
            }

            // snooze
            9 -> {
                // The snooze dialog supplies the chosen snoozeTime, and only then do the callback
                // and the move run.
                DialogHelper.showSnoozeDialog(context) { snoozeTime ->
                    listener?.onSelectionChanged(isMultiSelection)
                    snoozeEmails(listEmails, snoozeTime)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            Action {
                                listener?.onCancel()
                            },
                            Consumer { e ->
                                listener?.onRefresh()
                            }
                        )
                }
            }
        }
    }

    /**
     * Toggles isUnRead in place, in the same pattern as toggleFlagEmails. Several emails wait for
     * the server before the database is saved; one email is saved locally at once and the server
     * result is ignored.
     */
    private fun markEmails(emails: List<Email>): Completable {
        val newEmails = ArrayList<Email>(emails.size)
        for (email in emails) {
            email.isUnRead = !email.isUnRead
            newEmails.add(email)
        }

        // if have over than 1, update db after request success
        return if (emails.size > 1) {
            MailClient.getInstance()
                .markMessages(newEmails)
                .flatMapCompletable { listMail ->
                    RoomDbHelper.getInstance().saveEmailsCompletable(listMail)
                }
        } else {
            MailClient.getInstance().markMessages(newEmails)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe({ result -> },
                    { e: Throwable? -> })
            RoomDbHelper.getInstance().saveEmailsCompletable(newEmails)
        }
    }

    /**
     * Treats a call within CLICK_INTERVAL_MS of the previous call as a repeat. For example, calls
     * at 1000, 1300 and 1700 ms: the second is 300 ms after the first and is rejected. It still
     * resets lastActionTime, so the third is 400 ms later and is also rejected.
     */
    private fun isRapidRepeat(): Boolean {
        val currentTime = System.currentTimeMillis()
        val isRapidClick = (currentTime - lastActionTime) < CLICK_INTERVAL_MS
        lastActionTime = currentTime
        return isRapidClick
    }

    private fun actionDelete(
        listEmails: List<Email>, listener: ListActionCallback?
    ) {
        val isMultiSelection = listEmails.size > 1
        // handleAction reaches this for delete without indexing the list, so an empty list is
        // caught here and just refreshes.
        if (listEmails.isEmpty()) {
            listener?.onRefresh()
            return
        }

        // The branch is chosen by the first email's folderType.
        when (listEmails[0].folderType) {
            // trash: delete on the server, then locally
            5 -> {
                // Online, the delete is sent to the server. Offline, the delete records are saved
                // and true is emitted so that the flatMap still removes the rows locally. Either
                // way, onRefresh follows success and error alike.
                listener?.onSelectionChanged(isMultiSelection)
                // Offline, the delete is queued (EmailDelete) for ServiceBootstrap to replay on reconnect.
                (if (NetworkUtils.isConnectInternet()) MailClient.getInstance().deleteMessages(listEmails)
                else Observable.fromCallable { RoomDbHelper.getInstance().saveEmailDeletes(MailClient.getInstance().deleteEmails(listEmails)); true })
                    .flatMap { result -> RoomDbHelper.getInstance().deleteEmails(listEmails) }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            if (result != null) {
                                listener?.onRefresh()
                            }
                        },
                        Consumer { throwable ->
                            if (throwable != null) {
                                listener?.onRefresh()
                            }
                        }
                    )
            }

            // drafts: delete locally only
            6 -> {
                // Rows are removed from the local database only, and the listener refreshes
                // whether this succeeds or fails.
                listener?.onSelectionChanged(isMultiSelection)
                RoomDbHelper.getInstance().deleteEmails(listEmails)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result -> listener?.onRefresh() },
                        Consumer { throwable -> listener?.onRefresh() }
                    )
            }

            else -> {
                listener?.onSelectionChanged(isMultiSelection)
                // The account's trash folder name is used, or "Trash" when it is null.
                val folderNameTrash = AccountManager.getCurrentAccount().folderNameTrash ?: "Trash"
                moveEmailFolderToFolder2(
                    listEmails,
                    listEmails[0].folderName,
                    folderNameTrash
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Action { listener?.onCancel() },
                        Consumer { throwable -> listener?.onRefresh() }
                    )
            }
        }
    }

    /**
     * isDeleteAction selects the direction: true moves the selection to the inbox, and false moves
     * it to spam. Both paths notify onSelectionChanged first and then report onCancel on success
     * or onRefresh on error.
     */
    private fun actionSpam(
        isDeleteAction: Boolean,
        listener: ListActionCallback?,
        listEmails: List<Email>,
        isMultiSelection: Boolean
    ) {
        if (isDeleteAction) {
            listener?.onSelectionChanged(isMultiSelection)
            moveToInbox(listEmails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action { listener?.onCancel() },
                    Consumer { throwable -> listener?.onRefresh() }
                )
        } else {
            listener?.onSelectionChanged(isMultiSelection)
            moveToSpamFolder(listEmails)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    Action { listener?.onCancel() },
                    Consumer { throwable -> listener?.onRefresh() }
                )
        }
    }
}
