/*
 * A search bar that reports each edit and each search-key press to one listener, which also gets
 * the recent-search events through RecentSearchView. The recent list under the field shows only
 * while the field is empty and there is at least one recent search. updateRecentVisibility works
 * that out again after every edit and every new list. setConditions rebuilds the condition labels
 * from scratch. Events that arrive before setListener, while the listener is null, are dropped.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.object.RecentSearch;

import java.util.List;

import app.ui.binding2.RecentSearchBinding2;
import butterknife.ButterKnife;

/**
 * The search screen's bar: back, the search field, clear and the conditions button; below it the
 * conditions in force and, while the field is empty, the recent searches.
 */
public class SearchView extends FrameLayout {
    AppCompatAutoCompleteTextView mEdtSearch;
    ImageButton btnClose;
    LinearLayout rlFilterSearchView;
    RecentSearchView recentSearchView;
    ImageView btnFilter;
    private OnSearchViewListener listener;

    /**
     * One object gets the bar's events and, through the inherited interface, the recent-search
     * events, so setListener passes the same object to both views.
     */
    public interface OnSearchViewListener extends RecentSearchView.OnRecentSearchListener {
        void onSearchTextChanged(String text);

        void onSearchSubmit(String text);

        void onSearchBack();

        void onSearchFilterClicked();
    }

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecentSearchBinding2.inflate(LayoutInflater.from(context), this, true);
        ButterKnife.bind(this);
        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateRecentVisibility();
                if (listener != null) {
                    listener.onSearchTextChanged(s.toString());
                }
            }
        });
        // Only the keyboard's search action is taken and reported, with the trimmed text. Other
        // actions return false, so the field handles them itself. With no listener, even the
        // search action returns false.
        mEdtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && listener != null) {
                listener.onSearchSubmit(getText());
                return true;
            }
            return false;
        });
        // Sets the recent list's visibility for the starting state, before any text change has
        // fired.
        updateRecentVisibility();
    }

    public void setListener(OnSearchViewListener listener) {
        this.listener = listener;
        recentSearchView.setListener(listener);
    }

    public AppCompatAutoCompleteTextView getEditText() {
        return mEdtSearch;
    }

    /**
     * The text is trimmed, so a query of only spaces is submitted as an empty string.
     * updateRecentVisibility reads the raw length instead, so spaces still hide the recent list.
     */
    public String getText() {
        return mEdtSearch.getText().toString().trim();
    }

    public void setRecentSearches(List<RecentSearch> recentSearches) {
        recentSearchView.setRecentSearches(recentSearches);
        updateRecentVisibility();
    }

    /** Shows one label per search condition in force. */
    public void setConditions(List<String> labels) {
        // Old labels are removed first, so a repeated call replaces the labels instead of adding
        // to them. An empty list leaves the row empty.
        rlFilterSearchView.removeAllViews();
        for (String label : labels) {
            ItemSearchTypeView item = new ItemSearchTypeView(getContext());
            item.setText(label);
            rlFilterSearchView.addView(item);
        }
    }

    private void updateRecentVisibility() {
        boolean show = mEdtSearch.getText().length() == 0 && recentSearchView.hasRecentSearches();
        recentSearchView.setVisibility(show ? VISIBLE : GONE);
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnClose:
                // Emptying the field fires afterTextChanged, which reports an empty query and may
                // show the recent list again.
                mEdtSearch.setText("");
                break;
            case R.id.btnFilter:
                if (listener != null) listener.onSearchFilterClicked();
                break;
            case R.id.btnBack:
                if (listener != null) listener.onSearchBack();
                break;
        }
    }
}
