/*
 * Fills SelectedToneDialogBottomFragment's tone list and close icon fields from the given source
 * tree and clears them on unbind. Both lookups are required, and no listeners are attached.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class SelectedToneDialogBottomFragment_ViewBinding implements Unbinder {
  private SelectedToneDialogBottomFragment target;

  @UiThread
  public SelectedToneDialogBottomFragment_ViewBinding(SelectedToneDialogBottomFragment target, View source) {
    this.target = target;

    target.rvTone = Utils.findRequiredViewAsType(source, 2131362583, "field 'rvTone'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, 2131362280, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectedToneDialogBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any repeat unbind into an IllegalStateException from the check
    // above.
    this.target = null;

    target.rvTone = null;
    target.ivClose = null;
  }
}
