/*
 * Binds a RelativeLayout-rooted layout to two typed children, a MaxHeightRecycleView list and a
 * title TextView. inflate builds the view tree from its layout resource, optionally attaches it,
 * and passes the inflated root to bind. bind resolves the list first and then the title, and
 * throws NullPointerException with the resource name of the first id missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.email.outlookmail.hotmail.ui.customview.MaxHeightRecycleView;

public final class RecentSearchBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final MaxHeightRecycleView recentSearchList;

  @androidx.annotation.NonNull
  public final TextView titleSearchByText;

  /**
   * Only bind calls this, after both lookups succeed, so every stored field is non-null.
   */
  private RecentSearchBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull MaxHeightRecycleView rcvRecentSearch,
      @androidx.annotation.NonNull TextView tvTitleSearchBy) {
    this.root = rootView;
    this.recentSearchList = rcvRecentSearch;
    this.titleSearchByText = tvTitleSearchBy;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static RecentSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static RecentSearchBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached with parent supplies layout parameters, yet keeps the returned view as
    // the new root for bind.
    View root = inflater.inflate(2131558648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static RecentSearchBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      id = 2131362539;
      // The cast requires the view under this id to be a MaxHeightRecycleView from the app's
      // customview package, and any other type throws ClassCastException.
      MaxHeightRecycleView recentSearchList = (MaxHeightRecycleView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recentSearchList == null) {
        break missingId;
      }

      id = 2131362851;
      TextView titleSearchByText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleSearchByText == null) {
        break missingId;
      }

      return new RecentSearchBinding((RelativeLayout) rootView, recentSearchList,
          titleSearchByText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
