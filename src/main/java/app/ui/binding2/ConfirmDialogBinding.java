/*
 * Gives typed access to a RelativeLayout root and to the checkbox and three text views under it.
 * Both inflate overloads build the view tree and hand it to bind, which finds each child by ID
 * before the private constructor runs. bind also works on its own, on a tree inflated elsewhere.
 * The final fields tie a binding to that one tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox cbConfirm;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitleConfirm;

  private ConfirmDialogBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbConfirm,
      @NonNull TextView tvCancel, @NonNull TextView tvOk, @NonNull TextView tvTitleConfirm) {
    this.root = rootView;
    this.cbConfirm = cbConfirm;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitleConfirm = tvTitleConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params, while false leaves attaching to the
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(2131558477, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id naming the view that was not
    // found. If cbConfirm is found but tvCancel is not, the message names tvCancel and the later
    // views are never searched.
    missingId: {
      id = R.id.cbConfirm;
      CheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitleConfirm;
      TextView tvTitleConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleConfirm == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a RelativeLayout.
      return new ConfirmDialogBinding((RelativeLayout) rootView, cbConfirm, tvCancel, tvOk,
          tvTitleConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
