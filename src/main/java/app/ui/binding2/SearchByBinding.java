/*
 * Binds a RelativeLayout-rooted layout holding a LinearLayout container and four TextViews.
 * inflate produces a detached root from the layout resource, adds it to parent only when asked,
 * and hands it to bind. bind resolves the five children by id in fixed order, breaking out at the
 * first missing one so that its resource name appears in a NullPointerException. The private
 * constructor stores the results in final fields, so one binding refers to one inflated tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SearchByBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final LinearLayout searchByContainer;

  @androidx.annotation.NonNull
  public final TextView searchAllText;

  @androidx.annotation.NonNull
  public final TextView searchFromText;

  @androidx.annotation.NonNull
  public final TextView searchSubjectText;

  @androidx.annotation.NonNull
  public final TextView searchToText;

  /**
   * Parameter order matches both the order of lookups in bind and the order of the public fields.
   */
  private SearchByBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull LinearLayout llSearchByContainer,
      @androidx.annotation.NonNull TextView tvSearchAll,
      @androidx.annotation.NonNull TextView tvSearchFrom,
      @androidx.annotation.NonNull TextView tvSearchSubject,
      @androidx.annotation.NonNull TextView tvSearchTo) {
    this.root = rootView;
    this.searchByContainer = llSearchByContainer;
    this.searchAllText = tvSearchAll;
    this.searchFromText = tvSearchFrom;
    this.searchSubjectText = tvSearchSubject;
    this.searchToText = tvSearchTo;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static SearchByBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflated root has no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SearchByBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558487, parent, false);
    // Because attachment is done by hand after detached inflation, the value passed to bind is the
    // inflated root in both branches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SearchByBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // If, say, the container and the all-text view are found but the from-text view is not, id
    // holds the from-text id when the block is left.
    missingId: {
      id = 2131362344;
      LinearLayout searchByContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchByContainer == null) {
        break missingId;
      }

      id = 2131362826;
      TextView searchAllText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchAllText == null) {
        break missingId;
      }

      id = 2131362829;
      TextView searchFromText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchFromText == null) {
        break missingId;
      }

      id = 2131362831;
      TextView searchSubjectText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchSubjectText == null) {
        break missingId;
      }

      id = 2131362832;
      TextView searchToText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchToText == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root is reached only once every child lookup has succeeded.
      return new SearchByBinding((RelativeLayout) rootView, searchByContainer, searchAllText,
          searchFromText, searchSubjectText, searchToText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
