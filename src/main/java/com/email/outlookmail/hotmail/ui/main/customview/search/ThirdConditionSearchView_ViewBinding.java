/*
 * Binds the llFolder layout of a ThirdConditionSearchView and clears it on unbind, with no click
 * handling.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ThirdConditionSearchView_ViewBinding implements Unbinder {
  private ThirdConditionSearchView target;

  @UiThread
  public ThirdConditionSearchView_ViewBinding(ThirdConditionSearchView target) {
    this(target, target);
  }

  @UiThread
  public ThirdConditionSearchView_ViewBinding(ThirdConditionSearchView target, View source) {
    this.target = target;

    // A missing id, or a view that is not a LinearLayout, throws with llFolder named in the
    // message.
    target.llFolder = Utils.findRequiredViewAsType(source, 2131362338, "field 'llFolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ThirdConditionSearchView target = this.target;
    // A second unbind throws here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llFolder = null;
  }
}
