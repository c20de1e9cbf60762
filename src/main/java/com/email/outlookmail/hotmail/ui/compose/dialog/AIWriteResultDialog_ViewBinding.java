/*
 * Fills the five view fields of AIWriteResultDialog from a source view tree and clears them on
 * unbind. It attaches no click listeners.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

public final class AIWriteResultDialog_ViewBinding implements Unbinder {
  private AIWriteResultDialog target;

  /**
   * The caller supplies the view tree to search; there is no constructor that uses the target
   * itself as the source.
   */
  @UiThread
  public AIWriteResultDialog_ViewBinding(AIWriteResultDialog target, View source) {
    this.target = target;

    target.resultAI = Utils.findRequiredViewAsType(source, 2131362824, "field 'resultAI'", TextView.class);
    target.viewLoading = Utils.findRequiredView(source, 2131362877, "field 'viewLoading'");
    target.btnConfirm = Utils.findRequiredViewAsType(source, 2131361964, "field 'btnConfirm'", MaterialButton.class);
    target.ivClose = Utils.findRequiredViewAsType(source, 2131362280, "field 'ivClose'", ImageView.class);
    // scrollView is the one optional lookup and is null when source lacks it. Every other lookup
    // throws if its view is missing or has another type.
    target.scrollView = Utils.findOptionalViewAsType(source, 2131362596, "field 'scrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    AIWriteResultDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any later unbind call throw rather than repeat the
    // clearing.
    this.target = null;

    target.resultAI = null;
    target.viewLoading = null;
    target.btnConfirm = null;
    target.ivClose = null;
    target.scrollView = null;
  }
}
