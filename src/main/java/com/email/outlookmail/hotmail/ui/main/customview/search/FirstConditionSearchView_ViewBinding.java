/*
 * Wires a FirstConditionSearchView to its layout. The constructor looks up four clickable text
 * views and one container, stores each on the target, and sends every click to the target's single
 * onViewClicked method. The private view fields here exist only so that unbind can detach those
 * four listeners later. unbind may run once after construction; a second call throws.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class FirstConditionSearchView_ViewBinding implements Unbinder {
  private FirstConditionSearchView target;

  private View searchAllView;

  private View searchFromView;

  private View searchToView;

  private View searchSubjectView;

  @UiThread
  public FirstConditionSearchView_ViewBinding(FirstConditionSearchView target) {
    // Passing the target as its own source means every lookup searches the custom view's own child
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public FirstConditionSearchView_ViewBinding(final FirstConditionSearchView target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView stops binding with an exception that names both the
    // field and the click method.
    view = Utils.findRequiredView(source, 2131362826, "field 'tvSearchAll' and method 'onViewClicked'");
    target.tvSearchAll = Utils.castView(view, 2131362826, "field 'tvSearchAll'", TextView.class);
    searchAllView = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread. All four listeners call the same method, so onViewClicked must tell them
    // apart by the id of the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362829, "field 'tvSearchFrom' and method 'onViewClicked'");
    target.tvSearchFrom = Utils.castView(view, 2131362829, "field 'tvSearchFrom'", TextView.class);
    searchFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362832, "field 'tvSearchTo' and method 'onViewClicked'");
    target.tvSearchTo = Utils.castView(view, 2131362832, "field 'tvSearchTo'", TextView.class);
    searchToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362831, "field 'tvSearchSubject' and method 'onViewClicked'");
    target.tvSearchSubject = Utils.castView(view, 2131362831, "field 'tvSearchSubject'", TextView.class);
    searchSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchByContainer = Utils.findRequiredViewAsType(source, 2131362344, "field 'llSearchByContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FirstConditionSearchView target = this.target;
    // Nulling target first means a repeated unbind fails at the check above instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchAll = null;
    target.tvSearchFrom = null;
    target.tvSearchTo = null;
    target.tvSearchSubject = null;
    target.llSearchByContainer = null;

    searchAllView.setOnClickListener(null);
    searchAllView = null;
    searchFromView.setOnClickListener(null);
    searchFromView = null;
    searchToView.setOnClickListener(null);
    searchToView = null;
    searchSubjectView.setOnClickListener(null);
    searchSubjectView = null;
  }
}
