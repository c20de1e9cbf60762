/*
 * Runs the app's mail client against an in-process GreenMail server with SMTP and IMAP on free
 * loopback ports. Mail is placed straight into the user's inbox with deliver and read back through
 * MailClient.loadEmails. Results are checked both on the server, through GreenMail's IMAP host
 * manager, and in the local database. The tests follow the app's paths end to end: reconnect,
 * newest-first loading, background body fetching, read and flag marks, moves, deletes and
 * emptying, attachment downloads, sending, spam filtering, provider lookup and failures.
 * MailClient is a singleton shared across tests, so tearDown disconnects it before the server
 * stops.
 */
package com.email.outlookmail.hotmail.data.service_mail;

import static com.email.outlookmail.hotmail.data.DbTestSupport.await;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.email.outlookmail.hotmail.common.DownloadCallback;
import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.local.AccountManager;
import com.email.outlookmail.hotmail.data.local.EmailProviderManager;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.model.MailModel;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.BlackContact;
import com.email.outlookmail.hotmail.data.object.Contact;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAction;
import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;
import com.email.outlookmail.hotmail.data.object.EmailProvidersWrapper;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import callback.OnSlaveResultCallback;
import callback.ResultListener;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import jakarta.activation.DataHandler;
import jakarta.mail.Part;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;
import jakarta.mail.util.ByteArrayDataSource;

/**
 * The mail server link against a GreenMail server on loopback ports, with mail the test puts
 * there.
 */
@RunWith(RobolectricTestRunner.class)
public class MailServerTest {
    private static final String ME = "me@localhost";
    private GreenMail greenMail;
    private GreenMailUser me;
    private Account account;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.resetDatabase();
        EmailSharedPreference.INSTANCE.clearAll();
        // Port 0 with dynamicPort lets each run take free ports instead of fixed ones that could
        // already be in use.
        greenMail = new GreenMail(new ServerSetup[]{
                new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP).dynamicPort(),
                new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort()});
        greenMail.start();
        // The login and the email address are the same string. The password set here is what the
        // failure test later replaces.
        me = greenMail.setUser(ME, ME, "secret");
        greenMail.setUser("friend@localhost", "friend@localhost", "pw");
        // The moves, sent copies and spam filter below target these folders, so they are created
        // on the server up front.
        for (String folder : new String[]{"Sent", "Spam", "Trash"}) {
            greenMail.getManagers().getImapHostManager().createMailbox(me, folder);
        }
        // signInTo gives the account that load and connect pass to the client below.
        account = DbTestSupport.signInTo(greenMail, ME);
    }

    @After
    public void tearDown() throws Exception {
        // Without this, the client singleton would keep a connection to a server that is about to
        // stop, and carry it into the next test.
        MailClient.getInstance().disconnect();
        greenMail.stop();
        DbTestSupport.resetDatabase();
    }

    /**
     * content takes precedence over text: a multipart is used as given, otherwise text goes in as
     * UTF-8 HTML.
     */
    private MimeMessage deliver(String from, String subject, MimeMultipart content, String text) throws Exception {
        MimeMessage message = new MimeMessage(Session.getInstance(new java.util.Properties()));
        message.setFrom(new InternetAddress(from));
        message.setRecipient(jakarta.mail.Message.RecipientType.TO, new InternetAddress(ME));
        message.setSubject(subject);
        message.setSentDate(new java.util.Date());
        if (content != null) message.setContent(content);
        else message.setContent(text, "text/html; charset=UTF-8");
        // saveChanges fills derived headers, such as the Message-ID and content type, from the
        // parts before the message is stored.
        message.saveChanges();
        // Puts the message straight into the user's inbox on the server, without going through
        // SMTP.
        me.deliver(message);
        return message;
    }

    /**
     * Counts on the server side, apart from the client being tested.
     */
    private int count(String folder) throws Exception {
        return greenMail.getManagers().getImapHostManager().getFolder(me, folder).getMessageCount();
    }

    private List<Email> load(String folder, int count) {
        // Loads count messages from offset 0; the tests show this gives the newest count messages,
        // newest first.
        return MailClient.getInstance().loadEmails(folder, 0, count, account).subscribeOn(Schedulers.io()).blockingFirst();
    }

    private static <T> ResultListener<T> into(AtomicReference<T> ok) {
        // A method reference fits because onSuccess is ResultListener's only abstract method;
        // errors are not captured by this helper.
        return ok::set;
    }

    @Test
    public void loadsTheNewestMailAndFetchesBodiesAfterAFailedOne() throws Exception {
        deliver("anna@localhost", "old", null, "<p>old</p>");
        deliver("anna@localhost", "middle", null, "<p>Middle <b>part</b></p>");
        deliver("bob@localhost", "newest", null, "<p>Newest <b>news</b></p>");
        // reconnect signs in with the stored account and emits it. It comes first so the client is
        // signed in before anything is loaded.
        assertEquals(ME, AccountManager.INSTANCE.reconnect().subscribeOn(Schedulers.io()).blockingFirst().getAccountEmail());
        assertTrue(MailClient.getInstance().isSignedIn());

        List<Email> emails = load("INBOX", 2);
        // Of three delivered mails, a load of 2 gives the last two delivered, newest first.
        assertEquals(Arrays.asList("newest", "middle"), Arrays.asList(emails.get(0).subject, emails.get(1).subject));
        // Newly delivered mail loads as unread.
        assertTrue(emails.get(0).isUnRead);
        assertEquals("bob@localhost", emails.get(0).fromAddress);
        // A refresh opens the folder again and closes the one the first load opened.
        javax.mail.Folder first = ImapService.getInstance().cachedMessages.get(emails.get(0).emailId).getFolder();
        load("INBOX", 2);
        assertFalse(first.isOpen());
        // Only these two rows are saved, so synced() sees two; the broken email below is never
        // stored.
        RoomDbHelper.getInstance().saveEmails(emails);
        await(() -> synced().size() == 2);

        // A queued email whose fetch fails is skipped and the next ones still get their bodies.
        Email broken = new Email("<broken@localhost>");
        broken.folderName = "INBOX";
        ImapService.getInstance().cachedMessages.put(broken.emailId,
                new javax.mail.internet.MimeMessage(javax.mail.Session.getInstance(new java.util.Properties())));
        List<Email> queue = new ArrayList<>(Collections.singletonList(broken));
        queue.addAll(emails);
        // Bodies are written to the database in the background, so the test polls until every
        // synced row has one.
        BodyFetcher.getInstance("INBOX").enqueue(queue);
        await(() -> synced().stream().allMatch(e -> e.body != null && !e.body.isEmpty()));
        Email newest = onIo(() -> RoomDbHelper.getInstance().database.emailDao().getEmail(emails.get(0).emailId, "INBOX"));
        assertTrue(newest.body.contains("Newest"));
        // The snippet is the body's text with tags removed: "<p>Newest <b>news</b></p>" gives
        // "Newest news".
        assertEquals("Newest news", newest.snippet);
    }

    private List<Email> synced() {
        try {
            return onIo(() -> RoomDbHelper.getInstance().database.emailDao().getSyncedEmails(ME, "INBOX"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void marksReadAndFlaggedOnTheServerAndInTheDatabase() throws Exception {
        deliver("anna@localhost", "one", null, "<p>1</p>");
        deliver("anna@localhost", "two", null, "<p>2</p>");
        List<Email> emails = load("INBOX", 2);
        onIo(() -> RoomDbHelper.getInstance().database.emailDao().insertEmails(emails));

        // Loads are newest first, so index 0 is the mail with subject "two".
        Email two = emails.get(0);
        two.isUnRead = false;
        two.isFlagged = true;
        AtomicReference<Email> db = new AtomicReference<>();
        AtomicReference<Email> server = new AtomicReference<>();
        // markEmail reports twice, once for the database and once for the server, and the test
        // waits for both.
        MailModel.markEmail(two, into(db), into(server));
        await(() -> db.get() != null && server.get() != null);
        // The other mail is marked read without listeners, so the test polls the server until no
        // loaded mail is unread.
        MailModel.markAsReadIfUnread(emails.get(1));

        await(() -> load("INBOX", 2).stream().noneMatch(e -> e.isUnRead));
        // Loading 1 gives the newest mail, "two", whose flag must have reached the server.
        Email reloaded = load("INBOX", 1).get(0);
        assertTrue(reloaded.isFlagged);
        Email row = onIo(() -> RoomDbHelper.getInstance().database.emailDao().getEmail(two.emailId, "INBOX"));
        assertFalse(row.isUnRead);
        assertTrue(row.isFlagged);
    }

    @Test
    public void movesDeletesAndEmptiesTrashAndSpam() throws Exception {
        deliver("anna@localhost", "a", null, "a");
        deliver("anna@localhost", "b", null, "b");
        deliver("anna@localhost", "c", null, "c");
        // Newest first: index 0 is "c", 1 is "b" and 2 is "a".
        List<Email> emails = load("INBOX", 3);
        onIo(() -> RoomDbHelper.getInstance().database.emailDao().insertEmails(emails));

        // moveMessages emits true once the server move is done, and blockingGet waits for it.
        assertTrue(MailClient.getInstance().moveMessages(Collections.singletonList(emails.get(0)), "INBOX", "Trash").blockingGet());
        AtomicReference<List<Email>> dbMoved = new AtomicReference<>();
        AtomicReference<List<Email>> serverMoved = new AtomicReference<>();
        // Argument order is the list, then the target folder, then the source folder.
        MailModel.moveEmails(Collections.singletonList(emails.get(1)), "Spam", "INBOX", into(dbMoved), into(serverMoved));
        await(() -> dbMoved.get() != null && serverMoved.get() != null);
        assertEquals("Spam", onIo(() -> RoomDbHelper.getInstance().database.emailDao().getEmail(emails.get(1).emailId, "Spam")).folderName);
        assertTrue(MailClient.getInstance().deleteMessages(Collections.singletonList(emails.get(2))).blockingFirst());
        // INBOX is empty after one move to each folder and one delete. Trash holds only "c", so
        // the deleted mail was not put into Trash.
        assertEquals(0, count("INBOX"));
        assertEquals(1, count("Trash"));
        assertEquals(1, count("Spam"));

        // Neither empty call takes a listener, so the test polls the server counts until both
        // folders are empty.
        MailModel.emptyTrash();
        MailModel.emptySpam();
        await(() -> {
            try {
                return count("Trash") == 0 && count("Spam") == 0;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void downloadsAnAttachmentAndAnInlineImageToTheAppsFiles() throws Exception {
        byte[] pdf = "%PDF-1.4 report".getBytes();
        // A few image bytes; only their equality with the downloaded file is checked.
        byte[] png = new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // Builds mixed[related[html, inline image with Content-ID logo1], pdf attachment], the
        // shape of an HTML mail with an embedded image plus a file.
        MimeMultipart related = new MimeMultipart("related");
        MimeBodyPart html = new MimeBodyPart();
        html.setContent("<p>See <img src=\"cid:logo1\"></p>", "text/html; charset=UTF-8");
        related.addBodyPart(html);
        MimeBodyPart image = new MimeBodyPart();
        image.setDataHandler(new DataHandler(new ByteArrayDataSource(png, "image/png")));
        image.setFileName("logo.png");
        image.setDisposition("inline");
        image.setContentID("<logo1>");
        related.addBodyPart(image);
        MimeMultipart mixed = new MimeMultipart("mixed");
        MimeBodyPart relatedPart = new MimeBodyPart();
        relatedPart.setContent(related);
        mixed.addBodyPart(relatedPart);
        MimeBodyPart attachment = new MimeBodyPart();
        attachment.setDataHandler(new DataHandler(new ByteArrayDataSource(pdf, "application/pdf")));
        attachment.setFileName("report.pdf");
        attachment.setDisposition("attachment");
        mixed.addBodyPart(attachment);
        deliver("anna@localhost", "files", mixed, null);

        Email email = load("INBOX", 1).get(0);
        // The pdf is listed as an attachment. The image is listed separately as inline, keyed by
        // its Content-ID with the angle brackets kept.
        assertTrue(email.isContainAttachment);
        assertEquals("report.pdf", email.attachFiles.get(0).name);
        assertEquals("<logo1>", email.inlineFiles.get(0).id);

        AtomicReference<EmailAttachmentFile> file = new AtomicReference<>();
        AtomicReference<EmailAttachmentFile> inline = new AtomicReference<>();
        // Both downloads run asynchronously and report through their callbacks, so the test waits
        // until both references are set.
        MailModel.downloadAttachment(email, email.attachFiles.get(0), callback(file));
        MailModel.downloadInlineAttachment(email, email.inlineFiles.get(0), callback(inline));
        await(() -> file.get() != null && inline.get() != null);
        assertArrayEquals(pdf, Files.readAllBytes(new File(file.get().getPathDownloaded()).toPath()));
        assertArrayEquals(png, Files.readAllBytes(new File(inline.get().getPathDownloaded()).toPath()));
        // Downloaded files are written under the app's files directory.
        assertTrue(file.get().getPathDownloaded().startsWith(
                org.robolectric.RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath()));

        // An attachment the message does not have is reported as an error.
        EmailAttachmentFile missing = new EmailAttachmentFile();
        missing.name = "nothing.txt";
        AtomicReference<String> error = new AtomicReference<>();
        MailModel.downloadAttachment(email, missing, new DownloadCallback<EmailAttachmentFile>() {
            public void onDownloaded(EmailAttachmentFile result) {
            }

            public void onError(String message) {
                error.set(message);
            }
        });
        await(() -> error.get() != null);
    }

    /**
     * Any error fails the test through JUnit's fail, which throws an AssertionError from inside
     * the callback.
     */
    private static <T> DownloadCallback<T> callback(AtomicReference<T> into) {
        return new DownloadCallback<T>() {
            public void onDownloaded(T result) {
                into.set(result);
            }

            public void onError(String message) {
                fail(message);
            }
        };
    }

    @Test
    public void sendsAMessageWithAnAttachmentOverSmtp() throws Exception {
        // sendEmail needs a connected client, so connect is called directly here rather than
        // through reconnect.
        MailClient.getInstance().connect(account);
        // The attachment is read from its path, so a real file is written in the app's cache
        // directory first.
        File file = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(file.toPath(), "meeting notes".getBytes());
        Email send = new Email("local-1");
        send.toAddress = new ArrayList<>(Collections.singletonList(new Contact("friend@localhost", "Friend")));
        send.subject = "Notes";
        send.body = "<p>Attached.</p>";
        EmailAttachmentFile attachment = new EmailAttachmentFile();
        attachment.name = "notes.txt";
        attachment.path = file.getAbsolutePath();
        send.attachFiles = new ArrayList<>(Collections.singletonList(attachment));

        // The second argument is null. The call returns true when the mail is sent and false when
        // it fails, as the last test shows.
        assertTrue(MailClient.getInstance().sendEmail(send, null));
        // Waits up to 5000 ms for one mail to reach the server.
        assertTrue(greenMail.waitForIncomingEmail(5000, 1));
        MimeMessage received = greenMail.getReceivedMessages()[0];
        assertEquals("Notes", received.getSubject());
        assertEquals("friend@localhost", ((InternetAddress) received.getAllRecipients()[0]).getAddress());
        MimeMultipart parts = (MimeMultipart) received.getContent();
        // Part 0 is the body and part 1 is the file, under the name given above.
        assertEquals("notes.txt", parts.getBodyPart(1).getFileName());
        assertEquals(1, greenMail.getManagers().getImapHostManager()
                .getInbox(greenMail.getUserManager().getUser("friend@localhost")).getMessageCount());
        // A copy of the sent mail is also stored in the sender's Sent folder on the server.
        assertEquals(1, count("Sent"));
    }

    @Test
    public void aMailMovedBeforeItsBodyIsStoredStaysOnTheServerForTheQueuedMove() throws Exception {
        deliver("anna@localhost", "no body yet", null, "<p>later</p>");
        List<Email> emails = load("INBOX", 1);
        onIo(() -> RoomDbHelper.getInstance().database.emailDao().insertEmails(emails));
        AtomicReference<List<EmailAction>> queued = new AtomicReference<>();
        // The move is first queued as a database action, before any body has been fetched and
        // stored.
        MailModel.moveEmailsWithDbActions(emails, "Trash", into(queued));
        await(() -> queued.get() != null);
        // The server copy is still in INBOX, so the later server move for that action succeeds and
        // Trash receives it.
        assertTrue(MailClient.getInstance().moveMessages(emails, "INBOX", "Trash").blockingGet());
        assertEquals(1, count("Trash"));
    }

    @Test
    public void anAlternativeWithItsHtmlBesideInlineImagesShowsTheHtml() throws Exception {
        // Builds alternative[plain text, related[html, inline image with no file name]].
        MimeMultipart related = new MimeMultipart("related");
        MimeBodyPart html = new MimeBodyPart();
        html.setContent("<p>Rich <b>words</b><img src=\"cid:logo1\"></p>", "text/html; charset=UTF-8");
        related.addBodyPart(html);
        MimeBodyPart image = new MimeBodyPart();
        image.setDataHandler(new DataHandler(new ByteArrayDataSource(new byte[]{1, 2, 3}, "image/png")));
        image.setContentID("<logo1>");
        image.setDisposition(Part.INLINE); // inline, with no file name
        related.addBodyPart(image);
        MimeMultipart alternative = new MimeMultipart("alternative");
        MimeBodyPart plain = new MimeBodyPart();
        plain.setText("Rich words");
        alternative.addBodyPart(plain);
        MimeBodyPart relatedPart = new MimeBodyPart();
        relatedPart.setContent(related);
        alternative.addBodyPart(relatedPart);
        deliver("anna@localhost", "rich", alternative, null);

        List<Email> emails = load("INBOX", 1);
        assertEquals("rich", emails.get(0).subject);
        assertEquals("anna@localhost", emails.get(0).fromAddress);
        RoomDbHelper.getInstance().saveEmails(emails);
        await(() -> synced().size() == 1);
        BodyFetcher.getInstance("INBOX").enqueue(emails);
        // The stored body must be the HTML, with its <b> tag, not the plain-text alternative.
        await(() -> synced().get(0).body != null && synced().get(0).body.contains("<b>words</b>"));
    }

    @Test
    public void blockedSendersNewMailIsMovedToSpamOnTheServer() throws Exception {
        deliver("spam@localhost", "buy now", null, "ad");
        deliver("friend@localhost", "hello", null, "hi");
        // A block time of 0 is earlier than both mails, so the blocked sender's mail counts as new
        // and is moved.
        onIo(() -> RoomDbHelper.getInstance().database.blackContactDao().insert(new BlackContact("spam@localhost", ME, 0)));
        List<Email> emails = load("INBOX", 2);

        // Only the friend's mail is emitted. The server move to Spam follows in the background, so
        // the counts are polled.
        List<Email> kept = Observable.wrap(MailModel.filterSpamEmails(emails)).subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(Collections.singletonList("hello"), Arrays.asList(kept.get(0).subject));
        await(() -> {
            try {
                return count("Spam") == 1 && count("INBOX") == 1;
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void findsTheProviderOfAnAddressInProvidersJson() throws Exception {
        // The providers.json asset must hold a localhost entry for the lookup below to find one.
        assertTrue(com.email.outlookmail.hotmail.utils.FileUtils.readAssetFile(
                org.robolectric.RuntimeEnvironment.getApplication(), "providers.json").contains("localhost"));
        // An address the file covers gives its provider, with host names and ports; an address it
        // does not cover gives null.
        EmailProvidersWrapper.Provider provider = EmailProviderManager.getInstance().findProvider("me@localhost");
        assertEquals("127.0.0.1", provider.getImapHostName());
        assertEquals("127.0.0.1", provider.getSMTPHostName());
        assertEquals(3025, provider.getSMTPPort());
        Account fresh = new Account();
        // initAccountFolders fills in the account's folder names from the provider; here the sent
        // folder becomes "Sent".
        provider.initAccountFolders(fresh);
        assertEquals("Sent", fresh.getFolderNameSent());
        assertNull(EmailProviderManager.getInstance().findProvider("someone@unknown.example"));
    }

    @Test
    public void wrongPasswordAndServerDownAreReported() throws Exception {
        AtomicReference<Boolean> signedIn = new AtomicReference<>();
        // This callback receives the sign-in result, which is posted to the main thread.
        MailClient.getInstance().registerFirstSlaveCallback(new OnSlaveResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                signedIn.set(result);
            }
        });
        // reconnect reads the stored current account, so the wrong password must be stored and not
        // only set on the object.
        account.setPassword("wrong");
        EmailSharedPreference.INSTANCE.setCurrentAccount(account);
        try {
            // blockingFirst rethrows the checked mail exception wrapped in a RuntimeException,
            // which is why the cause is checked.
            AccountManager.INSTANCE.reconnect().blockingFirst();
            fail("signed in with a wrong password");
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof javax.mail.AuthenticationFailedException);
        }
        ShadowLooper.idleMainLooper(); // the result comes on the main thread
        assertFalse(signedIn.get());
        assertFalse(MailClient.getInstance().isSignedIn());

        // The right password is restored, so the failures that follow come only from the stopped
        // server.
        account.setPassword("secret");
        greenMail.stop();
        try {
            load("INBOX", 1);
            fail("loaded from a stopped server");
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause() instanceof javax.mail.MessagingException);
        }
        Email send = new Email("local-2");
        send.toAddress = new ArrayList<>(Collections.singletonList(new Contact("friend@localhost")));
        // Sending to a stopped server returns false rather than throwing.
        assertFalse(MailClient.getInstance().sendEmail(send, null));
    }
}
