/*
 * Binds the contact card layout, whose root is a CardView, to typed fields for its divider, avatar
 * image, avatar letter image, address text and name text. inflate creates the card and passes it
 * to bind. bind casts the root first, then checks each child id in turn, leaving at the first null
 * and throwing with that id's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ContactCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is not a child view: bind sets it to the root card itself, so cvContainer and getRoot
   * return the same view.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final View divTop;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imvAvatarLetter;

  @NonNull
  public final TextView tvAddressMail;

  @NonNull
  public final TextView tvName;

  private ContactCardBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull View divTop, @NonNull CircleImageView imgAvatar,
      @NonNull ImageView imvAvatarLetter, @NonNull TextView tvAddressMail,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvContainer = cvContainer;
    this.divTop = divTop;
    this.imgAvatar = imgAvatar;
    this.imvAvatarLetter = imvAvatarLetter;
    this.tvAddressMail = tvAddressMail;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated without attaching and is added to parent only when attachToParent is
    // set. With true, parent must be non-null.
    View root = inflater.inflate(R.layout.contact_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    CardView cvContainer = (CardView) rootView;
    // The root cast above runs before any lookup, so a layout whose root is not a CardView throws
    // ClassCastException instead of the missing-view error.
    int id;
    missingId: {
      id = R.id.divTop;
      View heDivTop = ViewBindings.findChildViewById(rootView, id);
      if (heDivTop == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView heImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (heImgAvatar == null) {
        break missingId;
      }

      id = R.id.imvAvatarLetter;
      ImageView heImvAvatarLetter = ViewBindings.findChildViewById(rootView, id);
      if (heImvAvatarLetter == null) {
        break missingId;
      }

      id = R.id.tvAddressMail;
      TextView heTvAddressMail = ViewBindings.findChildViewById(rootView, id);
      if (heTvAddressMail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView heTvName = ViewBindings.findChildViewById(rootView, id);
      if (heTvName == null) {
        break missingId;
      }

      return new ContactCardBinding((CardView) rootView, cvContainer, heDivTop, heImgAvatar,
          heImvAvatarLetter, heTvAddressMail, heTvName);
    }
    // id still holds the last value assigned before the break. If tvName alone is absent, the four
    // earlier lookups succeed and the message names tvName's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
