/*
 * Binds an account row holder from ListAccountNavAdapter. Three image fields are set on the
 * holder, and a container view with no field of its own sends clicks to the holder's
 * onViewClicked. There is only a constructor that takes the source view, because a holder is not
 * itself a View. unbind is marked CallSuper, so a subclass that overrides it must still call this
 * one.
 */
package com.email.outlookmail.hotmail.ui.setting;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ListAccountNavAdapter$ListAccountViewHolder_ViewBinding implements Unbinder {
  private ListAccountNavAdapter.ListAccountViewHolder target;

  private View view;

  @UiThread
  public ListAccountNavAdapter$ListAccountViewHolder_ViewBinding(
      final ListAccountNavAdapter.ListAccountViewHolder target, View source) {
    this.target = target;

    View view;
    target.imvAvatarLetter = Utils.findRequiredViewAsType(source, 2131362233, "field 'imvAvatarLetter'", ImageView.class);
    target.imgProfile = Utils.findRequiredViewAsType(source, 2131362232, "field 'imgProfile'", CircleImageView.class);
    target.ivPointer = Utils.findRequiredViewAsType(source, 2131362291, "field 'ivPointer'", ImageView.class);
    view = Utils.findRequiredView(source, 2131362565, "method 'onViewClicked'");
    // The private field has the same name as the constructor's local, so this.view is needed to
    // keep the clicked container for unbind.
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAccountNavAdapter.ListAccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imvAvatarLetter = null;
    target.imgProfile = null;
    target.ivPointer = null;

    view.setOnClickListener(null);
    view = null;
  }
}
