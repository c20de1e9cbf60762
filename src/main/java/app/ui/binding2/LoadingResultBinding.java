/*
 * Binds the views of the loading_result layout into typed final fields so callers reach them
 * directly. Either inflate method builds the tree from that layout and passes it to bind, and bind
 * can also wrap a tree inflated elsewhere. bind looks up the seven required children by id in
 * order and calls the private constructor only once all are found. Otherwise it throws with the
 * first missing view's resource name.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.email.outlookmail.hotmail.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class LoadingResultBinding implements ViewBinding {
  /**
   * The card passed to bind, cast; returned as-is by getRoot.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTitleResult;

  @NonNull
  public final RelativeLayout viewLoading;

  private LoadingResultBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnConfirm,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView progress,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvResult,
      @NonNull TextView tvTitleResult, @NonNull RelativeLayout viewLoading) {
    this.root = rootView;
    this.btnConfirm = btnConfirm;
    this.ivClose = ivClose;
    this.progress = progress;
    this.scrollView = scrollView;
    this.tvResult = tvResult;
    this.tvTitleResult = tvTitleResult;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static LoadingResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching; the caller
    // must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the inflated card rather than the parent,
    // which bind needs. The addView below attaches instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so the throw below names the lookup that broke out. With
    // scrollView absent, three lookups succeed first and the message names scrollView.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Found among the descendants of rootView only; a view under this id of another class fails
      // with ClassCastException, not the missing-view message.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTitleResult;
      TextView tvTitleResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleResult == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      RelativeLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found, so a tree whose root is not a
      // MaterialCardView fails with ClassCastException.
      return new LoadingResultBinding((MaterialCardView) rootView, btnConfirm, ivClose, progress,
          scrollView, tvResult, tvTitleResult, viewLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
