package com.email.outlookmail.hotmail.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.email.outlookmail.hotmail.R;

import butterknife.ButterKnife;

/**
 * A list with a loading view and an empty-state text (layout_custom_recycler_list); setState shows
 * exactly one of the three.
 */
public class CustomRecyclerView extends FrameLayout {
    public enum State {LOADING, EMPTY, CONTENT}

    public RecyclerView recyclerView;
    ViewGroup flLoadingView;
    TextView tvEmptyText;
    View llEmptyViewContainer;

    public CustomRecyclerView(Context context) {
        this(context, null);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bound from the inflated layout, not from this view: the screens give this view the id
        // of the list inside it (recyclerView), and a lookup from here would find this view.
        View content = LayoutInflater.from(context).inflate(R.layout.layout_custom_recycler_list, this, false);
        addView(content);
        ButterKnife.bind(this, content);
        setState(State.CONTENT);
    }

    public String getEmptyText() {
        return tvEmptyText.getText().toString();
    }

    public void setEmptyText(String text) {
        tvEmptyText.setText(text);
    }

    public void setState(State state) {
        flLoadingView.setVisibility(state == State.LOADING ? VISIBLE : GONE);
        llEmptyViewContainer.setVisibility(state == State.EMPTY ? VISIBLE : GONE);
        recyclerView.setVisibility(state == State.CONTENT ? VISIBLE : GONE);
    }
}
