/*
 * Connects AISummaryBottomDialog to the views of the given source tree. It fills ten fields, nine
 * required and scrollView optional, and four views forward clicks to the single onClickView
 * handler. The clicked view is passed along, so one method can tell the buttons apart. The click
 * views are kept here because unbind must take their listeners off after nulling the dialog's
 * fields. The class is open and unbind is CallSuper, so a subclass adding bindings must still call
 * this unbind.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public class AISummaryBottomDialog_ViewBinding implements Unbinder {
  private AISummaryBottomDialog target;

  /**
   * Each of these four fields keeps one click source only until unbind detaches its listener and
   * clears it.
   */
  private View view2131362280;

  private View view2131361966;

  private View view2131361995;

  private View view2131362798;

  @UiThread
  public AISummaryBottomDialog_ViewBinding(final AISummaryBottomDialog target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when its view is missing from source, so the layout must contain
    // every view looked up here except scrollView.
    target.viewLoading = Utils.findRequiredView(source, 2131362877, "field 'viewLoading'");
    target.resultAI = Utils.findRequiredViewAsType(source, 2131362786, "field 'resultAI'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, 2131361964, "field 'btnConfirm'", MaterialButton.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, 2131362840, "field 'tvSubject'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, 2131362816, "field 'tvOtherInfo'", TextView.class);
    target.tvTitleAi = Utils.findRequiredViewAsType(source, 2131362847, "field 'tvTitleAi'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, 2131362285, "field 'ivFlag'", ImageView.class);
    target.tvNumberFree = Utils.findRequiredViewAsType(source, 2131362814, "field 'tvNumberFree'", TextView.class);
    target.llGetMore = Utils.findRequiredViewAsType(source, 2131362339, "field 'llGetMore'", LinearLayout.class);
    // Optional: scrollView stays null when source has no such view, so code using it must allow
    // for null.
    target.scrollView = Utils.findOptionalViewAsType(source, 2131362596, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, 2131362280, "method 'onClickView'");
    view2131362280 = view;
    // The debouncing listener ignores extra clicks arriving right after one is handled, so a quick
    // double tap reaches onClickView once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361966, "method 'onClickView'");
    view2131361966 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361995, "method 'onClickView'");
    view2131361995 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362798, "method 'onClickView'");
    view2131362798 = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AISummaryBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a repeat unbind throw instead of clearing twice.
    this.target = null;

    target.viewLoading = null;
    target.resultAI = null;
    target.btnConfirm = null;
    target.tvSubject = null;
    target.tvOtherInfo = null;
    target.tvTitleAi = null;
    target.ivFlag = null;
    target.tvNumberFree = null;
    target.llGetMore = null;
    target.scrollView = null;

    view2131362280.setOnClickListener(null);
    view2131362280 = null;
    view2131361966.setOnClickListener(null);
    view2131361966 = null;
    view2131361995.setOnClickListener(null);
    view2131361995 = null;
    view2131362798.setOnClickListener(null);
    view2131362798 = null;
  }
}
