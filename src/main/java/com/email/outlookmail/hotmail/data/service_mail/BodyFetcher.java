/*
 * Downloads message bodies one at a time for a single folder and stores each body, with a short
 * plain-text snippet, through RoomDbHelper. One static instance per folder name holds a queue of
 * email ids and the index of the next one to process. enqueue appends the ids of emails with an
 * empty snippet and starts a chain if none is running. Each step fetches on an RxJava io thread
 * and, once it finishes, schedules the next index, so bodies are fetched in queue order, one after
 * another. When the index passes the end of the queue, the current instance clears its state,
 * closes its search folder and drops itself, so the next getInstance starts fresh.
 */
package com.email.outlookmail.hotmail.data.service_mail;

import android.text.TextUtils;

import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.utils.LogUtils;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.IMAPMessage;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.mail.FetchProfile;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.search.MessageIDTerm;

import org.jsoup.Jsoup;

public class BodyFetcher {
    /**
     * The current fetcher: getInstance replaces it when a different folder is requested, and
     * clearAll sets it to null.
     */
    private static BodyFetcher instance;

    /**
     * Folder used for the latest fetch: either the cached message's own folder or searchFolder
     * after a search.
     */
    private IMAPFolder activeFolder;
    /**
     * Folder opened read-write for Message-ID searches. It stays open between fetches, so
     * consecutive searches in the same folder reuse it.
     */
    private IMAPFolder searchFolder;
    private FetchProfile fetchProfile;

    /**
     * Ids waiting for a body, in arrival order. Entries are not removed once processed, so
     * processedCount indexes into this list, and contains() also keeps an id this instance already
     * handled from being queued again.
     */
    private List<String> emailIdQueue;
    /**
     * True while a fetch chain runs, so a later enqueue only adds ids and lets the running chain
     * reach them.
     */
    private boolean processing;
    private String folderName;
    private CompositeDisposable disposables;
    /**
     * Index of the next queue entry to fetch. It only grows, by one per finished or failed fetch.
     */
    private int processedCount = 0;

    private BodyFetcher(String folderName) {
        long t = System.currentTimeMillis();
        this.folderName = folderName;
        emailIdQueue = Collections.synchronizedList(new ArrayList<>());
        disposables = new CompositeDisposable();
        // The profile requests envelope, content info, flags and the X-mailer header for the found
        // messages before their bodies are read.
        fetchProfile = new FetchProfile();
        fetchProfile.add(FetchProfile.Item.ENVELOPE);
        fetchProfile.add(FetchProfile.Item.CONTENT_INFO);
        fetchProfile.add(FetchProfile.Item.FLAGS);
        fetchProfile.add("X-mailer");
        LogUtils.logVerboseObjects(TAG, "GetBodyHelper init FetchProfile time : ", System.currentTimeMillis() - t);
    }

    /**
     * Acts on whichever instance is current at the time of the call.
     */
    public static void cancel() {
        LogUtils.logVerboseObjects(TAG, "cancelGetBodyProcess: ");
        if (peekInstance() != null) {
            peekInstance().clearAll();
        }
    }

    /**
     * Stops processing, empties the queue, disposes pending Rx work, closes the search folder and
     * drops the singleton, so the next getInstance builds a new instance with processedCount 0.
     */
    private synchronized void clearAll() {
        LogUtils.logVerboseObjects(TAG, "clearAll: ");
        processing = false;
        emailIdQueue.clear();
        disposables.clear();
        closeSearchFolder();
        instance = null;
    }

    private void closeSearchFolder() {
        if (searchFolder != null && searchFolder.isOpen()) {
            try {
                // close(false) closes the folder without expunging messages marked deleted.
                searchFolder.close(false);
            } catch (Exception e) {
                LogUtils.logErrorObjects(TAG, "closeSearchFolder: ", e.getMessage());
            }
        }
    }

    /**
     * A body longer than TRUNCATE_LENGTH characters is checked further. Above HARD_LIMIT
     * characters it is cut to TRUNCATE_LENGTH; between the two limits it is replaced by a single
     * space if its encoded size exceeds MAX_BODY_BYTES.
     */
    private static final int TRUNCATE_LENGTH = 180000;
    private static final int HARD_LIMIT = 1000000;
    private static final int MAX_BODY_BYTES = 1_048_576;
    private static final String TAG = "GetBodyHelper";

    /**
     * Fetches one message's body by Message-ID and writes the HTML and snippet to the database.
     * Exceptions from the lookup, the search, the fetch retry or getBodyText reach the caller.
     */
    private void fetchBodyFromServer(String emailId) throws MessagingException, IOException {
        LogUtils.logVerboseObjects(TAG, "getBodyFromServer start");
        long t = System.currentTimeMillis();
        // A message that ImapService has cached is used directly with its own folder, with no
        // server search.
        IMAPMessage iMessage = (IMAPMessage) ImapService.getInstance().cachedMessages.get(emailId);
        Message[] messages;
        if (iMessage != null) {
            messages = new Message[]{iMessage};
            LogUtils.logVerboseObjects("getBodyFromServer run", "get folder time 1");
            activeFolder = (IMAPFolder) iMessage.getFolder();
            LogUtils.logVerboseObjects("getBodyFromServer run", "get folder time 2");
        } else {
            LogUtils.logVerboseObjects("getBodyFromServer run", "search message");
            // The search folder is replaced when none exists yet, when it is closed or when it has a
            // different full name.
            if (null == searchFolder || !searchFolder.isOpen() || !folderName.equals(searchFolder.getFullName())) {
                closeSearchFolder();
                searchFolder = (IMAPFolder) ImapService.getInstance().store.getFolder(folderName);
                searchFolder.open(Folder.READ_WRITE);
            }
            MessageIDTerm term = new MessageIDTerm(emailId);
            // The search can return zero, one or several messages with that Message-ID; with zero
            // matches nothing is stored.
            messages = searchFolder.search(term);
            activeFolder = searchFolder;
        }

        LogUtils.logVerboseObjects("getBodyFromServer run", " before fetching");

        if (messages != null && messages.length > 0) {
            try {
                // If the fetch on the chosen folder fails, the search folder is reopened and the
                // message is searched for and fetched there again. An exception during this retry
                // propagates.
                activeFolder.fetch(messages, fetchProfile);
            } catch (Exception ex) {
                LogUtils.logErrorObjects("TAG", "getBodyFromServer run: ", ex.getMessage());
                closeSearchFolder();
                searchFolder = (IMAPFolder) ImapService.getInstance().store.getFolder(folderName);
                searchFolder.open(Folder.READ_WRITE);
                MessageIDTerm term = new MessageIDTerm(emailId);
                messages = searchFolder.search(term);
                searchFolder.fetch(messages, fetchProfile);
            }

            for (Message message : messages) {
                IMAPMessage msg = (IMAPMessage) message;
                LogUtils.logVerboseObjects("getBodyFromServer run", "before converting body");
                String htmlBody = BodyConverter.getBodyText(msg);
                // An empty body becomes a single space, so Jsoup and the length checks below
                // always work on a non-empty string.
                htmlBody = TextUtils.isEmpty(htmlBody) ? " " : htmlBody;
                String newSnippet = Jsoup.parse(htmlBody).text();
                // The snippet is cut to 100 characters only when it is longer than 101. A
                // 101-character text is kept whole, and a 150-character text becomes 100.
                newSnippet = newSnippet.length() > 101 ? newSnippet.substring(0, 100) : newSnippet;
                // Non-breaking spaces are removed and then surrounding whitespace is trimmed,
                // which can leave an empty snippet.
                newSnippet = newSnippet.replaceAll("\u00A0", "").trim();
                try {
                    int htmlBodyLen = htmlBody.length();
                    // A body of 100,000 characters is kept, and one of 2,000,000 is cut to
                    // 180,000. A body of 500,000 three-byte characters encodes to 1,500,000 bytes
                    // in UTF-8, the Android default, and becomes a space, while 500,000 ASCII
                    // characters stay whole.
                    if (htmlBodyLen > TRUNCATE_LENGTH) {
                        if (htmlBodyLen > HARD_LIMIT) {
                            htmlBody = htmlBody.substring(0, TRUNCATE_LENGTH);
                        } else {
                            int htmlBodyBytesLength = htmlBody.getBytes().length;
                            if (htmlBodyBytesLength > MAX_BODY_BYTES) {
                                htmlBody = " ";
                            }
                        }
                    }
                } catch (Exception e) {
                    htmlBody = " ";
                }

                // If either value ended up empty, both are stored as a single space. A body with
                // no visible text is therefore stored as " " even when its HTML passed the size
                // checks, and the stored snippet is never empty.
                if (TextUtils.isEmpty(htmlBody) || TextUtils.isEmpty(newSnippet)) {
                    htmlBody = " ";
                    newSnippet = " ";
                }
                // Every matching message writes under the same emailId and folderName, so when
                // there are several matches the last one wins.
                RoomDbHelper.getInstance().updateEmailBody(emailId, folderName, htmlBody, newSnippet);
                LogUtils.logVerboseObjects("getBodyFromServer updateBodyEmail", emailId, newSnippet);
                LogUtils.logVerboseObjects(TAG, "getBodyFromServer total time: ", System.currentTimeMillis() - t);
            }
        }
    }

    /**
     * Returns the current instance when it serves this folder; otherwise builds a new one with an
     * empty queue and makes it current.
     */
    public static BodyFetcher getInstance(String folderName) {
        if (null == instance || !folderName.equals(instance.folderName)) {
            instance = new BodyFetcher(folderName);
        }
        return instance;
    }

    private static BodyFetcher peekInstance() {
        return instance;
    }

    /**
     * No scheduler is set, so addToQueue runs on the caller's thread during subscribe, and
     * startProcessing runs once it emits.
     */
    public void enqueue(List<Email> list) {
        disposables.add(Observable.create(emitter -> addToQueue(list, emitter))
                .subscribe(this::startProcessing, BodyFetcher::ignoreError));
    }

    private synchronized void addToQueue(List list, ObservableEmitter emitter) throws Exception {
        long start = System.currentTimeMillis();
        for (int i = 0; i < list.size(); i++) {
            Email item = (Email) list.get(i);
            // Only emails with no snippet and no queued id are added. For example, from a list of
            // three where one has a snippet and another's id is already queued, one id is added.
            if (TextUtils.isEmpty(item.snippet) && !emailIdQueue.contains(item.emailId)) {
                LogUtils.logVerboseObjects(TAG, "addToQueueOfGettingBody: ", i, processedCount, emailIdQueue.size(), item.subject);
                emailIdQueue.add(item.emailId);
            }
        }
        LogUtils.logVerboseObjects(TAG, "addToQueueOfGettingBody time: ", System.currentTimeMillis() - start);
        emitter.onNext(true);
    }

    /**
     * Starts a chain at processedCount only if none is running. Otherwise the running chain
     * reaches the new ids, because processNext reads the queue size again at each step.
     */
    private void startProcessing(Object o) throws Exception {
        if (!processing) {
            processing = true;
            processNext(processedCount);
        }
    }

    /**
     * Errors from addToQueue are dropped without logging.
     */
    private static void ignoreError(Throwable throwable) throws Exception {
        // ignore
    }

    /**
     * processedCount advances once the body is stored or its fetch failed. The emission then triggers the next
     * email.
     */
    private void fetchBodyAt(int index, ObservableEmitter emitter) throws Exception {
        LogUtils.logVerboseObjects(TAG, "processToGetBodyForMail getBodyFromServer", index);
        try {
            String emailId = emailIdQueue.get(index);
            fetchBodyFromServer(emailId);
            // Increment processedCount so next call processes the next email
            processedCount++;
            emitter.onNext(true);
        } catch (Exception ex) {
            LogUtils.logErrorObjects(TAG, "getBodyFromServer error", ex.getMessage());
            // A failed email is skipped, so the queue goes on with the next one
            processedCount++;
            emitter.onNext(true);
        }
    }

    /**
     * Runs on an io thread after each fetch and moves the chain on to the current processedCount.
     */
    private void onBodyFetched(Boolean value) throws Exception {
        LogUtils.logVerboseObjects(TAG, "processToGetBodyForMail accept");
        processNext(processedCount);
    }

    /**
     * Errors raised in the fetch Observable are dropped without logging.
     */
    private static void onFetchError(Throwable throwable) throws Exception {
        // ignored
    }

    /**
     * Synchronized so the bounds check and the subscription happen together. The index is captured
     * when the step is scheduled, and that entry is the one fetched.
     */
    private synchronized void processNext(int index) {
        LogUtils.logVerboseObjects(TAG, "processToGetBodyForMail i, size: ", index, emailIdQueue.size());
        if (index >= emailIdQueue.size()) {
            LogUtils.logVerboseObjects(TAG, "processToGetBodyForMail no more email to get", index, emailIdQueue.size());
            // Past the end of the queue the chain stops by clearing the current instance through
            // cancel.
            cancel();
            return;
        }
        // The fetch runs on an io thread and its result is observed on an io thread, so network
        // work stays off the caller's thread.
        disposables.add(Observable.<Boolean>create(emitter -> fetchBodyAt(index, emitter))
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(this::onBodyFetched, BodyFetcher::onFetchError));
    }
}
