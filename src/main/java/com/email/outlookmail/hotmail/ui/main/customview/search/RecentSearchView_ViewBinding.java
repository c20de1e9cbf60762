/*
 * Looks up the recycler list inside a RecentSearchView, stores it on rcvRecentSearch, and nulls it
 * on unbind; calling unbind a second time throws.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.ui.customview.CustomRecyclerView;

public final class RecentSearchView_ViewBinding implements Unbinder {
  private RecentSearchView target;

  @UiThread
  public RecentSearchView_ViewBinding(RecentSearchView target) {
    this(target, target);
  }

  @UiThread
  public RecentSearchView_ViewBinding(RecentSearchView target, View source) {
    this.target = target;

    // The found view must be a CustomRecyclerView; a missing id or any other view type ends
    // binding with an exception that names the field.
    target.rcvRecentSearch = Utils.findRequiredViewAsType(source, 2131362539, "field 'rcvRecentSearch'", CustomRecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvRecentSearch = null;
  }
}
