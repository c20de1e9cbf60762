/*
 * Gives typed access to the mail_info layout: a RelativeLayout root holding a close button, a
 * compose FAB, a fragment container, two avatar views, two layout groups and three text views. A
 * caller either inflates the layout, optionally attaching it to a parent, or hands an already
 * inflated root to bind. bind looks up all ten child views by id in a fixed order and returns a
 * binding only when every one is found; otherwise it throws, naming the first id that is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MailInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FloatingActionButton fabComposeMail;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imvAvatarLetter;

  @NonNull
  public final LinearLayout llContentInfor;

  @NonNull
  public final RelativeLayout rlAvatarContainer;

  @NonNull
  public final TextView tvAddressMail;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMoreEmail;

  private MailInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull FloatingActionButton fabComposeMail, @NonNull FrameLayout flFragmentContainer,
      @NonNull CircleImageView imgAvatar, @NonNull ImageView imvAvatarLetter, @NonNull LinearLayout llContentInfor,
      @NonNull RelativeLayout rlAvatarContainer, @NonNull TextView tvAddressMail, @NonNull TextView tvFrom,
      @NonNull TextView tvMoreEmail) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.fabComposeMail = fabComposeMail;
    this.flFragmentContainer = flFragmentContainer;
    this.imgAvatar = imgAvatar;
    this.imvAvatarLetter = imvAvatarLetter;
    this.llContentInfor = llContentInfor;
    this.rlAvatarContainer = rlAvatarContainer;
    this.tvAddressMail = tvAddressMail;
    this.tvFrom = tvFrom;
    this.tvMoreEmail = tvMoreEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false the inflater uses parent only for layout params and does not add the
    // view; the attach happens below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.mail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MailInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, so when a break leaves this labeled block, id
    // still names the view that failed; if imgAvatar is absent, the four earlier lookups succeed
    // and id equals R.id.imgAvatar at the throw.
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches below rootView and returns null when nothing matches; a view
      // found under this id but of a type other than ImageView fails with ClassCastException at
      // this assignment instead of reaching the missing-id path.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.fab_compose_mail;
      FloatingActionButton fabComposeMail = ViewBindings.findChildViewById(rootView, id);
      if (fabComposeMail == null) {
        break missingId;
      }

      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.imgAvatar;
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.imvAvatarLetter;
      ImageView imvAvatarLetter = ViewBindings.findChildViewById(rootView, id);
      if (imvAvatarLetter == null) {
        break missingId;
      }

      id = R.id.llContentInfor;
      LinearLayout llContentInfor = ViewBindings.findChildViewById(rootView, id);
      if (llContentInfor == null) {
        break missingId;
      }

      id = R.id.rlAvatarContainer;
      RelativeLayout rlAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAvatarContainer == null) {
        break missingId;
      }

      id = R.id.tvAddressMail;
      TextView tvAddressMail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMail == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvMoreEmail;
      TextView tvMoreEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreEmail == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten children are found. Arguments are
      // positional, and tvAddressMail, tvFrom and tvMoreEmail are neighbouring TextViews, so a
      // swap among them would compile and bind the wrong views.
      return new MailInfoBinding((RelativeLayout) rootView, btnClose, fabComposeMail,
          flFragmentContainer, imgAvatar, imvAvatarLetter, llContentInfor, rlAvatarContainer,
          tvAddressMail, tvFrom, tvMoreEmail);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
