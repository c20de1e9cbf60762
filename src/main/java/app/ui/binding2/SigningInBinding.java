/*
 * Binds a sign-in screen whose RelativeLayout root holds a FrameLayout container, an included
 * login-options layout and a custom SigningInView. inflate builds the tree and passes its root to
 * bind. bind finds each child in order and wraps the included layout in a LoginOptionsBinding, so
 * selectView is a binding rather than a view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.email.outlookmail.hotmail.ui.signin.customview.SigningInView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SigningInBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final LoginOptionsBinding selectView;

  @NonNull
  public final SigningInView signingInView;

  private SigningInBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frContainer,
      @NonNull LoginOptionsBinding selectView, @NonNull SigningInView signingInView) {
    this.rootView = rootView;
    this.frContainer = frContainer;
    this.selectView = selectView;
    this.signingInView = signingInView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigningInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigningInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it directly; attaching happens
    // afterwards when requested and needs a non-null parent.
    View root = inflater.inflate(2131558441, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigningInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362180;
      FrameLayout frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      id = 2131362617;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }
      // The nested bind runs before the SigningInView lookup, so a failure inside the included
      // layout propagates first, even if the SigningInView is also missing.
      LoginOptionsBinding binding_selectView = LoginOptionsBinding.bind(selectView);

      id = 2131362626;
      SigningInView signingInView = ViewBindings.findChildViewById(rootView, id);
      if (signingInView == null) {
        break missingId;
      }

      return new SigningInBinding((RelativeLayout) rootView, frContainer, binding_selectView,
          signingInView);
    }
    // For example, with the container and options present but the SigningInView absent, id holds
    // the last id assigned and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
