/*
 * Wraps the item_token layout, whose root is an ItemTokenView, with no child views to look up;
 * both inflate overloads end in bind, which only checks for null and casts the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.compose.customview.ItemTokenView;

public final class ItemTokenBinding implements ViewBinding {
  @NonNull
  private final ItemTokenView rootView;

  private ItemTokenBinding(@NonNull ItemTokenView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ItemTokenView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTokenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false still lets the inflater take layout params from it;
    // the view is added by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTokenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemTokenBinding((ItemTokenView) rootView);
  }
}
