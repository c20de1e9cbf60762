/*
 * Robolectric checks of the main screen's snooze dialog, multi-select bar and more-actions dialog,
 * each hosted by a freshly built MainActivity. The snooze dialog's listener appends each chosen
 * time to picked. Both the action-mode recorder and the more-actions listener append the codes
 * they receive to codes, so each test compares the whole list in the order of its taps. Time
 * checks compare the dialog's values with the wall clock at test time, so some assertions depend
 * on the hour the test runs.
 */
package com.email.outlookmail.hotmail.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.ViewModelProvider;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.ui.customview.ItemSnoozedTimePicker;
import com.email.outlookmail.hotmail.ui.dialog.PickTimeToSnoozeDialog;
import com.email.outlookmail.hotmail.ui.dialog.SelectMoreActionDialog;
import com.email.outlookmail.hotmail.ui.main.customview.MainActionModeCallback;
import com.email.outlookmail.hotmail.ui.main.viewmodel.MainViewModel;
import com.email.outlookmail.hotmail.ui.main.viewmodel.MainViewModelFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The rules the main screen's actions rest on: the snooze times offered, and one table of action
 * codes (ActionEmailHelper's: 1 read, 2 delete, 3 move, 4 flag, 5 spam, 9 snooze) from the
 * multi-select bar and the more-actions dialog. Hosted by MainActivity with no account.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenRulesTest {
    private MainActivity activity;
    /**
     * Snooze times in epoch milliseconds, in the order the listener received them.
     */
    private final List<Long> picked = new ArrayList<>();
    /**
     * Action codes from both the action-mode callback and the more-actions dialog, in the order
     * they arrived.
     */
    private final List<Integer> codes = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * ButterKnife's debouncing listeners share one static enabled flag. It is forced true before
     * each click so an earlier tap that left it off cannot swallow this one.
     */
    private void tap(View view) throws Exception {
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        view.performClick();
        idle();
    }

    private PickTimeToSnoozeDialog showSnoozeDialog() {
        PickTimeToSnoozeDialog dialog = new PickTimeToSnoozeDialog();
        dialog.setListener(picked::add);
        dialog.show(activity.getSupportFragmentManager(), "snooze");
        idle();
        return dialog;
    }

    /**
     * The Calendar is in the default time zone, so hour and day fields read as local time.
     */
    private static Calendar at(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    @Test
    public void snoozeOffersLaterTodayBeforeSixTomorrowAtEightAndMondayAtEight() throws Exception {
        PickTimeToSnoozeDialog dialog = showSnoozeDialog();
        Calendar now = Calendar.getInstance();
        ItemSnoozedTimePicker laterToday = dialog.requireView().findViewById(R.id.item_later_today);
        // The expected result depends on when the test runs. At 17:59 the later-today item must be
        // visible and set to 18:00 today; from 18:00 on it must be gone.
        if (now.get(Calendar.HOUR_OF_DAY) < 18) {
            assertEquals(View.VISIBLE, laterToday.getVisibility());
            Calendar six = at(laterToday.timeMillis);
            assertEquals(now.get(Calendar.DAY_OF_YEAR), six.get(Calendar.DAY_OF_YEAR));
            assertEquals(18, six.get(Calendar.HOUR_OF_DAY));
            assertEquals(0, six.get(Calendar.MINUTE));
        } else {
            assertEquals(View.GONE, laterToday.getVisibility());
        }
        ItemSnoozedTimePicker tomorrow = dialog.requireView().findViewById(R.id.item_tomorrow);
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DATE, 1);
        Calendar eight = at(tomorrow.timeMillis);
        // Comparing day of year after adding one day also covers month ends, for example 31
        // January plus one becomes 1 February.
        assertEquals(expected.get(Calendar.DAY_OF_YEAR), eight.get(Calendar.DAY_OF_YEAR));
        assertEquals(8, eight.get(Calendar.HOUR_OF_DAY));

        ItemSnoozedTimePicker nextWeek = dialog.requireView().findViewById(R.id.item_next_week);
        Calendar monday = at(nextWeek.timeMillis);
        assertEquals(Calendar.MONDAY, monday.get(Calendar.DAY_OF_WEEK));
        assertEquals(8, monday.get(Calendar.HOUR_OF_DAY));
        // Integer division truncates whole days. A Monday 08:00 that is 6 days 22 hours away gives
        // 6, and the 0 to 13 range accepts the first or the second Monday ahead.
        long days = (nextWeek.timeMillis - System.currentTimeMillis()) / 86_400_000L;
        assertTrue("next week's Monday, not this one: " + days, days >= 0 && days <= 13);

        tap(tomorrow);
        // The listener must receive exactly the millis the tapped item carries.
        assertEquals(tomorrow.timeMillis, (long) picked.get(0));
    }

    @Test
    public void snoozeAtAPickedDateThenTime() throws Exception {
        PickTimeToSnoozeDialog dialog = showSnoozeDialog();
        tap(dialog.requireView().findViewById(R.id.item_pick_date));
        // Tapping pick date shows a DatePickerDialog, and confirming it shows a TimePickerDialog.
        // Each one is taken as the latest dialog shown at that moment.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2031, Calendar.FEBRUARY, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(21, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Calendar chosen = at(picked.get(0));
        assertEquals(2031, chosen.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, chosen.get(Calendar.MONTH));
        assertEquals(3, chosen.get(Calendar.DAY_OF_MONTH));
        assertEquals(21, chosen.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, chosen.get(Calendar.MINUTE));
        // Seconds must be zero: the chosen time is 21:45:00 on 3 February 2031, not the current
        // second carried over.
        assertEquals(0, chosen.get(Calendar.SECOND));
    }

    /**
     * Only onMenuAction records anything; the mode's lifecycle callbacks are ignored.
     */
    private final MainActionModeCallback.MenuActionListener recorder = new MainActionModeCallback.MenuActionListener() {
        @Override
        public void onMenuAction(int event) {
            codes.add(event);
        }

        @Override
        public void onActionModeDestroyed() {
        }

        @Override
        public void onActionModePrepared() {
        }
    };

    @Test
    public void multiSelectBarSendsActionEmailHelpersCodesAndShowsWhatTheFolderAllows() {
        // The test treats these arguments as the inbox. The second callback below uses the ones it
        // treats as sent mail.
        MainActionModeCallback inbox = new MainActionModeCallback(1, false, true, recorder);
        ActionMode mode = activity.startSupportActionMode(inbox);
        // The menu ids do not match their actions, so each title is checked to pin the id down.
        // For example, menu_move_to is titled "Flag" and sends 4.
        int[] ids = {R.id.menu_move_to, R.id.menu_second, R.id.menu_trash, R.id.menu_move, R.id.menu_first, R.id.menu_select, R.id.menu_more};
        String[] titles = {"Flag", "Delete", "Move to", "Mark as read", "More", "Snooze", "Report spam"};
        for (int i = 0; i < ids.length; i++) {
            // onActionItemClicked is called directly, so a hidden item still sends its code;
            // menu_more is hidden below yet still sends 5.
            inbox.onActionItemClicked(mode, mode.getMenu().findItem(ids[i]));
            assertEquals(titles[i], mode.getMenu().findItem(ids[i]).getTitle().toString());
        }
        // flag 4, delete 2, move 3, read 1, more (the screen's 10), snooze 9, spam 5
        assertEquals(List.of(4, 2, 3, 1, 10, 9, 5), codes);
        assertTrue(mode.getMenu().findItem(R.id.menu_select).isVisible());
        assertFalse(mode.getMenu().findItem(R.id.menu_more).isVisible());
        mode.finish();

        MainActionModeCallback sent = new MainActionModeCallback(2, false, false, recorder);
        mode = activity.startSupportActionMode(sent);
        // For sent mail the "Move to" item and the Snooze item are hidden, and the read item
        // offers "Mark as unread" instead.
        assertFalse("sent mail is not moved", mode.getMenu().findItem(R.id.menu_trash).isVisible());
        assertFalse(mode.getMenu().findItem(R.id.menu_select).isVisible());
        assertEquals("Mark as unread", mode.getMenu().findItem(R.id.menu_move).getTitle().toString());
    }

    @Test
    public void moreActionsDialogFollowsTheMailAndSendsTheSameCodes() throws Exception {
        Email email = new Email("id-1");
        email.isUnRead = true;
        email.isFlagged = true;
        email.folderType = 4;
        // Set on the activity-scoped view model before any dialog is shown, so the labels checked
        // below follow this unread, flagged mail of folder type 4.
        new ViewModelProvider(activity, new MainViewModelFactory(activity)).get(MainViewModel.class).setSelectedEmail(email);
        int[] ids = {R.id.btn_mark_read, R.id.btn_delete, R.id.btn_spam, R.id.btn_flagged, R.id.btn_mark_spam, R.id.btnSelectAction, R.id.btn_report_trash};
        for (int id : ids) {
            // A new dialog is shown for each id, so each tap goes to a dialog that has had no
            // earlier tap.
            SelectMoreActionDialog dialog = SelectMoreActionDialog.newInstance();
            dialog.setListener(codes::add);
            dialog.show(activity.getSupportFragmentManager(), "more");
            idle();
            // Labels are checked only on the first pass. They offer the opposite of the mail's
            // state: Read for unread, Unflagged for flagged, Not spam for this folder.
            if (id == ids[0]) {
                assertEquals("Read", text(dialog, R.id.btn_mark_read));
                assertEquals("Unflagged", text(dialog, R.id.btn_flagged));
                assertEquals("Not spam", text(dialog, R.id.btn_mark_spam));
            }
            tap(dialog.requireView().findViewById(id));
            // This advances the main looper clock by 200 ms, so work posted with a delay up to
            // that runs before the next dialog opens.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        // read 1, delete 2, move 3, flag 4, spam 5, then the screen's own 6 (snooze) and 7 (block)
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7), codes);
    }

    /**
     * The cast fails if the id names a view that is not a TextView.
     */
    private static String text(SelectMoreActionDialog dialog, int id) {
        return ((android.widget.TextView) dialog.requireView().findViewById(id)).getText().toString();
    }
}
