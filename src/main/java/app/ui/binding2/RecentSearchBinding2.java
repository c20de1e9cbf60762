/*
 * Binds the views of the recent_search layout into typed final fields under a RelativeLayout root.
 * The inflate methods build that layout and hand it to bind. bind finds the four required children
 * by id in order and, if any is missing, throws naming the first absent one.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.main.customview.search.RecentSearchView;

public final class RecentSearchBinding2 implements ViewBinding {
  /**
   * The RelativeLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final CardView cvSearchBarContainer;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final RecentSearchView recentSearchView;

  private RecentSearchBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView btnFilter,
      @NonNull CardView cvSearchBarContainer, @NonNull LinearLayout llFilter,
      @NonNull RecentSearchView recentSearchView) {
    this.root = rootView;
    this.btnFilter = btnFilter;
    this.cvSearchBarContainer = cvSearchBarContainer;
    this.llFilter = llFilter;
    this.recentSearchView = recentSearchView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecentSearchBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentSearchBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the returned view the inflated layout, and the parent only supplies layout
    // parameters. addView attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentSearchBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With only recentSearchView absent, the first three lookups pass and id reaches the throw as
    // R.id.recentSearchView.
    missingId: {
      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.cvSearchBarContainer;
      CardView cvSearchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvSearchBarContainer == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.recentSearchView;
      // The result is typed as RecentSearchView, so a view under this id of another class fails
      // with ClassCastException rather than the missing-view message.
      RecentSearchView recentSearchView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchView == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails with
      // ClassCastException only after every child was found.
      return new RecentSearchBinding2((RelativeLayout) rootView, btnFilter, cvSearchBarContainer,
          llFilter, recentSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
