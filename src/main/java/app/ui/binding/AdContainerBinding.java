/*
 * Looks up the two required children of the inflated ad_container layout once and keeps them in
 * final fields. inflate builds the view and hands it to bind, and bind either returns a binding
 * with every field set or throws with the missing view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

/**
 * Binds ad_container, the banner slot: its root is exposed as rootAdsView, with the close button
 * and the frame that shows the progress and then the ad.
 */
public final class AdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootAdsView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final FrameLayout frProgressBar;

  private AdContainerBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout rlClose,
      @NonNull FrameLayout frProgressBar) {
    this.rootView = rootView;
    // rootAdsView is the root itself, not a child, so both fields point to the same FrameLayout.
    this.rootAdsView = rootView;
    this.rlClose = rlClose;
    this.frProgressBar = frProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params; the view is added
    // below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so after a failed lookup it names the missing view,
    // e.g. fr_progress_bar when only rl_close was found.
    int id = R.id.rl_close;
    RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
    if (rlClose != null) {
      id = R.id.fr_progress_bar;
      FrameLayout frProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (frProgressBar != null) {
        return new AdContainerBinding((FrameLayout) rootView, rlClose, frProgressBar);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
