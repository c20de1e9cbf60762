/*
 * Gives typed access to one inflated layout whose root is a RelativeLayout holding a
 * CircleImageView and two ImageViews. inflate creates the layout and passes its root to bind,
 * which may also be called on an existing view. All three images are found by id before
 * constructing, while rltContainer is the root itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileAvatarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgProfileLetter;

  @NonNull
  public final ImageView ivPointer;

  /**
   * Same object as root, since bind casts the root view rather than searching for it.
   */
  @NonNull
  public final RelativeLayout rltContainer;

  private ProfileAvatarBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView imgProfile,
      @NonNull ImageView imgProfileLetter, @NonNull ImageView ivPointer,
      @NonNull RelativeLayout rltContainer) {
    this.root = rootView;
    this.imgProfile = imgProfile;
    this.imgProfileLetter = imgProfileLetter;
    this.ivPointer = ivPointer;
    this.rltContainer = rltContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProfileAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so bind receives the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(2131558507, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAvatarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.imgProfile;
      // The assignment casts the found view to CircleImageView, so a plain ImageView with this id
      // throws ClassCastException here rather than the missing-id exception.
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfileLetter;
      ImageView imgProfileLetter = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileLetter == null) {
        break missingId;
      }

      id = R.id.ivPointer;
      ImageView ivPointer = ViewBindings.findChildViewById(rootView, id);
      if (ivPointer == null) {
        break missingId;
      }

      // Cast only after all three lookups succeed, so a missing child is reported before a root of
      // the wrong type.
      RelativeLayout rltContainer = (RelativeLayout) rootView;

      return new ProfileAvatarBinding((RelativeLayout) rootView, imgProfile, imgProfileLetter,
          ivPointer, rltContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
