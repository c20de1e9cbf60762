/*
 * Checks the preference singleton that stores the signed-in account and the app's settings, run
 * under Robolectric so Android's preference storage exists. Each test starts from clearAll, writes
 * values through the setters, and reads them back through the getters or through AccountManager,
 * which sees the same stored account. The tests cover four areas: defaults before any write, a
 * null account on sign-out, per-key maps, and sync times keyed by account and folder. They also
 * check that clearAll brings every default back.
 */
package com.email.outlookmail.hotmail.data.local.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.compose.model.Language;

import com.email.outlookmail.hotmail.data.local.AccountManager;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.EmailFolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class EmailSharedPreferenceTest {
    private final EmailSharedPreference prefs = EmailSharedPreference.INSTANCE;

    @Before
    public void setUp() {
        // The preferences object outlives one test's application: start each test empty.
        prefs.clearAll();
    }

    @Test
    public void currentAccountTravelsAsJsonAndGivesTheFolderTypes() {
        // Before any account is stored, the getter gives an account with an empty email rather
        // than null, so the field can be read without a null check.
        assertEquals("", prefs.getCurrentAccount().getAccountEmail());
        Account account = new Account();
        account.setAccountEmail("me@localhost");
        account.setFolderNameInbox("INBOX");
        account.setFolderNameSpam("Junk");
        account.setFolderNameTrash("Bin");
        // The port is a plain public field and is checked after the round trip, showing such
        // fields survive the stored form as well as the getter-based ones.
        account.imapPort = 3143;
        account.listAnotherFolder = Collections.singletonList(new EmailFolder(3, "All mail", "Archive/All"));
        prefs.setCurrentAccount(account);

        // Read back through AccountManager rather than prefs, which shows both read the same
        // stored account.
        Account current = AccountManager.INSTANCE.getCurrentAccount();
        assertEquals("me@localhost", current.getAccountEmail());
        assertEquals(3143, current.imapPort);
        // The inbox, spam and trash names set above give 1, 4 and 5. "bin" still finds "Bin", so
        // the match ignores case. The extra folder is found by its third constructor argument and
        // gives the 3 it was built with.
        assertEquals(1, AccountManager.INSTANCE.getFolderTypeByFolderApiName("INBOX"));
        assertEquals(4, AccountManager.INSTANCE.getFolderTypeByFolderApiName("Junk"));
        assertEquals(5, AccountManager.INSTANCE.getFolderTypeByFolderApiName("bin"));
        assertEquals(3, AccountManager.INSTANCE.getFolderTypeByFolderApiName("Archive/All"));
        // A name that matches none of the account's folders gives 8.
        assertEquals(8, AccountManager.INSTANCE.getFolderTypeByFolderApiName("Receipts"));

        // Signing out stores no account: reading gives the empty account again.
        prefs.setCurrentAccount(null);
        assertEquals("", prefs.getCurrentAccount().getAccountEmail());
    }

    @Test
    public void settingsKeepTheirValuesAndDefaults() {
        // Defaults on a cleared store: compression and both notify switches are on, both confirm
        // prompts are off, and no language is saved.
        assertTrue(prefs.isCompressFile());
        assertTrue(prefs.isEnableNotifyNewMail());
        assertTrue(prefs.isEnableNotifySound());
        // Times count minutes from midnight, as the 0 check below shows, so the defaults are 480
        // and 1020.
        assertEquals(8 * 60, prefs.getTimeFrom());
        assertEquals(17 * 60, prefs.getTimeTo());
        assertFalse(prefs.isDontAskConfirmDelete());
        assertFalse(prefs.isDontAskConfirmSpam());
        assertNull(prefs.getLanguageDefault());

        prefs.setCompressFile(false);
        prefs.setEnableNotifyNewMail(false);
        prefs.setEnableNotifySound(false);
        // 22 * 60 = 1320 with an end of 0 gives a start later than the end; the store keeps both
        // values as given.
        prefs.setTimeFrom(22 * 60);
        prefs.setTimeTo(0);
        prefs.setDontAskConfirmDelete(true);
        // Strings are kept as given: the comma list and the JSON text are neither parsed nor
        // checked.
        prefs.setInformedEmailIds("a,b");
        prefs.setListPushId("{\"a\":1}");
        // The language comes back as an object; only its locale code is compared.
        prefs.setLanguageDefault(new Language(2, "vi", "Vietnam", "", "vn"));
        assertFalse(prefs.isCompressFile());
        assertFalse(prefs.isEnableNotifyNewMail());
        assertFalse(prefs.isEnableNotifySound());
        assertEquals(22 * 60, prefs.getTimeFrom());
        assertEquals(0, prefs.getTimeTo()); // midnight
        assertTrue(prefs.isDontAskConfirmDelete());
        assertEquals("a,b", prefs.getInformedEmailIds());
        assertEquals("{\"a\":1}", prefs.getListPushId());
        assertEquals("vi", prefs.getLanguageDefault().getLocaleCode());
    }

    @Test
    public void mapsAndPerFolderSyncTimes() {
        prefs.putAttachPath("k1", "/files/a.pdf");
        // A null path is stored so that it reads back as an empty string, not null.
        prefs.putAttachPath("k2", null);
        assertEquals("/files/a.pdf", prefs.getAttachPath("k1"));
        assertEquals("", prefs.getAttachPath("k2"));

        HashMap<String, Long> snoozed = new HashMap<>();
        snoozed.put("id1", 99L);
        prefs.setSnoozedEmailIds(snoozed);
        assertEquals(Long.valueOf(99L), prefs.getSnoozedEmailIds().get("id1"));

        // The folder name loses "/" and " " in the key, so both spellings meet.
        prefs.setLastSyncTime("me@localhost", "Sent Items/Old", 1234L);
        assertEquals(1234L, prefs.getLastSyncTime("me@localhost", "SentItems/Old"));
        // The key also holds the account email, so another account reads 0, the value for a key
        // never written. An empty folder name also reads 0.
        assertEquals(0L, prefs.getLastSyncTime("other@localhost", "Sent Items/Old"));
        assertEquals(0L, prefs.getLastSyncTime("me@localhost", ""));
    }

    @Test
    public void clearAllWipesEverything() {
        prefs.setCompressFile(false);
        prefs.setLastSyncTime("me@localhost", "INBOX", 5L);
        // clearAll drops both plain settings and sync-time keys, so each getter falls back to its
        // default.
        prefs.clearAll();
        assertTrue(prefs.isCompressFile());
        assertEquals(0L, prefs.getLastSyncTime("me@localhost", "INBOX"));
    }
}
