/*
 * Exposes the tone_item layout, whose root is a MaterialCardView holding two ImageViews and a
 * TextView. bind looks up ivSelect, ivTone and tvTone by id and exposes the root twice, as
 * getRoot() and as the public cardView field, which are the same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.google.android.material.card.MaterialCardView;

public final class ToneItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTone;

  @NonNull
  public final TextView tvTone;

  /**
   * The parameter order (ivSelect, ivTone, cardView, tvTone) differs from the field order, and
   * ivSelect and ivTone share a type, so the call in bind must keep this exact order or the two
   * images swap without any error.
   */
  private ToneItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivSelect,
      @NonNull ImageView ivTone, @NonNull MaterialCardView cardView, @NonNull TextView tvTone) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivSelect = ivSelect;
    this.ivTone = ivTone;
    this.tvTone = tvTone;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToneItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivTone;
      ImageView ivTone = ViewBindings.findChildViewById(rootView, id);
      if (ivTone == null) {
        break missingId;
      }

      // cardView is not searched for: the root itself is the card, cast here. A root of another
      // type therefore throws ClassCastException before tvTone is checked, but only after a
      // missing ivSelect or ivTone would already have been reported.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.tvTone;
      TextView tvTone = ViewBindings.findChildViewById(rootView, id);
      if (tvTone == null) {
        break missingId;
      }

      return new ToneItemBinding((MaterialCardView) rootView, ivSelect, ivTone, cardView, tvTone);
    }
    // id holds whichever of the three lookups failed, resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
