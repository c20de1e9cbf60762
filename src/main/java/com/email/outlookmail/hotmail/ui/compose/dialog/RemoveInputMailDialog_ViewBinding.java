/*
 * Fills RemoveInputMailDialog's avatar, letter image, name and email fields from the source tree.
 * Clicks on one view go to the dialog's onClick, with that view, through a debouncing listener.
 * unbind nulls the fields, removes the listener and throws if called twice. The class is open and
 * unbind is CallSuper, so a subclass must call it.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class RemoveInputMailDialog_ViewBinding implements Unbinder {
  private RemoveInputMailDialog target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View view2131361990;

  @UiThread
  public RemoveInputMailDialog_ViewBinding(final RemoveInputMailDialog target, View source) {
    this.target = target;

    View view;
    target.imgAvatar = Utils.findRequiredViewAsType(source, 2131362225, "field 'imgAvatar'", CircleImageView.class);
    target.imvLetter = Utils.findRequiredViewAsType(source, 2131362236, "field 'imvLetter'", ImageView.class);
    target.tvDisplayName = Utils.findRequiredViewAsType(source, 2131362797, "field 'tvDisplayName'", TextView.class);
    target.tvEmailAddress = Utils.findRequiredViewAsType(source, 2131362790, "field 'tvEmailAddress'", TextView.class);
    view = Utils.findRequiredView(source, 2131361990, "method 'onClick'");
    view2131361990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onClick switches on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveInputMailDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
    target.imvLetter = null;
    target.tvDisplayName = null;
    target.tvEmailAddress = null;

    view2131361990.setOnClickListener(null);
    view2131361990 = null;
  }
}
