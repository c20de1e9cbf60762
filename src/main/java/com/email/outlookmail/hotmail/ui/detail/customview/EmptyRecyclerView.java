/*
 * Extends RecyclerView so that an optional empty view is shown in place of the list when the
 * adapter has no items. An observer registered on the attached adapter recomputes visibility after
 * full changes, insertions and removals. setAdapter, swapAdapter and setEmptyView also recompute
 * it. Without both an empty view and an adapter, visibility is left untouched.
 */
package com.email.outlookmail.hotmail.ui.detail.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class EmptyRecyclerView extends RecyclerView {
	@Nullable
	private View emptyView;

	@NonNull
	private final RecyclerView.AdapterDataObserver adapterDataObserver = new AdapterDataObserver() {
		@Override
		public void onChanged() {
			super.onChanged();
			updateEmptyState();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			super.onItemRangeInserted(positionStart, itemCount);
			updateEmptyState();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			super.onItemRangeRemoved(positionStart, itemCount);
			updateEmptyState();
		}
	};

	public EmptyRecyclerView(Context context) {
		super(context);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void updateEmptyState() {
		if (emptyView != null && getAdapter() != null) {
			// Exactly one of the two views is visible: a count of 0 shows the empty view and hides
			// the list, while a count of 3 does the reverse.
			emptyView.setVisibility(getAdapter().getItemCount() > 0 ? View.GONE : View.VISIBLE);
			setVisibility(getAdapter().getItemCount() > 0 ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void swapAdapter(RecyclerView.Adapter adapter, boolean compatibility) {
		// Unregistering from the previous adapter first stops its later changes from toggling
		// visibility here.
		RecyclerView.Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
		}

		if (adapter != null) {
			adapter.registerAdapterDataObserver(adapterDataObserver);
		}
		super.swapAdapter(adapter, compatibility);
		updateEmptyState();
	}

	@Override
	public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
		// Same order as swapAdapter: detach the observer from the old adapter, attach it to the
		// new one, then recompute visibility for the new count.
		RecyclerView.Adapter oldAdapter = getAdapter();
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(adapterDataObserver);
		}

		if (adapter != null) {
			adapter.registerAdapterDataObserver(adapterDataObserver);
		}
		super.setAdapter(adapter);
		updateEmptyState();
	}

	public void setEmptyView(@Nullable View view) {
		View previousEmptyView = emptyView;
		if (previousEmptyView != null) {
			// The old empty view is hidden because it will no longer be updated.
			previousEmptyView.setVisibility(View.GONE);
		}
		this.emptyView = view;
		updateEmptyState();
	}
}
