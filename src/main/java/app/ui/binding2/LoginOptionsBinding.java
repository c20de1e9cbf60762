/*
 * Binds the views of the login_options layout into typed final fields, with a ConstraintLayout as
 * root. Inflating goes through bind, which looks up each required child by id in a fixed order. It
 * wraps the ad area in a nested NativeViewContainerBinding and passes everything to the private
 * constructor. The first id it fails to find is reported by resource name in a thrown
 * NullPointerException, so no instance holds a null field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.google.android.material.card.MaterialCardView;

import app.ui.binding.NativeViewContainerBinding;

public final class LoginOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnHotmail;

  @NonNull
  public final TextView btnOtherMail;

  @NonNull
  public final ImageView btnOutlook;

  @NonNull
  public final ImageView btnYahoo;

  @NonNull
  public final MaterialCardView layoutLogin;

  /**
   * Holds a binding built over the found ad container view, not the view itself.
   */
  @NonNull
  public final NativeViewContainerBinding nativeAds;

  @NonNull
  public final TextView tvTitle;

  private LoginOptionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull ImageView btnHotmail, @NonNull TextView btnOtherMail, @NonNull ImageView btnOutlook,
      @NonNull ImageView btnYahoo, @NonNull MaterialCardView layoutLogin,
      @NonNull NativeViewContainerBinding nativeAds, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.btnHotmail = btnHotmail;
    this.btnOtherMail = btnOtherMail;
    this.btnOutlook = btnOutlook;
    this.btnYahoo = btnYahoo;
    this.layoutLogin = layoutLogin;
    this.nativeAds = nativeAds;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoginOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching is left to addView so root is the
    // inflated ConstraintLayout, not the parent.
    View root = inflater.inflate(R.layout.login_options, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOptionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup records its id first. If btnYahoo is the first one missing, btnClose through
    // btnOutlook succeed and id is R.id.btnYahoo at the throw.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnHotmail;
      ImageView btnHotmail = ViewBindings.findChildViewById(rootView, id);
      if (btnHotmail == null) {
        break missingId;
      }

      id = R.id.btnOtherMail;
      TextView btnOtherMail = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherMail == null) {
        break missingId;
      }

      id = R.id.btnOutlook;
      ImageView btnOutlook = ViewBindings.findChildViewById(rootView, id);
      if (btnOutlook == null) {
        break missingId;
      }

      id = R.id.btnYahoo;
      ImageView btnYahoo = ViewBindings.findChildViewById(rootView, id);
      if (btnYahoo == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      MaterialCardView layoutLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.nativeAds;
      View nativeAds = ViewBindings.findChildViewById(rootView, id);
      if (nativeAds == null) {
        break missingId;
      }
      // Only reached after the ad container was found, so the nested bind gets a non-null view.
      // Anything it throws leaves this method before tvTitle is checked.
      NativeViewContainerBinding nativeAdsBinding = NativeViewContainerBinding.bind(nativeAds);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root only after all children are found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LoginOptionsBinding((ConstraintLayout) rootView, btnClose, btnHotmail,
          btnOtherMail, btnOutlook, btnYahoo, layoutLogin, nativeAdsBinding, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
