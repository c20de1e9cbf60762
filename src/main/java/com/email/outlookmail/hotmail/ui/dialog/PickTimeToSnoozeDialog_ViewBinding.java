/*
 * ButterKnife binding for PickTimeToSnoozeDialog. Each of the four time items is fetched once,
 * cast to ItemSnoozedTimePicker and stored in the dialog's field, then given a debouncing click
 * listener that forwards to onViewClicked, which tells the items apart by view id. unbind nulls
 * the fields, detaches every listener and throws if the binding was already cleared.
 */
package com.email.outlookmail.hotmail.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.customview.ItemSnoozedTimePicker;

public class PickTimeToSnoozeDialog_ViewBinding implements Unbinder {
    private PickTimeToSnoozeDialog target;

    /**
     * These four references exist only so unbind can detach the listeners after the dialog's
     * fields are nulled.
     */
    private View laterTodayView;

    private View tomorrowView;

    private View nextWeekView;

    private View pickDateView;

    @UiThread
    public PickTimeToSnoozeDialog_ViewBinding(final PickTimeToSnoozeDialog target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, since this one view serves both; it
        // appears in the exception thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.item_later_today, "field 'itemLaterToday' and method 'onViewClicked'");
        // castView throws IllegalStateException if the view is not an ItemSnoozedTimePicker.
        target.itemLaterToday = Utils.castView(view, R.id.item_later_today, "field 'itemLaterToday'", ItemSnoozedTimePicker.class);
        laterTodayView = view;
        // Debouncing drops a repeat tap until the main thread has moved on, so one tap yields one
        // snooze callback.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_tomorrow, "field 'itemTomorrow' and method 'onViewClicked'");
        target.itemTomorrow = Utils.castView(view, R.id.item_tomorrow, "field 'itemTomorrow'", ItemSnoozedTimePicker.class);
        tomorrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_next_week, "field 'itemNextWeek' and method 'onViewClicked'");
        target.itemNextWeek = Utils.castView(view, R.id.item_next_week, "field 'itemNextWeek'", ItemSnoozedTimePicker.class);
        nextWeekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_pick_date, "field 'itemPickDate' and method 'onViewClicked'");
        target.itemPickDate = Utils.castView(view, R.id.item_pick_date, "field 'itemPickDate'", ItemSnoozedTimePicker.class);
        pickDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PickTimeToSnoozeDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemLaterToday = null;
        target.itemTomorrow = null;
        target.itemNextWeek = null;
        target.itemPickDate = null;

        // Listeners go after the fields; without this step the views would keep a reference to the
        // dialog through the anonymous listeners.
        laterTodayView.setOnClickListener(null);
        laterTodayView = null;
        tomorrowView.setOnClickListener(null);
        tomorrowView = null;
        nextWeekView.setOnClickListener(null);
        nextWeekView = null;
        pickDateView.setOnClickListener(null);
        pickDateView = null;
    }
}
