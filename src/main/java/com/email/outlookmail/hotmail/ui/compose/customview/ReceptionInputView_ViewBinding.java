/*
 * Fills ReceptionInputView's title, dropdown image and token-complete fields from its own view
 * tree. Clicks on the dropdown image go to onViewClicked through a debouncing listener. unbind
 * reverses both steps: it nulls the fields and removes the click listener, and it may run only
 * once.
 */
package com.email.outlookmail.hotmail.ui.compose.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class ReceptionInputView_ViewBinding implements Unbinder {
  private ReceptionInputView target;

  /**
   * Holds the dropdown view so unbind can remove its click listener after the target's field has
   * been nulled.
   */
  private View view2131362228;

  @UiThread
  public ReceptionInputView_ViewBinding(ReceptionInputView target) {
    this(target, target);
  }

  @UiThread
  public ReceptionInputView_ViewBinding(final ReceptionInputView target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131362846, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, 2131362228, "field 'imgDropdown' and method 'onViewClicked'");
    // One view serves as both the imgDropdown field and the click source, so it is looked up once
    // and then cast.
    target.imgDropdown = Utils.castView(view, 2131362228, "field 'imgDropdown'", ImageView.class);
    view2131362228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tokenCompleteView = Utils.findRequiredViewAsType(source, 2131362724, "field 'tokenCompleteView'", ReceptionTokenCompleteViews.class);
  }

  @Override
  public void unbind() {
    ReceptionInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgDropdown = null;
    target.tokenCompleteView = null;

    view2131362228.setOnClickListener(null);
    view2131362228 = null;
  }
}
