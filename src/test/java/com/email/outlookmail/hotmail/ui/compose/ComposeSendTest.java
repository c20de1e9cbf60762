/*
 * Drives the compose, reply, reply-all, forward, contact and shared-intent screens under
 * Robolectric and checks what actually leaves the app: messages received by an in-process
 * GreenMail SMTP server, folder counts read back through the app's own IMAP store, WorkManager
 * states and notifications. setUp starts GreenMail on free loopback ports, points a fresh Account
 * at them, makes it current, connects MailClient and creates the Sent and Drafts folders the
 * account names; tearDown disconnects before stopping the server. The private helpers play the
 * user's part (typing, picking a file, tapping send) and poll with await, because delivery happens
 * on WorkManager's threads rather than on the main looper.
 */
package com.email.outlookmail.hotmail.ui.compose;

import static com.email.outlookmail.hotmail.data.DbTestSupport.await;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.exifinterface.media.ExifInterface;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogListExtKt;
import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.Contact;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;
import com.email.outlookmail.hotmail.data.object.Signature;
import com.email.outlookmail.hotmail.data.service_mail.ImapService;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;
import com.email.outlookmail.hotmail.services.SendEmailWork;
import com.email.outlookmail.hotmail.ui.compose.customview.ReceptionInputView;
import com.email.outlookmail.hotmail.ui.compose.customview.ReceptionTokenCompleteViews;
import com.email.outlookmail.hotmail.ui.compose.dialog.RemoveInputMailDialog;
import com.email.outlookmail.hotmail.utils.Constants2;
import com.email.outlookmail.hotmail.utils.MailHelper;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import jakarta.mail.Message.RecipientType;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

/**
 * The compose screens as the app starts them, sending through SMTP to GreenMail on loopback with
 * the app's own WorkManager building SendEmailWork through its WorkerFactory.
 */
@RunWith(RobolectricTestRunner.class)
public class ComposeSendTest {
    /**
     * Both the account's address and the GreenMail login with password "pw", so the account's SMTP
     * and IMAP logins succeed with the same credentials.
     */
    private static final String ME = "me@mail.test";
    /**
     * Holds the attachment and photo files; JUnit deletes it after each test, so file names such
     * as notes.txt can repeat across tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Created and stopped in every test, so received-message counts start at zero each time and
     * awaitDelivered's counts only cover the current test.
     */
    private GreenMail greenMail;
    /**
     * The account made current in setUp; the draft test later changes smtpPort on this same
     * object.
     */
    private Account account;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Clears the Room database first so contacts, signatures and emails from an earlier test
        // don't feed suggestions or lookups in this one.
        DbTestSupport.resetDatabase();
        context = RuntimeEnvironment.getApplication();
        // With dynamicPort the 3025 and 3143 values are only defaults and a free port is used, so
        // the real ports are read back after start() below.
        greenMail = new GreenMail(new ServerSetup[]{
                new ServerSetup(3025, "127.0.0.1", "smtp").dynamicPort(),
                new ServerSetup(3143, "127.0.0.1", "imap").dynamicPort()});
        greenMail.start();
        greenMail.setUser(ME, ME, "pw");
        account = new Account();
        account.setAccountEmail(ME);
        account.setFullName("Me");
        account.setPassword("pw");
        // Account type 1 is the type whose attachment limit label the limit test expects as 25 MB;
        // that test switches to 2 to see 34 MB.
        account.setAccountType(1);
        // These folder names must match the folders created below, since the send work files into
        // Sent and the draft test empties Drafts.
        account.setFolderNameSent("Sent");
        account.setFolderNameDraft("Drafts");
        account.smtpHostName = "127.0.0.1";
        account.smtpPort = greenMail.getSmtp().getPort();
        account.imapHostName = "127.0.0.1";
        account.imapPort = greenMail.getImap().getPort();
        // Set as the current account before any screen starts; none of the intents in these tests
        // carry an account.
        EmailSharedPreference.INSTANCE.setCurrentAccount(account);
        MailClient.getInstance().connect(account);
        // A new GreenMail user starts with only INBOX, so the folders the account names are
        // created here through the app's IMAP store; count() later reads them the same way.
        for (String name : new String[]{"Sent", "Drafts"}) {
            ImapService.getInstance().store.getFolder(name).create(javax.mail.Folder.HOLDS_MESSAGES);
        }
        // The app's own WorkManager, made anew as in a new process (no test WorkManager).
        WorkManagerImpl.setDelegate(null);
        // Clearing the cached default instance (a private field, hence reflection) together with
        // the delegate makes the next WorkManager.getInstance build a new instance, so work and
        // state from an earlier test are not seen by works() or awaitWork.
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        // Disconnects the client before its server goes away, then wipes the database so the next
        // setUp starts from the same empty state.
        MailClient.getInstance().disconnect();
        greenMail.stop();
        DbTestSupport.resetDatabase();
    }

    /**
     * setup() takes the activity through create, start and resume with the given intent; idling
     * the main looper afterwards runs whatever those callbacks posted before the test reads the
     * views.
     */
    private <T extends ComposeNewMessageActivity> T start(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each recipient row wraps a token field with the id tokenCompleteView; the tests read and
     * type into that field, not the row itself.
     */
    private static ReceptionTokenCompleteViews tokens(ReceptionInputView row) {
        return row.findViewById(R.id.tokenCompleteView);
    }

    /** Types as a keyboard does, one character at a time. */
    private static void type(ReceptionTokenCompleteViews field, String text) {
        for (char c : text.toCharArray()) field.append(String.valueOf(c));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> addresses(ReceptionInputView row) {
        // Idles first so token changes still queued on the main looper are applied before the
        // token objects are read; the list keeps token order.
        shadowOf(Looper.getMainLooper()).idle();
        return tokens(row).getObjects().stream().map(c -> c.email).collect(Collectors.toList());
    }

    /** Attaches the file through the attachment button's picker. */
    private static void pick(ComposeNewMessageActivity activity, File file) {
        // The button must start an ACTION_GET_CONTENT request; its result is then delivered with a
        // file Uri in the data, as a picker would return it, so the file enters through the
        // activity's normal result path.
        activity.binding.btnAttachment.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private static void send(ComposeNewMessageActivity activity) {
        // Runs the toolbar's send item as a tap would; nothing is idled here, so callers idle or
        // await whatever follows.
        activity.binding.toolbarCompose.getMenu().performIdentifierAction(R.id.iv_send_mail, 0);
    }

    private MimeMessage awaitDelivered(int count) {
        // GreenMail keeps one received copy per recipient, so count is the number of recipients
        // over all sends so far: two To addresses wait for 2, one To plus two Cc for 3. The last
        // copy received is returned, and an interrupt becomes a test failure.
        try { await(() -> greenMail.getReceivedMessages().length >= count); } catch (InterruptedException e) { throw new AssertionError(e); }
        MimeMessage[] all = greenMail.getReceivedMessages();
        return all[all.length - 1];
    }

    private MimeMessage delivered(String subject) {
        // Returns the first received message with exactly this subject, or null;
        // MessagingException is rethrown unchecked so the method can run inside an await lambda.
        for (MimeMessage message : greenMail.getReceivedMessages()) {
            try {
                if (subject.equals(message.getSubject())) return message;
            } catch (jakarta.mail.MessagingException e) {
                throw new AssertionError(e);
            }
        }
        return null;
    }

    private int count(String folder) throws Exception {
        // Counts the server-side folder through the app's own IMAP store, so it checks what the
        // send work filed on the server, not the local database.
        return ImapService.getInstance().store.getFolder(folder).getMessageCount();
    }

    private List<WorkInfo> works() throws Exception {
        // WorkManager tags each request with its worker's class name, so this finds every
        // SendEmailWork request, whether a compose screen or enqueue() made it; an empty list
        // means no send was started.
        return WorkManager.getInstance(context).getWorkInfosByTag(SendEmailWork.class.getName()).get();
    }

    /** Waits until the only (or the given) work is in the state. */
    private void awaitWork(UUID id, WorkInfo.State state) throws Exception {
        await(() -> {
            try {
                // With no id the first tagged work is used; before anything is enqueued get(0)
                // throws, and any such exception just counts as not yet in the state.
                UUID which = id != null ? id : works().get(0).getId();
                return WorkManager.getInstance(context).getWorkInfoById(which).get().getState() == state;
            } catch (Exception e) {
                return false;
            }
        });
    }

    /**
     * Builds, but does not store, an INBOX mail from the given sender with recipient lists and a
     * short HTML body that the reply tests look for in the quote; detailExtras() writes it to the
     * database.
     */
    private Email stored(String id, String subject, String from, List<Contact> to, List<Contact> cc) throws Exception {
        Email email = DbTestSupport.email(id, "INBOX", ME, 1000);
        email.subject = subject;
        email.fromAddress = from;
        email.fromName = "Carol";
        email.toAddress = to;
        email.ccAddress = cc;
        email.body = "<p>Original text</p>";
        return email;
    }

    private Intent detailExtras(Class<?> type, Email email) throws Exception {
        // The insert runs through onIo, off the main thread, and completes before the intent is
        // built, so the screen finds the mail when it looks it up by id and folder.
        onIo(() -> {
            RoomDbHelper.getInstance().database.emailDao().insertEmails(List.of(email));
            return null;
        });
        return new Intent(context, type).putExtra(Constants2.BUNDLE_KEY_EMAIL_ID, email.emailId)
                .putExtra(Constants2.BUNDLE_KEY_FOLDER_NAME, email.folderName);
    }

    @Test
    public void newMailWithTypedAndPickedRecipientsSignatureAndAttachmentArrivesAndIsFiledAsSent() throws Exception {
        // Saved contacts are what the To field suggests from; with only Carol stored, typing "car"
        // yields exactly one suggestion.
        HashMap<String, String> contacts = new HashMap<>();
        contacts.put("carol@mail.test", "Carol");
        RoomDbHelper.getInstance().saveContacts(contacts);
        // A stored signature for the account: the screen shows it in edtSignature and it must
        // appear in the sent body.
        Signature signature = new Signature();
        signature.accountEmail = ME;
        signature.signature = "Best, Me";
        onIo(() -> RoomDbHelper.getInstance().database.signatureDao().insertOrReplace(signature));

        ComposeNewMessageActivity activity = start(ComposeNewMessageActivity.class, new Intent(context, ComposeNewMessageActivity.class));
        // Waits for both the signature to load and the To field's adapter to be attached, since
        // suggestions can't be shown before there is an adapter.
        await(() -> "Best, Me".equals(activity.binding.edtSignature.getText().toString())
                && tokens(activity.binding.itemTo).getAdapter() != null);
        ReceptionTokenCompleteViews to = tokens(activity.binding.itemTo);
        to.requestFocus();
        type(to, "bob@mail.test,");
        type(to, "car");
        await(() -> to.getAdapter().getCount() == 1);
        to.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        // DPAD_DOWN with the dropdown shown selects its first row; performCompletion then replaces
        // the typed "car" with that contact, giving tokens bob then carol.
        to.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        shadowOf(Looper.getMainLooper()).idle();
        to.performCompletion();
        assertEquals(Arrays.asList("bob@mail.test", "carol@mail.test"), addresses(activity.binding.itemTo));
        // A third token, added only to be removed through its dialog below.
        type(to, "dave@mail.test,");
        // A tap on a token reaches its span's onClick, as the token field's touch handling does.
        Class<?> tokenSpan = Class.forName("com.tokenautocomplete.TokenCompleteTextView$TokenImageSpan");
        Method getToken = tokenSpan.getMethod("getToken");
        Method onClick = tokenSpan.getMethod("onClick");
        getToken.setAccessible(true);
        onClick.setAccessible(true);
        // getSpans with the span class finds every token span in the text; only dave's is clicked,
        // which must open the remove dialog looked up by TAG below.
        for (Object span : to.getText().getSpans(0, to.length(), tokenSpan)) {
            if ("dave@mail.test".equals(((Contact) getToken.invoke(span)).email)) onClick.invoke(span);
        }
        shadowOf(Looper.getMainLooper()).idle();
        RemoveInputMailDialog remove = (RemoveInputMailDialog) activity.getSupportFragmentManager().findFragmentByTag(RemoveInputMailDialog.TAG);
        remove.requireView().findViewById(R.id.tvConfirm).performClick();
        // Advances the clock 200 ms so work delayed after confirming runs; afterwards only bob and
        // carol remain and the dialog is removing, detached or no longer added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList("bob@mail.test", "carol@mail.test"), addresses(activity.binding.itemTo));
        assertTrue(remove.isRemoving() || remove.isDetached() || !remove.isAdded());

        activity.binding.edtSubject.setText("Hello");
        // The bold tag is searched for verbatim in the raw sent message, so the HTML given here
        // must reach the wire unchanged.
        activity.binding.rtEditText.setContent(true, "Hello <b>Bob</b>");
        File file = tmp.newFile("notes.txt");
        Files.write(file.toPath(), "attached".getBytes());
        pick(activity, file);
        assertEquals(1, activity.getAttachmentAdapter().getItemCount());

        // The screen finishes as soon as send is tapped; delivery then happens in the background
        // work, hence the waits below.
        send(activity);
        assertTrue(activity.isFinishing());
        MimeMessage received = awaitDelivered(2);
        assertEquals("Hello", received.getSubject());
        String raw = GreenMailUtil.getWholeMessage(received);
        // Raw MIME text, so body HTML, signature and attachment filename can be checked in one
        // search; raw doubles as the failure message.
        assertTrue(raw, raw.contains("<b>Bob</b>") && raw.contains("Best, Me") && raw.contains("notes.txt"));
        assertEquals(2, received.getRecipients(RecipientType.TO).length);
        // Once the work has succeeded, the message is filed once in Sent on the server and no
        // notification remains under the send work's id.
        awaitWork(null, WorkInfo.State.SUCCEEDED);
        assertEquals(1, count("Sent"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNull(shadowOf(manager).getNotification(SendEmailWork.NOTIFICATION_ID));
    }

    @Test
    public void noRecipientOrAnInvalidAddressShowsTheMessageAndSendsNothing() throws Exception {
        ComposeNewMessageActivity activity = start(ComposeNewMessageActivity.class, new Intent(context, ComposeNewMessageActivity.class));
        // With no recipient at all the screen only shows a toast.
        send(activity);
        assertEquals(context.getString(R.string.no_recipient), ShadowToast.getTextOfLatestToast());

        // Appended without a trailing comma so the doubled @ stays as text; the screen still
        // checks it on send, names it in the toast, stays open and enqueues no work.
        tokens(activity.binding.itemCc).append("bob@@mail.test");
        send(activity);
        assertEquals(context.getString(R.string.compose_invalid_address, "bob@@mail.test"), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(works().isEmpty());
    }

    @Test
    public void attachmentsOverTheAccountLimitAreRefusedWithTheLimitInTheMessage() throws Exception {
        ComposeNewMessageActivity activity = start(ComposeNewMessageActivity.class, new Intent(context, ComposeNewMessageActivity.class));
        // setLength makes the file 30 MB without writing data, over the 25 MB limit of account
        // type 1, so the pick adds nothing and the toast names the limit.
        File big = tmp.newFile("big.bin");
        try (RandomAccessFile file = new RandomAccessFile(big, "rw")) {
            file.setLength(30L * 1024 * 1024);
        }
        pick(activity, big);
        assertEquals(0, activity.getAttachmentAdapter().getItemCount());
        assertEquals(context.getString(R.string.compose_attachment_over_limit, "25 MB"), ShadowToast.getTextOfLatestToast());

        // Entries added directly with only name and size: 12 MB plus 13 MB is exactly 25 MB and
        // both are accepted, so a total equal to the limit is allowed.
        EmailAttachmentFile half = new EmailAttachmentFile();
        half.name = "a.bin";
        half.size = 12L * 1024 * 1024;
        activity.addAttachment(half);
        EmailAttachmentFile rest = new EmailAttachmentFile();
        rest.name = "b.bin";
        rest.size = 13L * 1024 * 1024;
        activity.addAttachment(rest);
        assertEquals(2, activity.getAttachmentAdapter().getItemCount());

        // One byte more makes 25 MB plus 1 byte, over the limit; the list stays at two and the
        // same toast shows again.
        EmailAttachmentFile oneMore = new EmailAttachmentFile();
        oneMore.name = "c.bin";
        oneMore.size = 1;
        activity.addAttachment(oneMore);
        assertEquals(2, activity.getAttachmentAdapter().getItemCount());
        assertEquals(context.getString(R.string.compose_attachment_over_limit, "25 MB"), ShadowToast.getTextOfLatestToast());

        // With the current account switched to type 2 the limit label becomes 34 MB, so the same
        // one-byte entry now fits; the limit follows the current account at the time of the add.
        account.setAccountType(2);
        EmailSharedPreference.INSTANCE.setCurrentAccount(account);
        activity.addAttachment(oneMore);
        assertEquals(3, activity.getAttachmentAdapter().getItemCount());
        assertEquals("34 MB", AttachmentLimits.getSizeLimitLabel());

        // Idle so the RecyclerView lays out its rows; deleting row 0 removes a.bin and the rest
        // keep their order.
        shadowOf(Looper.getMainLooper()).idle();
        activity.binding.rcvAttachment.getChildAt(0).findViewById(R.id.imv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce open again
        assertEquals(List.of("b.bin", "c.bin"), activity.getAttachFiles().stream().map(f -> f.name).collect(Collectors.toList()));
    }

    @Test
    public void replyGoesToTheSenderWithReSubjectAndTheQuotedBody() throws Exception {
        // Carol wrote to the account alone with no Cc, so a plain reply has her as the single To.
        Email original = stored("<m1@mail.test>", "Lunch", "carol@mail.test",
                List.of(new Contact(ME)), new ArrayList<>());
        ReplyActivity activity = start(ReplyActivity.class, detailExtras(ReplyActivity.class, original));
        // getEmail() becomes non-null once the screen has loaded the stored mail; To and subject
        // are filled from it.
        await(() -> activity.getEmail() != null);
        assertEquals(List.of("carol@mail.test"), addresses(activity.binding.itemTo));
        assertEquals("Re: Lunch", activity.binding.edtSubject.getText().toString());

        send(activity);
        MimeMessage received = awaitDelivered(1);
        assertEquals("Re: Lunch", received.getSubject());
        String raw = GreenMailUtil.getWholeMessage(received);
        assertTrue(raw, raw.contains("<blockquote") && raw.contains("Original text"));
    }

    @Test
    public void replyAllPutsTheOtherRecipientsInCcWithoutTheAccountsOwnAddress() throws Exception {
        // To holds the account and dave, Cc holds erin; reply-all must put the sender in To, dave
        // and erin in Cc, and drop the account's own address.
        Email original = stored("<m2@mail.test>", "Plan", "carol@mail.test",
                List.of(new Contact(ME), new Contact("dave@mail.test")), List.of(new Contact("erin@mail.test")));
        ReplyAllActivity activity = start(ReplyAllActivity.class, detailExtras(ReplyAllActivity.class, original));
        await(() -> activity.getEmail() != null);
        assertEquals(List.of("carol@mail.test"), addresses(activity.binding.itemTo));
        assertEquals(List.of("dave@mail.test", "erin@mail.test"), addresses(activity.binding.itemCc));

        send(activity);
        // Three copies: carol in To plus dave and erin in Cc.
        MimeMessage received = awaitDelivered(3);
        assertEquals(2, received.getRecipients(RecipientType.CC).length);

        // On a mail of one's own, To and Cc stay as they were.
        Email own = stored("<m4@mail.test>", "Plan", ME, List.of(new Contact("dave@mail.test")), List.of(new Contact("erin@mail.test")));
        // A mail sent by the account itself, so the sender is not put back into To.
        ReplyAllActivity ownReply = start(ReplyAllActivity.class, detailExtras(ReplyAllActivity.class, own));
        await(() -> ownReply.getEmail() != null);
        assertEquals(List.of("dave@mail.test"), addresses(ownReply.binding.itemTo));
        assertEquals(List.of("erin@mail.test"), addresses(ownReply.binding.itemCc));
    }

    @Test
    public void forwardCarriesTheAttachmentsUnderFwdSubject() throws Exception {
        File file = tmp.newFile("report.pdf");
        Files.write(file.toPath(), "pdf".getBytes());
        Email original = stored("<m3@mail.test>", "Report", "carol@mail.test", List.of(new Contact(ME)), new ArrayList<>());
        EmailAttachmentFile attached = new EmailAttachmentFile();
        attached.name = "report.pdf";
        // A downloaded local path on the original's attachment is what the forward screen loads
        // into its list, without the test picking anything.
        attached.setPathDownloaded(file.getAbsolutePath());
        original.attachFiles = List.of(attached);
        ForwardActivity activity = start(ForwardActivity.class, detailExtras(ForwardActivity.class, original));
        await(() -> activity.getAttachmentAdapter().getItemCount() == 1);
        assertTrue(addresses(activity.binding.itemTo).isEmpty());
        // Without a trailing comma the address stays as text; it is still taken as the recipient
        // when sending.
        tokens(activity.binding.itemTo).append("bob@mail.test");

        send(activity);
        MimeMessage received = awaitDelivered(1);
        assertEquals("Fwd: Report", received.getSubject());
        assertTrue(GreenMailUtil.getWholeMessage(received).contains("report.pdf"));
    }

    @Test
    public void writingToAContactFillsTo() throws Exception {
        Intent intent = new Intent(context, ComposeToSpecificContactActivity.class)
                .putExtra(Constants2.EXTRA_CONTACT_TO_COMPOSE_MAIL, new Contact("carol@mail.test", "Carol"));
        ComposeToSpecificContactActivity activity = start(ComposeToSpecificContactActivity.class, intent);
        assertEquals(List.of("carol@mail.test"), addresses(activity.binding.itemTo));
    }

    @Test
    public void otherAppsReachTheComposeScreenWithSubjectTextAddressesAndStreams() throws Exception {
        Uri mailto = Uri.parse("mailto:bob@mail.test");
        // Each intent, with no component set, must resolve through the manifest to
        // ComposeFromOtherAppActivity: mailto links by SENDTO or VIEW, and text or image shares.
        for (Intent intent : new Intent[]{new Intent(Intent.ACTION_SENDTO, mailto), new Intent(Intent.ACTION_VIEW, mailto),
                new Intent(Intent.ACTION_SEND).setType("text/plain"), new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*")}) {
            assertEquals(ComposeFromOtherAppActivity.class.getName(),
                    context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        }

        File a = tmp.newFile("a.txt");
        File b = tmp.newFile("b.txt");
        // A multiple share: EXTRA_EMAIL fills To in order, subject and text fill their fields with
        // the newline kept, and each stream Uri becomes one attachment.
        Intent share = new Intent(context, ComposeFromOtherAppActivity.class).setAction(Intent.ACTION_SEND_MULTIPLE)
                .putExtra(Intent.EXTRA_EMAIL, new String[]{"bob@mail.test", "dave@mail.test"})
                .putExtra(Intent.EXTRA_SUBJECT, "Shared")
                .putExtra(Intent.EXTRA_TEXT, "Look\nhere")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(List.of(Uri.fromFile(a), Uri.fromFile(b))));
        ComposeFromOtherAppActivity activity = start(ComposeFromOtherAppActivity.class, share);
        assertEquals(List.of("bob@mail.test", "dave@mail.test"), addresses(activity.binding.itemTo));
        assertEquals("Shared", activity.binding.edtSubject.getText().toString());
        assertEquals("Look\nhere", activity.binding.rtEditText.getText().toString());
        assertEquals(2, activity.getAttachmentAdapter().getItemCount());

        Uri withSubject = Uri.parse("mailto:bob@mail.test?subject=Room%20booking");
        for (String action : new String[]{Intent.ACTION_VIEW, Intent.ACTION_SENDTO}) {
            // The address before the query is used for To whether the link arrives by VIEW or
            // SENDTO.
            Intent link = new Intent(context, ComposeFromOtherAppActivity.class).setAction(action).setData(withSubject);
            assertEquals(List.of("bob@mail.test"), addresses(start(ComposeFromOtherAppActivity.class, link).binding.itemTo));
            // Several addresses each become a recipient; a link without one leaves To empty.
            link.setData(Uri.parse("mailto:pam@corp.test,quin@corp.test"));
            assertEquals(List.of("pam@corp.test", "quin@corp.test"), addresses(start(ComposeFromOtherAppActivity.class, link).binding.itemTo));
        }
        Intent noAddress = new Intent(context, ComposeFromOtherAppActivity.class).setAction(Intent.ACTION_VIEW)
                .setData(Uri.parse("mailto:?subject=Hello&body=Hi"));
        assertEquals(List.of(), addresses(start(ComposeFromOtherAppActivity.class, noAddress).binding.itemTo));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withCompressImagesOnAPhotoGoesAtTheChosenSizeTheSameWayUpAndWithItOffAsItIs() throws Exception {
        // Native graphics makes Bitmap compress and decode real, so widths can be measured: a 2000
        // by 1000 red JPEG whose EXIF orientation the sent copy must keep.
        File photo = tmp.newFile("photo.jpg");
        Bitmap image = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(photo); // taken upright: shown turned a quarter
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // Runs once with compression on and once off, each time a fresh screen and a distinct
        // subject, so delivered() can pick out each send among the received messages.
        for (boolean compress : new boolean[]{true, false}) {
            EmailSharedPreference.INSTANCE.setCompressFile(compress);
            ComposeNewMessageActivity activity = start(ComposeNewMessageActivity.class, new Intent(context, ComposeNewMessageActivity.class));
            type(tokens(activity.binding.itemTo), "bob@mail.test,");
            activity.binding.edtSubject.setText("Photo " + compress);
            pick(activity, photo);
            send(activity);
            shadowOf(Looper.getMainLooper()).idle();
            if (compress) { // the sizes are offered: Small
                // With compression on, send opens a size list dialog first; the list is measured
                // and laid out by hand so view holders exist, then row 2 is clicked.
                RecyclerView sizes = DialogListExtKt.getRecyclerView((MaterialDialog) ShadowDialog.getLatestDialog());
                sizes.measure(0, 0);
                sizes.layout(0, 0, 600, 600);
                sizes.findViewHolderForAdapterPosition(2).itemView.performClick();
            }
            String subject = "Photo " + compress;
            await(() -> delivered(subject) != null);
            // Part 0 is the body; part 1 is the attachment, which keeps its file name.
            MimeBodyPart attached = (MimeBodyPart) ((MimeMultipart) delivered(subject).getContent()).getBodyPart(1);
            assertEquals("photo.jpg", attached.getFileName());
            // The chosen size gives a width of 480 from 2000; with compression off the original
            // 2000 px image is sent. In both cases the 90-degree orientation tag survives.
            assertEquals(compress ? 480 : 2000, BitmapFactory.decodeStream(attached.getInputStream()).getWidth());
            assertEquals(ExifInterface.ORIENTATION_ROTATE_90, new ExifInterface(attached.getInputStream())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED));
        }
    }

    @Test
    public void aMailSentFromADraftRemovesTheDraftAndAFailedSendLeavesTheFailureNotice() throws Exception {
        // A plain javax.mail message with a null session is enough to append to the IMAP folder.
        javax.mail.internet.MimeMessage draftOnServer = new javax.mail.internet.MimeMessage((javax.mail.Session) null);
        draftOnServer.setSubject("Draft");
        draftOnServer.setText("draft");
        draftOnServer.saveChanges();
        // Set after saveChanges, which writes a Message-ID of its own; the draft Email below is
        // identified by this same id.
        draftOnServer.setHeader("Message-ID", "<draft-1@mail.test>");
        ImapService.getInstance().store.getFolder("Drafts").appendMessages(new javax.mail.Message[]{draftOnServer});
        assertEquals(1, count("Drafts"));

        // Enqueued directly rather than through a screen: the mail to send plus an Email whose id
        // is the server draft's Message-ID.
        Email send = new Email("1");
        send.subject = "From draft";
        send.toAddress = List.of(new Contact("bob@mail.test"));
        Email draft = new Email("<draft-1@mail.test>");
        awaitWork(enqueue(send, draft), WorkInfo.State.SUCCEEDED);
        // After success the mail was delivered and the draft deleted from the server's Drafts
        // folder.
        assertEquals("From draft", greenMail.getReceivedMessagesForDomain("mail.test")[0].getSubject());
        assertEquals(0, count("Drafts"));

        // Opens a socket on a free port and closes it again, leaving a port where nothing listens,
        // so the next send's SMTP connection fails.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            account.smtpPort = free.getLocalPort();
        }
        // No draft this time; the work ends FAILED and leaves a notification under the send work's
        // id with the failure title.
        awaitWork(enqueue(send, null), WorkInfo.State.FAILED);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notice = shadowOf(manager).getNotification(SendEmailWork.NOTIFICATION_ID);
        assertEquals(context.getString(R.string.send_email_text_failure), notice.extras.getString(Notification.EXTRA_TITLE));
    }

    private UUID enqueue(Email send, Email draft) {
        // saveEmailFiles returns a pair of file paths for the send and draft mails, handed to the
        // work as its two input strings; the request id is returned so awaitWork follows this one
        // request.
        kotlin.Pair<String, String> paths = MailHelper.INSTANCE.saveEmailFiles(context, send, draft);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SendEmailWork.class)
                .setInputData(new Data.Builder().putString(SendEmailWork.EXTRA_EMAIL_SEND, paths.getFirst())
                        .putString(SendEmailWork.EXTRA_EMAIL_DRAFT, paths.getSecond()).build()).build();
        WorkManager.getInstance(context).enqueue(request);
        return request.getId();
    }
}
