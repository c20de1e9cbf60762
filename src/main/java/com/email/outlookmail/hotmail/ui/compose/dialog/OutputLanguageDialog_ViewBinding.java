/*
 * Fills OutputLanguageDialog's language list, search view and close icon fields from the given
 * source tree and clears them on unbind. No listeners are attached. All three lookups are
 * required, so a missing view throws during construction.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.ui.customview.MaterialSearchView;

public final class OutputLanguageDialog_ViewBinding implements Unbinder {
  private OutputLanguageDialog target;

  @UiThread
  public OutputLanguageDialog_ViewBinding(OutputLanguageDialog target, View source) {
    this.target = target;

    target.rvLanguage = Utils.findRequiredViewAsType(source, 2131362582, "field 'rvLanguage'", RecyclerView.class);
    target.materialSearchView = Utils.findRequiredViewAsType(source, 2131362610, "field 'materialSearchView'", MaterialSearchView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, 2131362280, "field 'ivClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    OutputLanguageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat unbind fails at the null check above.
    this.target = null;

    target.rvLanguage = null;
    target.materialSearchView = null;
    target.ivClose = null;
  }
}
