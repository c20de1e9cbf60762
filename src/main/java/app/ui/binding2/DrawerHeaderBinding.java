/*
 * Binds a LinearLayout-rooted header layout to typed fields. inflate builds the tree from its
 * layout resource and forwards the detached root to bind, which resolves six required children by
 * id in a fixed order and throws NullPointerException naming the first one not found. The profile
 * image field is typed as CircleImageView from the hdodenhof library, so the view under that id
 * must be of that class or the cast in bind fails. All fields are final and assigned once by the
 * private constructor.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DrawerHeaderBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final ImageView addAccountButton;

  @androidx.annotation.NonNull
  public final ImageView settingButton;

  @androidx.annotation.NonNull
  public final CircleImageView profileImage;

  @androidx.annotation.NonNull
  public final ImageView profileLetterImage;

  @androidx.annotation.NonNull
  public final TextView fullNameText;

  @androidx.annotation.NonNull
  public final TextView mailAddressText;

  /**
   * Called only from bind, after every lookup has returned a non-null view, and the arguments map
   * one to one onto the public fields.
   */
  private DrawerHeaderBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull ImageView btnAddAccount,
      @androidx.annotation.NonNull ImageView btnSetting,
      @androidx.annotation.NonNull CircleImageView imgProfile,
      @androidx.annotation.NonNull ImageView imgProfileLetter,
      @androidx.annotation.NonNull TextView tvFullName,
      @androidx.annotation.NonNull TextView tvMailAddress) {
    this.root = rootView;
    this.addAccountButton = btnAddAccount;
    this.settingButton = btnSetting;
    this.profileImage = imgProfile;
    this.profileLetterImage = imgProfileLetter;
    this.fullNameText = tvFullName;
    this.mailAddressText = tvMailAddress;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DrawerHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the inflated root gets no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DrawerHeaderBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater reads layout parameters from parent when it is non-null but does not attach, so
    // bind always receives the inflated view itself.
    View root = inflater.inflate(2131558609, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DrawerHeaderBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Each step stores the id before searching, so after a break id still holds the lookup that
    // failed. For example, a missing profile image leaves id at the value set just before its
    // lookup.
    missingId: {
      id = 2131361956;
      ImageView addAccountButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addAccountButton == null) {
        break missingId;
      }

      id = 2131361996;
      ImageView settingButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = 2131362232;
      CircleImageView profileImage = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = 2131362233;
      ImageView profileLetterImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileLetterImage == null) {
        break missingId;
      }

      id = 2131362797;
      TextView fullNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      id = 2131362807;
      TextView mailAddressText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mailAddressText == null) {
        break missingId;
      }

      return new DrawerHeaderBinding((LinearLayout) rootView, addAccountButton, settingButton,
          profileImage, profileLetterImage, fullNameText, mailAddressText);
    }
    // Turns the numeric id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
