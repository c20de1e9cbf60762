/*
 * Exercises the local store through RoomDbHelper and the DAOs, against the same database instance
 * the helper holds. The helper hands back results in three shapes: callbacks, LiveData and RxJava
 * types. Callbacks are caught in an AtomicReference and polled with await, which also idles the
 * main looper. LiveData is read with awaitValue. Rx types get subscribeOn(Schedulers.io()) plus a
 * blocking call, so Room runs off the main thread. Direct DAO calls go through onIo. setUp and
 * tearDown reset the singletons, so each test gets a newly opened database.
 */
package com.email.outlookmail.hotmail.data.local;

import static com.email.outlookmail.hotmail.data.DbTestSupport.await;
import static com.email.outlookmail.hotmail.data.DbTestSupport.awaitValue;
import static com.email.outlookmail.hotmail.data.DbTestSupport.email;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.BlackContact;
import com.email.outlookmail.hotmail.data.object.Contact;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;
import com.email.outlookmail.hotmail.data.object.EmailDelete;
import com.email.outlookmail.hotmail.data.object.EmailFolder;
import com.email.outlookmail.hotmail.data.object.Event;
import com.email.outlookmail.hotmail.data.object.RecentSearch;
import com.email.outlookmail.hotmail.data.object.Signature;
import com.email.outlookmail.hotmail.data.object.ActionEmailEnum;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import io.reactivex.schedulers.Schedulers;

/**
 * The local store through RoomDbHelper and the DAOs, on the app's real database.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomDbHelperTest {
    /**
     * Every fixture belongs to this account unless a test needs a second one to check the account
     * filter.
     */
    private static final String ACC = "me@localhost";
    private RoomDbHelper helper;
    private EmailDatabase db;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.resetDatabase();
        helper = RoomDbHelper.getInstance();
        // Takes the helper's own database, so direct DAO checks read what the helper's methods
        // wrote.
        db = helper.database;
    }

    @After
    public void tearDown() throws Exception {
        DbTestSupport.resetDatabase();
    }

    /**
     * Keeps the list order, so assertions on ids also check the newest-first sort.
     */
    private static List<String> ids(List<Email> emails) {
        return emails.stream().map(e -> e.emailId).collect(Collectors.toList());
    }

    /**
     * Counts an account's INBOX rows plus its rows with an empty folder, so a stored folderless
     * email would show up. Checked exceptions are wrapped because the caller is a BooleanSupplier
     * inside await.
     */
    private int rows(String account) {
        try {
            return onIo(() -> db.emailDao().getTopEmails(account, "INBOX").size() + db.emailDao().getTopEmails(account, "").size());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Inserts straight through the DAO, bypassing the helper's saveEmails and its folder check.
     */
    private void save(Email... emails) throws Exception {
        onIo(() -> db.emailDao().insertEmails(Arrays.asList(emails)));
    }

    @Test
    public void accountsAreStoredFoundObservedUpdatedAndRemoved() throws Exception {
        Account account = new Account();
        account.setAccountEmail(ACC);
        account.setFullName("Me");
        account.imapHostName = "127.0.0.1";
        account.imapPort = 3143;
        // A folder list on the account, to check that list fields survive a store and load.
        account.listAnotherFolder = Collections.singletonList(new EmailFolder(4, "Spam", "Spam"));
        onIo(() -> db.accountDao().insertAccount(account));

        assertEquals("127.0.0.1", onIo(() -> helper.getAccount(ACC)).imapHostName);
        // getAccountByEmail is an Rx stream, so it is subscribed on io and its first item is
        // taken.
        assertEquals("Spam", helper.getAccountByEmail(ACC).subscribeOn(Schedulers.io()).blockingFirst()
                .listAnotherFolder.get(0).apiName);
        assertTrue(helper.accountExists(account).subscribeOn(Schedulers.io()).blockingFirst());
        // The always-true check takes the first non-null value the LiveData gives.
        assertEquals("Me", awaitValue(helper.observeAccount(ACC), a -> true).getFullName());

        account.setFullName("Renamed");
        AtomicReference<Boolean> updated = new AtomicReference<>();
        // updateAccount reports through a callback; await polls until that callback has set the
        // value.
        helper.updateAccount(account, updated::set);
        await(() -> updated.get() != null);
        assertTrue(updated.get());
        // Skips empty emissions and takes the first list that holds the stored account.
        assertEquals("Renamed", awaitValue(helper.observeAccounts(), l -> !l.isEmpty()).get(0).getFullName());

        onIo(() -> {
            db.accountDao().removeAccount(account);
            return null;
        });
        // getAccount returns null once the row is gone.
        assertNull(onIo(() -> helper.getAccount(ACC)));
        assertFalse(helper.accountExists(account).subscribeOn(Schedulers.io()).blockingFirst());
        // Updating an account that is not stored changes no row and reports false.
        AtomicReference<Boolean> missing = new AtomicReference<>();
        helper.updateAccount(account, missing::set);
        await(() -> missing.get() != null);
        assertFalse(missing.get());
    }

    @Test
    public void emailsAreSavedUpdatedMovedListedAndDeleted() throws Exception {
        // Email "a" carries a recipient and an attachment, to check that list columns round-trip.
        Email a = email("a", "INBOX", ACC, 100);
        a.toAddress = new ArrayList<>(Collections.singletonList(new Contact("to@localhost", "To")));
        EmailAttachmentFile file = new EmailAttachmentFile();
        file.name = "a.pdf";
        file.size = 42;
        a.attachFiles = new ArrayList<>(Collections.singletonList(file));
        Email b = email("b", "INBOX", ACC, 200);
        // A second account, to check that listings filter by account.
        Email other = email("c", "INBOX", "other@localhost", 300);
        Email noFolder = email("d", "", ACC, 400);
        // The three are saved together; the folderless email goes in a separate call, so its
        // rejection cannot drop these.
        helper.saveEmails(Arrays.asList(a, b, other));
        // A list with any email lacking a folder is not saved at all.
        helper.saveEmails(Collections.singletonList(noFolder));
        // ACC must end with exactly 2 rows (a and b in INBOX); if "d" had been stored under the
        // empty folder, rows would give 3.
        await(() -> rows("other@localhost") == 1 && rows(ACC) == 2);

        AtomicReference<List<Email>> listed = new AtomicReference<>();
        helper.loadEmailsByFolder("INBOX", ACC, listed::set);
        await(() -> listed.get() != null && listed.get().size() == 2);
        // "b" (date 200) comes before "a" (date 100): listings are newest first.
        assertEquals(List.of("b", "a"), ids(listed.get()));
        AtomicReference<List<Email>> byAccount = new AtomicReference<>();
        helper.loadEmailsByAccount("INBOX", "other@localhost", byAccount::set);
        await(() -> byAccount.get() != null);
        assertEquals(List.of("c"), ids(byAccount.get()));

        Email stored = onIo(() -> db.emailDao().getEmail("a", "INBOX"));
        assertEquals("To", stored.toAddress.get(0).name);
        assertEquals("a.pdf", stored.attachFiles.get(0).name);

        AtomicReference<List<Email>> byIds = new AtomicReference<>();
        // "d" was never stored, so only the two stored ids come back, again newest first.
        helper.loadEmailsByIds(Arrays.asList("a", "b", "d"), "INBOX", byIds::set);
        await(() -> byIds.get() != null);
        assertEquals(List.of("b", "a"), ids(byIds.get()));

        stored.isFlagged = true;
        AtomicReference<Boolean> updated = new AtomicReference<>();
        helper.updateEmail(stored, updated::set);
        await(() -> updated.get() != null);
        assertTrue(onIo(() -> db.emailDao().getEmail("a", "INBOX")).isFlagged);

        // The folder is part of the key, so after the move "b" is found only under (b, Archive).
        helper.moveEmailsToFolder(Collections.singletonList(b), "INBOX", "Archive").subscribeOn(Schedulers.io()).blockingAwait();
        assertNull(onIo(() -> db.emailDao().getEmail("b", "INBOX")));
        assertEquals("Archive", onIo(() -> db.emailDao().getEmail("b", "Archive")).folderName);

        // The first delete removes a row and emits true; the second finds nothing and emits false.
        assertTrue(helper.deleteEmails(Collections.singletonList(stored)).subscribeOn(Schedulers.io()).blockingFirst());
        assertFalse(helper.deleteEmails(Collections.singletonList(stored)).subscribeOn(Schedulers.io()).blockingFirst());
        AtomicReference<Email> loaded = new AtomicReference<>();
        AtomicReference<Throwable> missing = new AtomicReference<>();
        // A missing row ends the Single in onError, not in onSuccess with null, so the test waits
        // for the error.
        helper.loadEmail("a", "INBOX", new io.reactivex.SingleObserver<Email>() {
            public void onSubscribe(io.reactivex.disposables.Disposable d) { }
            public void onSuccess(Email email) { loaded.set(email); }
            public void onError(Throwable e) { missing.set(e); }
        });
        await(() -> missing.get() != null);
        assertNull(loaded.get());
    }

    @Test
    public void syncedUnsyncedLiveListsBodyAndFolderRead() throws Exception {
        Email synced = email("s", "INBOX", ACC, 1);
        synced.isUnRead = true;
        synced.isFlagged = true;
        Email unsynced = email("u", "INBOX", ACC, 2);
        // Only "u" lacks a server id; the synced and unsynced queries below split the two rows
        // apart.
        unsynced.emailServerId = null;
        unsynced.isContainAttachment = true;
        unsynced.isUnRead = true;
        save(synced, unsynced);

        assertEquals(List.of("s"), ids(onIo(() -> db.emailDao().getSyncedEmails(ACC, "INBOX"))));
        assertEquals(List.of("u"), ids(onIo(() -> db.emailDao().getUnsyncedEmails(ACC, "INBOX"))));
        assertEquals(List.of("s"), ids(awaitValue(db.emailDao().observeFlaggedEmails(ACC, "INBOX"), l -> true)));
        assertEquals(List.of("u"), ids(awaitValue(db.emailDao().observeEmailsWithAttachments(ACC, "INBOX"), l -> true)));
        // Both rows are unread; "u" (date 2) comes before "s" (date 1).
        assertEquals(List.of("u", "s"), ids(awaitValue(db.emailDao().observeUnreadEmails(ACC, "INBOX"), l -> true)));
        assertEquals(2, awaitValue(db.emailDao().observeTopEmails(ACC, "INBOX"), l -> true).size());

        onIo(() -> {
            // Runs inside onIo because updateEmailBody is a plain call that touches the database.
            helper.updateEmailBody("s", "INBOX", "<p>Ça va</p>", "Ça va");
            return null;
        });
        // The check skips the emission from before the update, when body is still null.
        Email withBody = awaitValue(helper.observeEmail("s", "INBOX"), e -> e.body != null);
        assertEquals("<p>Ça va</p>", withBody.body);
        assertEquals("Ça va", withBody.snippet);
        // The accent-free snippet is derived from the given snippet: "Ça va" becomes "Ca va".
        assertEquals("Ca va", withBody.snippetRemoveAccent);

        // Emits true, then the unread list must become empty for both rows.
        assertTrue(helper.markFolderAsRead("INBOX", ACC).subscribeOn(Schedulers.io()).blockingFirst());
        assertTrue(awaitValue(db.emailDao().observeUnreadEmails(ACC, "INBOX"), List::isEmpty).isEmpty());
        // The delete returns its row count, 2 for "s" and "u".
        assertEquals(2, (int) onIo(() -> db.emailDao().deleteByAccountAndFolder(ACC, "INBOX")));
    }

    /**
     * Fixes the account to ACC and the folder to INBOX. The from/to/subject flags choose which
     * text columns to search; unread, star and attach narrow by state. Offset and limit of -1
     * leave paging off in these calls.
     */
    private List<String> search(String query, boolean from, boolean to, boolean subject,
                                boolean unread, boolean star, boolean attach, int offset, int limit) throws Exception {
        return ids(awaitValue(helper.searchEmails(ACC, "INBOX", query, from, to, subject, unread, star, attach, offset, limit), l -> true));
    }

    @Test
    public void searchBuildsItsQueryFromTheFilters() throws Exception {
        // Dates 3, 2 and 1 give the newest-first order cafe, quote, bob.
        Email cafe = email("cafe", "INBOX", ACC, 3);
        cafe.fromAddress = "anna@localhost";
        cafe.fromNameRemoveAccent = "Anna";
        cafe.subjectRemoveAccent = "Cafe tonight";
        cafe.toAddress = new ArrayList<>(Collections.singletonList(new Contact("bob@localhost")));
        cafe.isUnRead = true;
        Email quote = email("quote", "INBOX", ACC, 2);
        quote.fromAddress = "oneil@localhost";
        quote.subjectRemoveAccent = "O'Neil report";
        quote.isFlagged = true;
        quote.isContainAttachment = true;
        Email bobSent = email("bob", "INBOX", ACC, 1);
        bobSent.fromAddress = "bob@localhost";
        bobSent.subjectRemoveAccent = "Hello";
        // Matches "Cafe" but sits in Archive, so any hit on it would show the folder filter
        // failing.
        Email elsewhere = email("x", "Archive", ACC, 4);
        elsewhere.subjectRemoveAccent = "Cafe";
        save(cafe, quote, bobSent, elsewhere);

        // Accents typed are stripped, so "Café" finds the stored "Cafe".
        assertEquals(List.of("cafe"), search("Café", false, false, true, false, false, false, -1, -1));
        // A quote stays inside the literal.
        assertEquals(List.of("quote"), search("O'Neil", false, false, true, false, false, false, -1, -1));
        // From only looks at the sender, to only at the recipients, all three at every column.
        assertEquals(List.of("bob"), search("bob", true, false, false, false, false, false, -1, -1));
        // With only the to flag, "bob" matches the email that lists bob@localhost as a recipient,
        // not the one sent from it.
        assertEquals(List.of("cafe"), search("bob", false, true, false, false, false, false, -1, -1));
        // All three text flags match both the recipient row and the sender row, returned in date
        // order.
        assertEquals(List.of("cafe", "bob"), search("bob", true, true, true, false, false, false, -1, -1));
        // From and subject together search the sender only.
        assertEquals(List.of(), search("report", true, false, true, false, false, false, -1, -1));
        // No text flag: no text filter; the state flags narrow.
        assertEquals(List.of("cafe", "quote", "bob"), search("zzz", false, false, false, false, false, false, -1, -1));
        // The query text is empty and only unread is set, so only the unread "cafe" passes.
        assertEquals(List.of("cafe"), search("", false, false, false, true, false, false, -1, -1));
        // Starred and attachment filters combine; only "quote" is both flagged and carries an
        // attachment.
        assertEquals(List.of("quote"), search("", false, false, false, false, true, true, -1, -1));
        // Paging: limit is the end position, newest first.
        assertEquals(List.of("quote", "bob"), search("", false, false, false, false, false, false, 1, 3));
    }

    @Test
    public void recentSearchesContactsAndTheBlockList() throws Exception {
        helper.addRecentSearch("first");
        List<RecentSearch> one = awaitValue(helper.getRecentSearches(), l -> l.size() == 1);
        // The pause gives "second" a later time, so it sorts first below.
        Thread.sleep(5);
        helper.addRecentSearch("second");
        List<RecentSearch> two = awaitValue(helper.getRecentSearches(), l -> l.size() == 2);
        assertEquals("second", two.get(0).searchString);
        // Removes "first", the entry returned by the earlier read.
        helper.removeRecentSearch(one.get(0));
        assertEquals("second", awaitValue(helper.getRecentSearches(), l -> l.size() == 1).get(0).searchString);

        HashMap<String, String> contacts = new HashMap<>();
        contacts.put("anna@localhost", "Anna");
        // A contact with a null name is still stored; the load below expects both.
        contacts.put("bob@localhost", null);
        helper.saveContacts(contacts);
        AtomicReference<List<Contact>> loaded = new AtomicReference<>();
        await(() -> {
            // The load is issued again on every poll, because a single load might run before
            // saveContacts has finished.
            helper.loadContacts(loaded::set);
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            return loaded.get() != null && loaded.get().size() == 2;
        });

        BlackContact spammer = new BlackContact("spam@localhost", ACC, 10);
        BlackContact other = new BlackContact("ads@localhost", ACC, 10);
        helper.addBlackContact(spammer);
        helper.addBlackContacts(Collections.singletonList(other));
        // The same address blocked under another account; the ACC list below must still hold only
        // two entries.
        helper.addBlackContact(new BlackContact("spam@localhost", "other@localhost", 10));
        AtomicReference<List<BlackContact>> blocked = new AtomicReference<>();
        await(() -> {
            helper.loadBlackContacts(ACC, blocked::set);
            try {
                Thread.sleep(20);
            } catch (InterruptedException ignored) {
            }
            return blocked.get() != null && blocked.get().size() == 2;
        });
        // A new object with a different date (99) still removes the stored ACC entry.
        helper.removeBlackContact(new BlackContact("spam@localhost", ACC, 99));
        helper.removeBlackContacts(Collections.singletonList(other));
        await(() -> {
            try {
                // The list is empty once both removals have landed; a failed read counts as not
                // yet.
                return onIo(() -> db.blackContactDao().findByAccountEmail(ACC)).isEmpty();
            } catch (Exception e) {
                return false;
            }
        });
        // The Completable variants are checked one after the other: insert gives one row, delete
        // gives none.
        helper.insertBlackContactsCompletable(Collections.singletonList(spammer)).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(1, onIo(() -> db.blackContactDao().findByAccountEmail(ACC)).size());
        helper.deleteBlackContactsCompletable(Collections.singletonList(spammer)).subscribeOn(Schedulers.io()).blockingAwait();
        assertTrue(onIo(() -> db.blackContactDao().findByAccountEmail(ACC)).isEmpty());
    }

    @Test
    public void offlineQueuesSignaturesAndEvents() throws Exception {
        Email e = email("q", "INBOX", ACC, 1);
        AtomicReference<List<com.email.outlookmail.hotmail.data.object.EmailAction>> saved = new AtomicReference<>();
        // MailClient builds MOVE actions for INBOX to Archive; saveEmailActions reports the saved
        // list through the callback.
        helper.saveEmailActions(MailClient.getInstance().createEmailActions(ActionEmailEnum.MOVE,
                Collections.singletonList(e), ACC, "INBOX", "Archive"), saved::set);
        await(() -> saved.get() != null);
        com.email.outlookmail.hotmail.data.object.EmailAction action =
                onIo(() -> db.emailActionDao().findByAccountEmail(ACC)).get(0);
        assertEquals("Archive", action.toFolder);
        // The stored action keeps the target folder and MOVE's numeric code.
        assertEquals(ActionEmailEnum.MOVE.getAction(), action.action);

        EmailDelete delete = new EmailDelete();
        delete.emailId = "q";
        delete.accountEmail = ACC;
        delete.apiFolder = "Trash";
        // saveEmailDeletes has no callback, so the DAO is polled until the row appears.
        helper.saveEmailDeletes(Collections.singletonList(delete));
        await(() -> {
            try {
                return onIo(() -> db.emailDeleteDao().getEmailDeletes(ACC)).size() == 1;
            } catch (Exception ex) {
                return false;
            }
        });
        EmailDelete stored = onIo(() -> db.emailDeleteDao().getEmailDeletes(ACC)).get(0);
        // The id was left unset; the autoincrement column assigns a positive value when the row is
        // inserted.
        assertTrue(stored.emailDeleteID > 0);
        assertEquals(1, (int) onIo(() -> db.emailDeleteDao().deleteEmailDeleteById(stored.emailDeleteID)));

        Signature signature = new Signature();
        signature.accountEmail = ACC;
        signature.signature = "Regards";
        onIo(() -> {
            db.signatureDao().insert(signature);
            return null;
        });
        // updateSignature returns the number of rows changed, 1 for the one account.
        assertEquals(1, (int) onIo(() -> db.signatureDao().updateSignature(ACC, "Cheers")));
        assertEquals("Cheers", onIo(() -> db.signatureDao().getByAccountEmail(ACC)).signature);
        signature.signature = "Bye";
        // Updating by entity also returns its row count.
        assertEquals(1, (int) onIo(() -> db.signatureDao().update(signature)));
        onIo(() -> {
            db.signatureDao().delete(signature);
            return null;
        });
        assertNull(onIo(() -> db.signatureDao().getByAccountEmail(ACC)));

        Calendar from = Calendar.getInstance();
        from.setTimeInMillis(1_700_000_000_000L);
        Calendar to = Calendar.getInstance();
        // The end time is one hour (3,600,000 ms) after the start.
        to.setTimeInMillis(1_700_003_600_000L);
        helper.saveEvents(Collections.singletonList(new Event("e1", ACC, "Meeting", from, to, 7, false)))
                .subscribeOn(Schedulers.io()).blockingFirst();
        // Null dates are allowed; the read below returns them as null.
        helper.insertEvent(new Event("e2", ACC, "Call", null, null, 1, true)).subscribeOn(Schedulers.io()).blockingFirst();
        // The first emission already holds both events, since both inserts completed before this
        // subscribe.
        List<Event> events = helper.observeEvents().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(2, events.size());
        Event meeting = events.stream().filter(ev -> ev.getID().equals("e1")).findFirst().get();
        // The stored end time comes back as the same millisecond value.
        assertEquals(1_700_003_600_000L, meeting.getDateTo().getTimeInMillis());
        assertNull(events.stream().filter(ev -> ev.getID().equals("e2")).findFirst().get().getDateFrom());
    }
}
