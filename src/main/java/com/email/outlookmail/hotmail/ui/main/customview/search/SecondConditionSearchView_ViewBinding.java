/*
 * Binds the unread, flagged and attachment text views of a SecondConditionSearchView and makes
 * each one a click target that reports to the view's onViewClicked. Each view is kept twice: on
 * the target's field and in a private field here. That lets unbind still reach each listener after
 * it has cleared the target's fields. A second unbind throws.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SecondConditionSearchView_ViewBinding implements Unbinder {
  private SecondConditionSearchView target;

  private View unreadView;

  private View flaggedView;

  private View attachmentView;

  @UiThread
  public SecondConditionSearchView_ViewBinding(SecondConditionSearchView target) {
    this(target, target);
  }

  @UiThread
  public SecondConditionSearchView_ViewBinding(final SecondConditionSearchView target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in order: unread, flagged, then attachment. A missing id stops binding at that
    // point with an exception that names the field and the method.
    view = Utils.findRequiredView(source, 2131362833, "field 'tvSearchUnread' and method 'onViewClicked'");
    target.tvSearchUnread = Utils.castView(view, 2131362833, "field 'tvSearchUnread'", TextView.class);
    unreadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362828, "field 'tvSearchFlagged' and method 'onViewClicked'");
    target.tvSearchFlagged = Utils.castView(view, 2131362828, "field 'tvSearchFlagged'", TextView.class);
    flaggedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362827, "field 'tvSearchAttachment' and method 'onViewClicked'");
    target.tvSearchAttachment = Utils.castView(view, 2131362827, "field 'tvSearchAttachment'", TextView.class);
    attachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SecondConditionSearchView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here means a repeated call throws at the check above rather than reaching the
    // view fields it already cleared.
    this.target = null;

    target.tvSearchUnread = null;
    target.tvSearchFlagged = null;
    target.tvSearchAttachment = null;

    // Listeners are removed after the target's fields are cleared; the private copies are what
    // make that order possible.
    unreadView.setOnClickListener(null);
    unreadView = null;
    flaggedView.setOnClickListener(null);
    flaggedView = null;
    attachmentView.setOnClickListener(null);
    attachmentView = null;
  }
}
