/*
 * Coordinates mail actions between the mail server client and the local Room database. Most public
 * methods start the server call through MailClient and, separately, a Single that updates the
 * database on the io scheduler. Neither step waits for the other: database outcomes reach
 * dbListener on the main thread, and server outcomes reach the server listener. Folder moves are
 * applied locally by deleting the old rows and inserting copies that carry the new folder name.
 * Spam filtering checks senders against the account's blocked contacts and moves any match to the
 * spam folder, both on the server and locally.
 */
package com.email.outlookmail.hotmail.data.model;

import callback.ResultListener;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.email.outlookmail.hotmail.common.DownloadCallback;
import com.email.outlookmail.hotmail.common.FilterType;
import com.email.outlookmail.hotmail.data.local.AccountManager;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.ActionEmailEnum;
import com.email.outlookmail.hotmail.data.object.BlackContact;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAction;
import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;
import com.email.outlookmail.hotmail.data.service_mail.BodyFetcher;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;
import com.email.outlookmail.hotmail.utils.EmailUtils;
import com.email.outlookmail.hotmail.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressLint("CheckResult")
public class MailModel {
    /**
     * Calls the listener without a null check, so markEmail needs a non-null dbListener. The
     * reported message is the throwable's message, which may be null.
     */
    private static void onMarkEmailError(final ResultListener dbListener, final Email email, final Throwable throwable) throws Exception {
        dbListener.onError(email, throwable.getMessage());
    }

    /**
     * Before writing, each email with an empty body takes its body from the stored row, so an
     * email held without its body is written back with the stored body. Success is emitted
     * whatever ids the insert returns.
     */
    private static void markEmailsInDb(final List<Email> emails, final SingleEmitter<Boolean> emitter) throws Exception {
        for (Email e : emails) {
            fillBodyFromDb(e);
        }

        List<Long> values = RoomDbHelper.getInstance().database.emailDao().insertEmails(emails);
        LogUtils.logWarnObjects("MailModel", "markEmails in DB result: ", values.toString());
        emitter.onSuccess(Boolean.TRUE);
    }

    private static void onListError(final ResultListener dbListener, final List<Email> emails, final Throwable throwable) throws Exception {
        if (dbListener != null) {
            dbListener.onError(emails, throwable.getMessage());
        }
    }

    /**
     * The copies carry the new folder name; the passed emails keep their old one. The originals
     * are deleted first, matched as they are stored, and then the copies are inserted. Success
     * needs at least one returned id, otherwise the Single fails.
     */
    private static void copyEmailsToFolderInDb(final List<Email> emails, final String toFolderName, final SingleEmitter<Boolean> emitter) throws Exception {
        List<Email> copied = new ArrayList<>();

        for (Email e : emails) {
            Email copiedEmail = new Email(e);
            copiedEmail.folderName = toFolderName;
            copied.add(copiedEmail);
        }

        RoomDbHelper.getInstance().database.emailDao().deleteEmails(emails);
        List<Long> values = RoomDbHelper.getInstance().database.emailDao().insertEmails(copied);

        if (values != null && values.size() > 0) {
            emitter.onSuccess(Boolean.TRUE);
        } else {
            emitter.onError(new Throwable("Not found email to mask on DB"));
        }
    }

    /**
     * Ignores the Boolean from the Single; the listener receives the list exactly as the caller
     * passed it.
     */
    private static void notifyEmailsCopied(final ResultListener dbListener, final List<Email> emails, final Boolean successOrNot) throws Exception {
        if (dbListener != null) {
            dbListener.onSuccess(emails);
        }
    }

    /**
     * If no body is stored, the copy's snippet is cleared. Otherwise the stored body is set on
     * both the original and the copy.
     */
    private static void moveEmailsToFolderInDb(final List<Email> emails, final String toFolderName, final SingleEmitter<List<EmailAction>> emitter) throws Exception {
        // Moves the emails in the database and builds the matching server actions without sending
        // them. Each body is read using the email's old folder, before the old rows are deleted.
        List<Email> moved = new ArrayList<>();

        for (Email e : emails) {
            Email copiedEmail = new Email(e);
            copiedEmail.folderName = toFolderName;

            String body = RoomDbHelper.getInstance().database.emailDao().getBody(e.accountEmail, e.folderName, e.emailId);
            if (TextUtils.isEmpty(body)) {
                copiedEmail.snippet = "";
            } else {
                e.body = body;
                copiedEmail.body = body;
            }

            moved.add(copiedEmail);
        }

        // The old rows are deleted before the insert, so only the copies under toFolderName
        // remain.
        RoomDbHelper.getInstance().database.emailDao().deleteEmails(emails);
        List<Long> values = RoomDbHelper.getInstance().database.emailDao().insertEmails(moved);

        if (values != null && !values.isEmpty()) {
            // The source folder comes from the first email, so the list is expected to hold emails
            // from a single folder. The actions describe the original emails for the current
            // account.
            List<EmailAction> actions = MailClient.getInstance().createEmailActions(
                    ActionEmailEnum.MOVE,
                    emails,
                    AccountManager.INSTANCE.getCurrentAccount().getAccountEmail(),
                    emails.get(0).folderName, // source folder
                    toFolderName);

            emitter.onSuccess(actions);
        } else {
            emitter.onError(new Throwable("Not found email to mask on DB"));
        }
    }

    /**
     * Null listeners are skipped, both here and in notifyError; errors carry no item, only the
     * message.
     */
    private static void notifyList(final ResultListener listener, final List<EmailAction> emailActions) throws Exception {
        if (listener != null) {
            listener.onSuccess(emailActions);
        }
    }

    private static void notifyError(final ResultListener listener, final Throwable throwable) throws Exception {
        if (listener != null) {
            listener.onError(null, throwable.getMessage());
        }
    }

    /**
     * Updates the stored attachment fields of the row that matches emailId and folderName; success
     * is emitted whether or not a row matched.
     */
    private static void updateAttachmentInfo(final Email email, final SingleEmitter<Boolean> emitter) throws Exception {

        RoomDbHelper.getInstance().database
                .emailDao()
                .updateAttachments(
                        email.isContainAttachment,
                        email.attachFiles,
                        email.inlineFiles,
                        email.emailId,
                        email.folderName);

        emitter.onSuccess(Boolean.TRUE);
    }

    /**
     * Starts the server update and the database update side by side. The database step runs on the
     * io scheduler and fills the body from the stored row. It reports to dbListener on the main
     * thread: success if a row was updated, an error if none matched.
     */
    public static void markEmail(Email email, ResultListener<Email> dbListener, ResultListener<Email> serverListener) {
        LogUtils.logWarnObjects("MailModel", "markEmail: ");

        MailClient.getInstance().markEmail(email, serverListener);

        Single.create((SingleOnSubscribe<Boolean>) emitter -> markEmailInDb(email, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> notifyEmail(dbListener, email, aBoolean), throwable -> onMarkEmailError(dbListener, email, throwable));
    }

    private static void markEmailAsRead(Email email) {
        email.isUnRead = false;
        markEmail(email, new ResultListener<Email>() {
            @Override
            public void onSuccess(Email result) {

            }
        }, new ResultListener<Email>() {
            @Override
            public void onSuccess(Email result) {

            }
        });
    }

    /**
     * Does nothing for a null email or one already read. Otherwise isUnRead is cleared in memory
     * first, so the server call and the database write both carry the read state; both results go
     * to empty listeners.
     */
    public static void markAsReadIfUnread(Email email) {
        if (email == null) {
            return;
        }
        if (email.isUnRead) {
            markEmailAsRead(email);
        }
    }

    /**
     * Sends the list to the server and writes it to the database at the same time; the database
     * write does not depend on the server result.
     */
    public static void markEmails(List<Email> emails, ResultListener<List<Email>> dbListener, ResultListener<List<Email>> serverListener) {
        MailClient.getInstance().markEmails(emails, serverListener);

        // The database result is reported to dbListener when it is not null.
        Single.create((SingleOnSubscribe<Boolean>) emitter -> markEmailsInDb(emails, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> notifyEmailsCopied(dbListener, emails, aBoolean), throwable -> onListError(dbListener, emails, throwable));
    }

    /**
     * The server move and the local folder change start together; the local change goes through
     * copyEmailsToFolderInDb and reports to dbListener.
     */
    public static void moveEmails(final List<Email> emailsToMove, final String toFolder, final String fromFolder, ResultListener<List<Email>> dbListener, ResultListener<List<Email>> serverListener) {
        MailClient.getInstance().moveEmails(emailsToMove, toFolder, fromFolder, serverListener);
        updateEmailsFolderInDb(emailsToMove, toFolder, dbListener);
    }

    public static void updateEmailsFolderInDb(final List<Email> emailsToMove, final String toFolder, ResultListener<List<Email>> dbListener) {
        Single.create((SingleOnSubscribe<Boolean>) emitter -> copyEmailsToFolderInDb(emailsToMove, toFolder, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(aBoolean -> notifyEmailsCopied(dbListener, emailsToMove, aBoolean), throwable -> onListError(dbListener, emailsToMove, throwable));
    }

    /**
     * Changes only the database; the caller receives the server actions built by
     * moveEmailsToFolderInDb and decides when to send them.
     */
    @SuppressLint("CheckResult")
    public static void moveEmailsWithDbActions(final List<Email> emailsToMove, final String toFolder, ResultListener<List<EmailAction>> dbListener) {
        Single.create((SingleOnSubscribe<List<EmailAction>>) emitter -> moveEmailsToFolderInDb(emailsToMove, toFolder, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(emailActions -> notifyList(dbListener, emailActions), throwable -> notifyError(dbListener, throwable));
    }

    public static void saveBlackContacts(List<BlackContact> blackContacts) {
        RoomDbHelper.getInstance().addBlackContacts(blackContacts);
    }

    /**
     * Targets only the server copy. Nothing happens for a null email or an empty id, and the local
     * row is left as it is.
     */
    public static void deleteEmailOnServer(Email email) {
        if (email != null && !TextUtils.isEmpty(email.emailId)) {
            MailClient.getInstance().deleteEmail(email.emailId);
        }
    }

    public static void updateAttachments(Email msg) {
        // No result handler is attached, so a failure goes to RxJava's global error handler.
        Single.create((SingleOnSubscribe<Boolean>) emitter -> updateAttachmentInfo(msg, emitter)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    public static void removeBlackContacts(List<BlackContact> blackContacts) {
        RoomDbHelper.getInstance().removeBlackContacts(blackContacts);
    }

    public static void emptyTrash() {
        MailClient.getInstance().emptyTrash();
    }

    public static void emptySpam() {
        MailClient.getInstance().emptySpam();
    }

    /**
     * The work runs on subscription, on whatever scheduler the subscriber uses, since no
     * subscribeOn is set here; it emits one list and then completes.
     */
    public static ObservableSource<List<Email>> filterSpamEmails(List<Email> emails) {
        return Observable.create(emitter -> doFilterSpam(emails, emitter));
    }

    public static void downloadAttachment(Email email, EmailAttachmentFile attachment, DownloadCallback<EmailAttachmentFile> serverListener) {
        MailClient.getInstance().downloadAttachment(email, attachment, serverListener);
    }

    public static void downloadAttachments(String emailId, String folderName, List<EmailAttachmentFile> files, DownloadCallback<List<EmailAttachmentFile>> listener) {
        MailClient.getInstance().downloadAttachments(emailId, folderName, files, listener);
    }

    public static void downloadInlineAttachment(Email email, EmailAttachmentFile inline, DownloadCallback<EmailAttachmentFile> serverListener) {
        MailClient.getInstance().downloadInlineAttachment(email, inline, serverListener);
    }

    /**
     * Keeps the input order; with ALL the result is a new list holding every email.
     */
    public static List<Email> filterEmails(List<Email> emails, FilterType filterType) {
        List<Email> filtered = new ArrayList<>();
        for (Email e : emails) {
            if (isMatchFilter(e, filterType)) {
                filtered.add(e);
            }
        }

        return filtered;
    }

    /**
     * Skips null emails and emails that already have a body. Otherwise the snippet is cleared,
     * BodyFetcher's current work is cancelled, and this one email is queued for a fetch from
     * folderApiName.
     */
    public static void loadBodyForDetail(String folderApiName, Email email) {
        if (email == null) {
            return;
        }
        LogUtils.logWarnObjects("MailModel", "getBodyForDetailMailIfNeed: ", email.subject, TextUtils.isEmpty(email.body));
        if (!TextUtils.isEmpty(email.body)) {
            return;
        }

        email.snippet = "";
        BodyFetcher.cancel();
        BodyFetcher.getInstance(folderApiName).enqueue(Collections.singletonList(email));
    }

    /**
     * Acts only when the body is empty. The stored row is looked up by emailId and folderName, and
     * the email is left unchanged when no such row exists.
     */
    private static void fillBodyFromDb(Email email) {
        if (TextUtils.isEmpty(email.body)) {
            Email local = RoomDbHelper.getInstance().database.emailDao().getEmail(email.emailId, email.folderName);

            if (local != null) {
                email.body = local.body;
            }
        }
    }

    /**
     * Any filter type without a case here is logged and matches no email.
     */
    private static boolean isMatchFilter(Email email, FilterType filterType) {
        switch (filterType) {
            case ALL:
                return true;
            case FLAGGED:
                return email.isFlagged;
            case UN_READ:
                return email.isUnRead;
            case WITH_ATTACHMENTS:
                return email.isContainAttachment;
            default:
                LogUtils.logErrorObjects("MailModel", "isMatchFilter: Error occured");
                return false;
        }
    }

    private static void doFilterSpam(List<Email> emails, ObservableEmitter<List<Email>> emitter) throws Exception {
        LogUtils.logWarnObjects("MailModel", "doFilterSpamObservable: ");

        // A null or empty list is passed on unchanged.
        if (emails == null || emails.isEmpty()) {
            emitter.onNext(emails);
            emitter.onComplete();
            return;
        }

        // The blocked contacts come from the account of the first email, so all emails are
        // expected to belong to one account.
        List<BlackContact> blackContacts = RoomDbHelper.getInstance().database.blackContactDao().findByAccountEmail(emails.get(0).accountEmail);

        final Account mainAcc = AccountManager.INSTANCE.getCurrentAccount();

        List<Email> notSpam = new ArrayList<>();
        List<Email> spam = new ArrayList<>();

        for (Email e : emails) {
            if (EmailUtils.isBlockedSender(e, blackContacts)) {
                // The server move gets e.folderName as the source before the next line overwrites
                // it; swapping these two lines would pass the spam folder as the source. Its
                // callback ignores the result.
                MailClient.getInstance().moveToFolder(e, mainAcc.getFolderNameSpam(), e.folderName, EmailUtils.emptyCallback(Email.class));
                e.folderName = mainAcc.getFolderNameSpam();
                spam.add(e);
            } else {
                notSpam.add(e);
            }
        }

        // Only the spam emails, now under the spam folder name, are saved here; the subscriber
        // receives the others.
        RoomDbHelper.getInstance().saveEmails(spam);

        emitter.onNext(notSpam);
        emitter.onComplete();
    }

    /**
     * Ignores the Boolean and calls the listener without a null check.
     */
    private static void notifyEmail(final ResultListener listener, final Email email, final Boolean notUsedValue) throws Exception {
        listener.onSuccess(email);
    }

    private static void markEmailInDb(final Email email, final SingleEmitter<Boolean> emitter) throws Exception {
        fillBodyFromDb(email);

        // If no row is updated, the Single fails, and onMarkEmailError turns that into
        // dbListener.onError.
        if (RoomDbHelper.getInstance().database.emailDao().updateEmail(email) > 0) {
            emitter.onSuccess(Boolean.TRUE);
        } else {
            emitter.onError(new Throwable("Not found email to mask on DB"));
        }
    }
}
