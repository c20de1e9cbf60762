/*
 * Exposes a LinearLayout root and four buttons found under it. The inflate overloads inflate the
 * tree, then defer to bind, which checks btnFlag, btnMove, btnRead and btnReply in that order.
 * bind calls the private constructor only when all four are present, so the public fields are
 * never null on a returned binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class MessageActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnFlag;

  @NonNull
  public final Button btnMove;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final Button btnReply;

  /**
   * Private, so that instances come only from bind's checked lookups.
   */
  private MessageActionsBinding(@NonNull LinearLayout rootView, @NonNull Button btnFlag,
      @NonNull Button btnMove, @NonNull Button btnRead, @NonNull Button btnReply) {
    this.root = rootView;
    this.btnFlag = btnFlag;
    this.btnMove = btnMove;
    this.btnRead = btnRead;
    this.btnReply = btnReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MessageActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. Attaching happens separately, so a null
    // parent is fine when attachToParent is false.
    View root = inflater.inflate(2131558575, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageActionsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means that, say, an absent btnRead leaves id equal to
    // R.id.btnRead when the break reaches the throw, and btnReply is never searched.
    missingId: {
      id = R.id.btnFlag;
      Button btnFlag = ViewBindings.findChildViewById(rootView, id);
      if (btnFlag == null) {
        break missingId;
      }

      id = R.id.btnMove;
      Button btnMove = ViewBindings.findChildViewById(rootView, id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnRead;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.btnReply;
      Button btnReply = ViewBindings.findChildViewById(rootView, id);
      if (btnReply == null) {
        break missingId;
      }

      return new MessageActionsBinding((LinearLayout) rootView, btnFlag, btnMove, btnRead, btnReply);
    }
    // Resolves the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
