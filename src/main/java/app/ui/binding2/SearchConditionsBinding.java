/*
 * Holds typed references to the search-conditions layout: a close image and three condition views
 * of custom types, inside a LinearLayout root. inflate builds the layout from its resource and
 * hands the root to bind, which looks up the four views by id in order and throws at the first
 * missing one, so every field is non-null once an instance exists.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.main.customview.search.FirstConditionSearchView;
import com.email.outlookmail.hotmail.ui.main.customview.search.SecondConditionSearchView;
import com.email.outlookmail.hotmail.ui.main.customview.search.ThirdConditionSearchView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchConditionsBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete type; bind casts the root to LinearLayout, so another
   * root class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * The layout must declare this view with the custom class itself or a subclass; a plain view
   * with this id makes the cast in bind throw.
   */
  @NonNull
  public final FirstConditionSearchView firstConditionView;

  @NonNull
  public final SecondConditionSearchView secondConditionView;

  @NonNull
  public final ThirdConditionSearchView thirdConditionView;

  private SearchConditionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull FirstConditionSearchView firstConditionView,
      @NonNull SecondConditionSearchView secondConditionView,
      @NonNull ThirdConditionSearchView thirdConditionView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.firstConditionView = firstConditionView;
    this.secondConditionView = secondConditionView;
    this.thirdConditionView = thirdConditionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchConditionsBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that after a break it names the first missing view,
    // for example secondConditionView when the first two were found.
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.firstConditionView;
      // findChildViewById searches the root's child views rather than the root itself; the cast
      // throws ClassCastException if the view has another class.
      FirstConditionSearchView firstConditionView = (FirstConditionSearchView) ViewBindings.findChildViewById(rootView, id);
      if (firstConditionView == null) {
        break missingId;
      }

      id = R.id.secondConditionView;
      SecondConditionSearchView secondConditionView =
          (SecondConditionSearchView) ViewBindings.findChildViewById(rootView, id);
      if (secondConditionView == null) {
        break missingId;
      }

      id = R.id.thirdConditionView;
      ThirdConditionSearchView thirdConditionView = (ThirdConditionSearchView) ViewBindings.findChildViewById(rootView, id);
      if (thirdConditionView == null) {
        break missingId;
      }

      return new SearchConditionsBinding((LinearLayout) rootView, btnClose, firstConditionView,
          secondConditionView, thirdConditionView);
    }
    // Runs only after a break, with id set to the first lookup that returned null; its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
