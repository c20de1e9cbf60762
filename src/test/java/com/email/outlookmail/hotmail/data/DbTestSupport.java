package com.email.outlookmail.hotmail.data;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.email.outlookmail.hotmail.data.local.EmailDatabase;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.Email;

import com.icegreen.greenmail.util.GreenMail;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Test support: each test opens the app's database afresh, runs database work off the main
 * thread (Room refuses the main thread) and waits for results posted to the main looper.
 */
public final class DbTestSupport {
    private DbTestSupport() {
    }

    /** Drops the shared database and helper, so the next getInstance opens this test's file. */
    public static void resetDatabase() throws Exception {
        Field db = EmailDatabase.class.getDeclaredField("instance");
        db.setAccessible(true);
        EmailDatabase open = (EmailDatabase) db.get(null);
        if (open != null) open.close();
        db.set(null, null);
        Field helper = RoomDbHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    public static <T> T onIo(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get(20, TimeUnit.SECONDS);
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** The first value the LiveData gives that passes the check. */
    public static <T> T awaitValue(LiveData<T> live, java.util.function.Predicate<T> check) throws InterruptedException {
        AtomicReference<T> seen = new AtomicReference<>();
        live.observeForever(v -> {
            if (v != null && check.test(v)) seen.set(v);
        });
        await(() -> seen.get() != null);
        return seen.get();
    }

    public static Email email(String id, String folder, String account, long date) {
        Email e = new Email(id);
        e.folderName = folder;
        e.accountEmail = account;
        e.dateLong = date;
        e.type = 1;
        e.syncWithServerState = 1;
        e.emailServerId = id;
        return e;
    }

    /**
     * The current account: the given user (password "secret") on the GreenMail server on this
     * machine, with the usual folder names.
     */
    public static Account signInTo(GreenMail greenMail, String email) {
        Account account = new Account();
        account.setAccountEmail(email);
        account.setPassword("secret");
        account.imapHostName = "127.0.0.1";
        account.imapPort = greenMail.getImap().getPort();
        if (greenMail.getSmtp() != null) {
            account.smtpHostName = "127.0.0.1";
            account.smtpPort = greenMail.getSmtp().getPort();
        }
        account.setFolderNameInbox("INBOX");
        account.setFolderNameSent("Sent");
        account.setFolderNameDraft("Drafts");
        account.setFolderNameSpam("Spam");
        account.setFolderNameTrash("Trash");
        EmailSharedPreference.INSTANCE.setCurrentAccount(account);
        return account;
    }
}
