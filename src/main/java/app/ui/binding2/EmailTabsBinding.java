/*
 * Binds a layout whose root is a RelativeLayout holding two LinearLayout children, and exposes
 * those children as final fields. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up each child by id and casts the root. It then returns a fully populated
 * binding, or throws with the name of the first child it could not find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmailTabsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout composeEmail;

  @NonNull
  public final LinearLayout mainEmail;

  private EmailTabsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout composeEmail,
      @NonNull LinearLayout mainEmail) {
    this.rootView = rootView;
    this.composeEmail = composeEmail;
    this.mainEmail = mainEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // that root is what bind needs; the parent still supplies layout params. When attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(2131558539, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailTabsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362043;
      LinearLayout composeEmail = ViewBindings.findChildViewById(rootView, id);
      if (composeEmail == null) {
        break missingId;
      }

      id = 2131362363;
      LinearLayout mainEmail = ViewBindings.findChildViewById(rootView, id);
      if (mainEmail == null) {
        break missingId;
      }

      return new EmailTabsBinding((RelativeLayout) rootView, composeEmail, mainEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
