/*
 * Reads and changes mail on an account's IMAP server and sends it through its SMTP server. The
 * single MailClient keeps the account it last signed in with and puts the open IMAP Store, plus
 * the messages loadEmails read, into the shared ImapService, where each operation picks them up.
 * Operations that take an Account sign in first when needed; the others go through openFolder,
 * which reconnects with the remembered account and fails until some connect has worked. Most work
 * runs as RxJava sources on the io scheduler, finds messages by a Message-ID search, and closes
 * each folder it opens once done.
 */
package com.email.outlookmail.hotmail.data.service_mail;

import android.text.TextUtils;

import com.email.outlookmail.hotmail.EmailApplication;
import com.email.outlookmail.hotmail.common.DownloadCallback;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.ActionEmailEnum;
import com.email.outlookmail.hotmail.data.object.Contact;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAction;
import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;
import com.email.outlookmail.hotmail.data.object.EmailDelete;
import com.email.outlookmail.hotmail.data.object.EmailFolder;
import com.email.outlookmail.hotmail.data.local.AccountManager;
import com.email.outlookmail.hotmail.utils.Constants2;
import com.email.outlookmail.hotmail.utils.LogUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.Store;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.internet.MimeUtility;
import javax.mail.search.MessageIDTerm;

import callback.OnSlaveResultCallback;
import callback.ResultCallback;
import callback.ResultListener;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The account's mail server: reads and changes mail over IMAP and sends over SMTP, with the
 * host, port and security the Account holds (security 4 is SSL/TLS, 2 is STARTTLS, anything
 * else plain). Messages are found on the server by their Message-ID, the Email's emailId.
 * Listener and callback results arrive on the main thread.
 */
public class MailClient {
    private static final String TAG = "MailClient";
    private static final int SECURITY_STARTTLS = 2;
    private static final int SECURITY_SSL = 4;
    /**
     * Kept as a String because JavaMail reads these Properties through getProperty, which ignores
     * non-String values; 15 seconds applies both to opening the connection and to each read.
     */
    private static final String TIMEOUT_MS = "15000";
    private static MailClient instance;

    /**
     * Set only by a successful connect and kept through disconnect, so openFolder and sendEmail
     * can still use it after the connection drops. Null until the first sign-in.
     */
    private Account account;
    /**
     * A copy-on-write list, so notifySlaves can walk it while another thread registers. Nothing is
     * ever removed, so a callback registered twice is told twice.
     */
    private final List<OnSlaveResultCallback<Boolean>> slaveCallbacks = new CopyOnWriteArrayList<>();
    /** The folder that loadEmails last opened under each name, closed when that folder is loaded again. */
    private final Map<String, Folder> loadedFolders = new ConcurrentHashMap<>();

    /**
     * Synchronized, so two threads calling at once cannot each create an instance.
     */
    public static synchronized MailClient getInstance() {
        if (instance == null) {
            instance = new MailClient();
        }
        return instance;
    }

    /**
     * Signs in to the account's IMAP server, replacing any earlier connection. Each registered
     * slave callback is told whether it worked.
     */
    public synchronized boolean connect(Account account) throws MessagingException {
        // Closing first also clears the cached messages, so none from an earlier connection or
        // account can be used with the new one. Calling the synchronized disconnect from here is
        // allowed because Java locks are reentrant.
        disconnect();
        boolean ssl = account.getImapSecurity() == SECURITY_SSL;
        // Only SSL gets "imaps", which starts TLS as soon as it connects; STARTTLS and plain both
        // use "imap".
        String protocol = ssl ? "imaps" : "imap";
        Properties props = new Properties();
        // The keys follow the protocol, so with SSL they read "mail.imaps.connectiontimeout" and
        // "mail.imaps.timeout".
        props.put("mail." + protocol + ".connectiontimeout", TIMEOUT_MS);
        props.put("mail." + protocol + ".timeout", TIMEOUT_MS);
        // The keys are under mail.imap because the protocol is "imap" in this case. Because
        // STARTTLS is required, connect fails rather than going on unencrypted when the server
        // won't upgrade.
        if (account.getImapSecurity() == SECURITY_STARTTLS) {
            props.put("mail.imap.starttls.enable", "true");
            props.put("mail.imap.starttls.required", "true");
        }
        // A new Session each time, built from these properties alone, so settings never carry over
        // from another account.
        Store store = Session.getInstance(props).getStore(protocol);
        try {
            store.connect(account.imapHostName, account.imapPort, imapUser(account), imapPassword(account));
        } catch (MessagingException e) {
            // The slaves hear of the failure before the exception reaches the caller. By then
            // disconnect has cleared the store, while this.account still holds whatever it held
            // before.
            notifySlaves(false);
            throw e;
        }
        // The store is published only after sign-in works, so isConnected never sees a half-open
        // store.
        ImapService.getInstance().store = store;
        this.account = account;
        // The callbacks run later on the main thread. Failure is always reported by the exception,
        // so a returned value is always true.
        notifySlaves(true);
        return true;
    }

    public synchronized void disconnect() {
        // The shared field is cleared before closing, so other threads see no store rather than
        // one being closed. Errors on close are ignored because the connection is being dropped
        // anyway.
        Store store = ImapService.getInstance().store;
        ImapService.getInstance().store = null;
        ImapService.getInstance().cachedMessages.clear();
        if (store != null) {
            try {
                store.close();
            } catch (MessagingException ignored) {
            }
        }
    }

    /**
     * Not synchronized; it only reads the shared store, which connect and disconnect replace.
     */
    public boolean isConnected() {
        Store store = ImapService.getInstance().store;
        return store != null && store.isConnected();
    }

    public boolean isSignedIn() {
        return account != null && isConnected();
    }

    /**
     * The accounts are matched by email address. TextUtils.equals also treats two null addresses
     * as equal.
     */
    public boolean isSignedInAs(Account account) {
        return isSignedIn() && TextUtils.equals(this.account.getAccountEmail(), account.getAccountEmail());
    }

    /** The account's folders that hold mail, typed by AccountManager; signs in as the account first. */
    public synchronized List<EmailFolder> listFolders(Account account) throws MessagingException {
        // Signed in as a different account, or not at all, means a full reconnect as this one.
        if (!isSignedInAs(account)) connect(account);
        List<EmailFolder> folders = new ArrayList<>();
        // The pattern "*" lists folders at every depth below the root. Folders that only hold
        // other folders fail the HOLDS_MESSAGES test and are left out. The displayed name is the
        // last part of the full name, e.g. "Work" for "INBOX/Work" when the separator is '/'.
        for (Folder folder : ImapService.getInstance().store.getDefaultFolder().list("*")) {
            if ((folder.getType() & Folder.HOLDS_MESSAGES) != 0) {
                folders.add(new EmailFolder(AccountManager.INSTANCE.getFolderTypeByFolderApiName(folder.getFullName()),
                        folder.getName(), folder.getFullName()));
            }
        }
        return folders;
    }

    /** Creates a mail folder of that name on the account's server. */
    public synchronized void createFolder(Account account, String name) throws MessagingException {
        if (!isSignedInAs(account)) connect(account);
        // The name is resolved from the store root, so a name that contains the server's separator
        // is created under that parent.
        ImapService.getInstance().store.getFolder(name).create(Folder.HOLDS_MESSAGES);
    }

    /** Renames the folder on the account's server, keeping it where it is. */
    public synchronized void renameFolder(Account account, String fullName, String newName) throws MessagingException {
        if (!isSignedInAs(account)) connect(account);
        Folder folder = ImapService.getInstance().store.getFolder(fullName);
        // The new name is given under the same parent, so "INBOX/Old" renamed to "New" becomes
        // "INBOX/New".
        folder.renameTo(folder.getParent().getFolder(newName));
    }

    /**
     * All five register methods add to the same list and differ only in name; notifySlaves calls
     * the callbacks in the order they were registered.
     */
    public void registerFirstSlaveCallback(OnSlaveResultCallback<Boolean> callback) {
        slaveCallbacks.add(callback);
    }

    public void registerSecondSlaveCallback(OnSlaveResultCallback<Boolean> callback) {
        slaveCallbacks.add(callback);
    }

    public void registerThirdSlaveCallback(OnSlaveResultCallback<Boolean> callback) {
        slaveCallbacks.add(callback);
    }

    public void registerFourthSlaveCallback(OnSlaveResultCallback<Boolean> callback) {
        slaveCallbacks.add(callback);
    }

    public void registerFifthSlaveCallback(OnSlaveResultCallback<Boolean> callback) {
        slaveCallbacks.add(callback);
    }

    private void notifySlaves(boolean result) {
        for (OnSlaveResultCallback<Boolean> callback : slaveCallbacks) {
            // Each callback is scheduled on the main thread on its own, so connect never runs them
            // on the thread that called it.
            AndroidSchedulers.mainThread().scheduleDirect(() -> callback.onResult(result));
        }
    }

    /**
     * The newest messages of a folder as Emails (headers only: BodyFetcher fills the bodies),
     * newest first: start counts back from the newest, so (0, 15) is the 15 newest. Signs in with
     * the account first when not connected. The messages are kept for BodyFetcher by Message-ID;
     * those of an earlier load of the folder, whose folder is now closed, are searched for again.
     */
    public Observable<List<Email>> loadEmails(String folderName, int start, int count, Account account) {
        // No subscribeOn is applied, so the work runs on whatever thread subscribes unless the
        // caller adds a scheduler. Any exception reaches the subscriber's onError.
        return Observable.fromCallable(() -> {
            if (!isSignedInAs(account)) connect(account);
            Folder folder = ImapService.getInstance().store.getFolder(folderName);
            // Read-only, so reading the headers leaves the server's flags as they are.
            folder.open(Folder.READ_ONLY);
            int total = folder.getMessageCount();
            // Message numbers run from 1 (oldest) to total. For total 100, start 0, count 15: end
            // 100, begin 86, giving messages 86..100, reversed to 100..86. For start 90: end 10,
            // begin max(1, -4) = 1, giving 1..10. If start is total or more, end is below 1 and
            // the list stays empty.
            int end = total - start;
            int begin = Math.max(1, end - count + 1);
            List<Message> messages = new ArrayList<>();
            if (end >= 1) {
                messages.addAll(Arrays.asList(folder.getMessages(begin, end)));
                Collections.reverse(messages);
            }
            List<Email> emails = BodyConverter.toEmails(messages, folderName, account, 1);
            for (int i = 0; i < emails.size(); i++) {
                // The i-th Email is paired with the i-th Message. An id seen again replaces the
                // earlier entry.
                ImapService.getInstance().cachedMessages.put(emails.get(i).emailId, messages.get(i));
            }
            // Only a load that has read its messages closes the folder of the one before it.
            Folder previous = loadedFolders.put(folderName, folder);
            // The earlier folder is closed without expunging, and only if still open. The new
            // folder stays open so its cached messages can still be read.
            if (previous != null && previous.isOpen()) previous.close(false);
            return emails;
        });
    }

    /**
     * Sets the server's seen and flagged flags from the Email's isUnRead and isFlagged.
     */
    public void markEmail(Email email, ResultListener<Email> listener) {
        Single.fromCallable(() -> {
            // Runs on the io scheduler; the listener hears on the main thread with the same Email,
            // or its error message.
            setFlags(Collections.singletonList(email));
            return email;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, t -> listener.onError(email, t.getMessage()));
    }

    public void markEmails(List<Email> emails, ResultListener<List<Email>> listener) {
        // Results go to the main thread; on error the listener gets the whole list back with the
        // message.
        markMessages(emails).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, t -> listener.onError(emails, t.getMessage()));
    }

    /**
     * markEmails as a Single of the same list, for callers that chain the database write.
     */
    public Single<List<Email>> markMessages(List<Email> emails) {
        return Single.fromCallable(() -> {
            setFlags(emails);
            return emails;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Each email opens and closes its own folder, so emails from different folders work in one
     * call. Every message in the folder with that Message-ID gets both flags: SEEN is the opposite
     * of isUnRead.
     */
    private void setFlags(List<Email> emails) throws MessagingException {
        for (Email email : emails) {
            Folder folder = openFolder(email.folderName);
            try {
                for (Message message : folder.search(new MessageIDTerm(email.emailId))) {
                    message.setFlag(Flags.Flag.SEEN, !email.isUnRead);
                    message.setFlag(Flags.Flag.FLAGGED, email.isFlagged);
                }
            } finally {
                // Closed without expunging, since only flags changed.
                folder.close(false);
            }
        }
    }

    public void moveEmails(List<Email> emails, String toFolder, String fromFolder, ResultListener<List<Email>> listener) {
        moveMessages(emails, fromFolder, toFolder).observeOn(AndroidSchedulers.mainThread())
                .subscribe(moved -> listener.onSuccess(emails), t -> listener.onError(emails, t.getMessage()));
    }

    public void moveToFolder(Email email, String toFolder, String fromFolder, ResultCallback<Email> callback) {
        moveMessages(Collections.singletonList(email), fromFolder, toFolder).observeOn(AndroidSchedulers.mainThread())
                .subscribe(moved -> callback.onResult(email), t -> LogUtils.logErrorObjects(TAG, "moveToFolder", t.getMessage()));
    }

    /**
     * Copies the messages to the destination folder and removes them from the source. Emits
     * whether any message was found to move.
     */
    public Single<Boolean> moveMessages(List<Email> emails, String srcFolder, String dstFolder) {
        return Single.fromCallable(() -> {
            // Opened read-write because the found messages get the DELETED flag.
            Folder source = openFolder(srcFolder);
            try {
                List<Message> found = find(source, emails);
                if (!found.isEmpty()) {
                    Message[] messages = found.toArray(new Message[0]);
                    // The move is a copy followed by the DELETED flag; the originals disappear
                    // only when close(true) expunges the folder. When nothing is found, nothing is
                    // changed and false is emitted.
                    source.copyMessages(messages, ImapService.getInstance().store.getFolder(dstFolder));
                    source.setFlags(messages, new Flags(Flags.Flag.DELETED), true);
                }
                return !found.isEmpty();
            } finally {
                // close(true) expunges, which permanently removes every message in the source that
                // carries DELETED, including any flagged earlier.
                source.close(true);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes the messages for good from the folders they are in. Emits true once done.
     */
    public Observable<Boolean> deleteMessages(List<Email> emails) {
        return Observable.fromCallable(() -> {
            // Emits true only after every email has been handled; the first failure becomes the
            // error, and emails after it are not processed.
            deleteOnServer(emails);
            return true;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * A delete record for each email, for the EmailDelete queue; the server is left as it is
     * (deleteMessages deletes there).
     */
    public List<EmailDelete> deleteEmails(List<Email> emails) throws MessagingException {
        List<EmailDelete> deletes = new ArrayList<>();
        // One record per email in the same order, duplicates included. Each gets the current time
        // when its record is made.
        for (Email email : emails) {
            EmailDelete delete = new EmailDelete();
            delete.emailId = email.emailId;
            delete.apiFolder = email.folderName;
            delete.accountEmail = email.accountEmail;
            delete.deleteTime = System.currentTimeMillis();
            deletes.add(delete);
        }
        return deletes;
    }

    private void deleteOnServer(List<Email> emails) throws MessagingException {
        for (Email email : emails) {
            // Each email opens its own folder; closing with expunge makes the deletion final.
            Folder folder = openFolder(email.folderName);
            try {
                for (Message message : find(folder, Collections.singletonList(email))) {
                    message.setFlag(Flags.Flag.DELETED, true);
                }
            } finally {
                folder.close(true);
            }
        }
    }

    /**
     * Deletes the message last loaded under this id, in the folder it was loaded from.
     */
    public void deleteEmail(String emailId) {
        // Removed from the cache first, so calling again with the same id does nothing. An id that
        // was never cached returns quietly.
        Message message = ImapService.getInstance().cachedMessages.remove(emailId);
        if (message == null) return;
        Completable.fromAction(() -> {
            // A bare Email holding only the id and the folder is enough for deleteOnServer, which
            // searches by Message-ID in that folder.
            Email email = new Email(emailId);
            email.folderName = message.getFolder().getFullName();
            deleteOnServer(Collections.singletonList(email));
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, t -> LogUtils.logErrorObjects(TAG, "deleteEmail", t.getMessage()));
    }

    public void emptyTrash() {
        // Uses the folder name of the account this client last connected with.
        emptyFolder(account.getFolderNameTrash());
    }

    public void emptySpam() {
        emptyFolder(account.getFolderNameSpam());
    }

    private void emptyFolder(String folderName) {
        Completable.fromAction(() -> {
            Folder folder = openFolder(folderName);
            try {
                // Every message from 1 to the count gets DELETED. The range is skipped for an
                // empty folder, where 1..0 would not be a valid range.
                if (folder.getMessageCount() > 0) {
                    folder.setFlags(1, folder.getMessageCount(), new Flags(Flags.Flag.DELETED), true);
                }
            } finally {
                // Expunging on close is what empties the folder; failures are only logged.
                folder.close(true);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, t -> LogUtils.logErrorObjects(TAG, "emptyFolder", folderName, t.getMessage()));
    }

    /**
     * The queued offline actions for these emails, to be replayed on the server later.
     */
    public List<EmailAction> createEmailActions(ActionEmailEnum action, List<Email> emails, String accountEmail,
                                                String fromFolder, String toFolder) {
        List<EmailAction> actions = new ArrayList<>();
        // One action per email. The folders and account are the same for all of them; isRead is
        // the opposite of isUnRead, and each action takes the current time.
        for (Email email : emails) {
            EmailAction emailAction = new EmailAction();
            emailAction.emailId = email.emailId;
            emailAction.action = action.getAction();
            emailAction.isRead = !email.isUnRead;
            emailAction.isFlagged = email.isFlagged;
            emailAction.fromFolder = fromFolder;
            emailAction.toFolder = toFolder;
            emailAction.createTime = System.currentTimeMillis();
            emailAction.accountEmail = accountEmail;
            actions.add(emailAction);
        }
        return actions;
    }

    /**
     * Saves the attachment (found by file name) in the app's files, sets its downloaded path and
     * hands it on.
     */
    public void downloadAttachment(Email email, EmailAttachmentFile attachment, DownloadCallback<EmailAttachmentFile> callback) {
        Single.fromCallable(() -> {
            download(email.emailId, email.folderName, Collections.singletonList(attachment), false);
            return attachment;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onDownloaded, t -> callback.onError(t.getMessage()));
    }

    public void downloadAttachments(String emailId, String folderName, List<EmailAttachmentFile> files,
                                    DownloadCallback<List<EmailAttachmentFile>> callback) {
        Single.fromCallable(() -> {
            download(emailId, folderName, files, false);
            return files;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onDownloaded, t -> callback.onError(t.getMessage()));
    }

    /**
     * As downloadAttachment, for an inline part found by its Content-ID.
     */
    public void downloadInlineAttachment(Email email, EmailAttachmentFile inline, DownloadCallback<EmailAttachmentFile> callback) {
        Single.fromCallable(() -> {
            download(email.emailId, email.folderName, Collections.singletonList(inline), true);
            return inline;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onDownloaded, t -> callback.onError(t.getMessage()));
    }

    private void download(String emailId, String folderName, List<EmailAttachmentFile> files, boolean inline) throws Exception {
        Folder folder = openFolder(folderName);
        try {
            // The first message with that Message-ID is used; none at all is an error.
            Message[] messages = folder.search(new MessageIDTerm(emailId));
            if (messages.length == 0) throw new MessagingException("Not found on server: " + emailId);
            List<Part> parts = new ArrayList<>();
            collectParts(messages[0], parts);
            // The directory is named from the id's hash, so later downloads for the same email go
            // to the same place.
            File dir = new File(EmailApplication.Companion.getContext().getFilesDir(),
                    Constants2.ATTACH_FILES_DIR + Math.abs(emailId.hashCode()));
            dir.mkdirs();
            for (EmailAttachmentFile file : files) {
                // A file with no matching part stops the whole download; files saved before it
                // keep their paths.
                Part part = findPart(parts, file, inline);
                if (part == null) throw new MessagingException("No part " + file.name + " in " + emailId);
                // getName keeps only the last path component, so a name like "a/b.pdf" is saved as
                // "b.pdf" in the directory. A null name is saved as "inline".
                File target = new File(dir, new File(file.name == null ? "inline" : file.name).getName());
                try (InputStream in = part.getInputStream()) {
                    // getInputStream gives the decoded content. A file with the same name is
                    // overwritten.
                    Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                file.setPathDownloaded(target.getAbsolutePath());
                // The size is the length of the file actually written.
                file.size = target.length();
            }
        } finally {
            // Opened read-write by openFolder; closed without expunging since nothing was flagged.
            folder.close(false);
        }
    }

    /**
     * Walks depth-first and collects only the non-multipart parts, in order, so nested multiparts
     * end up as one flat list.
     */
    private static void collectParts(Part part, List<Part> parts) throws Exception {
        if (part.isMimeType("multipart/*")) {
            Multipart multipart = (Multipart) part.getContent();
            for (int i = 0; i < multipart.getCount(); i++) {
                collectParts(multipart.getBodyPart(i), parts);
            }
        } else {
            parts.add(part);
        }
    }

    /**
     * For inline parts the Content-ID header is compared exactly as stored, brackets included. For
     * the rest, the decoded file name must equal the attachment name. The first part that matches
     * is returned.
     */
    private static Part findPart(List<Part> parts, EmailAttachmentFile file, boolean inline) throws Exception {
        for (Part part : parts) {
            if (inline && part instanceof MimeBodyPart && file.id != null
                    && file.id.equals(((MimeBodyPart) part).getContentID())) {
                return part;
            }
            if (!inline && part.getFileName() != null
                    && MimeUtility.decodeText(part.getFileName()).equals(file.name)) {
                return part;
            }
        }
        return null;
    }

    /**
     * Sends the message over the account's SMTP server, then stores a copy in its sent folder and
     * removes the draft it was written from, if any, from its drafts folder. False when sending
     * failed.
     */
    public boolean sendEmail(Email send, Email draft) {
        try {
            // The connected account is preferred; before any connect, the current account from
            // AccountManager is used.
            Account account = this.account != null ? this.account
                    : com.email.outlookmail.hotmail.data.local.AccountManager.INSTANCE.getCurrentAccount();
            Session session = smtpSession(account);
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(account.getAccountEmail(), account.getFullName(), "UTF-8"));
            message.setRecipients(Message.RecipientType.TO, addresses(send.toAddress));
            message.setRecipients(Message.RecipientType.CC, addresses(send.ccAddress));
            message.setRecipients(Message.RecipientType.BCC, addresses(send.bccAddress));
            message.setSubject(send.subject, "UTF-8");
            MimeMultipart multipart = new MimeMultipart();
            MimeBodyPart text = new MimeBodyPart();
            // The body always goes out as UTF-8 HTML; a null body becomes an empty part.
            text.setContent(send.body == null ? "" : send.body, "text/html; charset=UTF-8");
            multipart.addBodyPart(text);
            if (send.attachFiles != null) {
                for (EmailAttachmentFile file : send.attachFiles) {
                    MimeBodyPart attachment = new MimeBodyPart();
                    // Each attachment is read from its local path when the message is written. The
                    // name is encoded only when needed, so an ASCII name stays as it is.
                    attachment.setDataHandler(new DataHandler(new FileDataSource(file.getPathDownloaded())));
                    attachment.setFileName(MimeUtility.encodeText(file.name, "UTF-8", null));
                    attachment.setDisposition(Part.ATTACHMENT);
                    multipart.addBodyPart(attachment);
                }
            }
            message.setContent(multipart);
            message.setSentDate(new java.util.Date());
            // Fills in the generated headers, Message-ID among them, before the message is sent
            // and appended.
            message.saveChanges();
            // Authenticates with the SMTP credentials. The transport comes from the message's
            // session, set up by smtpSession.
            Transport.send(message, smtpUser(account), smtpPassword(account));

            // The message has already gone out, so failures from here on are only logged and true
            // is still returned.
            try {
                // Runs only while the IMAP store is connected; this step does not reconnect by
                // itself.
                if (isConnected()) {
                    if (!TextUtils.isEmpty(account.getFolderNameSent())) {
                        // Marked seen before the append, so the copy lands in the sent folder as
                        // read.
                        message.setFlag(Flags.Flag.SEEN, true);
                        ImapService.getInstance().store.getFolder(account.getFolderNameSent()).appendMessages(new Message[]{message});
                    }
                    // The draft is searched for by its emailId in the account's drafts folder; the
                    // passed draft's folderName is overwritten to do so.
                    if (draft != null && !TextUtils.isEmpty(draft.emailId) && !TextUtils.isEmpty(account.getFolderNameDraft())) {
                        draft.folderName = account.getFolderNameDraft();
                        deleteOnServer(Collections.singletonList(draft));
                    }
                }
            } catch (Exception e) {
                LogUtils.logErrorObjects(TAG, "sendEmail", e.getMessage());
            }
            return true;
        } catch (Exception e) {
            LogUtils.logErrorObjects(TAG, "sendEmail", e.getMessage());
            return false;
        }
    }

    private static Session smtpSession(Account account) {
        Properties props = new Properties();
        // SSL uses "smtps", which starts TLS as soon as it connects; every other setting uses
        // "smtp".
        String protocol = account.getSmtpSecurity() == SECURITY_SSL ? "smtps" : "smtp";
        props.put("mail.transport.protocol", protocol);
        // Transport.send picks the transport by address type, which is "rfc822" for
        // InternetAddress, so this mapping is what makes SSL accounts send over smtps.
        props.put("mail.transport.protocol.rfc822", protocol);
        props.put("mail." + protocol + ".host", account.smtpHostName);
        props.put("mail." + protocol + ".port", String.valueOf(account.smtpPort));
        props.put("mail." + protocol + ".auth", "true");
        props.put("mail." + protocol + ".connectiontimeout", TIMEOUT_MS);
        props.put("mail." + protocol + ".timeout", TIMEOUT_MS);
        if (account.getSmtpSecurity() == SECURITY_STARTTLS) {
            // The keys are under mail.smtp because the protocol is "smtp" in this case; sending
            // fails if the server won't upgrade.
            props.put("mail.smtp.starttls.enable", "true");
            props.put("mail.smtp.starttls.required", "true");
        }
        return Session.getInstance(props);
    }

    private static InternetAddress[] addresses(List<Contact> contacts) throws Exception {
        List<InternetAddress> addresses = new ArrayList<>();
        // A null list gives an empty array. Each name is encoded as UTF-8 when needed.
        if (contacts != null) {
            for (Contact contact : contacts) {
                addresses.add(new InternetAddress(contact.email, contact.name, "UTF-8"));
            }
        }
        return addresses.toArray(new InternetAddress[0]);
    }

    /**
     * Returns a newly opened read-write folder that the caller must close. A dropped store is
     * reconnected with the last account; before any successful connect this throws.
     */
    private Folder openFolder(String folderName) throws MessagingException {
        Store store = ImapService.getInstance().store;
        if (store == null || !store.isConnected()) {
            if (account == null) throw new MessagingException("Not signed in");
            connect(account);
            store = ImapService.getInstance().store;
        }
        Folder folder = store.getFolder(folderName);
        folder.open(Folder.READ_WRITE);
        return folder;
    }

    /**
     * One search per email, with the results joined in email order. An email with no match adds
     * nothing, and one with several copies adds them all.
     */
    private static List<Message> find(Folder folder, List<Email> emails) throws MessagingException {
        List<Message> found = new ArrayList<>();
        for (Email email : emails) {
            found.addAll(Arrays.asList(folder.search(new MessageIDTerm(email.emailId))));
        }
        return found;
    }

    private static String imapUser(Account account) {
        // A null or empty IMAP username falls back to the account's email. Each getter below falls
        // back the same way: users to the email, passwords to the account password.
        return TextUtils.isEmpty(account.imapUsername) ? account.getAccountEmail() : account.imapUsername;
    }

    private static String imapPassword(Account account) {
        return TextUtils.isEmpty(account.imapPassword) ? account.getPassword() : account.imapPassword;
    }

    private static String smtpUser(Account account) {
        return TextUtils.isEmpty(account.smtpUsername) ? account.getAccountEmail() : account.smtpUsername;
    }

    private static String smtpPassword(Account account) {
        return TextUtils.isEmpty(account.smtpPassword) ? account.getPassword() : account.smtpPassword;
    }
}
