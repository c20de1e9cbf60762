/*
 * Looks up the two child views that ItemTokenView needs and stores them in its fields, then clears
 * those fields again on unbind. No listeners are attached here.
 */
package com.email.outlookmail.hotmail.ui.compose.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ItemTokenView_ViewBinding implements Unbinder {
  private ItemTokenView target;

  @UiThread
  public ItemTokenView_ViewBinding(ItemTokenView target) {
    // The token view is itself the view tree that is searched for its children.
    this(target, target);
  }

  @UiThread
  public ItemTokenView_ViewBinding(ItemTokenView target, View source) {
    this.target = target;

    // A required lookup throws when the view is missing or has the wrong type, so the layout must
    // contain both views.
    target.tvEmail = Utils.findRequiredViewAsType(source, 2131362789, "field 'tvEmail'", TextView.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, 2131362226, "field 'imgDelete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemTokenView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the null check above.
    this.target = null;

    target.tvEmail = null;
    target.imgDelete = null;
  }
}
