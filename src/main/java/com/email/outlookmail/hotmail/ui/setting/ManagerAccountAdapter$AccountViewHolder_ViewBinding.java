/*
 * Binds an account row holder from ManagerAccountAdapter. The card view is stored on the holder
 * and made the click target, and the address, type text, type icon, inner container and divider
 * line are stored as plain fields. unbind clears all six fields and then removes the card's
 * listener; a subclass that overrides it must still call it, and a second call throws.
 */
package com.email.outlookmail.hotmail.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ManagerAccountAdapter$AccountViewHolder_ViewBinding implements Unbinder {
  private ManagerAccountAdapter.AccountViewHolder target;

  private View view;

  @UiThread
  public ManagerAccountAdapter$AccountViewHolder_ViewBinding(
      final ManagerAccountAdapter.AccountViewHolder target, View source) {
    this.target = target;

    View view;
    // The card is both a field and the click source, so one lookup serves both castView and
    // setOnClickListener.
    view = Utils.findRequiredView(source, 2131362061, "field 'cvContainer' and method 'onViewClicked'");
    target.cvContainer = Utils.castView(view, 2131362061, "field 'cvContainer'", CardView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmailAddress = Utils.findRequiredViewAsType(source, 2131362790, "field 'tvEmailAddress'", TextView.class);
    target.tvEmailType = Utils.findRequiredViewAsType(source, 2131362791, "field 'tvEmailType'", TextView.class);
    target.imvAvatarLetter = Utils.findRequiredViewAsType(source, 2131362236, "field 'imvAvatarLetter'", ImageView.class);
    target.rltContainer = Utils.findRequiredViewAsType(source, 2131362565, "field 'rltContainer'", RelativeLayout.class);
    // line is taken as a plain View with no cast, so any view type under that id is accepted.
    target.line = Utils.findRequiredView(source, 2131362313, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAccountAdapter.AccountViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvContainer = null;
    target.tvEmailAddress = null;
    target.tvEmailType = null;
    target.imvAvatarLetter = null;
    target.rltContainer = null;
    target.line = null;

    view.setOnClickListener(null);
    view = null;
  }
}
