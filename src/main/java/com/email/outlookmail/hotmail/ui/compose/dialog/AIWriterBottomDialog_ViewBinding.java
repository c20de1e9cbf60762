/*
 * Attaches AIWriterBottomDialog to its layout by filling thirteen view fields and sending clicks
 * from six views to the one onViewClick handler. For btnLanguage and btnShort, the same looked-up
 * view becomes both the field and the click source. The other four click views have no field on
 * the dialog and exist only as listener targets. All six are held here so unbind can strip their
 * listeners after nulling every dialog field.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class AIWriterBottomDialog_ViewBinding implements Unbinder {
  private AIWriterBottomDialog target;

  /**
   * These six fields hold the click sources between construction and unbind, which needs them to
   * remove each listener.
   */
  private View view2131361975;

  private View view2131361997;

  private View view2131362003;

  private View view2131361982;

  private View view2131361980;

  private View view2131361976;

  @UiThread
  public AIWriterBottomDialog_ViewBinding(final AIWriterBottomDialog target, View source) {
    this.target = target;

    View view;
    // Required: a missing btnLanguage view stops the binding with an exception before any other
    // field is filled.
    view = Utils.findRequiredView(source, 2131361975, "field 'btnLanguage' and method 'onViewClick'");
    // castView checks that the found view is a MaterialCardView and fails with a message naming
    // btnLanguage if it is not.
    target.btnLanguage = Utils.castView(view, 2131361975, "field 'btnLanguage'", MaterialCardView.class);
    view2131361975 = view;
    // Each listener passes the clicked view on, so onViewClick can branch on which of the six was
    // tapped. The debouncing base class ignores a burst of clicks after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvLanguage = Utils.findRequiredViewAsType(source, 2131362804, "field 'tvLanguage'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, 2131362285, "field 'ivFlag'", ImageView.class);
    target.ivToneSelected = Utils.findRequiredViewAsType(source, 2131362296, "field 'ivToneSelected'", ImageView.class);
    target.tvToneSelected = Utils.findRequiredViewAsType(source, 2131362854, "field 'tvToneSelected'", TextView.class);
    // The toggle group is only stored; no listener is attached, so its checked changes are not
    // routed through this binding.
    target.toggleButton = Utils.findRequiredViewAsType(source, 2131362723, "field 'toggleButton'", MaterialButtonToggleGroup.class);
    target.etKeyPoints = Utils.findRequiredViewAsType(source, 2131362148, "field 'etKeyPoints'", TextInputEditText.class);
    target.cbPolicy = Utils.findRequiredViewAsType(source, 2131362016, "field 'cbPolicy'", CheckBox.class);
    view = Utils.findRequiredView(source, 2131361997, "field 'btnShort' and method 'onViewClick'");
    target.btnShort = Utils.castView(view, 2131361997, "field 'btnShort'", MaterialButton.class);
    view2131361997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // ivClose is stored as a field but gets no click listener here, unlike the six views bound to
    // onViewClick.
    target.ivClose = Utils.findRequiredViewAsType(source, 2131362280, "field 'ivClose'", ImageView.class);
    target.tvPolicy = Utils.findRequiredViewAsType(source, 2131362819, "field 'tvPolicy'", TextView.class);
    target.tvNumberFree = Utils.findRequiredViewAsType(source, 2131362814, "field 'tvNumberFree'", TextView.class);
    target.llGetMore = Utils.findRequiredViewAsType(source, 2131362339, "field 'llGetMore'", LinearLayout.class);
    // The remaining four click sources have no field on the dialog; their view reference survives
    // only in this binding, for unbind.
    view = Utils.findRequiredView(source, 2131362003, "method 'onViewClick'");
    view2131362003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361982, "method 'onViewClick'");
    view2131361982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361980, "method 'onViewClick'");
    view2131361980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131361976, "method 'onViewClick'");
    view2131361976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AIWriterBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.btnLanguage = null;
    target.tvLanguage = null;
    target.ivFlag = null;
    target.ivToneSelected = null;
    target.tvToneSelected = null;
    target.toggleButton = null;
    target.etKeyPoints = null;
    target.cbPolicy = null;
    target.btnShort = null;
    target.ivClose = null;
    target.tvPolicy = null;
    target.tvNumberFree = null;
    target.llGetMore = null;

    // The held views remain reachable after the fields are nulled, so each can still drop its
    // listener and, with it, its reference to the dialog.
    view2131361975.setOnClickListener(null);
    view2131361975 = null;
    view2131361997.setOnClickListener(null);
    view2131361997 = null;
    view2131362003.setOnClickListener(null);
    view2131362003 = null;
    view2131361982.setOnClickListener(null);
    view2131361982 = null;
    view2131361980.setOnClickListener(null);
    view2131361980 = null;
    view2131361976.setOnClickListener(null);
    view2131361976 = null;
  }
}
