/*
 * Binds a LinearLayout root and four required child views, kept as plain View because bind applies
 * no narrowing cast to them. inflate builds the tree from its layout resource without attaching
 * it, optionally adds it to parent, and passes the inflated view to bind. bind finds the children
 * by id in order and throws NullPointerException naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public final class ItemGroupBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout root;

  @androidx.annotation.NonNull
  public final View item1;

  @androidx.annotation.NonNull
  public final View item2;

  @androidx.annotation.NonNull
  public final View item3;

  @androidx.annotation.NonNull
  public final View item4;

  /**
   * Arguments arrive from bind in lookup order and are stored unchanged.
   */
  private ItemGroupBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull View item1, @androidx.annotation.NonNull View item2,
      @androidx.annotation.NonNull View item3, @androidx.annotation.NonNull View item4) {
    this.root = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static ItemGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemGroupBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view equal to the new root rather than parent, which
    // bind needs.
    View root = inflater.inflate(2131558628, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ItemGroupBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      id = 2131362252;
      // No cast is applied, so any view type under this id is accepted, and only absence fails.
      View item1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = 2131362253;
      View item2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = 2131362254;
      View item3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = 2131362255;
      View item4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }

      // Only the root is cast, so a non-LinearLayout root throws ClassCastException after all four
      // children were found.
      return new ItemGroupBinding((LinearLayout) rootView, item1, item2, item3, item4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
