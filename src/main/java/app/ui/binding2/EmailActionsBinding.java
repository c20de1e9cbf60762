/*
 * Holds typed references to the email-actions layout: a close image, seven buttons, a title
 * container and a title text, with a RelativeLayout as root. An instance comes from inflate, which
 * builds the layout and hands it to bind, or from bind on a view tree the caller already has. bind
 * looks up each view by id in a fixed order and throws at the first id it cannot find, so every
 * public field is non-null once an instance exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.email.outlookmail.hotmail.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmailActionsBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete type; bind casts the given root to RelativeLayout, so a
   * root of any other class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnFlagged;

  @NonNull
  public final Button btnForward;

  @NonNull
  public final Button btnMakeRead;

  @NonNull
  public final Button btnMakeSpam;

  @NonNull
  public final Button btnMove;

  @NonNull
  public final Button btnReply;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private EmailActionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull Button btnDelete, @NonNull Button btnFlagged, @NonNull Button btnForward,
      @NonNull Button btnMakeRead, @NonNull Button btnMakeSpam, @NonNull Button btnMove,
      @NonNull Button btnReply, @NonNull RelativeLayout rlTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnFlagged = btnFlagged;
    this.btnForward = btnForward;
    this.btnMakeRead = btnMakeRead;
    this.btnMakeSpam = btnMakeSpam;
    this.btnMove = btnMove;
    this.btnReply = btnReply;
    this.rlTitle = rlTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_action_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailActionsBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so after a break it still names the view that was missing: if
    // btnClose is found but btnDelete is not, the error names btnDelete.
    int id;
    missingId: {
      id = R.id.btnClose;
      // findChildViewById searches the root's child views, not the root itself; the cast throws
      // ClassCastException if the view with this id has a different type.
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnFlagged;
      Button btnFlagged = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnFlagged == null) {
        break missingId;
      }

      id = R.id.btnForward;
      Button btnForward = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.btnMakeRead;
      Button btnMakeRead = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMakeRead == null) {
        break missingId;
      }

      id = R.id.btnMakeSpam;
      Button btnMakeSpam = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMakeSpam == null) {
        break missingId;
      }

      id = R.id.btnMove;
      Button btnMove = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnReply;
      Button btnReply = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      id = R.id.rlTitle;
      RelativeLayout rlTitle = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EmailActionsBinding((RelativeLayout) rootView, btnClose, btnDelete, btnFlagged,
          btnForward, btnMakeRead, btnMakeSpam, btnMove, btnReply, rlTitle, tvTitle);
    }
    // Reached only through a break, that is when one of the ten lookups returned null; the message
    // holds the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
