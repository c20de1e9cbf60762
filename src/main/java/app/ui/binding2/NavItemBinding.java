/*
 * Binds the nav_item layout, a LinearLayout root holding two ImageViews and a TextView that are
 * found by id. The root is stored twice, as the private root and as rootLayout. The inflate
 * overloads inflate the layout and delegate to bind. bind fails with the first missing id's name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class NavItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView navIcon;

  @NonNull
  public final TextView navText;

  /**
   * Refers to the same object as getRoot(); it is never looked up by id.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Both LinearLayout parameters receive the same object from bind, so the order in which they are
   * passed does not change the result.
   */
  private NavItemBinding(@NonNull LinearLayout rootView_, @NonNull ImageView ivClear,
      @NonNull ImageView navIcon, @NonNull TextView navText, @NonNull LinearLayout rootView) {
    this.root = rootView_;
    this.ivClear = ivClear;
    this.navIcon = navIcon;
    this.navText = navText;
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NavItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not applied and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so the inflater returns the
    // new root rather than the parent.
    View root = inflater.inflate(R.layout.nav_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // The constant comes from the XML id nav_icon, which differs from the camel-cased field
      // name.
      id = R.id.nav_icon;
      ImageView navIcon = ViewBindings.findChildViewById(rootView, id);
      if (navIcon == null) {
        break missingId;
      }

      id = R.id.nav_text;
      TextView navText = ViewBindings.findChildViewById(rootView, id);
      if (navText == null) {
        break missingId;
      }

      // The root layout is exposed both as the binding root and as its own field.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // If rootView is not a LinearLayout, this cast throws ClassCastException even though all
      // three children were found.
      return new NavItemBinding((LinearLayout) rootView, ivClear, navIcon, navText, rootView_);
    }
    // Example: if nav_text is missing, id holds R.id.nav_text and the message names that id, not
    // the field name navText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
