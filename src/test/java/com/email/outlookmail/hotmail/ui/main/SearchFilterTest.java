/*
 * Checks how SearchViewModel narrows its results as the search words, the search-by field and the
 * flagged, unread and attachment conditions change. setUp seeds the Room store with five mails and
 * builds the view model on INBOX. Three of those mails belong to the current account in INBOX. The
 * other two, one in another folder and one owned by another address, must never show up. Each test
 * sets LiveData inputs on the view model and then waits through results() until getSearchResults()
 * emits the expected ids.
 */
package com.email.outlookmail.hotmail.ui.main;

import static com.email.outlookmail.hotmail.data.DbTestSupport.awaitValue;
import static com.email.outlookmail.hotmail.data.DbTestSupport.email;
import static com.email.outlookmail.hotmail.data.DbTestSupport.onIo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.email.outlookmail.hotmail.common.SearchBy;
import com.email.outlookmail.hotmail.data.DbTestSupport;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.Contact;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.ui.main.viewmodel.SearchViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** The search filter of SearchViewModel: what each search-by and condition asks of the store. */
@RunWith(RobolectricTestRunner.class)
public class SearchFilterTest {
    /**
     * Owner address of every seeded mail except otherAccount, and the account made current in
     * setUp.
     */
    private static final String ME = "me@localhost";
    private SearchViewModel viewModel;

    @Before
    public void setUp() throws Exception {
        // Clears rows a previous test left behind, which would otherwise show up in the id lists
        // compared below.
        DbTestSupport.resetDatabase();
        Account account = new Account();
        account.setAccountEmail(ME);
        EmailSharedPreference.INSTANCE.setCurrentAccount(account);
        // The dates 4, 3 and 2 set the order results come back in: newest first gives fromZoe,
        // toZoe, aboutZoe, which is the order of the expected lists.
        Email fromZoe = email("fromZoe", "INBOX", ME, 4);
        fromZoe.fromAddress = "zoe@localhost";
        // "Lunch" has no "zoe" in it, so this mail can only be found through its sender.
        fromZoe.subjectRemoveAccent = "Lunch";
        fromZoe.isUnRead = true;
        Email toZoe = email("toZoe", "INBOX", ME, 3);
        toZoe.fromAddress = "anna@localhost";
        // toZoe's sender and subject have no "zoe", so only the recipient list makes it a match.
        toZoe.toAddress = Collections.singletonList(new Contact("zoe@localhost"));
        toZoe.subjectRemoveAccent = "Report";
        toZoe.isUnRead = true;
        toZoe.isFlagged = true;
        Email aboutZoe = email("aboutZoe", "INBOX", ME, 2);
        aboutZoe.fromAddress = "bob@localhost";
        aboutZoe.subjectRemoveAccent = "Zoe party";
        aboutZoe.isUnRead = true;
        aboutZoe.isFlagged = true;
        aboutZoe.isContainAttachment = true;
        // Right owner and right sender, but stored in Archive, so a search scoped to INBOX has to
        // leave it out.
        Email otherFolder = email("otherFolder", "Archive", ME, 5);
        otherFolder.fromAddress = "zoe@localhost";
        // Same folder and sender as fromZoe, but owned by another address, so it checks that the
        // search is limited to the current account.
        Email otherAccount = email("otherAccount", "INBOX", "you@localhost", 6);
        otherAccount.fromAddress = "zoe@localhost";
        onIo(() -> RoomDbHelper.getInstance().database.emailDao()
                .insertEmails(Arrays.asList(fromZoe, toZoe, aboutZoe, otherFolder, otherAccount)));
        // Scopes every search in these tests to the INBOX folder.
        viewModel = new SearchViewModel(RuntimeEnvironment.getApplication(), "INBOX");
    }

    @After
    public void tearDown() throws Exception {
        DbTestSupport.resetDatabase();
    }

    /**
     * Each input change re-runs the query asynchronously, so the first emitted value may still be
     * the previous query's list. Waiting for a list whose ids equal expected avoids comparing
     * against that stale value.
     */
    private List<String> results(List<String> expected) throws InterruptedException {
        List<Email> found = awaitValue(viewModel.getSearchResults(), l -> ids(l).equals(expected));
        return ids(found);
    }

    private static List<String> ids(List<Email> emails) {
        return emails.stream().map(e -> e.emailId).collect(Collectors.toList());
    }

    @Test
    public void searchByPicksTheFieldsAndRecentSearchesAll() throws Exception {
        // A LiveData with no observer may never compute, so a no-op observer keeps it active.
        // Idling the main looper lets any posted work finish before the null check.
        viewModel.getSearchResults().observeForever(l -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing is searched until there are words (the filters alone don't start a search).
        assertNull(viewModel.getSearchResults().getValue());

        // With the default search-by, "zoe" matches through sender, recipient and subject, which
        // gives all three INBOX mails.
        viewModel.getSearchTextData().setValue("zoe");
        List<String> all = Arrays.asList("fromZoe", "toZoe", "aboutZoe");
        assertEquals(all, results(all));
        viewModel.getSearchByData().setValue(SearchBy.FROM);
        assertEquals(List.of("fromZoe"), results(List.of("fromZoe")));
        viewModel.getSearchByData().setValue(SearchBy.TO);
        assertEquals(List.of("toZoe"), results(List.of("toZoe")));
        viewModel.getSearchByData().setValue(SearchBy.SUBJECT);
        assertEquals(List.of("aboutZoe"), results(List.of("aboutZoe")));
        // RECENT searches the same fields as the default, so all three come back again.
        viewModel.getSearchByData().setValue(SearchBy.RECENT);
        assertEquals(all, results(all));
    }

    @Test
    public void conditionsCombineAndResetClearsThem() throws Exception {
        // Setting the text starts a search. With no words and no conditions, it returns every mail
        // of this account in INBOX.
        viewModel.getSearchTextData().setValue("");
        List<String> all = Arrays.asList("fromZoe", "toZoe", "aboutZoe");
        assertEquals(all, results(all));
        viewModel.getFlaggedOnlyData().setValue(true);
        assertEquals(Arrays.asList("toZoe", "aboutZoe"), results(Arrays.asList("toZoe", "aboutZoe")));
        // Conditions combine with AND: only aboutZoe is unread, flagged and has an attachment.
        viewModel.getUnreadOnlyData().setValue(true);
        viewModel.getAttachmentOnlyData().setValue(true);
        assertEquals(List.of("aboutZoe"), results(List.of("aboutZoe")));
        // The words apply on top: the one mail from zoe has no attachment.
        viewModel.getSearchTextData().setValue("zoe");
        viewModel.getSearchByData().setValue(SearchBy.FROM);
        // Under FROM, "zoe" leaves only fromZoe, which has neither a flag nor an attachment, so
        // the result is empty.
        assertEquals(List.of(), results(List.of()));

        // Reset keeps the words and the folder, and searches everything again.
        viewModel.resetFilters();
        // All three come back only if search-by left FROM, because under FROM "zoe" matches
        // fromZoe alone.
        assertEquals(all, results(all));
    }
}
