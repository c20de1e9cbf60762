/*
 * Binds a toolbar layout with a back button and a title text on a RelativeLayout root. inflate
 * builds the tree and passes its root to bind. bind finds both children and also exposes the root
 * a second time as the toolbar field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * toolBarSignInFragment is stored as toolbar, and tvFragmentTitle as titleText.
   */
  private ToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull RelativeLayout toolBarSignInFragment, @NonNull TextView tvFragmentTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.toolbar = toolBarSignInFragment;
    this.titleText = tvFragmentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the toolbar root for bind; an attachToParent of true needs a
    // non-null parent.
    View root = inflater.inflate(2131558532, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131361958;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // The toolbar field is the root, cast without any lookup; a root that is not a
      // RelativeLayout throws ClassCastException here, after btnBack has already been found.
      RelativeLayout toolBarSignInFragment = (RelativeLayout) rootView;

      id = 2131362794;
      TextView tvFragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFragmentTitle == null) {
        break missingId;
      }

      return new ToolbarBinding((RelativeLayout) rootView, btnBack, toolBarSignInFragment,
          tvFragmentTitle);
    }
    // Here id is either the back button's id or the title's id, whichever was checked first and
    // found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
