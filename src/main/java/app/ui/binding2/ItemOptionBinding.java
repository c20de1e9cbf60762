/*
 * Binds a card layout with an image child and a text child. inflate builds the tree and passes its
 * root to bind. bind checks the image first, then the text, and returns a binding only when both
 * exist; otherwise it throws with the id of the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView itemOption;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  private ItemOptionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView itemOption, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.itemOption = itemOption;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558444, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root card is exposed twice, through getRoot() and through itemOption, so both refer to
      // one object; the cast throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView itemOption = (MaterialCardView) rootView;

      id = 2131362286;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362843;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemOptionBinding((MaterialCardView) rootView, itemOption, imageView, textView);
    }
    // For example, if the image is found but the text is not, id still holds the text's id here,
    // so the message carries that view's resource name as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
