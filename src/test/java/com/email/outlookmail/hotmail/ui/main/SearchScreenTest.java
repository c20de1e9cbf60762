/*
 * Drives the search UI under Robolectric. The search overlay opens from MainActivity's toolbar.
 * SearchFragment shows the results, DialogSearchType sets the search-by and the conditions, and
 * recent searches are listed. The contact mail screen opens from DetailContactActivity, and a
 * result opens the mail detail. Mail is put in the store directly, or fetched from a local
 * GreenMail IMAP server through MailClient and saved. openSearch builds one MainActivity per test
 * and reuses it on later calls. Results are read from the fragment's adapter and polled with
 * await, because queries finish off the main thread.
 */
package com.email.outlookmail.hotmail.ui.main;

import static com.email.outlookmail.hotmail.data.DbTestSupport.await;
import static com.email.outlookmail.hotmail.data.DbTestSupport.awaitValue;
import static com.email.outlookmail.hotmail.data.DbTestSupport.email;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.common.SearchBy;
import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailFolder;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;
import com.email.outlookmail.hotmail.ui.customview.CustomRecyclerView;
import com.email.outlookmail.hotmail.ui.detail.DetailContactActivity;
import com.email.outlookmail.hotmail.ui.detail.search.SearchMailOfContactActivity;
import com.email.outlookmail.hotmail.ui.dialog.DialogSearchType;
import com.email.outlookmail.hotmail.ui.main.adapter.MailAdapter;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.schedulers.Schedulers;
import jakarta.mail.Session;
import jakarta.mail.internet.InternetAddress;
import jakarta.mail.internet.MimeMessage;

/** The search screen as the toolbar's search button opens it over the inbox, and the contact-mail screen. */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenTest {
    /**
     * Owner of every stored mail and the IMAP login of the account made current in setUp.
     */
    private static final String ME = "me@localhost";
    private Account account;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        DbTestSupport.resetDatabase();
        account = new Account();
        account.setAccountEmail(ME);
        // Matches the folder that mail() stores into and the mailbox the IMAP test syncs.
        account.setFolderNameInbox("INBOX");
        EmailSharedPreference.INSTANCE.setCurrentAccount(account);
    }

    @After
    public void tearDown() throws Exception {
        DbTestSupport.resetDatabase();
    }

    /**
     * Writes on the IO thread through onIo and skips any sync, so a test sees exactly these rows.
     */
    private void store(Email... emails) throws Exception {
        onIo(() -> RoomDbHelper.getInstance().database.emailDao().insertEmails(Arrays.asList(emails)));
    }

    /**
     * subject is the text the rows display. subjectRemoveAccent gets the same text because these
     * subjects have no accents.
     */
    private Email mail(String id, String from, String subject, long date) {
        Email e = email(id, "INBOX", ME, date);
        e.fromAddress = from;
        e.subject = subject;
        e.subjectRemoveAccent = subject;
        return e;
    }

    /**
     * The activity is built only on the first call, so a second call in the same test, or one
     * after showFolder, reopens the overlay over the same screen. The check that the container is
     * visible fails early if the toolbar click did not open it.
     */
    private SearchFragment openSearch() {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        activity.binding.toolBar.getBinding().btnSearch.performClick();
        idle();
        assertEquals(View.VISIBLE, activity.binding.flFragmentSearchContainer.getVisibility());
        return (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flFragmentSearchContainer);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View view) {
        view.performClick();
        idle();
    }

    private static List<String> ids(SearchFragment fragment) {
        return fragment.adapter.getEmails().stream().map(e -> e.emailId).collect(Collectors.toList());
    }

    private static void awaitResults(SearchFragment fragment, String... expected) throws InterruptedException {
        await(() -> ids(fragment).equals(Arrays.asList(expected)));
    }

    /**
     * Without a measure and layout at a fixed size, the RecyclerView has no children under
     * Robolectric, and findViewHolderForAdapterPosition returns null.
     */
    private static MailAdapter.MailViewHolder row(SearchFragment fragment, int position) {
        RecyclerView list = fragment.getRecyclerView().recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return (MailAdapter.MailViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Idling the main looper lets whatever the text change posts run before the caller starts
     * waiting for results.
     */
    private static void type(SearchFragment fragment, String words) {
        fragment.getSearchEditText().setText(words);
        idle();
    }

    @Test
    public void typedWordsFindTheSyncedMailHighlightedWithoutMindingAccents() throws Exception {
        // Port 0 with dynamicPort lets the server pick a free port. The port actually used is read
        // back when the account is configured.
        GreenMail greenMail = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_IMAP).dynamicPort());
        greenMail.start();
        try {
            // Creates the mailbox that MailClient logs into with ME and "secret".
            com.icegreen.greenmail.user.GreenMailUser me = greenMail.setUser(ME, ME, "secret");
            for (String[] m : new String[][]{{"anna@localhost", "Café tonight"}, {"bob@localhost", "Quarterly report"}}) {
                MimeMessage message = new MimeMessage(Session.getInstance(new java.util.Properties()));
                message.setFrom(new InternetAddress(m[0]));
                message.setRecipient(jakarta.mail.Message.RecipientType.TO, new InternetAddress(ME));
                // Giving the charset keeps the "é" of "Café" intact, which the accent-insensitive
                // search below depends on.
                message.setSubject(m[1], "UTF-8");
                message.setText("hello");
                me.deliver(message);
            }
            account.setPassword("secret");
            account.imapHostName = "127.0.0.1";
            account.imapPort = greenMail.getImap().getPort();
            EmailSharedPreference.INSTANCE.setCurrentAccount(account);
            List<Email> synced = MailClient.getInstance().loadEmails("INBOX", 0, 10, account).subscribeOn(Schedulers.io()).blockingFirst();
            RoomDbHelper.getInstance().saveEmails(synced);
            // Polls until both rows can be read back, because the save may finish on another
            // thread.
            await(() -> {
                try {
                    return onIo(() -> RoomDbHelper.getInstance().database.emailDao().getSyncedEmails(ME, "INBOX")).size() == 2;
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        } finally {
            // Runs even if sync fails, so the client connection and the server never outlive the
            // test.
            MailClient.getInstance().disconnect();
            greenMail.stop();
        }
        // The email id comes from sync, so it is looked up by sender instead of being fixed in the
        // test.
        String cafe = onIo(() -> RoomDbHelper.getInstance().database.emailDao().getSyncedEmails(ME, "INBOX")).stream()
                .filter(e -> e.fromAddress.equals("anna@localhost")).findFirst().get().emailId;

        SearchFragment fragment = openSearch();
        type(fragment, "cafe");
        awaitResults(fragment, cafe);
        // Upper case and an accent still find the same mail, so matching ignores both.
        type(fragment, "CAFÉ");
        awaitResults(fragment, cafe);
        // The row is checked only once it is laid out and its subject text has been replaced by a
        // styled one.
        await(() -> row(fragment, 0) != null && row(fragment, 0).tvSubject.getText() instanceof Spanned);
        Spanned subject = (Spanned) row(fragment, 0).tvSubject.getText();
        BackgroundColorSpan[] spans = subject.getSpans(0, subject.length(), BackgroundColorSpan.class);
        assertEquals(Color.YELLOW, spans[0].getBackgroundColor());
        // The highlight spans the word as stored, "Café", even though the query was "CAFÉ".
        assertEquals("Café", subject.subSequence(subject.getSpanStart(spans[0]), subject.getSpanEnd(spans[0])).toString());

        // With no match, the list empties and the empty view shows the no-result text.
        type(fragment, "nothing like this");
        awaitResults(fragment);
        assertEquals(View.VISIBLE, fragment.getRecyclerView().findViewById(R.id.ll_empty_view_container).getVisibility());
        assertEquals(activity.getString(R.string.search_no_result), fragment.getRecyclerView().getEmptyText());
    }

    @Test
    public void theConditionsDialogSearchesByFieldAndCombinesFilters() throws Exception {
        // The dates 3, 2 and 1 give the result order fromZoe, aboutZoe, toZoe.
        Email fromZoe = mail("fromZoe", "zoe@localhost", "Lunch", 3);
        fromZoe.isUnRead = true;
        Email aboutZoe = mail("aboutZoe", "bob@localhost", "Zoe party", 2);
        aboutZoe.isUnRead = true;
        aboutZoe.isFlagged = true;
        aboutZoe.isContainAttachment = true;
        Email toZoe = mail("toZoe", "anna@localhost", "Plans", 1);
        toZoe.toAddress = java.util.Collections.singletonList(new com.email.outlookmail.hotmail.data.object.Contact("zoe@localhost"));
        toZoe.isFlagged = true;
        store(fromZoe, aboutZoe, toZoe);
        SearchFragment fragment = openSearch();
        type(fragment, "zoe");
        awaitResults(fragment, "fromZoe", "aboutZoe", "toZoe");

        // The filter button shows DialogSearchType as a child fragment under that tag, and the
        // dialog's views are clicked directly.
        click(fragment.requireView().findViewById(R.id.btnFilter));
        DialogSearchType dialog = (DialogSearchType) fragment.getChildFragmentManager().findFragmentByTag("DialogSearchType");
        View conditions = dialog.requireView();
        // Each field choice replaces the previous one, so the results narrow to one field at a
        // time.
        click(conditions.findViewById(R.id.tvSearchFrom));
        awaitResults(fragment, "fromZoe");
        click(conditions.findViewById(R.id.tvSearchTo));
        awaitResults(fragment, "toZoe");
        click(conditions.findViewById(R.id.tvSearchSubject));
        awaitResults(fragment, "aboutZoe");
        // Choosing All clears the field restriction before the flagged condition is added. That
        // leaves the two flagged mails, aboutZoe and toZoe.
        click(conditions.findViewById(R.id.tvSearchAll));
        click(conditions.findViewById(R.id.tvSearchFlagged));
        awaitResults(fragment, "aboutZoe", "toZoe");
        // Unread, attachment and flagged together leave only aboutZoe.
        click(conditions.findViewById(R.id.tvSearchUnread));
        click(conditions.findViewById(R.id.tvSearchAttachment));
        awaitResults(fragment, "aboutZoe");
        // Clicking an active condition again turns it off. Unread plus attachment still leaves
        // only aboutZoe.
        click(conditions.findViewById(R.id.tvSearchFlagged));
        awaitResults(fragment, "aboutZoe");
        // With only unread left, fromZoe returns. toZoe is not unread, so it stays out.
        click(conditions.findViewById(R.id.tvSearchAttachment));
        awaitResults(fragment, "fromZoe", "aboutZoe");
        // The conditions in force show under the search field.
        ViewGroup labels = fragment.requireView().findViewById(R.id.llFilter);
        // The first label is the search-by choice, followed by one label for each active
        // condition.
        assertEquals("All", ((TextView) labels.getChildAt(0).findViewById(R.id.tvSearch)).getText().toString());
        assertEquals("Unread", ((TextView) labels.getChildAt(1).findViewById(R.id.tvSearch)).getText().toString());
        assertEquals(2, labels.getChildCount());

        click(conditions.findViewById(R.id.btn_close));
        // The dialog may still be mid-removal right after the click, so either state counts as
        // closed.
        assertTrue(dialog.isRemoving() || !dialog.isAdded());
    }

    @Test
    public void aSearchIsKeptShownNextTimeChosenAgainAndRemoved() throws Exception {
        store(mail("report", "bob@localhost", "Quarterly report", 2), mail("other", "anna@localhost", "Hello", 1));
        SearchFragment fragment = openSearch();
        type(fragment, "report");
        // The IME search action is what saves the words as a recent search. Typing alone does not.
        fragment.getSearchEditText().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("report", awaitValue(RoomDbHelper.getInstance().getRecentSearches(), l -> l.size() == 1).get(0).searchString);
        // Back closes the overlay, and the next openSearch shows the recent list for empty input.
        activity.onBackPressed();
        idle();
        assertEquals(View.GONE, activity.binding.flFragmentSearchContainer.getVisibility());

        SearchFragment again = openSearch();
        View recentView = again.requireView().findViewById(R.id.recentSearchView);
        RecyclerView recent = ((CustomRecyclerView) again.requireView().findViewById(R.id.rcvRecentSearch)).recyclerView;
        await(() -> recent.getAdapter().getItemCount() == 1 && recentView.getVisibility() == View.VISIBLE);
        // Measuring with 0 specs (unspecified) and then laying out gives the list a child to read.
        recent.measure(0, 0);
        recent.layout(0, 0, 1080, 500);
        View item = recent.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("report", ((TextView) item.findViewById(R.id.tvSearch)).getText().toString());

        // Picking a recent search fills the field, switches search-by to RECENT, runs the search
        // and hides the recent list.
        click(item);
        assertEquals("report", again.getSearchEditText().getText().toString());
        assertEquals(SearchBy.RECENT, again.searchViewModel.getSearchByData().getValue());
        awaitResults(again, "report");
        assertEquals(View.GONE, recentView.getVisibility());

        // The item's close button deletes the saved search, which empties the list.
        click(item.findViewById(R.id.btnClose));
        await(() -> recent.getAdapter().getItemCount() == 0);
    }

    @Test
    public void aContactsMailListsWhatCameFromThatAddress() throws Exception {
        // fromBob only mentions anna's address in its subject. The contact screen searches by
        // sender, so fromBob must not appear.
        store(mail("fromAnna", "anna@localhost", "Hi", 2), mail("fromBob", "bob@localhost", "anna@localhost asked", 1));
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DetailContactActivity.class)
                .putExtra(DetailContactActivity.CONTACT_EMAIL_KEY, "anna@localhost");
        DetailContactActivity detail = Robolectric.buildActivity(DetailContactActivity.class, open).setup().get();
        detail.binding.searchButton.performClick();
        // Robolectric records started activities instead of launching them, so the intent is taken
        // and the activity is built by hand.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        FragmentActivity contact = Robolectric.buildActivity(SearchMailOfContactActivity.class, intent).setup().get();
        idle();
        Fragment fragment = contact.getSupportFragmentManager().findFragmentById(R.id.flFragmentContainer);
        SearchFragment search = (SearchFragment) fragment;
        assertEquals(SearchBy.FROM, search.searchViewModel.getSearchByData().getValue());
        // The contact screen fixes the search to the sender and hides the search bar.
        assertEquals(View.GONE, search.getSearchBarLayout().getVisibility());
        awaitResults(search, "fromAnna");
    }

    @Test
    public void openingAResultStartsTheMailDetailOverAllTheResults() throws Exception {
        Email a = mail("a", "anna@localhost", "Invoice 1", 2);
        Email b = mail("b", "anna@localhost", "Invoice 2", 1);
        a.folderName = b.folderName = "Archive";
        // inInbox is the newest match but sits in INBOX. With Archive shown, it must be left out
        // of the results.
        store(a, b, mail("inInbox", "anna@localhost", "Invoice 3", 3));
        // The search runs over the folder the main screen shows.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.showFolder(new EmailFolder(3, "Archive", "Archive"));
        SearchFragment fragment = openSearch();
        type(fragment, "invoice");
        awaitResults(fragment, "a", "b");
        await(() -> row(fragment, 1) != null);
        // Row 1 is b, the second result in date order.
        click(row(fragment, 1).rltMainContainer);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.email.outlookmail.hotmail.ui.detail.DetailMailContainerActivity", started.getComponent().getClassName());
        // All result ids are passed joined with ":" in list order, and the position points at the
        // clicked one inside that list.
        assertEquals("a:b", started.getStringExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL"));
        assertEquals(1, started.getIntExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL", -1));
        assertEquals("Archive", started.getStringExtra("BUNDLE_KEY_FOLDER_API_NAME"));
        assertEquals(8, started.getIntExtra("BUNDLE_KEY_FOLDER_TYPE", -1));
    }
}
