/*
 * Drives the mail detail pager end to end under Robolectric. Each test resets the Room database
 * and starts a GreenMail IMAP server on a free port with two delivered messages. It then connects
 * the mail client to that server and stores matching Email rows, so the screen must fetch bodies
 * over IMAP. open builds the launching intent, page finds the pager fragment for a position, and
 * html reads the data last loaded into that page's WebView. The tests cover headers and
 * recipients, read marking and notification clearing, plain text, paging, contact screens,
 * attachments and inline images, the calendar, reply buttons and back, empty lists, the summary
 * and translate sheets against a local chat-completions server, and the banner around purchase.
 */
package com.email.outlookmail.hotmail.ui.detail;

import static com.email.outlookmail.hotmail.data.DbTestSupport.await;
import static com.email.outlookmail.hotmail.data.DbTestSupport.email;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.data.AppPreferences;
import app.data.RemoteConfigManager;
import com.base.coreapp.ads.AdsTestState;
import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.services.notifiation.NewMailNotificationBuilder;
import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.Contact;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;
import com.email.outlookmail.hotmail.ui.compose.dialog.AISummaryBottomDialog;
import com.email.outlookmail.hotmail.ui.compose.dialog.AITranslateBottomDialog;
import com.email.outlookmail.hotmail.ui.iap.PremiumDialog;
import com.email.outlookmail.hotmail.ui.main.MainActivity;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.chat.ChatCompletionsServer;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Properties;

import jakarta.activation.DataHandler;
import jakarta.mail.Session;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

/**
 * The detail pager opened as the mail list opens it (ids joined with ":", position, folder name
 * and type), on mail stored as the sync stores it (no body yet) and held by a loopback GreenMail.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailMailContainerActivityTest {
    private static final String ME = "me@localhost";
    /**
     * Two ids in list order: position 0 is a (numeric date 2000) and position 1 is b (numeric date
     * 1000).
     */
    private static final String IDS = "<a@localhost>:<b@localhost>";
    private GreenMail greenMail;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.resetDatabase();
        // dynamicPort picks a free port, which is read back from the server when the account is
        // built.
        greenMail = new GreenMail(ServerSetupTest.IMAP.dynamicPort());
        greenMail.start();
        GreenMailUser user = greenMail.setUser(ME, ME, "pw");
        // Only a is multipart: an HTML body referencing cid:logo, an inline image with that
        // Content-ID and a notes.txt attachment. b is a single HTML part.
        user.deliver(message("<a@localhost>", "First", "<p>Hello <img src=\"cid:logo\"></p>", true));
        user.deliver(message("<b@localhost>", "Second", "<p>Bye</p>", false));
        Account account = new Account();
        account.setAccountEmail(ME);
        account.setPassword("pw");
        account.imapHostName = "127.0.0.1";
        account.imapPort = greenMail.getImap().getPort();
        EmailSharedPreference.INSTANCE.setCurrentAccount(account);
        // The client is connected through onIo, before any screen opens, to the account just made
        // current.
        onIo(() -> MailClient.getInstance().connect(account));
        // The stored rows mirror the delivered messages and carry the recipient and attachment
        // metadata the assertions read back.
        Email first = stored("<a@localhost>", "First", 2000);
        first.ccAddress = Collections.singletonList(new Contact("cc@localhost", "Carol"));
        first.bccAddress = Collections.singletonList(new Contact("bcc@localhost"));
        EmailAttachmentFile notes = new EmailAttachmentFile();
        notes.name = "notes.txt";
        // 2048 bytes is the size the attachment summary later shows as "2.0 KB".
        notes.size = 2048;
        first.attachFiles = Collections.singletonList(notes);
        EmailAttachmentFile logo = new EmailAttachmentFile();
        // The id keeps its angle brackets, the same form set as the image part's Content-ID.
        logo.id = "<logo>";
        logo.name = "logo.png";
        first.inlineFiles = Collections.singletonList(logo);
        Email second = stored("<b@localhost>", "Second", 1000);
        onIo(() -> RoomDbHelper.getInstance().database.emailDao().insertEmails(Arrays.asList(first, second)));
    }

    @After
    public void tearDown() throws Exception {
        greenMail.stop();
        DbTestSupport.resetDatabase();
    }

    private static Email stored(String id, String subject, long date) {
        Email e = email(id, "INBOX", ME, date);
        e.subject = subject;
        e.fromAddress = "alice@localhost";
        e.fromName = "Alice";
        // The displayed time comes from this text; the numeric date is passed separately to
        // email().
        e.date = "Jan 1";
        e.snippet = "";
        e.isUnRead = true;
        e.toAddress = Collections.singletonList(new Contact(ME, "Me"));
        return e;
    }

    private static MimeMessage message(String id, String subject, String html, boolean parts) throws Exception {
        // In Jakarta Mail, saveChanges replaces the Message-ID with a generated one through
        // updateMessageID. Overriding it keeps the given id, so the server copy matches the
        // database row.
        MimeMessage m = new MimeMessage(Session.getInstance(new Properties())) {
            @Override
            protected void updateMessageID() throws jakarta.mail.MessagingException {
                setHeader("Message-ID", id);
            }
        };
        m.setFrom("Alice <alice@localhost>");
        m.setRecipients(jakarta.mail.Message.RecipientType.TO, ME);
        m.setSubject(subject);
        if (!parts) {
            m.setContent(html, "text/html; charset=utf-8");
        } else {
            MimeBodyPart body = new MimeBodyPart();
            body.setContent(html, "text/html; charset=utf-8");
            MimeBodyPart image = new MimeBodyPart();
            // Three arbitrary bytes are enough, since only the rewriting of the cid reference and
            // the file's presence are checked.
            image.setDataHandler(new DataHandler(new ByteArrayDataSource(new byte[]{1, 2, 3}, "image/png")));
            image.setContentID("<logo>");
            image.setDisposition("inline");
            image.setFileName("logo.png");
            MimeBodyPart file = new MimeBodyPart();
            file.setText("meeting notes");
            file.setDisposition("attachment");
            file.setFileName("notes.txt");
            m.setContent(new MimeMultipart(body, image, file));
        }
        m.saveChanges();
        return m;
    }

    private static DetailMailContainerActivity open(int position, int folderType) {
        return open(IDS, position, folderType);
    }

    private static DetailMailContainerActivity open(String ids, int position, int folderType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMailContainerActivity.class)
                .putExtra(DetailMailContainerActivity.LIST_EMAIL_IDS_KEY, ids)
                .putExtra(DetailMailContainerActivity.POSITION_KEY, position)
                .putExtra(DetailMailContainerActivity.FOLDER_API_NAME_KEY, "INBOX")
                .putExtra(DetailMailContainerActivity.FOLDER_TYPE_KEY, folderType);
        // setup runs create, start, resume and visible, so the pager and its first pages exist
        // when this returns.
        return Robolectric.buildActivity(DetailMailContainerActivity.class, intent).setup().get();
    }

    private static DetailMailItemFragment page(DetailMailContainerActivity activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Pages are matched by their position argument, since the fragment manager may also
            // hold neighbouring pages.
            if (f instanceof DetailMailItemFragment && f.requireArguments().getInt("BUNDLE_KEY_POSITION") == position) {
                return (DetailMailItemFragment) f;
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static String html(DetailMailItemFragment page) {
        // The WebView has no last load before a body arrives, so an empty string is returned
        // instead of dereferencing null.
        return shadowOf(page.getWvContentMail()).getLastLoadDataWithBaseURL() == null ? ""
                : shadowOf(page.getWvContentMail()).getLastLoadDataWithBaseURL().data;
    }

    private static Email inDb(String id) throws Exception {
        return onIo(() -> RoomDbHelper.getInstance().database.emailDao().getEmail(id, "INBOX"));
    }

    @Test
    public void openingAMailShowsItsHeaderRecipientsAndFetchedBodyAndMarksItReadAndClearsItsNotification() throws Exception {
        // A notification for mail a is posted first, so the test can see that opening the mail
        // cancels it.
        NewMailNotificationBuilder.INSTANCE.showNewMailNotification(RuntimeEnvironment.getApplication(),
                EmailSharedPreference.INSTANCE.getCurrentAccount(), Collections.singletonList(inDb("<a@localhost>")));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        DetailMailContainerActivity activity = open(0, 1);
        DetailMailItemFragment page = page(activity, 0);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // The body arrives asynchronously from the IMAP server, so the test waits on the WebView
        // content.
        await(() -> html(page).contains("Hello"));
        assertFalse(html(page).contains("meeting notes")); // the attached file's text stays out of the body
        assertEquals("First", page.getTvSubject().getText().toString());
        assertEquals("Alice", page.getTvFrom().getText().toString());
        assertEquals("alice@localhost", page.getTvAddressMail().getText().toString());
        assertEquals("Jan 1", page.getTvTime().getText().toString());
        // Each recipient line shows the stored name when there is one and the address otherwise:
        // Me, Carol, then bcc@localhost.
        assertEquals("Me", firstAccount(page.getItemTo()).getText().toString());
        assertEquals("Carol", firstAccount(page.getItemCc()).getText().toString());
        assertEquals("bcc@localhost", firstAccount(page.getItemBcc()).getText().toString());
        // The fetched body is also written back to the database row.
        assertTrue(inDb("<a@localhost>").body.contains("Hello"));
        // The read flag is written asynchronously, so it is polled. b was never opened and must
        // stay unread.
        await(() -> {
            try {
                return !inDb("<a@localhost>").isUnRead;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertTrue(inDb("<b@localhost>").isUnRead);
    }

    private static TextView firstAccount(View item) {
        return (TextView) ((ViewGroup) item.findViewById(R.id.ll_root)).getChildAt(0);
    }

    @Test
    public void aPlainTextMailShowsAsTextAndTheMenuSearchesTheSendersMail() throws Exception {
        MimeMessage plain = message("<c@localhost>", "Plain", "", false);
        // setText turns the message into text/plain, replacing the empty HTML from message().
        // saveChanges runs again so the headers follow the new content.
        plain.setText("See you <there>\nBye", "utf-8");
        plain.saveChanges();
        // Delivered to the running server after setUp, with a matching row inserted so the id in
        // the list resolves.
        greenMail.getManagers().getUserManager().getUser(ME).deliver(plain);
        onIo(() -> {
            RoomDbHelper.getInstance().database.emailDao().insertEmails(Collections.singletonList(stored("<c@localhost>", "Plain", 3000)));
            return null;
        });
        DetailMailContainerActivity activity = open("<c@localhost>", 0, 1);
        DetailMailItemFragment page = page(activity, 0);
        await(() -> html(page).contains("Bye"));
        // Plain text must be HTML-escaped and wrapped in pre with its line break kept. The pattern
        // also accepts CRLF, which the line ending may be after the IMAP round trip.
        assertTrue(html(page), html(page).matches("(?s)<pre>See you &lt;there&gt;\r?\nBye\s*</pre>.*"));

        // The search menu item must open the contact search for the sender's address.
        shadowOf(activity).clickMenuItem(R.id.more_search);
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.email.outlookmail.hotmail.ui.detail.search.SearchMailOfContactActivity", search.getComponent().getClassName());
        assertEquals("alice@localhost", search.getStringExtra("EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT"));
    }

    @Test
    public void swipingShowsTheNextAndPreviousMailOfTheList() throws Exception {
        // Opening at position 1 shows b first. The pager is then moved both ways, and the
        // activity's current email must follow each page.
        DetailMailContainerActivity activity = open(1, 1);
        await(() -> activity.getEmail() != null && "Second".equals(activity.getEmail().subject));
        activity.getBinding().viewPager.setCurrentItem(0);
        await(() -> "First".equals(activity.getEmail().subject));
        activity.getBinding().viewPager.setCurrentItem(1);
        await(() -> "Second".equals(activity.getEmail().subject));
    }

    @Test
    public void tappingARecipientOpensTheContactFromWhichToWriteOrSearch() throws Exception {
        DetailMailContainerActivity activity = open(0, 1);
        DetailMailItemFragment page = page(activity, 0);
        // Waits until the Cc line has inflated its entries before clicking the first one.
        await(() -> page.getItemCc().findViewById(R.id.ll_root) != null && firstAccount(page.getItemCc()) != null);
        firstAccount(page.getItemCc()).performClick();
        Intent contact = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailContactActivity.class.getName(), contact.getComponent().getClassName());

        // The captured intent is replayed into a new activity, so the contact screen is tested
        // with exactly what the detail screen sent.
        DetailContactActivity detail = Robolectric.buildActivity(DetailContactActivity.class, contact).setup().get();
        assertEquals("Carol", detail.getBinding().displayNameText.getText().toString());
        assertEquals("cc@localhost", detail.getBinding().addressMailText.getText().toString());
        detail.getBinding().addressMailText.performClick();
        Intent compose = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.email.outlookmail.hotmail.ui.compose.ComposeToSpecificContactActivity", compose.getComponent().getClassName());
        Contact to = compose.getParcelableExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL");
        assertEquals("cc@localhost", to.email);
        detail.getBinding().searchButton.performClick();
        Intent search = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.email.outlookmail.hotmail.ui.detail.search.SearchMailOfContactActivity", search.getComponent().getClassName());
        assertEquals("cc@localhost", search.getStringExtra("EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT"));
    }

    @Test
    public void attachmentsAreListedAndATapDownloadsAndOpensOneAndInlineImagesShow() throws Exception {
        DetailMailContainerActivity activity = open(0, 1);
        DetailMailItemFragment page = page(activity, 0);
        // The inline image is saved to a file and its cid reference replaced by a file URL before
        // the HTML loads.
        await(() -> html(page).contains("file://"));
        assertFalse(html(page).contains("cid:logo"));
        assertEquals(View.VISIBLE, page.getLnlAttachsFiles().getVisibility());
        // 2048 bytes ÷ 1024 = 2.0 KB.
        assertEquals("2.0 KB", page.getTvAllSize().getText().toString());
        // Lets the next frame lay the list out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals(1, page.getRcvAttachments().getChildCount());
        View row = page.getRcvAttachments().getChildAt(0);
        assertEquals("notes.txt", ((TextView) row.findViewById(R.id.tv_file_name)).getText().toString());
        row.performClick();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The downloaded file is handed to the viewer through a content URI, not a file URI.
        assertEquals("content", view.getData().getScheme());
        // Downloads are saved under attach_files, in a folder named after the absolute hash code
        // of the message id.
        File saved = new File(page.getRcvAttachments().getContext().getFilesDir(),
                "attach_files/" + Math.abs("<a@localhost>".hashCode()) + "/notes.txt");
        assertTrue(saved.exists());
    }

    @Test
    public void addToCalendarHandsAnInsertToTheCalendarAndStoresTheEvent() throws Exception {
        DetailMailContainerActivity activity = open(0, 1);
        await(() -> activity.getEmail() != null);
        shadowOf(activity).clickMenuItem(R.id.more_add_to_calendar);
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.textInputEvent)).setText("Review");
        dialog.findViewById(R.id.textSubmit).performClick();
        Intent insert = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("Review", insert.getStringExtra(CalendarContract.Events.TITLE));
        // The event row is stored asynchronously after the insert intent starts, so the count is
        // polled.
        await(() -> {
            try {
                return onIo(() -> RoomDbHelper.getInstance().database.eventDao().getAllEvents()).size() == 1;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertEquals("Review", onIo(() -> RoomDbHelper.getInstance().database.eventDao().getAllEvents()).get(0).getTitle());
    }

    @Test
    public void replyReplyAllAndForwardOpenComposeWithTheMailAndBackReturnsToTheList() throws Exception {
        DetailMailContainerActivity activity = open(0, 1);
        await(() -> activity.getEmail() != null);
        // The screen and button arrays share indices, so each button must open its matching
        // compose screen with the same id and folder extras.
        String[] screens = {"ReplyActivity", "ReplyAllActivity", "ForwardActivity"};
        View[] buttons = {activity.getBinding().fabReply, activity.getBinding().fabReplyAll, activity.getBinding().fabForward};
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, buttons[i].getVisibility());
            buttons[i].performClick();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.email.outlookmail.hotmail.ui.compose." + screens[i], next.getComponent().getClassName());
            assertEquals("<a@localhost>", next.getStringExtra("BUNDLE_KEY_EMAIL_ID"));
            assertEquals("INBOX", next.getStringExtra("BUNDLE_KEY_FOLDER_NAME"));
        }
        // When the activity is not the task root, back only finishes it and starts nothing. As
        // root, it must first start MainActivity.
        shadowOf(activity).setIsTaskRoot(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        DetailMailContainerActivity root = open(0, 1);
        shadowOf(root).setIsTaskRoot(true);
        root.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(root).getNextStartedActivity().getComponent().getClassName());
        assertTrue(root.isFinishing());
    }

    @Test
    public void replyButtonsFollowTheFolderTypeAndTheNumberOfRecipients() throws Exception {
        // Opens at position 1, so the page is mail b with folder type 6, and the reply button must
        // be hidden.
        DetailMailContainerActivity drafts = open(1, 6);
        await(() -> drafts.getEmail() != null);
        assertEquals(View.GONE, drafts.getBinding().fabReply.getVisibility());
        // The second mail went to one address only.
        assertEquals(View.GONE, drafts.getBinding().fabReplyAll.getVisibility());
    }

    @Test
    public void anEmptyListClosesAndRemovingTheLastMailClosesTheScreen() throws Exception {
        // Only an empty ids extra, with no position or folder extras: the screen must finish at
        // once and show a toast.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), DetailMailContainerActivity.class)
                .putExtra(DetailMailContainerActivity.LIST_EMAIL_IDS_KEY, "");
        DetailMailContainerActivity empty = Robolectric.buildActivity(DetailMailContainerActivity.class, none).setup().get();
        assertTrue(empty.isFinishing());
        assertEquals("No email selected", ShadowToast.getTextOfLatestToast());

        DetailMailContainerActivity activity = open(0, 1);
        // Removing the first of two mails leaves one page and keeps the screen open; removing the
        // last one closes it.
        activity.removeEmailAt(0);
        assertEquals(1, activity.getBinding().viewPager.getAdapter().getCount());
        assertFalse(activity.isFinishing());
        activity.removeEmailAt(0);
        assertTrue(activity.isFinishing());
    }

    private static AISummaryBottomDialog sheetFromMenu(DetailMailContainerActivity activity, int item, String tag) {
        // The sheet is added through a fragment transaction, so the looper is idled before it is
        // looked up by tag.
        shadowOf(activity).clickMenuItem(item);
        shadowOf(Looper.getMainLooper()).idle();
        return (AISummaryBottomDialog) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The sheet types its reply out over time: the looper clock is let run while waiting. */
    private static void awaitTyped(AISummaryBottomDialog sheet, String reply) throws InterruptedException {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return sheet.getResultAI().getText().toString().equals(reply);
        });
    }

    @Test
    public void theMenuSummarizesAndTranslatesTheOpenedMailUntilTheFreeUsesRunOut() throws Exception {
        // Ad state is reset at both ends so purchase and ad flags don't carry over between tests.
        AdsTestState.INSTANCE.reset();
        // The local server listens on the port of the configured AI base URL and expects the key
        // the app reads from remote config.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.ai_base_url)).getPort();
        ChatCompletionsServer server = new ChatCompletionsServer(port, RemoteConfigManager.Companion.getInstance().getChatGptApiKey(""));
        server.start();
        try {
            DetailMailContainerActivity activity = open(1, 1);
            // Waits for b's fetched body, since the sheets send that body to the server.
            await(() -> activity.getEmail() != null && "<p>Bye</p>".equals(activity.getEmail().body));
            AISummaryBottomDialog summary = sheetFromMenu(activity, R.id.btn_summary, "AISummaryBottomDialog");
            assertEquals("Second", summary.getTvSubject().getText().toString());
            awaitTyped(summary, "[English] Bye");
            AISummaryBottomDialog translate = sheetFromMenu(activity, R.id.btn_translate, "AITranslateBottomDialog");
            // The translate sheet is looked up as the summary type and must turn out to be the
            // translate subclass.
            assertTrue(translate instanceof AITranslateBottomDialog);
            awaitTyped(translate, "[English] Bye");
            // One request per sheet, two in all.
            assertEquals(2, server.requestCount());

            // Marks the whole free limit as used and removes both open sheets, so the next lookup
            // can only find a newly shown one.
            AppPreferences.INSTANCE.setFreeTranslateUsed(RemoteConfigManager.Companion.getInstance().getFreeAiLimit());
            activity.getSupportFragmentManager().beginTransaction().remove(summary).remove(translate).commitNow();
            // With no free uses left, no translate sheet appears, the premium dialog is shown
            // instead, and no new request reaches the server.
            assertNull(sheetFromMenu(activity, R.id.btn_translate, "AITranslateBottomDialog"));
            assertTrue(activity.getSupportFragmentManager().findFragmentByTag("PremiumDialog") instanceof PremiumDialog);
            assertEquals(2, server.requestCount());
        } finally {
            server.stop();
            AdsTestState.INSTANCE.reset();
        }
    }

    @Test
    public void theBannerShowsUnpaidLeavesOnThePurchaseBroadcastAndNeverLoadsPaid() throws Exception {
        AdsTestState.INSTANCE.reset();
        DetailMailContainerActivity unpaid = open(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, unpaid.getBinding().bannerAds.rootAdsView.getVisibility());
        // One child in the progress frame shows that an ad load began for the unpaid user.
        assertEquals(1, unpaid.getBinding().bannerAds.frProgressBar.getChildCount());
        AppPreferences.INSTANCE.setPurchased(true);
        // The broadcast is limited to the app's own package. Purchase is stored before sending,
        // and the banner must hide once the broadcast is handled.
        unpaid.sendBroadcast(new Intent("com.email.outlookmail.hotmail.purchase.success").setPackage(unpaid.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, unpaid.getBinding().bannerAds.rootAdsView.getVisibility());

        // A screen opened after purchase hides the banner and adds nothing to the progress frame.
        DetailMailContainerActivity paid = open(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, paid.getBinding().bannerAds.rootAdsView.getVisibility());
        assertEquals(0, paid.getBinding().bannerAds.frProgressBar.getChildCount());
        AdsTestState.INSTANCE.reset();
    }
}
