/*
 * Tests run under Robolectric against a GreenMail IMAP server that is started on a free loopback
 * port for each test, with the Room database and shared preferences reset before and after. setUp
 * installs a test WorkManager, creates the Trash and Spam mailboxes and signs in through
 * DbTestSupport, so every test starts with one stored account. Tests put mail on the server with
 * deliver, run one check with runCheck, and read the notifications still showing through posted.
 * Database reads go through onIo, and results written on other threads are polled with await
 * rather than read once.
 */
package com.email.outlookmail.hotmail.services;

import static com.email.outlookmail.hotmail.data.DbTestSupport.await;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.email.outlookmail.hotmail.ScheduleWorkerFactory;
import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.local.EmailDatabase;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAction;
import com.email.outlookmail.hotmail.data.object.EmailDelete;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;
import com.email.outlookmail.hotmail.services.notifiation.NotificationChannels;
import com.email.outlookmail.hotmail.utils.NetworkChangeReceiver;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/**
 * The periodic new-mail check, its notification and the offline-queue sync, against a GreenMail
 * server on loopback ports. The worker is built by the app's ScheduleWorkerFactory.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Serves as the GreenMail login, the user name and the account address that the DAO queries
     * filter by.
     */
    private static final String ME = "me@localhost";
    private final Application app = RuntimeEnvironment.getApplication();
    private GreenMail greenMail;
    private GreenMailUser me;
    private Account account;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.resetDatabase();
        EmailSharedPreference.INSTANCE.clearAll();
        // The synchronous executor runs enqueued work on the calling thread, and the factory lets
        // WorkManager build ScheduleWork with the same dependencies as runCheck does.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder()
                .setWorkerFactory(new ScheduleWorkerFactory()).setExecutor(new SynchronousExecutor()).build());
        // Port 0 with dynamicPort lets GreenMail bind any free port, so back-to-back tests do not
        // clash on a fixed one.
        greenMail = new GreenMail(new ServerSetup[]{new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort()});
        greenMail.start();
        me = greenMail.setUser(ME, ME, "secret");
        // The notification and offline-queue tests move messages into these two folders and then
        // count them, so both must exist on the server beforehand.
        greenMail.getManagers().getImapHostManager().createMailbox(me, "Trash");
        greenMail.getManagers().getImapHostManager().createMailbox(me, "Spam");
        account = DbTestSupport.signInTo(greenMail, ME);
    }

    @After
    public void tearDown() throws Exception {
        // The MailClient instance is shared across tests, so its connection is dropped before the
        // server stops and the next test opens a fresh one.
        MailClient.getInstance().disconnect();
        greenMail.stop();
        EmailSharedPreference.INSTANCE.clearAll();
        DbTestSupport.resetDatabase();
    }

    /**
     * Builds a plain-text message whose body repeats its subject and puts it straight into the
     * user's INBOX without going through SMTP.
     */
    private void deliver(String from, String subject) throws Exception {
        MimeMessage message = new MimeMessage(Session.getInstance(new java.util.Properties()));
        message.setFrom(new InternetAddress(from));
        message.setRecipient(jakarta.mail.Message.RecipientType.TO, new InternetAddress(ME));
        message.setSubject(subject);
        message.setText(subject);
        // saveChanges fills in the derived headers, including Message-ID, before the message is
        // delivered.
        message.saveChanges();
        me.deliver(message);
    }

    /**
     * Cancelled notifications drop out of this list, which the tests rely on after cancelAll or
     * after an action clears one.
     */
    private List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    /**
     * Builds the worker directly instead of enqueuing it, so each call runs exactly one check; the
     * assertion fails if the result is not Success within 20 seconds.
     */
    private void runCheck() throws Exception {
        ScheduleWork worker = (ScheduleWork) TestListenableWorkerBuilder.from(app, ScheduleWork.class)
                .setWorkerFactory(new ScheduleWorkerFactory()).build();
        assertTrue(worker.startWork().get(20, TimeUnit.SECONDS) instanceof ListenableWorker.Result.Success);
    }

    /**
     * Returns 1 or 0 instead of a boolean, so that two lookups can be summed in a single
     * assertion.
     */
    private static int inFolder(String id, String folder) throws Exception {
        return onIo(() -> RoomDbHelper.getInstance().database.emailDao().getEmail(id, folder) == null ? 0 : 1);
    }

    @Test
    public void startSetsUpChannelsNetworkReceiverAndThePeriodicCheckOnceSignedIn() throws Exception {
        ServiceBootstrap.initialize();

        // Exactly one periodic request is expected under this unique name, repeating every 15
        // minutes and running only when a network is connected.
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosForUniqueWork(ScheduleWork.TAG + ":MyMail").get();
        assertEquals(1, work.size());
        assertEquals(TimeUnit.MINUTES.toMillis(15), work.get(0).getPeriodicityInfo().getRepeatIntervalMillis());
        assertEquals(NetworkType.CONNECTED, work.get(0).getConstraints().getRequiredNetworkType());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The message channel is polled because it may appear only after initialize returns; once
        // it exists, the sync channel is checked directly.
        await(() -> manager.getNotificationChannel(NotificationChannels.MESSAGE_CHANNEL_ID) != null);
        assertNotNull(manager.getNotificationChannel(NotificationChannels.SYNC_CHANNEL_ID));
        // The receiver is registered at runtime, so it appears in the shadow application's list of
        // registered receivers.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(r -> r.broadcastReceiver instanceof NetworkChangeReceiver));
    }

    @Test
    public void periodicCheckStoresNewMailAndNotifiesItOnceWithItsActions() throws Exception {
        // Two mails, but a single notification that names only the newer one: title
        // "bob@localhost" and text "newest".
        deliver("anna@localhost", "older");
        deliver("bob@localhost", "newest");

        runCheck();
        await(() -> posted().size() == 1);
        Notification notification = posted().get(0);
        assertEquals("bob@localhost", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("newest", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(NotificationChannels.MESSAGE_CHANNEL_ID, notification.getChannelId());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        // The detail screen gets this id, and every action below must carry the same id and the
        // INBOX folder.
        String id = open.getStringExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL");
        assertTrue(open.getComponent().getClassName().endsWith("DetailMailContainerActivity"));
        // Reads the request code of each of the first three actions in order; the next test shows
        // that index 0 marks as read, 1 deletes and 2 moves to spam.
        int[] codes = new int[3];
        for (int i = 0; i < 3; i++) {
            Intent action = shadowOf(notification.actions[i].actionIntent).getSavedIntent();
            codes[i] = action.getIntExtra("EXTRA_KEY_ACTION_EVENT", -1);
            assertEquals(id, action.getStringExtra("BUNDLE_KEY_EMAIL_ID"));
            assertEquals("INBOX", action.getStringExtra("BUNDLE_KEY_FOLDER_NAME"));
        }
        assertEquals("[1, 2, 5]", java.util.Arrays.toString(codes));
        await(() -> { try { return inFolder(id, "INBOX") == 1; } catch (Exception e) { return false; } });
        // Both delivered mails are stored, not only the one shown in the notification.
        assertEquals(2, (int) onIo(() -> RoomDbHelper.getInstance().database.emailDao().getTopEmails(ME, "INBOX").size()));

        // Nothing new on the server: the next check posts nothing more.
        app.getSystemService(NotificationManager.class).cancelAll();
        // The earlier notification is cancelled first so that it does not count; the sleep and
        // looper idle then give any late post time to appear before asserting that none did.
        runCheck();
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(posted().isEmpty());
    }

    @Test
    public void notificationActionsReadDeleteAndSpamOnTheServerAndInTheDatabaseAndClearTheNotification() throws Exception {
        deliver("anna@localhost", "read");
        deliver("bob@localhost", "delete");
        deliver("carl@localhost", "spam");
        // Loads the three messages from the server and stores them, so each action finds a row to
        // update; the list comes back newest first.
        List<Email> inbox = MailClient.getInstance().loadEmails("INBOX", 0, 3, account).subscribeOn(Schedulers.io()).blockingFirst();
        onIo(() -> RoomDbHelper.getInstance().database.emailDao().insertEmails(inbox));
        // The confirmations were opted out of ("don't ask again"), so each action runs at the tap.
        com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference.INSTANCE.setDontAskConfirmDelete(true);
        com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference.INSTANCE.setDontAskConfirmSpam(true);
        Intent markRead = null;
        for (int i = 0; i < 3; i++) {
            // With a newest-first list, 2 - i walks from the oldest mail ("read") to the newest
            // ("spam"), matching action index i.
            Email email = inbox.get(2 - i);  // newest first
            // Each round posts a new notification for one mail, and the tap below clears it, so
            // posted().get(0) is always the notification of that round.
            com.email.outlookmail.hotmail.services.notifiation.NewMailNotificationBuilder.INSTANCE
                    .showNewMailNotification(app, account, java.util.Collections.singletonList(email));
            Intent tapped = shadowOf(posted().get(0).actions[i].actionIntent).getSavedIntent();
            if (i == 0) markRead = tapped;
            Thread.sleep(550);  // ActionEmailHelper's repeat guard
            // The handler activity processes the tapped intent and finishes when it is done, which
            // is what the await waits for.
            android.app.Activity handler = org.robolectric.Robolectric.buildActivity(
                    com.email.outlookmail.hotmail.ui.other.NotificationActionHandlerActivity.class, tapped).setup().get();
            await(handler::isFinishing);
            assertTrue(posted().isEmpty());
        }
        // "Mark as read" on a mail that is read by then leaves it read.
        Thread.sleep(550);
        // Replays the first, saved mark-read intent on a mail that is already read.
        android.app.Activity again = org.robolectric.Robolectric.buildActivity(
                com.email.outlookmail.hotmail.ui.other.NotificationActionHandlerActivity.class, markRead).setup().get();
        await(again::isFinishing);
        com.icegreen.greenmail.imap.ImapHostManager imap = greenMail.getManagers().getImapHostManager();
        // Polls the server until INBOX holds only the read mail, flagged SEEN, and Trash and Spam
        // hold one message each.
        await(() -> imap.getFolder(me, "INBOX").getMessageCount() == 1 && imap.getFolder(me, "INBOX").getMessages().get(0).getFlags().contains(jakarta.mail.Flags.Flag.SEEN)
                && imap.getFolder(me, "Trash").getMessageCount() == 1 && imap.getFolder(me, "Spam").getMessageCount() == 1);
        assertEquals("delete", imap.getFolder(me, "Trash").getMessages().get(0).getMimeMessage().getSubject());
        assertEquals("spam", imap.getFolder(me, "Spam").getMessages().get(0).getMimeMessage().getSubject());
        assertFalse(onIo(() -> RoomDbHelper.getInstance().database.emailDao().getEmail(inbox.get(2).emailId, "INBOX")).isUnRead);
        // The sum is 2 only if the deleted row is now in Trash and the spam row is now in Spam.
        assertEquals(2, inFolder(inbox.get(1).emailId, "Trash") + inFolder(inbox.get(0).emailId, "Spam"));
    }

    @Test
    public void mailAlreadyNotifiedIsNotNotifiedAgain() {
        // Mail a has a sender address and mail b only a sender name, which the final assertion
        // uses to tell them apart.
        Email a = new Email("<a@localhost>");
        a.folderName = "INBOX";
        a.fromAddress = "a@localhost";
        Email b = new Email("<b@localhost>");
        b.folderName = "INBOX";
        b.fromName = "Bee";
        NotificationManager manager = app.getSystemService(NotificationManager.class);

        com.email.outlookmail.hotmail.services.notifiation.NewMailNotificationBuilder.INSTANCE
                .showNewMailNotification(app, account, java.util.Collections.singletonList(a));
        assertEquals(1, posted().size());
        manager.cancelAll();
        // Posting the same mail again shows nothing, even after the earlier notification was
        // cancelled, because it was already notified.
        com.email.outlookmail.hotmail.services.notifiation.NewMailNotificationBuilder.INSTANCE
                .showNewMailNotification(app, account, java.util.Collections.singletonList(a));
        assertTrue(posted().isEmpty());
        // In a mixed list the known mail a is skipped, so the one notification belongs to b and
        // its title is b's name.
        com.email.outlookmail.hotmail.services.notifiation.NewMailNotificationBuilder.INSTANCE
                .showNewMailNotification(app, account, java.util.Arrays.asList(a, b));
        assertEquals(1, posted().size());
        assertEquals("Bee", posted().get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void notificationsOffOrQuietHoursPostNothingAndTheSoundFollowsItsSetting() {
        EmailSharedPreference prefs = EmailSharedPreference.INSTANCE;
        Calendar now = Calendar.getInstance();
        // Minutes since local midnight, from 0 to 1439.
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // Both windows contain the current minute. At 10:00 (600) the first is 599 to 602; the
        // second is 603 to 602, which wraps across midnight. Adding 1439 instead of subtracting 1
        // keeps the value non-negative at minute 0.
        int[][] quiet = {{(minute + 1439) % 1440, (minute + 2) % 1440}, {(minute + 3) % 1440, (minute + 2) % 1440}};
        // Each post gets a new id through n, so the already-notified rule cannot be what
        // suppresses it.
        int n = 0;

        prefs.setEnableNotifyNewMail(false);
        notify("<off@localhost>");
        assertTrue(posted().isEmpty());
        prefs.setEnableNotifyNewMail(true);
        prefs.setRestrictNotification(true);
        for (int[] hours : quiet) {  // around now, and across midnight
            prefs.setTimeFrom(hours[0]);
            prefs.setTimeTo(hours[1]);
            notify("<quiet" + n++ + "@localhost>");
            assertTrue(posted().isEmpty());
        }
        // A window from three to four minutes ahead (603 to 604 at 10:00) excludes now, so this
        // mail is posted.
        prefs.setTimeFrom((minute + 3) % 1440);
        prefs.setTimeTo((minute + 4) % 1440);
        prefs.setEnableNotifySound(false);
        notify("<silent@localhost>");
        assertEquals(1, posted().size());
        // Silent: it alerts only as a group summary, which it is not.
        assertEquals(Notification.GROUP_ALERT_SUMMARY, posted().get(0).getGroupAlertBehavior());

        prefs.setRestrictNotification(false);
        prefs.setEnableNotifySound(true);
        notify("<loud@localhost>");
        // The loud mail has a new id, so two notifications show, and only the loud one alerts with
        // GROUP_ALERT_ALL.
        assertEquals(2, posted().size());
        assertEquals(1, posted().stream().filter(p -> p.getGroupAlertBehavior() == Notification.GROUP_ALERT_ALL).count());
    }

    /**
     * Posts a bare INBOX mail with the given id and no sender or subject.
     */
    private void notify(String id) {
        Email email = new Email(id);
        email.folderName = "INBOX";
        com.email.outlookmail.hotmail.services.notifiation.NewMailNotificationBuilder.INSTANCE
                .showNewMailNotification(app, account, java.util.Collections.singletonList(email));
    }

    @Test
    public void snoozedMailWhoseTimeHasComeReturnsToTheInboxAndIsNotified() throws Exception {
        // Stores the mail in the "snoozed" folder under this account.
        Email snoozed = DbTestSupport.email("<later@localhost>", "snoozed", ME, 1L);
        snoozed.subject = "later";
        snoozed.snoozedTime = 1L;
        onIo(() -> RoomDbHelper.getInstance().database.emailDao().insertEmails(java.util.Collections.singletonList(snoozed)));
        // Maps each snoozed mail id to its wake time: one second ago for the stored mail, and an
        // hour ahead (3,600,000 ms) for an id with no row.
        HashMap<String, Long> due = new HashMap<>();
        due.put(snoozed.emailId, System.currentTimeMillis() - 1000);
        due.put("<notyet@localhost>", System.currentTimeMillis() + 3_600_000);
        EmailSharedPreference.INSTANCE.setSnoozedEmailIds(due);

        runCheck();
        await(() -> posted().size() == 1);
        assertEquals("later", posted().get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        await(() -> { try { return inFolder(snoozed.emailId, "INBOX") == 1; } catch (Exception e) { return false; } });
        assertEquals(0, inFolder(snoozed.emailId, "snoozed"));
        // The check removes only the due entry and leaves the one that is not yet due.
        assertEquals(java.util.Collections.singleton("<notyet@localhost>"), EmailSharedPreference.INSTANCE.getSnoozedEmailIds().keySet());
    }

    @Test
    public void goingBackOnlineReplaysTheOfflineMoveAndDeleteQueues() throws Exception {
        deliver("anna@localhost", "to move");
        deliver("bob@localhost", "to delete");
        // Newest first, so inbox.get(1) is "to move" and inbox.get(0) is "to delete".
        List<Email> inbox = MailClient.getInstance().loadEmails("INBOX", 0, 2, account).subscribeOn(Schedulers.io()).blockingFirst();
        EmailDatabase db = RoomDbHelper.getInstance().database;
        EmailAction move = new EmailAction();
        move.emailId = inbox.get(1).emailId;
        move.action = 1;
        move.fromFolder = "INBOX";
        move.toFolder = "Trash";
        move.accountEmail = ME;
        EmailDelete delete = new EmailDelete();
        delete.emailId = inbox.get(0).emailId;
        delete.apiFolder = "INBOX";
        delete.accountEmail = ME;
        // Adding the two insert results only gives the lambda one value to return, so both inserts
        // run in a single onIo call.
        onIo(() -> db.emailActionDao().insert(move) + db.emailDeleteDao().insertEmailDelete(delete));
        // Drops the connection so that the replay has to connect again.
        MailClient.getInstance().disconnect();

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A disconnected broadcast must not start the replay: after the main looper runs, both
        // messages are still in INBOX.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, greenMail.getManagers().getImapHostManager().getFolder(me, "INBOX").getMessageCount());

        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits until both queues for this account are empty, then checks the server: INBOX is
        // empty and the moved mail is in Trash.
        await(() -> {
            try {
                return onIo(() -> db.emailActionDao().findByAccountEmail(ME).isEmpty() && db.emailDeleteDao().getEmailDeletes(ME).isEmpty());
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(0, greenMail.getManagers().getImapHostManager().getFolder(me, "INBOX").getMessageCount());
        assertEquals("to move", greenMail.getManagers().getImapHostManager().getFolder(me, "Trash").getMessages().get(0).getMimeMessage().getSubject());
    }
}
