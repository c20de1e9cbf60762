/*
 * Snooze dialog offering three preset times and a custom pick, each reported as epoch milliseconds
 * through TimeSnoozeListener. Presets are computed once, in onCreateView right after binding, and
 * stored on the item views. The custom path chains a date picker into a time picker and reports
 * from the time picker's callback. The listener is called without a null check, so setListener
 * must run before any item is tapped.
 */
package com.email.outlookmail.hotmail.ui.dialog;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.base.DelayedDismissDialogFragment;
import com.email.outlookmail.hotmail.ui.customview.ItemSnoozedTimePicker;

import java.util.Calendar;

public class PickTimeToSnoozeDialog extends DelayedDismissDialogFragment {
    Unbinder unbinder;
    public TimeSnoozeListener listener;
    @BindView(R.id.item_later_today)
    ItemSnoozedTimePicker itemLaterToday;
    @BindView(R.id.item_tomorrow)
    ItemSnoozedTimePicker itemTomorrow;
    @BindView(R.id.item_next_week)
    ItemSnoozedTimePicker itemNextWeek;
    @BindView(R.id.item_pick_date)
    ItemSnoozedTimePicker itemPickDate;

    /**
     * Only hour and minute are set, so seconds and milliseconds carry over from now: at
     * 14:23:45.500 the later-today time is 18:00:45.500.
     */
    private void setupDefaultTimes() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 18);
        cal.set(Calendar.MINUTE, 0);
        // Later today is offered only before 18:00: at 17:59 it shows, and from 18:00 on it is
        // hidden and its timeMillis is not assigned here.
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18) {
            itemLaterToday.setVisibility(View.VISIBLE);
            itemLaterToday.timeMillis = cal.getTimeInMillis();
        } else {
            itemLaterToday.setVisibility(View.GONE);
        }

        cal = Calendar.getInstance();
        // Adding to DATE rolls over month and year, so 31 December gives 1 January at 08:00.
        cal.add(Calendar.DATE, 1);
        cal.set(Calendar.HOUR_OF_DAY, 8);
        cal.set(Calendar.MINUTE, 0);
        itemTomorrow.timeMillis = cal.getTimeInMillis();

        cal = Calendar.getInstance();
        // Moves one week ahead, then to the Monday of that week at 08:00. Weeks are taken to start
        // on Sunday whatever the locale, so a Sunday never resolves to the next day.
        cal.setFirstDayOfWeek(Calendar.SUNDAY);
        cal.add(Calendar.WEEK_OF_MONTH, 1);
        // Example: on Wednesday the 10th, adding a week gives Wednesday the 17th, whose
        // Sunday-started week runs from the 14th to the 20th, so the result is Monday the 15th.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        cal.set(Calendar.HOUR_OF_DAY, 8);
        cal.set(Calendar.MINUTE, 0);
        itemNextWeek.timeMillis = cal.getTimeInMillis();
    }

    /**
     * The month comes from the DatePicker already zero-based, as Calendar expects. Hour and minute
     * are read from the TimePicker, seconds are set to 0, and milliseconds are left from now.
     */
    private void onTimePicked(DatePicker datePicker, TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(),
                datePicker.getMonth(),
                datePicker.getDayOfMonth(),
                view.getCurrentHour(),
                view.getCurrentMinute(),
                0);
        listener.onTimeSelected(calendar.getTimeInMillis());
    }

    /**
     * The time picker opens at the hour and minute captured when the date picker was created, and
     * uses 24-hour mode.
     */
    private void showTimePicker(Context context, Calendar calendar, DatePicker datePicker, int year, int month, int dayOfMonth) {
        new TimePickerDialog(context, (timePicker, hourOfDay, minute) -> onTimePicked(datePicker, timePicker, hourOfDay, minute), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        Context context = getContext();
        // The date picker opens on today; choosing a date opens the time picker with the same
        // context and starting calendar.
        new DatePickerDialog(context, (datePicker, year, month, dayOfMonth) -> showTimePicker(context, calendar, datePicker, year, month, dayOfMonth), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }

    public void setListener(TimeSnoozeListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A tap outside the dialog cancels it without calling the listener.
        getDialog().setCanceledOnTouchOutside(true);
        View rootView = inflater.inflate(R.layout.dialog_time_to_snooze, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // This must follow the bind, since it writes to the bound items.
        setupDefaultTimes();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.item_later_today, R.id.item_tomorrow, R.id.item_next_week, R.id.item_pick_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.item_later_today:
                listener.onTimeSelected(itemLaterToday.timeMillis);
                break;
            case R.id.item_tomorrow:
                listener.onTimeSelected(itemTomorrow.timeMillis);
                break;
            case R.id.item_next_week:
                listener.onTimeSelected(itemNextWeek.timeMillis);
                break;
            case R.id.item_pick_date:
                // The pickers are separate dialogs on the captured context, so the dismiss below
                // closes only this list while they stay open.
                showDatePicker();
                break;
            default:
                break;
        }
        dismiss();
    }

    public interface TimeSnoozeListener {
        void onTimeSelected(long timeInMillis);
    }
}
