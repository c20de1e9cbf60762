/*
 * Robolectric tests of sign-in, from the launcher Intent through the provider choice to the
 * password form, against a GreenMail server with SMTP and IMAP on dynamic ports. startServer
 * either adds one user with a password or turns authentication off; fill points the form's
 * advanced fields at that server. signInAndAwaitMain clicks sign-in, waits for the asynchronous
 * check to start the main screen, then checks the current account, the scheduled work and the
 * stored database row. setUp clears the database and preferences and installs a test WorkManager;
 * tearDown disconnects the shared MailClient before stopping the server.
 */
package com.email.outlookmail.hotmail.ui.signin;

import static com.email.outlookmail.hotmail.data.DbTestSupport.await;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;
import com.email.outlookmail.hotmail.ui.main.MainActivity;
import com.email.outlookmail.hotmail.ui.signin.signinwithpassword.SignInPasswordActivity;
import com.icegreen.greenmail.configuration.GreenMailConfiguration;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding2.SignInFormBinding;

/** Sign-in from the launcher: the provider choice, then the form checked against a local GreenMail. */
@RunWith(RobolectricTestRunner.class)
public class SignInActivityTest {
    /**
     * Null until startServer runs, which tearDown checks before stopping it.
     */
    private GreenMail greenMail;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.resetDatabase();
        EmailSharedPreference.INSTANCE.clearAll();
        // The test WorkManager takes the application's own configuration; the cast fails if the
        // application does not implement Configuration.Provider.
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication(),
                ((androidx.work.Configuration.Provider) RuntimeEnvironment.getApplication()).getWorkManagerConfiguration());
    }

    @After
    public void tearDown() throws Exception {
        // Disconnecting before stop ends the shared client's session while the server is still up.
        MailClient.getInstance().disconnect();
        if (greenMail != null) greenMail.stop();
        DbTestSupport.resetDatabase();
    }

    private void startServer(boolean authDisabled) {
        greenMail = new GreenMail(new ServerSetup[]{
                new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort(),
                new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort()});
        // With authentication disabled no user is added, and any credentials are accepted.
        if (authDisabled) greenMail.withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication());
        greenMail.start();
        if (!authDisabled) greenMail.setUser("me@mail.test", "me@mail.test", "secret");
    }

    /** Launcher without an account -> SignInActivity -> the chosen provider's form. */
    private SignInPasswordActivity openForm(boolean microsoft) {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // With no account, the main screen finishes at once and starts SignInActivity.
        assertTrue(main.isFinishing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, next).setup().get();
        (microsoft ? signIn.binding.selectView.btnHotmail : signIn.binding.selectView.btnOtherMail).performClick();
        Intent form = shadowOf(signIn).getNextStartedActivity();
        return Robolectric.buildActivity(SignInPasswordActivity.class, form).setup().get();
    }

    private void fill(SignInFormBinding b, String email, String password) {
        b.edtEmail.setText(email);
        b.edtPassword.setText(password);
        // Advanced mode makes the form use the typed hosts and ports; "None" security matches
        // GreenMail's plain IMAP listener.
        b.switchAdvanced.setChecked(true);
        b.edtImapHost.setText("127.0.0.1");
        b.edtImapPort.setText(String.valueOf(greenMail.getImap().getPort()));
        b.edtSmtpHost.setText("127.0.0.1");
        b.edtSmtpPort.setText(String.valueOf(greenMail.getSmtp().getPort()));
        b.inputImapSecurity.getEditText().setText("None");
    }

    private Account signInAndAwaitMain(SignInPasswordActivity form) throws Exception {
        form.binding.btnSignIn.performClick();
        // peek leaves the Intent queued, so the next line can still take it.
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Intent main = shadowOf(form).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        String email = EmailSharedPreference.INSTANCE.getCurrentAccountEmail();
        assertEquals(email, EmailSharedPreference.INSTANCE.getCurrentAccount().getAccountEmail());
        // The periodic new-mail check starts with the fresh sign-in, not only at the next app start.
        assertEquals(1, androidx.work.WorkManager.getInstance(form).getWorkInfosForUniqueWork("ScheduleWork:MyMail").get().size());
        // The stored row is read off the main thread, where Room allows queries.
        return onIo(() -> RoomDbHelper.getInstance().getAccount(email));
    }

    @Test
    public void passwordSignInChecksTheServerStoresTheAccountAndOpensMain() throws Exception {
        startServer(false);
        SignInPasswordActivity form = openForm(false);
        fill(form.binding, "me@mail.test", "secret");
        Account stored = signInAndAwaitMain(form);
        assertEquals("me@mail.test", stored.getAccountEmail());
        assertEquals(greenMail.getImap().getPort(), stored.imapPort);
        assertEquals(5, stored.getAccountType());
        // A password sign-in stores no accountId, unlike the Microsoft path below.
        assertNull(stored.accountId);
        // The advanced fields name no folders: they come from the domain's provider.
        assertEquals(java.util.Arrays.asList("Sent", "Drafts", "Spam", "Trash"), java.util.Arrays.asList(stored.getFolderNameSent(),
                stored.getFolderNameDraft(), stored.getFolderNameSpam(), stored.getFolderNameTrash()));
        assertTrue(MailClient.getInstance().isSignedIn());
        // The server had only INBOX: the account's folders are made there.
        for (String folder : new String[]{"Sent", "Drafts", "Spam", "Trash"}) {
            assertNotNull(folder, greenMail.getManagers().getImapHostManager().getFolder(
                    greenMail.getManagers().getUserManager().getUser("me@mail.test"), folder));
        }
    }

    @Test
    public void microsoftSignInTakesTheGivenAddressThroughMsal() throws Exception {
        startServer(true);
        SignInPasswordActivity form = openForm(true);
        // The Microsoft form hides the password field, so an empty password is typed.
        assertEquals(android.view.View.GONE, form.binding.textInputPassword.getVisibility());
        fill(form.binding, "you@mail.test", "");
        Account stored = signInAndAwaitMain(form);
        assertEquals("you@mail.test", stored.getAccountEmail());
        assertEquals(3, stored.getAccountType());
        assertNotNull(stored.accountId);
        // The stored password is a token value, not anything typed.
        assertTrue(stored.getPassword().startsWith("token-"));
    }

    @Test
    public void formErrorsShowTheirMessageAndStoreNothing() throws Exception {
        startServer(false);
        SignInPasswordActivity form = openForm(false);
        Activity a = form;
        // Checks run in order: empty email, then malformed email, then a domain with no known
        // provider and no advanced settings.
        form.binding.btnSignIn.performClick();
        assertEquals(a.getString(R.string.error_email_empty), form.binding.textInputEmail.getError().toString());

        form.binding.edtEmail.setText("me@");
        form.binding.btnSignIn.performClick();
        assertEquals(a.getString(R.string.error_email_invalid), form.binding.textInputEmail.getError().toString());

        form.binding.edtEmail.setText("me@unknown.test"); // no provider, no advanced settings
        form.binding.btnSignIn.performClick();
        assertEquals(a.getString(R.string.error_provider_unknown), form.binding.textInputEmail.getError().toString());

        fill(form.binding, "me@mail.test", "wrong");
        form.binding.btnSignIn.performClick();
        // With a valid form the email error clears; the server rejects the password
        // asynchronously, so its error is awaited.
        assertNull(form.binding.textInputEmail.getError());
        await(() -> form.binding.textInputPassword.getError() != null);
        assertEquals(a.getString(R.string.error_sign_in_failed), form.binding.textInputPassword.getError().toString());
        // A failed sign-in starts nothing, stores no account and leaves the current account email
        // empty.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(onIo(() -> RoomDbHelper.getInstance().getAccounts()).isEmpty());
        assertEquals("", EmailSharedPreference.INSTANCE.getCurrentAccountEmail());
    }
}
