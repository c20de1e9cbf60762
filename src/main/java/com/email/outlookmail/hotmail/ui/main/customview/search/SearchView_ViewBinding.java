/*
 * Binds a SearchView's text field, filter panel, recent-search list and buttons. Clicks from
 * close, filter and a third view all go to the target's single onViewClicked handler. That third
 * view is never stored on the target; only this binding keeps it, so unbind can still remove its
 * listener. unbind clears the fields first, then the three listeners, and a second call throws.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SearchView_ViewBinding implements Unbinder {
  private SearchView target;

  private View closeView;

  private View filterView;

  private View searchActionView;

  @UiThread
  public SearchView_ViewBinding(SearchView target) {
    this(target, target);
  }

  @UiThread
  public SearchView_ViewBinding(final SearchView target, View source) {
    this.target = target;

    View view;
    // The input field, the filter panel and the recent-search list get no listener, so only the
    // three stored views need detaching later.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, 2131362129, "field 'mEdtSearch'", AppCompatAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, 2131361962, "field 'btnClose' and method 'onViewClicked'");
    target.btnClose = Utils.castView(view, 2131361962, "field 'btnClose'", ImageButton.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFilterSearchView = Utils.findRequiredViewAsType(source, 2131362337, "field 'rlFilterSearchView'", LinearLayout.class);
    target.recentSearchView = Utils.findRequiredViewAsType(source, 2131362540, "field 'recentSearchView'", RecentSearchView.class);
    view = Utils.findRequiredView(source, 2131361970, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, 2131361970, "field 'btnFilter'", ImageView.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is named in the failure message because this view has no field;
    // searchActionView is the only reference to it.
    view = Utils.findRequiredView(source, 2131361958, "method 'onViewClicked'");
    searchActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked has to branch on p0's id, since clicks from close, filter and this view
        // all arrive here.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtSearch = null;
    target.btnClose = null;
    target.rlFilterSearchView = null;
    target.recentSearchView = null;
    target.btnFilter = null;

    closeView.setOnClickListener(null);
    closeView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    searchActionView.setOnClickListener(null);
    searchActionView = null;
  }
}
