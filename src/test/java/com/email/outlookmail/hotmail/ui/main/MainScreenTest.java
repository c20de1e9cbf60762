/*
 * End-to-end Robolectric tests of MainActivity against a GreenMail IMAP server on a free loopback
 * port. setUp resets the database and the preferences, starts the server with the user and five
 * extra mailboxes, and signs in through DbTestSupport; tearDown disconnects MailClient before
 * stopping the server. A test places mail with put, starts the activity and waits with awaitRows
 * for the list to settle. It then acts through taps, through action codes passed to act, or
 * through listeners reached by reflection. Results are checked both in the adapter and on the
 * server through onServer, count and onServerFlag, which read the server's store directly rather
 * than over IMAP.
 */
package com.email.outlookmail.hotmail.ui.main;

import static com.email.outlookmail.hotmail.data.DbTestSupport.await;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.common.FilterType;
import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;
import com.email.outlookmail.hotmail.ui.base.ConfirmDialogFragment;
import com.email.outlookmail.hotmail.ui.main.adapter.MailAdapter;
import com.email.outlookmail.hotmail.ui.main.customview.NavigationItem;
import com.email.outlookmail.hotmail.ui.main.viewmodel.MainViewModel;
import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jakarta.mail.Flags;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeBodyPart;
import jakarta.mail.internet.MimeMessage;
import jakarta.mail.internet.MimeMultipart;

/**
 * The main screen as the launcher starts it, for an account on a GreenMail server on loopback
 * ports, with mail the test puts there.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Used as the address, the login and the recipient of every mail put on the server.
     */
    private static final String ME = "me@localhost";
    private GreenMail greenMail;
    private GreenMailUser me;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.resetDatabase();
        EmailSharedPreference.INSTANCE.clearAll();
        // dynamicPort makes the server bind a free port rather than a fixed one, so a run does not
        // clash with a port already in use.
        greenMail = new GreenMail(new ServerSetup[]{
                new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort()});
        greenMail.start();
        me = greenMail.setUser(ME, ME, "secret");
        // The user comes with INBOX; the other folders the app and the tests use are created here.
        for (String folder : new String[]{"Sent", "Drafts", "Spam", "Trash", "Archive"}) {
            greenMail.getManagers().getImapHostManager().createMailbox(me, folder);
        }
        DbTestSupport.signInTo(greenMail, ME);
    }

    @After
    public void tearDown() throws Exception {
        // MailClient is a process-wide instance, so it is disconnected before the server it is
        // connected to stops.
        MailClient.getInstance().disconnect();
        greenMail.stop();
        DbTestSupport.resetDatabase();
    }

    /** Puts a mail in a folder; minutes orders them (higher is newer). */
    private void put(String folder, String from, String subject, int minutes, boolean seen, boolean flagged,
                     boolean attachment) throws Exception {
        // The message is never sent; it only needs a Session to be built, then it is appended
        // straight into the server's folder.
        MimeMessage message = new MimeMessage(Session.getInstance(new java.util.Properties()));
        message.setFrom(new InternetAddress(from));
        message.setRecipient(jakarta.mail.Message.RecipientType.TO, new InternetAddress(ME));
        message.setSubject(subject);
        // Each minute adds 60,000 ms to a fixed base, so minutes 3 is base plus 180,000. The same
        // date is the internal date given to appendMessage, which orders the list. The int is
        // multiplied as a long, so large minute values do not overflow.
        message.setSentDate(new Date(1_700_000_000_000L + minutes * 60_000L));
        // A two-part body with a text part and an a.txt part marked as an attachment is what the
        // with-attachments filter picks out.
        if (attachment) {
            MimeBodyPart text = new MimeBodyPart();
            text.setText("see the file");
            MimeBodyPart file = new MimeBodyPart();
            file.setContent("data", "text/plain");
            file.setFileName("a.txt");
            file.setDisposition("attachment");
            MimeMultipart multipart = new MimeMultipart();
            multipart.addBodyPart(text);
            multipart.addBodyPart(file);
            message.setContent(multipart);
        } else {
            message.setText("body of " + subject);
        }
        // saveChanges fills in the MIME headers before the message is stored.
        message.saveChanges();
        // Without seen the mail arrives unread. The two-argument put below gives an unread,
        // unflagged inbox mail from friend@localhost.
        Flags flags = new Flags();
        if (seen) flags.add(Flags.Flag.SEEN);
        if (flagged) flags.add(Flags.Flag.FLAGGED);
        greenMail.getManagers().getImapHostManager().getFolder(me, folder)
                .appendMessage(message, flags, message.getSentDate());
    }

    private void put(String subject, int minutes) throws Exception {
        put("INBOX", "friend@localhost", subject, minutes, false, false, false);
    }

    /**
     * Reads the server's stored messages directly, so what the app shows cannot influence the
     * result.
     */
    private List<MimeMessage> onServer(String folder) throws Exception {
        List<MimeMessage> list = new ArrayList<>();
        for (Object m : greenMail.getManagers().getImapHostManager().getFolder(me, folder).getMessages()) {
            list.add(((com.icegreen.greenmail.store.StoredMessage) m).getMimeMessage());
        }
        return list;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits out ActionEmailHelper's 500 ms repeat guard (it reads the wall clock). */
    private void later() throws InterruptedException {
        // Waits 550 ms, 50 ms past the 500 ms guard. Sleeping is needed because the guard reads
        // the real clock, which idling the looper does not advance.
        Thread.sleep(550);
        idle();
    }

    private MainActivity start() throws Exception {
        // Each call builds a new activity and replaces the field, so a test can reopen the main
        // screen.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity;
    }

    private MailAdapter adapter() {
        return activity.getMailList().getAdapter();
    }

    private void awaitRows(int count) throws Exception {
        // The refreshing check stops a count reached mid-refresh, such as 0 before the first load,
        // from ending the wait.
        await(() -> adapter().getItemCount() == count && !activity.getMailList().getBinding().horizontalRefreshView.isRefreshing());
        assertEquals(count, adapter().getItemCount());
        idle();
    }

    private List<String> subjects() {
        List<String> list = new ArrayList<>();
        for (Email email : adapter().getEmails()) list.add(email.subject);
        return list;
    }

    private MailAdapter.MailViewHolder row(int position) {
        // A RecyclerView that is not laid out has no view holders. Measuring and laying it out at
        // 1080 by 1920 binds the visible rows; an off-screen position still gives null.
        RecyclerView list = activity.getMailList().getBinding().recyclerView.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (MailAdapter.MailViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private NavigationItem drawerItem(String label) {
        ViewGroup folders = activity.binding.navViewContent.getBinding().folderLayout;
        for (int i = 0; i < folders.getChildCount(); i++) {
            NavigationItem item = (NavigationItem) folders.getChildAt(i);
            // Matches the label text exactly. Null means the folder is not in the drawer yet,
            // which the Archive test waits out with await.
            if (label.contentEquals(item.getBinding().navText.getText())) return item;
        }
        return null;
    }

    private <T extends DialogFragment> T dialog(FragmentManager manager, String tag) {
        // Idling first lets a pending dialog show commit before the lookup. The assertion names
        // the tag when the dialog is missing.
        idle();
        @SuppressWarnings("unchecked") T dialog = (T) manager.findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    /** A tap; ButterKnife's one-tap-per-frame guard is lifted first (its re-enable post dies with a test's looper). */
    private void click(View view) throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
        idle();
    }

    @Test
    public void inboxListsNewestFirstRefreshesLoadsMoreAndShowsTheEmptyState() throws Exception {
        // Mail i gets minutes i, so mail 17 is the newest.
        for (int i = 1; i <= 17; i++) put("mail " + i, i);
        start();
        // The first page holds 15 rows, newest first: positions 0 to 14 are mail 17 down to mail
        // 3, and loadMore adds mail 2 and mail 1.
        awaitRows(15);
        assertEquals("mail 17", subjects().get(0));
        assertEquals("mail 3", subjects().get(14));
        assertEquals("friend@localhost", row(0).tvMailSender.getText().toString());

        activity.getMailList().loadMore();
        awaitRows(17);
        assertEquals("mail 1", subjects().get(16));

        put("mail 18", 18);
        // With no touch to pull the list, the refresh listener is read from SwipeRefreshLayout's
        // private field and called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.getMailList().getBinding().swipeRefreshLayout)).onRefresh();
        awaitRows(18);
        assertEquals("mail 18", subjects().get(0));

        // Sent was created empty in setUp, so the list must hide and show the empty-folder text.
        click(drawerItem("Sent"));
        awaitRows(0);
        assertEquals("Sent", activity.binding.toolBar.getBinding().tvTitle.getText().toString());
        assertEquals(View.GONE, activity.getMailList().getBinding().recyclerView.recyclerView.getVisibility());
        assertEquals("No mail in this folder", activity.getMailList().getBinding().recyclerView.getEmptyText());
    }

    @Test
    public void aFolderChosenWhileTheInboxStillLoadsIsFetchedToo() throws Exception {
        put("Spam", "spammer@localhost", "spam before", 1, true, false, false);
        put("inbox mail", 2);
        synchronized (MailClient.getInstance()) { // the inbox's first load waits here to sign in
            start();
            MainViewModel model = new ViewModelProvider(activity).get(MainViewModel.class);
            // Waits until the view model reports a sync under way, so the Spam click lands while
            // the inbox load is blocked on the lock rather than before it starts.
            await(model::getSyncing);
            drawerItem("Spam").performClick(); // Spam's refresh comes once the inbox load has signed in
        }
        // The one row must be Spam's mail, which shows the Spam request was carried out after the
        // inbox load and not dropped.
        awaitRows(1);
        assertEquals("spam before", subjects().get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawerListsTheServersFoldersAndShowsTheOneChosen() throws Exception {
        put("Archive", "boss@localhost", "old plan", 1, true, false, false);
        put("inbox mail", 2);
        start();
        awaitRows(1);
        // The sender's letter avatar fills its view.
        View avatar = row(0).imvAvatarLetter;
        Bitmap drawn = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        avatar.draw(new Canvas(drawn));
        // An alpha of 255 at the centre means the avatar is drawn opaque there rather than left
        // transparent.
        assertEquals(255, Color.alpha(drawn.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2)));

        await(() -> drawerItem("Archive") != null);
        View drawer = activity.binding.navViewContent;
        drawer.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 800, 1920);
        // Starting at -1 lets the first item pass at any top of 0 or more. Each next item must
        // then sit strictly lower, and each must fill the 800-pixel drawer width.
        int top = -1;
        for (String label : new String[]{"Inbox", "Sent", "Drafts", "Spam", "Trash", "Archive", "Snoozed"}) {
            NavigationItem item = drawerItem(label); // one under another, across the drawer
            assertEquals(label, 800, item.getWidth());
            assertTrue(label, item.getTop() > top);
            top = item.getTop();
        }
        // Only Trash offers the clear button here; Inbox has it gone.
        assertEquals(View.VISIBLE, drawerItem("Trash").getBinding().ivClear.getVisibility());
        assertEquals(View.GONE, drawerItem("Inbox").getBinding().ivClear.getVisibility());

        click(drawerItem("Archive"));
        awaitRows(1);
        assertEquals("old plan", subjects().get(0));
        assertEquals("Archive", activity.binding.toolBar.getBinding().tvTitle.getText().toString());
    }

    @Test
    public void toolbarFilterShowsAllUnreadFlaggedOrWithAttachments() throws Exception {
        // Four mails where each filter should keep one. Only "unread" lacks the seen flag, only
        // "flagged" is flagged, and only "attached" has an attachment.
        put("INBOX", "a@localhost", "read", 1, true, false, false);
        put("INBOX", "b@localhost", "unread", 2, false, false, false);
        put("INBOX", "c@localhost", "flagged", 3, true, true, false);
        put("INBOX", "d@localhost", "attached", 4, true, false, true);
        start();
        awaitRows(4);
        String[][] expected = {{"UN_READ", "unread"}, {"FLAGGED", "flagged"}, {"WITH_ATTACHMENTS", "attached"}};
        for (String[] filter : expected) {
            click(activity.binding.toolBar.getBinding().tvFilter);
            android.widget.PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
            // The popup's click listener is called with the item whose id is the filter's ordinal,
            // as a tap on that menu item would do.
            shadowOf(popup).getOnMenuItemClickListener()
                    .onMenuItemClick(popup.getMenu().findItem(FilterType.valueOf(filter[0]).ordinal()));
            idle();
            assertEquals(filter[0], 1, adapter().getItemCount());
            assertEquals(filter[1], subjects().get(0));
        }
        // After the last pass the toolbar label names the filter left in force.
        assertEquals("With attachments", activity.binding.toolBar.getBinding().tvFilter.getText().toString());
    }

    @Test
    public void swipeButtonsMarkReadFlagAndMoveToTheChosenFolder() throws Exception {
        put("first", 1);
        put("second", 2);
        start();
        awaitRows(2);
        // The previews come with the bodies; then only the mark itself can change the row.
        await(() -> adapter().getEmails().stream().noneMatch(e -> android.text.TextUtils.isEmpty(e.snippet)));
        idle();

        // Row 0 is "second", the newer mail, and it must become seen on the server.
        click(row(0).btnMarkRead);
        await(() -> onServerFlag("second", Flags.Flag.SEEN));
        // The row shows the mail as read, and its button now offers the other way.
        await(() -> row(0).ivUnread.getVisibility() == View.INVISIBLE);
        // The button's text now equals the holder's unread label, so it offers marking the mail
        // unread again.
        assertEquals(row(0).unRead, row(0).btnMarkRead.getText().toString());
        // Each swipe action is spaced past the repeat guard so it is not ignored.
        later();
        click(row(1).btnMarkFlag);
        await(() -> onServerFlag("first", Flags.Flag.FLAGGED));
        await(() -> adapter().getEmails().get(1).isFlagged && !adapter().getEmails().get(0).isUnRead);

        later();
        click(row(0).btnMove);
        // The folder being shown is disabled as a move target.
        assertFalse("the folder shown is no target", pickerButton("Inbox").isEnabled());
        click(pickerButton("Archive"));
        await(() -> count("Archive") == 1);
        // After "second" moves to Archive, only "first" is left in the inbox list.
        awaitRows(1);
        assertEquals("first", subjects().get(0));
    }

    /** The button of a folder in the move picker that is open. */
    private Button pickerButton(String label) {
        // The picker lives in the mail list fragment's child manager under the
        // "SearchFolderSelector" tag. Its folder buttons sit in ln_shortcut, and null is returned
        // when no button has the label.
        DialogFragment picker = dialog(activity.getMailList().getChildFragmentManager(), "SearchFolderSelector");
        ViewGroup buttons = picker.requireView().findViewById(R.id.ln_shortcut);
        for (int i = 0; i < buttons.getChildCount(); i++) {
            View button = buttons.getChildAt(i);
            if (button instanceof Button && label.contentEquals(((Button) button).getText())) return (Button) button;
        }
        return null;
    }

    /**
     * Returns the given flag of the first stored inbox message with this subject. It returns false
     * when no message matches, and any store error becomes a RuntimeException so the method can
     * run inside await.
     */
    private boolean onServerFlag(String subject, Flags.Flag flag) {
        try {
            for (MimeMessage m : onServer("INBOX")) {
                if (subject.equals(m.getSubject())) {
                    for (Object stored : greenMail.getManagers().getImapHostManager().getFolder(me, "INBOX").getMessages()) {
                        com.icegreen.greenmail.store.StoredMessage s = (com.icegreen.greenmail.store.StoredMessage) stored;
                        if (subject.equals(s.getMimeMessage().getSubject())) return s.getFlags().contains(flag);
                    }
                }
            }
            return false;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private List<String> blocked() {
        try {
            List<String> list = new ArrayList<>();
            // The blocked-sender rows for ME are read through onIo, off the main thread.
            for (com.email.outlookmail.hotmail.data.object.BlackContact contact
                    : onIo(() -> RoomDbHelper.getInstance().database.blackContactDao().findByAccountEmail(ME))) {
                list.add(contact.blackEmail);
            }
            return list;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private int count(String folder) {
        return greenMail.getManagers().getImapHostManager().getFolder(me, folder).getMessageCount();
    }

    @Test
    public void selectionIsDeletedAfterConfirmingAndDontAskAgainSkipsTheNextQuestion() throws Exception {
        put("one", 1);
        put("two", 2);
        put("three", 3);
        start();
        awaitRows(3);
        // A long press on row 0 starts the selection and the tap on row 1 adds to it, so the bar's
        // title counts 2.
        row(0).rltMainContainer.performLongClick();
        idle();
        click(row(1).rltMainContainer);
        assertEquals("2", activity.getMailList().getActionMode().getTitle().toString());
        // menu_second is Delete in the multi-select bar; the action mode argument is passed as
        // null.
        activity.getMailList().getActionModeCallback().onActionItemClicked(null,
                activity.getMailList().getActionMode().getMenu().findItem(R.id.menu_second));
        ConfirmDialogFragment confirm = dialog(activity.getSupportFragmentManager(), "ConfirmDialogFragment");
        // Checking the box before OK should store the do-not-ask choice, which the second delete
        // relies on.
        confirm.cbConfirm.setChecked(true);
        click(confirm.requireView().findViewById(R.id.tv_ok));
        // "three" and "two" are in Trash, so "one" is the only row left.
        await(() -> count("Trash") == 2);
        awaitRows(1);
        assertEquals("one", subjects().get(0));
        assertTrue(EmailSharedPreference.INSTANCE.isDontAskConfirmDelete());

        later();
        row(0).rltMainContainer.performLongClick();
        idle();
        activity.getMailList().getActionModeCallback().onActionItemClicked(null,
                activity.getMailList().getActionMode().getMenu().findItem(R.id.menu_second));
        idle();
        await(() -> count("Trash") == 3);
        // With the choice stored, the third mail goes to Trash and no confirm dialog is added.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("ConfirmDialogFragment"));
    }

    @Test
    public void moreActionsReportSpamBlockTheSenderAndTrashIsEmptied() throws Exception {
        put("INBOX", "spammer@localhost", "win a prize", 1, false, false, false);
        put("INBOX", "pest@localhost", "again", 2, false, false, false);
        put("Trash", "x@localhost", "old", 0, true, false, false);
        start();
        awaitRows(2);

        // Row 1 is "win a prize", the older mail; menu_first opens the more-actions dialog.
        row(1).rltMainContainer.performLongClick();
        idle();
        activity.getMailList().getActionModeCallback().onActionItemClicked(null,
                activity.getMailList().getActionMode().getMenu().findItem(R.id.menu_first));
        DialogFragment more = dialog(activity.getMailList().getChildFragmentManager(), "SelectMoreActionDialog");
        assertEquals("Report spam", ((TextView) more.requireView().findViewById(R.id.btn_mark_spam)).getText().toString());
        click(more.requireView().findViewById(R.id.btn_mark_spam));
        // Reporting spam asks for confirmation here, because this test does not set the do-not-ask
        // choice.
        ConfirmDialogFragment confirm = dialog(activity.getSupportFragmentManager(), "ConfirmDialogFragment");
        click(confirm.requireView().findViewById(R.id.tv_ok));
        await(() -> count("Spam") == 1);
        awaitRows(1);

        later();
        row(0).rltMainContainer.performLongClick();
        idle();
        activity.getMailList().getActionModeCallback().onActionItemClicked(null,
                activity.getMailList().getActionMode().getMenu().findItem(R.id.menu_first));
        more = dialog(activity.getMailList().getChildFragmentManager(), "SelectMoreActionDialog");
        // btn_report_trash sends the block code, so the sender of "again" must end up in the
        // blocked list.
        click(more.requireView().findViewById(R.id.btn_report_trash));
        await(() -> blocked().contains("pest@localhost"));

        click(drawerItem("Trash"));
        awaitRows(1);
        // Trash then holds only "old", and the clear button must empty it on the server and in the
        // list.
        click(drawerItem("Trash").getBinding().ivClear);
        await(() -> count("Trash") == 0);
        awaitRows(0);
    }

    @Test
    public void spamBlocksTheSenderWhoseNewMailGoesToSpamUntilNotSpamUnblocksIt() throws Exception {
        EmailSharedPreference.INSTANCE.setDontAskConfirmSpam(true);
        put("INBOX", "spammer@localhost", "first", 1, false, false, false);
        start();
        awaitRows(1);
        // Code 5 on inbox mail reports spam: the mail goes to Spam and its sender is blocked.
        activity.getMailList().act(5, new ArrayList<>(adapter().getEmails()));  // ActionEmailHelper's spam
        await(() -> blocked().contains("spammer@localhost") && count("Spam") == 1);

        put("INBOX", "spammer@localhost", "second", 2, false, false, false);
        put("INBOX", "friend@localhost", "hello", 3, false, false, false);
        later();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.getMailList().getBinding().swipeRefreshLayout)).onRefresh();
        // On refresh the blocked sender's new mail goes to Spam, making two there, while the
        // friend's mail stays as the only inbox mail.
        await(() -> count("Spam") == 2 && count("INBOX") == 1);
        awaitRows(1);
        assertEquals("hello", subjects().get(0));

        click(drawerItem("Spam"));
        awaitRows(2);
        later();
        // The same code 5 in the Spam folder means not spam. It unblocks the sender and returns
        // both mails, so the inbox holds 3.
        activity.getMailList().act(5, new ArrayList<>(adapter().getEmails()));  // not spam: back to the inbox
        await(() -> blocked().isEmpty() && count("INBOX") == 3);
    }

    @Test
    public void reopeningTheMainScreenLeavesAnOlderMailOfABlockedSenderInTheInbox() throws Exception {
        put("INBOX", "pest@localhost", "older", 1, false, false, false);
        start();
        awaitRows(1);
        activity.getMailList().act(7, new ArrayList<>(adapter().getEmails())); // block the sender
        await(() -> blocked().contains("pest@localhost"));
        put("newer", 2);
        start();
        // The older mail was in the inbox before the block. After the reopen it is still there,
        // and nothing is moved to Spam.
        awaitRows(2); // the first refresh has stored the newer mail
        assertEquals(2, count("INBOX"));
        assertEquals(0, count("Spam"));
    }

    private List<Email> shown(String subject) {
        // Throws if no row has the subject, since indexOf then gives -1. The single mail is
        // wrapped in a mutable list for act.
        return new ArrayList<>(List.of(adapter().getEmails().get(subjects().indexOf(subject))));
    }

    /** The device's network goes or comes back, as Android reports it to the app. */
    private void online(boolean connected) {
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The legacy NetworkInfo and the network capabilities are both set, so either check the
        // app makes sees the same state. When offline, the capabilities carry no transport.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, connected));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (connected) shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        // The connectivity broadcast tells listeners the state changed; idling then runs their
        // work.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    @Test
    public void offlineTrashSpamMoveAndDeleteReachTheServerWhenTheNetworkIsBack() throws Exception {
        EmailSharedPreference.INSTANCE.setDontAskConfirmDelete(true);
        EmailSharedPreference.INSTANCE.setDontAskConfirmSpam(true);
        put("INBOX", "a@localhost", "to trash", 1, false, false, false);
        put("INBOX", "b@localhost", "to spam", 2, false, false, false);
        put("INBOX", "d@localhost", "to move", 3, false, false, false);
        put("Trash", "c@localhost", "old", 0, true, false, false);
        start();
        awaitRows(3);
        // Each inbox body must be stored locally before the network goes, so the offline actions
        // work from stored mail.
        for (Email email : new ArrayList<>(adapter().getEmails())) { // the bodies are fetched first
            await(() -> {
                try {
                    return !android.text.TextUtils.isEmpty(onIo(() -> RoomDbHelper.getInstance().database.emailDao().getBody(ME, "INBOX", email.emailId)));
                } catch (Exception e) {
                    return false;
                }
            });
        }
        online(false);
        // Code 3 opens the folder picker, and Archive is chosen as the target.
        activity.getMailList().act(3, shown("to move")); // the row's Move, as the selection bar's Move to
        click(pickerButton("Archive"));
        awaitRows(2);
        later();
        activity.getMailList().act(5, shown("to spam"));
        later();
        activity.getMailList().act(2, shown("to trash"));
        awaitRows(0);
        click(drawerItem("Trash"));
        await(() -> subjects().contains("old"));
        later();
        activity.getMailList().act(2, shown("old"));
        await(() -> !subjects().contains("old"));
        // Locally all four actions are done, but the server is unchanged: 3 in the inbox, an empty
        // Archive and "old" still in Trash.
        assertEquals(3, count("INBOX")); // nothing reached the server: the queues wait for the network
        assertEquals(0, count("Archive"));
        assertEquals(1, count("Trash"));

        online(true);
        // Once online the queued actions reach the server. Trash ends at 1: "old" is deleted and
        // "to trash" is added.
        await(() -> count("INBOX") == 0 && count("Spam") == 1 && count("Trash") == 1 && count("Archive") == 1);
        assertEquals("to move", onServer("Archive").get(0).getSubject());
        assertEquals("to spam", onServer("Spam").get(0).getSubject());
        assertEquals("to trash", onServer("Trash").get(0).getSubject());
    }

    @Test
    public void snoozedMailLeavesTheInboxAndShowsInTheSnoozedListWithItsTime() throws Exception {
        put("later please", 1);
        put("stays", 2);
        start();
        awaitRows(2);
        // Row 1 is "later please"; tapping its snooze button opens the time picker.
        click(row(1).btnSnooze);
        DialogFragment picker = dialog(activity.getSupportFragmentManager(), "PickTimeToSnoozeDialog");
        click(picker.requireView().findViewById(R.id.item_tomorrow));
        awaitRows(1);
        assertEquals("stays", subjects().get(0));
        // The one snoozed entry's time lies in the future, since tomorrow's slot was chosen.
        long time = EmailSharedPreference.INSTANCE.getSnoozedEmailIds().values().iterator().next();
        assertTrue(time > System.currentTimeMillis());

        click(drawerItem("Snoozed"));
        awaitRows(1);
        assertEquals("later please", subjects().get(0));
        assertTrue(row(0).tvShortMailContent.getText().toString().startsWith("Snoozed "));
        // A snoozed row shows its time as the preview text and cannot be swiped.
        assertFalse(row(0).swipeLayout.isSwipeEnabled());
    }

    @Test
    public void openingAMailStartsTheDetailScreenAndComposeStartsTheComposeScreen() throws Exception {
        put("a", 1);
        put("b", 2);
        start();
        awaitRows(2);
        click(row(1).rltMainContainer);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.email.outlookmail.hotmail.ui.detail.DetailMailContainerActivity", detail.getComponent().getClassName());
        // The detail screen gets every listed id joined by ":" in list order. It also gets the
        // tapped position, the folder name INBOX and folder type 1.
        assertEquals(adapter().getEmails().get(0).emailId + ":" + adapter().getEmails().get(1).emailId,
                detail.getStringExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL"));
        assertEquals(1, detail.getIntExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL", -1));
        assertEquals("INBOX", detail.getStringExtra("BUNDLE_KEY_FOLDER_API_NAME"));
        assertEquals(1, detail.getIntExtra("BUNDLE_KEY_FOLDER_TYPE", -1));

        click(activity.binding.navigationCompose);
        assertEquals("com.email.outlookmail.hotmail.ui.compose.ComposeNewMessageActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
