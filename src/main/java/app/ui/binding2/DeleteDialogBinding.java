/*
 * Binds a RelativeLayout root to two buttons, an image view and two text views found inside it.
 * The inflate overloads create the tree and delegate to bind. bind is the only place that calls
 * the private constructor, and it does so only after all five lookups return non-null, so every
 * public field is non-null on a returned binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class DeleteDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleDelete;

  /**
   * Stores the views as given; callers reach it only through bind, which has already checked them.
   */
  private DeleteDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull ImageView ivWarning, @NonNull TextView tvContent,
      @NonNull TextView tvTitleDelete) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.ivWarning = ivWarning;
    this.tvContent = tvContent;
    this.tvTitleDelete = tvTitleDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558478, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, from btnCancel first to tvTitleDelete last. On the first null,
    // the labelled break jumps to the throw below with id still holding that view's ID.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitleDelete;
      TextView tvTitleDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDelete == null) {
        break missingId;
      }

      return new DeleteDialogBinding((RelativeLayout) rootView, btnCancel, btnDelete, ivWarning,
          tvContent, tvTitleDelete);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the exception
    // message shows a readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
