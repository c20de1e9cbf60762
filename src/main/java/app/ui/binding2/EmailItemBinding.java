/*
 * Holds typed references to the children of one inflated layout whose root is a CardView: a next
 * image, a letter avatar image, a plain View, an inner RelativeLayout and two text views. inflate
 * creates the layout and passes its root to bind, and bind may also be called on a view inflated
 * elsewhere. bind resolves all six children by id before constructing, so a returned instance
 * never has a null field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class EmailItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView imvAvatarLetter;

  /**
   * Typed only as View, so code using it can rely on nothing beyond the base View methods without
   * a cast.
   */
  @NonNull
  public final View line;

  /**
   * A child found by id, unlike cvContainer, which is the root card itself.
   */
  @NonNull
  public final RelativeLayout rltContainer;

  @NonNull
  public final TextView tvEmailAddress;

  @NonNull
  public final TextView tvEmailType;

  private EmailItemBinding(@NonNull CardView rootView, @NonNull ImageView btnNext,
      @NonNull CardView cvContainer, @NonNull ImageView imvAvatarLetter, @NonNull View line,
      @NonNull RelativeLayout rltContainer, @NonNull TextView tvEmailAddress,
      @NonNull TextView tvEmailType) {
    this.root = rootView;
    this.btnNext = btnNext;
    this.cvContainer = cvContainer;
    this.imvAvatarLetter = imvAvatarLetter;
    this.line = line;
    this.rltContainer = rltContainer;
    this.tvEmailAddress = tvEmailAddress;
    this.tvEmailType = tvEmailType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static EmailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the layout are not applied and the
    // caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so bind always receives the layout root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(2131558508, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btnNext;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      CardView cvContainer = (CardView) rootView;

      id = R.id.imvAvatarLetter;
      ImageView imvAvatarLetter = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatarLetter == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss; if both line and tvEmailType are
      // absent, the exception names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      return new EmailItemBinding((CardView) rootView, btnNext, cvContainer, imvAvatarLetter, line,
          rltContainer, tvEmailAddress, tvEmailType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
