/*
 * Binds a splash layout whose RelativeLayout root holds a card, a logo image, a linear progress
 * indicator and a slogan text. inflate builds the tree and passes its root to bind. bind finds the
 * four children in order and returns a binding only when all of them exist; otherwise it throws
 * with the resource name of the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView sloganText;

  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardView,
      @NonNull ImageView logoImage, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull TextView sloganText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.logoImage = logoImage;
    this.progressIndicator = progressIndicator;
    this.sloganText = sloganText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false gives back the splash root itself, which bind then casts,
    // while layout params still come from parent. An attachToParent of true requires a non-null
    // parent.
    View root = inflater.inflate(2131558442, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362012;
      // Each lookup searches the descendants of rootView, so these views need not be direct
      // children, but rootView itself is never matched.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = 2131362287;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = 2131362320;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = 2131362836;
      TextView sloganText = ViewBindings.findChildViewById(rootView, id);
      if (sloganText == null) {
        break missingId;
      }

      return new SplashBinding((RelativeLayout) rootView, cardView, logoImage, progressIndicator,
          sloganText);
    }
    // getResourceName turns the int id back into its package:type/entry name for the message. If
    // cardView is missing, no later lookup runs, so only the card is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
