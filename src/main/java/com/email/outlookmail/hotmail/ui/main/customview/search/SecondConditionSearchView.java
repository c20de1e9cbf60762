/*
 * A row of three toggles whose selected states are the filter. A tap flips the tapped view and
 * then reports all three states together, so each report carries the full combination and not just
 * the one change.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding2.SearchFilterBinding;
import butterknife.ButterKnife;

/**
 * Second search condition: unread only, flagged only, with attachments only. Each tap turns its
 * filter on or off; the three can be combined.
 */
public class SecondConditionSearchView extends FrameLayout {
    TextView tvSearchUnread;
    TextView tvSearchFlagged;
    TextView tvSearchAttachment;
    private OnFilterListener listener;

    public interface OnFilterListener {
        void onFilterChanged(boolean unreadOnly, boolean flaggedOnly, boolean attachmentOnly);
    }

    public SecondConditionSearchView(Context context) {
        this(context, null);
    }

    public SecondConditionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SearchFilterBinding.inflate(LayoutInflater.from(context), this, true);
        ButterKnife.bind(this);
    }

    public void setListener(OnFilterListener listener) {
        this.listener = listener;
    }

    /**
     * Only onViewClicked calls the listener, so restoring the states here reports nothing.
     */
    public void setFilters(boolean unreadOnly, boolean flaggedOnly, boolean attachmentOnly) {
        tvSearchUnread.setSelected(unreadOnly);
        tvSearchFlagged.setSelected(flaggedOnly);
        tvSearchAttachment.setSelected(attachmentOnly);
    }

    void onViewClicked(View view) {
        // The view is flipped before the states are read, so the report includes this tap. With a
        // null listener the toggle still changes.
        view.setSelected(!view.isSelected());
        if (listener != null) {
            listener.onFilterChanged(tvSearchUnread.isSelected(), tvSearchFlagged.isSelected(),
                    tvSearchAttachment.isSelected());
        }
    }
}
