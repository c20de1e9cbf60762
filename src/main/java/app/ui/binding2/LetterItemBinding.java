/*
 * Binds a RelativeLayout root to an image view, a LinearLayout, two plain Views and a text view.
 * The tree comes either from inflate or from a caller's own inflation passed to bind. bind
 * resolves each child by ID and builds the binding only when all five exist; an absent one ends in
 * a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class LetterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imvLetter;

  @NonNull
  public final LinearLayout lnlTop;

  /**
   * Declared as a plain View, so bind accepts any view class under this ID and callers get only
   * View methods; marginRight is the same.
   */
  @NonNull
  public final View marginBottom;

  @NonNull
  public final View marginRight;

  @NonNull
  public final TextView tvContent;

  private LetterItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imvLetter,
      @NonNull LinearLayout lnlTop, @NonNull View marginBottom, @NonNull View marginRight,
      @NonNull TextView tvContent) {
    this.root = rootView;
    this.imvLetter = imvLetter;
    this.lnlTop = lnlTop;
    this.marginBottom = marginBottom;
    this.marginRight = marginRight;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LetterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LetterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the addView below attaches the view
    // and requires parent to be non-null.
    View root = inflater.inflate(2131558543, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LetterItemBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for nested ifs: each failed lookup breaks out with id already
    // set, skips the constructor and reaches the throw.
    missingId: {
      id = R.id.imvLetter;
      ImageView imvLetter = ViewBindings.findChildViewById(rootView, id);
      if (imvLetter == null) {
        break missingId;
      }

      id = R.id.lnlTop;
      LinearLayout lnlTop = ViewBindings.findChildViewById(rootView, id);
      if (lnlTop == null) {
        break missingId;
      }

      id = R.id.marginBottom;
      View marginBottom = ViewBindings.findChildViewById(rootView, id);
      if (marginBottom == null) {
        break missingId;
      }

      id = R.id.marginRight;
      View marginRight = ViewBindings.findChildViewById(rootView, id);
      if (marginRight == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout; the children are already
      // typed by their lookups.
      return new LetterItemBinding((RelativeLayout) rootView, imvLetter, lnlTop, marginBottom,
          marginRight, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
