/*
 * Custom row showing an icon, a title and an optional time line for a snooze choice. It overrides
 * the layout, attribute and view hooks from BaseCustomView. initAttributes reads the styled
 * attributes into fields, and initViews then pushes those fields into the views bound by Butter
 * Knife. The time line is hidden when no time text is set.
 */
package com.email.outlookmail.hotmail.ui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.email.outlookmail.hotmail.R;

public class ItemSnoozedTimePicker extends BaseCustomView {
    @BindView(R.id.img_item_snoozed_icon)
    ImageView imgItemSnoozedIcon;

    @BindView(R.id.tv_item_snoozed_title)
    TextView tvItemSnoozedTitle;

    @BindView(R.id.tv_item_snoozed_time)
    TextView tvItemSnoozedTime;

    private String title = "";
    private String timeString = "";
    /**
     * Public value for callers to hold a timestamp; nothing in this class reads it.
     */
    public long timeMillis = 0L;
    /**
     * -1 means no icon attribute was given.
     */
    private int iconResId = -1;
    private int lineCount = 1;

    public ItemSnoozedTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.item_snoozed_time_picker;
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.ItemSnoozedTimePicker, 0, 0);

        try {
            // Indices follow the order of the ItemSnoozedTimePicker styleable. getString returns
            // null for a missing attribute, replacing the empty default.
            iconResId = attributes.getResourceId(0, -1);
            title = attributes.getString(3);
            timeString = attributes.getString(2);
            lineCount = attributes.getInteger(1, 1);
        } finally {
            // Recycled in finally so the array is released even if a read throws.
            attributes.recycle();
        }
    }

    @Override
    protected void initViews() {
        if (iconResId != -1) {
            imgItemSnoozedIcon.setImageDrawable(getResources().getDrawable(iconResId));
        }

        tvItemSnoozedTitle.setText(title);
        // Covers both null and empty text, so the row collapses to the title alone.
        if (!TextUtils.isEmpty(timeString)) {
            tvItemSnoozedTime.setText(timeString);
            tvItemSnoozedTime.setVisibility(VISIBLE);
        } else {
            tvItemSnoozedTime.setVisibility(GONE);
        }

        tvItemSnoozedTitle.setLines(lineCount);
    }

    public void setTimeString(String timeString) {
        // Only stores the value. The TextView shows it the next time initViews runs.
        this.timeString = timeString;
    }
}
