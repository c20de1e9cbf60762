/*
 * Binds a list screen whose FrameLayout root holds a loading overlay, an empty-state container, a
 * progress bar, a RecyclerView and an empty-state text. inflate creates the tree and passes its
 * root to bind. bind finds the five children in order and casts the root. It returns a binding
 * with every field set, or throws on the first child that is absent. The binding only stores
 * references and sets no visibility itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * flLoadingView is stored in loadingView, llEmptyViewContainer in emptyContainer and tvEmptyText
   * in emptyText; progressBar and recyclerView keep their names.
   */
  private RecyclerListBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout flLoadingView,
      @NonNull LinearLayout llEmptyViewContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvEmptyText) {
    this.rootView = rootView;
    this.loadingView = flLoadingView;
    this.emptyContainer = llEmptyViewContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.emptyText = tvEmptyText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the FrameLayout root, which is what bind expects;
    // when attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(2131558534, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362176;
      // The loading view is declared as a RelativeLayout, so the generic findChildViewById result
      // is cast to that type on assignment, and a view of another type throws ClassCastException.
      RelativeLayout flLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (flLoadingView == null) {
        break missingId;
      }

      id = 2131362336;
      LinearLayout llEmptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyViewContainer == null) {
        break missingId;
      }

      id = 2131362523;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131362542;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131362792;
      TextView tvEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyText == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all five lookups have succeeded.
      return new RecyclerListBinding((FrameLayout) rootView, flLoadingView, llEmptyViewContainer,
          progressBar, recyclerView, tvEmptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
