/*
 * Inflates search_by into itself and marks one field label as chosen. onViewClicked maps a clicked
 * label's id to a SearchBy, shows it and reports it to the listener. setSearchBy only changes
 * which label is selected and reports nothing, so it can mirror a value set elsewhere.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.common.SearchBy;

import app.ui.binding2.SearchByBinding;
import butterknife.ButterKnife;

/**
 * First search condition: the fields to search in (all, from, to, subject). The chosen one is
 * shown selected and reported to the listener.
 */
public class FirstConditionSearchView extends FrameLayout {
    TextView tvSearchAll;
    TextView tvSearchFrom;
    TextView tvSearchTo;
    TextView tvSearchSubject;
    LinearLayout llSearchByContainer;
    private OnSearchByListener listener;

    public interface OnSearchByListener {
        void onSearchByChanged(SearchBy searchBy);
    }

    public FirstConditionSearchView(Context context) {
        this(context, null);
    }

    public FirstConditionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SearchByBinding.inflate(LayoutInflater.from(context), this, true);
        ButterKnife.bind(this);
    }

    public void setListener(OnSearchByListener listener) {
        this.listener = listener;
    }

    /** Shows the given fields as chosen; RECENT searches all fields, so it shows as ALL. */
    public void setSearchBy(SearchBy searchBy) {
        // Exactly one label ends up selected for a known value; for example, FROM selects only the
        // "from" label, and null selects none.
        tvSearchAll.setSelected(searchBy == SearchBy.ALL || searchBy == SearchBy.RECENT);
        tvSearchFrom.setSelected(searchBy == SearchBy.FROM);
        tvSearchTo.setSelected(searchBy == SearchBy.TO);
        tvSearchSubject.setSelected(searchBy == SearchBy.SUBJECT);
    }

    void onViewClicked(View view) {
        SearchBy searchBy;
        // Any other id, the "all" label included, gives ALL.
        switch (view.getId()) {
            case R.id.tvSearchFrom:
                searchBy = SearchBy.FROM;
                break;
            case R.id.tvSearchTo:
                searchBy = SearchBy.TO;
                break;
            case R.id.tvSearchSubject:
                searchBy = SearchBy.SUBJECT;
                break;
            default:
                searchBy = SearchBy.ALL;
        }
        // The choice is shown before the listener hears of it.
        setSearchBy(searchBy);
        if (listener != null) {
            listener.onSearchByChanged(searchBy);
        }
    }
}
