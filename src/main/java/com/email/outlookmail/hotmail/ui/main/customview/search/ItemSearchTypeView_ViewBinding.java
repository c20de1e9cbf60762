/*
 * Binds the single text view of an ItemSearchTypeView onto its tvSearch field and clears it again
 * on unbind; no click handling is attached.
 */
package com.email.outlookmail.hotmail.ui.main.customview.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public final class ItemSearchTypeView_ViewBinding implements Unbinder {
  private ItemSearchTypeView target;

  @UiThread
  public ItemSearchTypeView_ViewBinding(ItemSearchTypeView target) {
    this(target, target);
  }

  @UiThread
  public ItemSearchTypeView_ViewBinding(ItemSearchTypeView target, View source) {
    this.target = target;

    // Throws if the id is missing or the found view is not a TextView, so the field is never left
    // holding a view of the wrong type.
    target.tvSearch = Utils.findRequiredViewAsType(source, 2131362825, "field 'tvSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemSearchTypeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
  }
}
