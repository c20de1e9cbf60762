/*
 * Inflates recent_search_list and gives its list an inner adapter that reads this view's own
 * recentSearches. setRecentSearches replaces that list and rebinds every row. A row's tap and its
 * remove button pass the bound RecentSearch to the listener. Removing changes nothing here; the
 * list changes only when setRecentSearches is called again.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.data.object.RecentSearch;
import com.email.outlookmail.hotmail.ui.customview.CustomRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/** The recent searches, newest first: a tap chooses one again, its remove button deletes it. */
public class RecentSearchView extends FrameLayout {
    CustomRecyclerView rcvRecentSearch;
    /**
     * The view's own copy, so later changes to the caller's list do not reach it.
     */
    private final List<RecentSearch> recentSearches = new ArrayList<>();
    private OnRecentSearchListener listener;

    public interface OnRecentSearchListener {
        void onRecentSearchSelected(RecentSearch recentSearch);

        void onRecentSearchRemoved(RecentSearch recentSearch);
    }

    public RecentSearchView(Context context) {
        this(context, null);
    }

    public RecentSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.recent_search_list, this, true);
        ButterKnife.bind(this);
        rcvRecentSearch.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        rcvRecentSearch.recyclerView.setAdapter(new RecentSearchAdapter());
    }

    public void setListener(OnRecentSearchListener listener) {
        this.listener = listener;
    }

    public void setRecentSearches(List<RecentSearch> list) {
        recentSearches.clear();
        // A null list leaves the view empty.
        if (list != null) {
            recentSearches.addAll(list);
        }
        // There is no diff here, so every row is rebound.
        rcvRecentSearch.recyclerView.getAdapter().notifyDataSetChanged();
    }

    public boolean hasRecentSearches() {
        return !recentSearches.isEmpty();
    }

    private class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchHolder> {
        @NonNull
        @Override
        public RecentSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecentSearchHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recent_search, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecentSearchHolder holder, int position) {
            RecentSearch recentSearch = recentSearches.get(position);
            holder.text.setText(recentSearch.searchString);
            // Click handlers are set on each bind, so a recycled row reports its current search;
            // the listener is read at click time, so one set later still gets the clicks.
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onRecentSearchSelected(recentSearch);
            });
            holder.remove.setOnClickListener(v -> {
                if (listener != null) listener.onRecentSearchRemoved(recentSearch);
            });
        }

        @Override
        public int getItemCount() {
            return recentSearches.size();
        }
    }

    private static class RecentSearchHolder extends RecyclerView.ViewHolder {
        final TextView text;
        final View remove;

        RecentSearchHolder(View itemView) {
            super(itemView);
            // Each holder looks up its two views once, when it is created.
            text = itemView.findViewById(R.id.tvSearch);
            remove = itemView.findViewById(R.id.btnClose);
        }
    }
}
