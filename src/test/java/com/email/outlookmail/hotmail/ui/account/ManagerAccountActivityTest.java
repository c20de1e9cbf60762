/*
 * Tests drive the drawer, the accounts screen and sign-in under Robolectric with several stored
 * accounts, starting each test from an empty database and cleared preferences. store seeds an
 * account with one INBOX mail, an INBOX sync time of 5, a signature and a blocked contact, so the
 * removal tests can check that all of it goes for the removed account only. Screens are built with
 * Robolectric, rows are tapped through chooseOnRow, and each started activity is taken with
 * startedClass. Two tests run a GreenMail server and hold the MailClient instance's lock, so that
 * server work started by the screens waits until the removal has run.
 */
package com.email.outlookmail.hotmail.ui.account;

import static com.email.outlookmail.hotmail.data.DbTestSupport.await;
import static com.email.outlookmail.hotmail.data.DbTestSupport.email;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.BlackContact;
import com.email.outlookmail.hotmail.data.object.Signature;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;
import com.email.outlookmail.hotmail.data.service_mail.microsoft.MicrosoftMailHelper;
import com.email.outlookmail.hotmail.data.service_mail.microsoft.SingletonHolder;
import com.email.outlookmail.hotmail.ui.main.MailListFragment;
import com.email.outlookmail.hotmail.ui.main.MainActivity;
import com.email.outlookmail.hotmail.ui.main.customview.NavigationItem;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;
import com.email.outlookmail.hotmail.ui.signin.SignInActivity;
import com.microsoft.identity.client.AuthenticationCallback;
import com.microsoft.identity.client.IAccount;
import com.microsoft.identity.client.IAuthenticationResult;
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;
import com.microsoft.identity.client.PublicClientApplication;
import com.microsoft.identity.client.exception.MsalException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.data.AppPreferences;

/** Several accounts: switching from the drawer and the accounts screen, adding one, removing them. */
@RunWith(RobolectricTestRunner.class)
public class ManagerAccountActivityTest {
    private static final String A = "a@mail.test";
    private static final String B = "b@mail.test";

    @Before
    public void setUp() throws Exception {
        DbTestSupport.resetDatabase();
        EmailSharedPreference.INSTANCE.clearAll();
    }

    @After
    public void tearDown() throws Exception {
        // Only the database is reset here; preferences are cleared by the next setUp.
        DbTestSupport.resetDatabase();
    }

    /**
     * Passing null as accountId stores an account without an MSAL id; the removal test passes the
     * id of a real MSAL account instead.
     */
    private Account store(String address, String accountId) throws Exception {
        Account account = new Account();
        account.setAccountEmail(address);
        account.accountId = accountId;
        onIo(() -> RoomDbHelper.getInstance().database.accountDao().insertAccount(account));
        onIo(() -> RoomDbHelper.getInstance().database.emailDao().insertEmails(
                Collections.singletonList(email("m-" + address, "INBOX", address, 1))));
        // The value 5 is a marker: after a removal the removed account reads 0 and the other
        // account still reads 5.
        EmailSharedPreference.INSTANCE.setLastSyncTime(address, "INBOX", 5);
        Signature signature = new Signature();
        signature.accountEmail = address;
        // The block returns null so it fits onIo, which expects a result.
        onIo(() -> { RoomDbHelper.getInstance().database.signatureDao().insert(signature); return null; });
        onIo(() -> RoomDbHelper.getInstance().database.blackContactDao().insert(new BlackContact("x@mail.test", address, 1)));
        return account;
    }

    /**
     * Both the account object and its address are set, since the code and these tests read either
     * one.
     */
    private void makeCurrent(Account account) {
        EmailSharedPreference.INSTANCE.setCurrentAccount(account);
        EmailSharedPreference.INSTANCE.setCurrentAccountEmail(account.getAccountEmail());
    }

    /**
     * Robolectric does not lay views out by itself, so each poll measures the list and lays it out
     * at 1000 by 2000 until the row's view holder exists.
     */
    private static RecyclerView.ViewHolder row(RecyclerView list, int position) throws InterruptedException {
        await(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Taps the row of the account on the accounts screen and picks an item of its dialog. */
    private void chooseOnRow(ManagerAccountActivity screen, int position, int item) throws Exception {
        // Waits for the row to exist before tapping it; the dialog item picked afterwards is 0 to
        // switch to the account and 1 to remove it, as these tests use them.
        await(() -> screen.binding.rcAccounts.getAdapter().getItemCount() > position);
        row(screen.binding.rcAccounts, position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's one-click-per-frame guard opens again
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, item, item);
    }

    /** As at a new start of the app: MSAL's helper is made anew (MSAL keeps its accounts). */
    private static void restartMsalHelper() throws Exception {
        // Replaces the value field of the SingletonHolder that backs MicrosoftMailHelper.Companion
        // with a new instance made through its private Context constructor.
        Field value = SingletonHolder.class.getDeclaredField("value");
        value.setAccessible(true);
        Constructor<MicrosoftMailHelper> create = MicrosoftMailHelper.class.getDeclaredConstructor(Context.class);
        create.setAccessible(true);
        value.set(MicrosoftMailHelper.Companion, create.newInstance(RuntimeEnvironment.getApplication()));
    }

    /**
     * Waits for a started activity, then takes it off the queue so that the next call sees the one
     * after it.
     */
    private static String startedClass(Activity activity) throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void switchFromTheDrawerAndFromTheAccountsScreen() throws Exception {
        Account a = store(A, null);
        store(B, null);
        makeCurrent(a);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView drawerList = main.binding.navViewContent.getBinding().accountsRecycler;
        await(() -> drawerList.getAdapter().getItemCount() == 2);
        // Tapping the second drawer row makes B current and starts MainActivity again.
        row(drawerList, 1).itemView.performClick();
        assertEquals(B, EmailSharedPreference.INSTANCE.getCurrentAccount().getAccountEmail());
        assertEquals(MainActivity.class.getName(), startedClass(main));

        main.binding.navViewContent.getBinding().accountButton.performClick();
        Intent accounts = shadowOf(main).getNextStartedActivity();
        ManagerAccountActivity screen = Robolectric.buildActivity(ManagerAccountActivity.class, accounts).setup().get();
        // Row 0, item 0 switches back to A.
        chooseOnRow(screen, 0, 0);
        assertEquals(A, EmailSharedPreference.INSTANCE.getCurrentAccountEmail());
        assertEquals(MainActivity.class.getName(), startedClass(screen));

        screen.binding.btnAddAccount.performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), add.getComponent().getClassName());
        // Opened from "add account", the sign-in screen stays open even though an account is
        // signed in.
        assertFalse(Robolectric.buildActivity(SignInActivity.class, add).setup().get().isFinishing());
        // Reached without adding (as after an app-open ad) while signed in: on to the mail.
        SignInActivity passing = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Started without the add-account intent while signed in, it finishes and starts
        // MainActivity.
        assertTrue(passing.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass(passing));
    }

    @Test
    public void aSwitchShowsTheNewAccountsFoldersAndItsRemovalDuringARefreshKeepsItsMailOut() throws Exception {
        GreenMail greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort());
        greenMail.start();
        try {
            GreenMailUser a = greenMail.setUser(A, A, "secret");
            a.deliver(GreenMailUtil.createTextEmail(A, B, "hello", "text", greenMail.getImap().getServerSetup()));
            GreenMailUser b = greenMail.setUser(B, B, "secret");
            greenMail.getManagers().getImapHostManager().createMailbox(b, "Projects");
            b.deliver(GreenMailUtil.createTextEmail(B, A, "first", "text", greenMail.getImap().getServerSetup()));
            // Each signInTo returns an Account for that GreenMail user; both are then stored, with
            // A as current.
            Account second = DbTestSupport.signInTo(greenMail, B);
            Account first = DbTestSupport.signInTo(greenMail, A);
            onIo(() -> RoomDbHelper.getInstance().database.accountDao().insertAccount(first));
            onIo(() -> RoomDbHelper.getInstance().database.accountDao().insertAccount(second));
            makeCurrent(first);
            ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity main = shown.get();
            // Waits until A's single mail is listed and the refresh has ended, so the switch does
            // not overlap a load.
            await(() -> main.getMailList().getAdapter().getItemCount() == 1
                    && !main.getMailList().getBinding().horizontalRefreshView.isRefreshing());

            ManagerAccountActivity.Companion.switchAccount(main, second);
            shown.pause().stop().destroy(); // the switch clears the task
            // The switched MainActivity is built from the intent that switchAccount started.
            MainActivity switched = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
            ViewGroup folders = switched.binding.navViewContent.getBinding().folderLayout;
            // Waits until the drawer shows three folder entries, with B's "Projects" mailbox
            // second to last.
            await(() -> folders.getChildCount() == 3 && "Projects".contentEquals(
                    ((NavigationItem) folders.getChildAt(folders.getChildCount() - 2)).getBinding().navText.getText()));
            assertEquals(B, switched.binding.navViewContent.getBinding().navHeader.mailAddressText.getText().toString());
            MailListFragment list = switched.getMailList();
            await(() -> list.getAdapter().getItemCount() == 1 && !list.getBinding().horizontalRefreshView.isRefreshing());

            // B is removed while its list is refreshing: the refresh waits at the server until the removal is done.
            b.deliver(GreenMailUtil.createTextEmail(B, A, "second", "text", greenMail.getImap().getServerSetup()));
            // A second mail for B is now on the server, and dropping the connection makes the
            // refresh go back to the server.
            MailClient.getInstance().disconnect();
            // While the test thread holds this lock, the refresh started here and B's removal from
            // row 1 happen together.
            synchronized (MailClient.getInstance()) {
                list.refresh();
                ManagerAccountActivity screen = Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
                chooseOnRow(screen, 1, 1);
                assertEquals(MainActivity.class.getName(), startedClass(screen));
            }
            await(() -> !list.getBinding().horizontalRefreshView.isRefreshing());
            // After the lock is released the refresh ends, yet no INBOX rows are stored for the
            // removed B.
            assertTrue(onIo(() -> RoomDbHelper.getInstance().database.emailDao().getTopEmails(B, "INBOX")).isEmpty());
        } finally {
            MailClient.getInstance().disconnect();
            greenMail.stop();
        }
    }

    @Test
    public void theOnlyAccountRemovedWhileTheMainScreenListsItsFoldersStaysRemoved() throws Exception {
        GreenMail greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort());
        greenMail.start();
        try {
            greenMail.setUser(A, A, "secret");
            Account only = DbTestSupport.signInTo(greenMail, A);
            onIo(() -> RoomDbHelper.getInstance().database.accountDao().insertAccount(only));
            makeCurrent(only);
            MailClient.getInstance().disconnect();
            // A slow server: the main screen's folder listing waits until the removal has begun.
            ManagerAccountActivity screen;
            // The main screen starts its folder listing while the lock is held, and the only
            // account, row 0, is removed in the meantime.
            synchronized (MailClient.getInstance()) {
                Robolectric.buildActivity(MainActivity.class).setup();
                screen = Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
                chooseOnRow(screen, 0, 1);
            }
            assertEquals(SignInActivity.class.getName(), startedClass(screen));
            // Polls for up to 3 seconds while both current-account values stay empty; if the late
            // folder listing wrote the account back, the loop would end early and the assertion
            // below would fail.
            long end = System.currentTimeMillis() + 3000;
            while (System.currentTimeMillis() < end && EmailSharedPreference.INSTANCE.getCurrentAccountEmail().isEmpty()
                    && EmailSharedPreference.INSTANCE.getCurrentAccount().getAccountEmail().isEmpty()) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals("", EmailSharedPreference.INSTANCE.getCurrentAccount().getAccountEmail());
            // The next start leads to sign-in.
            assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
        } finally {
            MailClient.getInstance().disconnect();
            greenMail.stop();
        }
    }

    @Test
    public void removingAccountsClearsTheirDataAndEndsAtSignIn() throws Exception {
        // Builds an MSAL multi-account client from the raw config; the test reads signedIn right
        // after acquireToken, so it relies on the callback having run by then.
        IMultipleAccountPublicClientApplication msal = PublicClientApplication.createMultipleAccountPublicClientApplication(
                RuntimeEnvironment.getApplication(), R.raw.auth_config_single_account);
        AtomicReference<IAccount> signedIn = new AtomicReference<>();
        msal.acquireToken(null, new String[0], A, new AuthenticationCallback() {
            public void onSuccess(IAuthenticationResult result) { signedIn.set(result.getAccount()); }
            public void onError(MsalException exception) { }
            public void onCancel() { }
        });
        // The helper is recreated after the sign-in, as on a new start of the app.
        restartMsalHelper();
        Account microsoft = store(A, signedIn.get().getId());
        store(B, null);
        makeCurrent(microsoft);

        ManagerAccountActivity screen = Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
        // Removing A, row 0, leaves B current and starts MainActivity again.
        chooseOnRow(screen, 0, 1);
        assertEquals(MainActivity.class.getName(), startedClass(screen));
        assertNull(onIo(() -> RoomDbHelper.getInstance().getAccount(A)));
        assertTrue(onIo(() -> RoomDbHelper.getInstance().database.emailDao().getTopEmails(A, "INBOX")).isEmpty());
        assertEquals(0, EmailSharedPreference.INSTANCE.getLastSyncTime(A, "INBOX"));
        assertNull(onIo(() -> RoomDbHelper.getInstance().database.signatureDao().getByAccountEmail(A)));
        assertTrue(onIo(() -> RoomDbHelper.getInstance().database.blackContactDao().findByAccountEmail(A)).isEmpty());
        assertEquals(1, onIo(() -> RoomDbHelper.getInstance().database.blackContactDao().findByAccountEmail(B)).size());
        assertEquals(5, EmailSharedPreference.INSTANCE.getLastSyncTime(B, "INBOX"));
        assertEquals(B, EmailSharedPreference.INSTANCE.getCurrentAccountEmail());
        // The "unset" marker tells a callback that never ran apart from one that returned null.
        AtomicReference<Object> left = new AtomicReference<>("unset");
        msal.getAccount(signedIn.get().getId(), new IMultipleAccountPublicClientApplication.GetAccountCallback() {
            public void onTaskCompleted(IAccount result) { left.set(result); }
            public void onError(MsalException exception) { }
        });
        // A null result means that removing the account also removed it from MSAL.
        assertNull(left.get());

        ManagerAccountActivity again = Robolectric.buildActivity(ManagerAccountActivity.class).setup().get();
        // Removing B, the last account, leads to sign-in and leaves no stored accounts.
        chooseOnRow(again, 0, 1);
        assertEquals(SignInActivity.class.getName(), startedClass(again));
        assertTrue(onIo(() -> RoomDbHelper.getInstance().getAccounts()).isEmpty());
        assertEquals("", EmailSharedPreference.INSTANCE.getCurrentAccount().getAccountEmail());
        // No key in the app preferences still contains B's address.
        assertTrue(AppPreferences.INSTANCE.getPreferences().getAll().keySet().stream().noneMatch(k -> k.contains(B)));
    }
}
