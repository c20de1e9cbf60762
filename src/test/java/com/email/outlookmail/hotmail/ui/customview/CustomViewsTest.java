/*
 * Runs the app's custom views under Robolectric and checks what each one shows. The mail list
 * switches between list, loading and empty text. The recent-search list's measured height follows
 * its item count up to a dimension cap. An empty view swaps with its list on adapter
 * notifications. The tests also cover a settings switch row, the search bar's clear button and a
 * snooze option built from XML attributes. Layouts are inflated through their generated bindings
 * with a themed context. The rows helper reads its item count from a one-element array on every
 * call, so a test changes the array and then notifies the adapter.
 */
package com.email.outlookmail.hotmail.ui.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.detail.customview.EmptyRecyclerView;
import com.email.outlookmail.hotmail.ui.main.customview.setting.ItemSwitchSettingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.binding2.LanguagePickerBinding;
import app.ui.binding2.MailListBinding;
import app.ui.binding2.RecentSearchBinding;
import app.ui.binding2.SettingsBinding;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    /**
     * The app theme is wrapped around the application context so the inflated layouts resolve
     * their theme attributes against it.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    /** An adapter of n rows, each 40 px high. */
    private static RecyclerView.Adapter<RecyclerView.ViewHolder> rows(int[] n) {
        // getItemCount reads n[0] each time it runs, so callers change the count in place and send
        // a notify call instead of swapping adapters. Rows carry no data, which is why
        // onBindViewHolder is empty.
        return new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View v = new View(parent.getContext());
                // A fixed 40 px row height keeps measured heights predictable: 2 rows give 80 px,
                // and 30 rows would give 1200 px before any cap applies.
                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 40));
                // ViewHolder is abstract, so an empty anonymous subclass is enough.
                return new RecyclerView.ViewHolder(v) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return n[0];
            }
        };
    }

    @Test
    public void mailListShowsOneOfListLoadingAndEmptyText() {
        CustomRecyclerView list = MailListBinding.inflate(inflater).recyclerView;
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());

        list.setEmptyText("Nothing here");
        // Loading must hide both the list and the empty container. The empty text set just before
        // has to survive until the EMPTY state shows it.
        list.setState(CustomRecyclerView.State.LOADING);
        assertEquals(View.VISIBLE, list.flLoadingView.getVisibility());
        assertEquals(View.GONE, list.llEmptyViewContainer.getVisibility());
        assertEquals(View.GONE, list.recyclerView.getVisibility());

        list.setState(CustomRecyclerView.State.EMPTY);
        assertEquals(View.GONE, list.flLoadingView.getVisibility());
        assertEquals(View.VISIBLE, list.llEmptyViewContainer.getVisibility());
        assertEquals("Nothing here", list.tvEmptyText.getText().toString());
        assertEquals(View.GONE, list.recyclerView.getVisibility());
    }

    @Test
    public void recentSearchListGrowsWithItsItemsUpToItsCap() {
        RecyclerView list = RecentSearchBinding.inflate(inflater).recentSearchList;
        list.setLayoutManager(new LinearLayoutManager(context));
        // Starts with two rows, so an unconstrained measure should give 2 × 40 = 80 px.
        int[] count = {2};
        list.setAdapter(rows(count));
        // An UNSPECIFIED height lets the list choose its own size, which is what exposes the cap.
        // The width is fixed at 300 so the rows can lay out.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int width = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        list.measure(width, unspecified);
        assertEquals(80, list.getMeasuredHeight());

        // With 30 rows the content would be 30 × 40 = 1200 px, so the measured height must stop at
        // max_height_recycle_view.
        count[0] = 30;
        list.getAdapter().notifyDataSetChanged();
        list.measure(width, unspecified);
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.max_height_recycle_view), list.getMeasuredHeight());
        // A parent limit of AT_MOST 100 is below the cap, so the parent's limit wins and the
        // height is 100.
        list.measure(width, View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST));
        assertEquals(100, list.getMeasuredHeight());
    }

    @Test
    public void emptyRecyclerViewSwapsWithItsEmptyViewAsItemsComeAndGo() {
        EmptyRecyclerView list = new EmptyRecyclerView(context);
        View empty = new View(context);
        int[] count = {0};
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows(count);
        list.setAdapter(adapter);
        // The empty view is attached after the adapter. With zero items the swap is checked at
        // once, with no notify call first.
        list.setEmptyView(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        count[0] = 3;
        // Only range notifications are sent, never notifyDataSetChanged, so the view must react to
        // insert and remove events.
        adapter.notifyItemRangeInserted(0, 3);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        count[0] = 0;
        adapter.notifyItemRangeRemoved(0, 3);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void settingsRowTogglesOnceWhenItsListenerFlipsIt() {
        ItemSwitchSettingView row = SettingsBinding.inflate(inflater).llScaleImage;
        // The listener does the flip itself. Exactly one flip per click is expected, so the row
        // must not also toggle on its own click.
        row.setOnClickListener(v -> row.setChecked(!row.isChecked()));
        row.performClick();
        assertTrue(row.isChecked());
        row.performClick();
        assertFalse(row.isChecked());
    }

    @Test
    public void searchBarClearButtonShowsOnlyWithTextAndEmptiesIt() {
        MaterialSearchView search = LanguagePickerBinding.inflate(inflater).searchView;
        assertEquals(View.GONE, search.getBinding().emptyActionButton.getVisibility());
        // The text is set in code, not typed, so the clear button's visibility must follow any
        // text change.
        search.getBinding().searchEditText.setText("fr");
        assertEquals(View.VISIBLE, search.getBinding().emptyActionButton.getVisibility());
        search.getBinding().emptyActionButton.performClick();
        assertEquals("", search.getBinding().searchEditText.getText().toString());
        assertEquals(View.GONE, search.getBinding().emptyActionButton.getVisibility());
    }

    @Test
    public void snoozeOptionReadsItsAttributesAndHidesAMissingTime() {
        // buildAttributeSet supplies the attributes a layout would pass. snoozedLines arrives as
        // the string "2" and must become a minimum of 2 lines on the title.
        ItemSnoozedTimePicker later = new ItemSnoozedTimePicker(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.snoozedTitle, "Later today")
                .addAttribute(R.attr.snoozedTime, "18:00")
                .addAttribute(R.attr.snoozedLines, "2").build());
        assertEquals("Later today", later.tvItemSnoozedTitle.getText().toString());
        assertEquals("18:00", later.tvItemSnoozedTime.getText().toString());
        assertEquals(2, later.tvItemSnoozedTitle.getMinLines());

        // Without snoozedTime, the time view must be GONE rather than show empty text.
        ItemSnoozedTimePicker pick = new ItemSnoozedTimePicker(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.snoozedTitle, "Pick a date").build());
        assertEquals(View.GONE, pick.tvItemSnoozedTime.getVisibility());
    }
}
