/*
 * Binds the views of the exit_dialog layout into typed fields, either by inflating that layout or
 * by wrapping a given tree through bind. bind searches for each required child by id in order and
 * wraps the ad area in its own nested binding. It throws on the first id it cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.google.android.material.card.MaterialCardView;

import app.ui.binding.NativeViewCardBinding;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialCardView btnCancel;

  @NonNull
  public final MaterialCardView btnExit;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final NativeViewCardBinding layoutAds;

  @NonNull
  public final TextView tvTitle;

  private ExitDialogBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView btnCancel, @NonNull MaterialCardView btnExit,
      @NonNull MaterialCardView cardView, @NonNull NativeViewCardBinding layoutAds,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnExit = btnExit;
    this.cardView = cardView;
    this.layoutAds = layoutAds;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching, when asked, is done by addView
    // so root remains the inflated card.
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MaterialCardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnExit;
      MaterialCardView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // Not searched for: cardView is rootView itself, so it and getRoot() are the same object. If
      // the root is of another type, this cast fails with ClassCastException before the later
      // lookups run.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.layoutAds;
      // Found as a plain View because the field stores a nested binding built from it, not the
      // view.
      View layoutAds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAds == null) {
        break missingId;
      }
      // Runs before tvTitle is looked up, so anything NativeViewCardBinding.bind throws leaves
      // this method before tvTitle is checked.
      NativeViewCardBinding layoutAdsBinding = NativeViewCardBinding.bind(layoutAds);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ExitDialogBinding((MaterialCardView) rootView, btnCancel, btnExit, cardView,
          layoutAdsBinding, tvTitle);
    }
    // If btnExit is the first absent view, id still holds R.id.btnExit here and the message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
