/*
 * Binds a RelativeLayout-rooted title bar layout to four typed children: an ImageView, a
 * LinearLayout, a nested RelativeLayout and a TextView. inflate builds the view tree from its
 * layout resource without attaching it, adds it to parent when requested, and passes the inflated
 * root to bind. bind looks the children up by id in declaration order and throws
 * NullPointerException with the resource name of the first missing one. Otherwise the private
 * constructor stores them in final fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TitleBarBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageView closeButton;

  @androidx.annotation.NonNull
  public final LinearLayout addContainer;

  @androidx.annotation.NonNull
  public final RelativeLayout titleContainer;

  @androidx.annotation.NonNull
  public final TextView titleText;

  /**
   * Reached only from bind, so every argument has passed a null check and a type cast.
   */
  private TitleBarBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull ImageView btnClose,
      @androidx.annotation.NonNull LinearLayout llAdd,
      @androidx.annotation.NonNull RelativeLayout rlTitle,
      @androidx.annotation.NonNull TextView tvTitle) {
    this.root = rootView;
    this.closeButton = btnClose;
    this.addContainer = llAdd;
    this.titleContainer = rlTitle;
    this.titleText = tvTitle;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static TitleBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TitleBarBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the inflated root, which bind then searches.
    View root = inflater.inflate(2131558488, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static TitleBarBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      id = 2131361962;
      ImageView closeButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362328;
      LinearLayout addContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addContainer == null) {
        break missingId;
      }

      id = 2131362562;
      // The search covers only the root's descendants, so titleContainer is a view separate from
      // the RelativeLayout that getRoot returns.
      RelativeLayout titleContainer = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = 2131362846;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, closeButton, addContainer,
          titleContainer, titleText);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
