/*
 * Binds the email_address_item layout: a MaterialCardView root holding five child views, two
 * ImageViews, a RelativeLayout and two TextViews. inflate creates the tree, optionally adds it to
 * a parent, and hands the root to bind. bind resolves the five ids in a fixed order and either
 * returns a fully populated instance or throws with the first missing id's name. Because every
 * field is final and checked non-null before construction, callers can use any field without null
 * checks.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.google.android.material.card.MaterialCardView;

public final class EmailAddressItemBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView, so getRoot returns the card without a cast; bind assumes the
   * layout's top element is one.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ImageView imvAvatarLetter;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RelativeLayout rltContainer;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvEmailType;

  /**
   * Only bind calls this, after every lookup has succeeded; nothing is checked here.
   */
  private EmailAddressItemBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imvAvatarLetter, @NonNull ImageView ivMore,
      @NonNull RelativeLayout rltContainer, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvEmailType) {
    this.root = rootView;
    this.imvAvatarLetter = imvAvatarLetter;
    this.ivMore = ivMore;
    this.rltContainer = rltContainer;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEmailType = tvEmailType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static EmailAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout attributes are ignored and the card stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attachToRoot stays false so the
    // inflater returns the card itself, which bind must search.
    View root = inflater.inflate(R.layout.email_address_item, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailAddressItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // A failed lookup leaves this block early; since id is reassigned before each lookup, the code
    // after the block reports the one that failed.
    missingId: {
      id = R.id.imvAvatarLetter;
      // The result is cast to ImageView on assignment, so a view with this id but another class
      // throws ClassCastException rather than the missing-view error.
      ImageView imvAvatarLetter = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatarLetter == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rltContainer;
      RelativeLayout rltContainer = ViewBindings.findChildViewById(rootView, id);
      if (rltContainer == null) {
        break missingId;
      }

      id = R.id.tvEmailAddress;
      TextView tvEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailAddress == null) {
        break missingId;
      }

      id = R.id.tvEmailType;
      TextView tvEmailType = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailType == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, after all five
      // children were found.
      return new EmailAddressItemBinding((MaterialCardView) rootView, imvAvatarLetter, ivMore,
          rltContainer, tvEmailAddress, tvEmailType);
    }
    // Example: with only tvEmailType missing, the first four lookups pass, id equals
    // R.id.tvEmailType, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
