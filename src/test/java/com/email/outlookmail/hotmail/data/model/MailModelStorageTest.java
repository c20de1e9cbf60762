/*
 * Exercises MailModel's database paths under Robolectric, with a fresh database for each test and
 * a current account whose spam folder is named "Spam". Each MailModel call either returns an Rx
 * source, which the test blocks on from the io scheduler, or reports through a ResultListener. The
 * into helper drops that listener's success or error into AtomicReferences, which the test polls
 * with await. Rows are written and read through onIo. The checks compare stored rows against list
 * copies that lack fields such as the body, to show which side each update keeps.
 */
package com.email.outlookmail.hotmail.data.model;

import static com.email.outlookmail.hotmail.data.DbTestSupport.await;
import static com.email.outlookmail.hotmail.data.DbTestSupport.email;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.email.outlookmail.hotmail.common.FilterType;
import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.local.EmailDatabase;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.BlackContact;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAction;
import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import callback.ResultListener;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * MailModel's storage side: what it writes to the database, with no mail server reachable.
 */
@RunWith(RobolectricTestRunner.class)
public class MailModelStorageTest {
    private static final String ACC = "me@localhost";
    private EmailDatabase db;

    @Before
    public void setUp() throws Exception {
        // Resetting before each test as well as after keeps rows from an earlier test out of this
        // one.
        DbTestSupport.resetDatabase();
        db = RoomDbHelper.getInstance().database;
        Account account = new Account();
        account.setAccountEmail(ACC);
        account.setFolderNameSpam("Spam");
        // The spam folder name set here is where filterSpamEmails moves blocked mail, as the
        // "Spam" checks below show.
        EmailSharedPreference.INSTANCE.setCurrentAccount(account);
    }

    @After
    public void tearDown() throws Exception {
        DbTestSupport.resetDatabase();
    }

    /**
     * String.valueOf turns a null message into the text "null", so an error with no message still
     * leaves error non-null and an await on it ends.
     */
    private static <T> ResultListener<T> into(AtomicReference<T> ok, AtomicReference<String> error) {
        return new ResultListener<T>() {
            @Override
            public void onSuccess(T result) {
                ok.set(result);
            }

            @Override
            public void onError(T item, String message) {
                error.set(String.valueOf(message));
            }
        };
    }

    @Test
    public void filterSpamEmailsMovesNewMailOfBlockedSendersToSpam() throws Exception {
        // The block time 1000 works as a cutoff. Mail from that sender at 2000 is moved, while
        // mail at 500 is kept in the list.
        onIo(() -> db.blackContactDao().insert(new BlackContact("spam@localhost", ACC, 1000)));
        Email blocked = email("new", "INBOX", ACC, 2000);
        blocked.fromAddress = "spam@localhost";
        Email before = email("old", "INBOX", ACC, 500);
        before.fromAddress = "spam@localhost";
        Email friend = email("friend", "INBOX", ACC, 3000);
        friend.fromAddress = "friend@localhost";

        // The filter's result is wrapped as an Observable and its work is run on the io scheduler;
        // blockingFirst waits for the one emitted list.
        List<Email> kept = Observable.wrap(MailModel.filterSpamEmails(Arrays.asList(blocked, before, friend)))
                .subscribeOn(Schedulers.io()).blockingFirst();
        // Only the moved email leaves the list, and the rest keep their order. The moved email's
        // folderName is changed on the object itself.
        assertEquals(Arrays.asList(before, friend), kept);
        assertEquals("Spam", blocked.folderName);
        // The stored copy under "Spam" appears after the list is emitted, so the test polls for
        // it.
        await(() -> {
            try {
                return onIo(() -> db.emailDao().getEmail("new", "Spam")) != null;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void movesInTheDatabaseKeepBodiesAndQueueActions() throws Exception {
        Email withBody = email("b1", "INBOX", ACC, 1);
        withBody.body = "<p>kept</p>";
        Email other = email("b2", "INBOX", ACC, 2);
        onIo(() -> db.emailDao().insertEmails(Arrays.asList(withBody, other)));

        AtomicReference<List<Email>> moved = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        // The move renames the row's folder. Afterwards the row is found by (id, "Archive") and
        // not by (id, "INBOX"), so the folder is part of the lookup.
        MailModel.updateEmailsFolderInDb(Collections.singletonList(other), "Archive", into(moved, error));
        await(() -> moved.get() != null);
        assertNull(onIo(() -> db.emailDao().getEmail("b2", "INBOX")));
        assertNotNull(onIo(() -> db.emailDao().getEmail("b2", "Archive")));

        // A fresh copy with no body stands for the email as it was listed. The stored body must
        // still reach the Trash row, so the move keeps the stored body instead of this copy's
        // empty one.
        Email listed = email("b1", "INBOX", ACC, 1);
        AtomicReference<List<EmailAction>> actions = new AtomicReference<>();
        // Besides moving the row, this records one action per email with its source and target
        // folder and returns the actions to the listener.
        MailModel.moveEmailsWithDbActions(Collections.singletonList(listed), "Trash", into(actions, error));
        await(() -> actions.get() != null);
        assertEquals("INBOX", actions.get().get(0).fromFolder);
        assertEquals("Trash", actions.get().get(0).toFolder);
        assertEquals("<p>kept</p>", onIo(() -> db.emailDao().getEmail("b1", "Trash")).body);

        // Nothing to move: reported as an error.
        AtomicReference<List<Email>> none = new AtomicReference<>();
        // An empty list goes to onError and onSuccess is never called, so none stays null.
        MailModel.updateEmailsFolderInDb(new ArrayList<>(), "Archive", into(none, error));
        await(() -> error.get() != null);
        assertNull(none.get());
    }

    @Test
    public void markAndAttachmentUpdatesReachTheStoredRow() throws Exception {
        Email stored = email("m1", "INBOX", ACC, 1);
        stored.isUnRead = true;
        stored.body = "<p>body</p>";
        onIo(() -> db.emailDao().insertEmail(stored));

        // Same id and folder as the stored row, but with no body and only the read flag changed.
        Email listed = email("m1", "INBOX", ACC, 1);
        listed.isUnRead = false;
        AtomicReference<Email> marked = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        // The second listener is for the server side; with no server reachable, its result goes
        // into throwaway references.
        MailModel.markEmail(listed, into(marked, error), into(new AtomicReference<>(), new AtomicReference<>()));
        await(() -> marked.get() != null);
        Email row = onIo(() -> db.emailDao().getEmail("m1", "INBOX"));
        assertFalse(row.isUnRead);
        assertEquals("<p>body</p>", row.body);

        AtomicReference<Email> notStored = new AtomicReference<>();
        // An email with no stored row ends in onError instead of success.
        MailModel.markEmail(email("nope", "INBOX", ACC, 1), into(notStored, error),
                into(new AtomicReference<>(), new AtomicReference<>()));
        await(() -> error.get() != null);
        assertNull(notStored.get());

        EmailAttachmentFile file = new EmailAttachmentFile();
        file.name = "r.pdf";
        listed.attachFiles = new ArrayList<>(Collections.singletonList(file));
        listed.isContainAttachment = true;
        // updateAttachments takes no listener, so the test polls the stored row until its
        // attachment flag turns true.
        MailModel.updateAttachments(listed);
        await(() -> {
            try {
                return onIo(() -> db.emailDao().getEmail("m1", "INBOX")).isContainAttachment;
            } catch (Exception e) {
                return false;
            }
        });
        // The attachment list is stored with the row, and its file names are read back intact.
        assertEquals("r.pdf", onIo(() -> db.emailDao().getEmail("m1", "INBOX")).attachFiles.get(0).name);
    }

    @Test
    public void filterEmailsKeepsWhatTheFilterAsks() {
        // Each email sets exactly one flag, so each filter below must pick exactly one of them.
        Email flagged = email("f", "INBOX", ACC, 1);
        flagged.isFlagged = true;
        Email unread = email("u", "INBOX", ACC, 2);
        unread.isUnRead = true;
        Email attached = email("a", "INBOX", ACC, 3);
        attached.isContainAttachment = true;
        List<Email> all = Arrays.asList(flagged, unread, attached);
        assertEquals(all, MailModel.filterEmails(all, FilterType.ALL));
        assertEquals(Collections.singletonList(flagged), MailModel.filterEmails(all, FilterType.FLAGGED));
        assertEquals(Collections.singletonList(unread), MailModel.filterEmails(all, FilterType.UN_READ));
        assertEquals(Collections.singletonList(attached), MailModel.filterEmails(all, FilterType.WITH_ATTACHMENTS));
        // An empty list gives an empty result rather than an error.
        assertTrue(MailModel.filterEmails(new ArrayList<>(), FilterType.ALL).isEmpty());
    }
}
