/*
 * Same shape as the card binding, for native_view_container, whose root is a FrameLayout: the two
 * required children are found once and kept in final fields, and bind throws with the missing
 * view's resource name instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.coreapp.ads.NativeView;
import com.email.outlookmail.hotmail.R;

/**
 * Binds native_view_container, a native ad slot: the template the ad is shown in (nativeView) and the loading
 * view that covers it until the ad arrives.
 */
public final class NativeViewContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeView nativeView;

  @NonNull
  public final RelativeLayout loadingView;

  private NativeViewContainerBinding(@NonNull FrameLayout rootView, @NonNull NativeView nativeView,
      @NonNull RelativeLayout loadingView) {
    this.rootView = rootView;
    this.nativeView = nativeView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeViewContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root gets layout params from it without being
    // added yet.
    View root = inflater.inflate(R.layout.native_view_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeViewContainerBinding bind(@NonNull View rootView) {
    // findChildViewById searches the root's descendants; id tracks the current lookup so the
    // thrown message can name whichever view was absent.
    int id = R.id.nativeView;
    NativeView nativeView = ViewBindings.findChildViewById(rootView, id);
    if (nativeView != null) {
      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView != null) {
        return new NativeViewContainerBinding((FrameLayout) rootView, nativeView, loadingView);
      }
    }
    // getResourceName gives the full name in package:type/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
