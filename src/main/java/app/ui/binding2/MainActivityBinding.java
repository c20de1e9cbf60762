/*
 * Binds the main screen's drawer layout to its fragment containers, navigation view, compose
 * button, toolbar, sync label and a nested ad container binding. bind checks the ad container
 * first and hands that view to AdContainerBinding.bind. It then casts the root to DrawerLayout and
 * checks the remaining ids in order, stopping at the first null and throwing with that id's
 * resource name. The drawer root is stored both privately for getRoot and in the public
 * drawerLayout field.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.AdContainerBinding;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.main.customview.MainNavigationView;
import com.email.outlookmail.hotmail.ui.main.customview.MainToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is a nested binding built from the bannerAdsView child, not the child view itself.
   */
  @NonNull
  public final AdContainerBinding bannerAdsView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final FrameLayout flFragmentSearchContainer;

  @NonNull
  public final MainNavigationView navViewContent;

  @NonNull
  public final ExtendedFloatingActionButton navigationCompose;

  @NonNull
  public final MainToolbar toolBar;

  @NonNull
  public final TextView tvSync;

  private MainActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull AdContainerBinding bannerAdsView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flFragmentContainer, @NonNull FrameLayout flFragmentSearchContainer,
      @NonNull MainNavigationView navViewContent,
      @NonNull ExtendedFloatingActionButton navigationCompose, @NonNull MainToolbar toolBar,
      @NonNull TextView tvSync) {
    this.rootView = rootView;
    this.bannerAdsView = bannerAdsView;
    this.drawerLayout = drawerLayout;
    this.flFragmentContainer = flFragmentContainer;
    this.flFragmentSearchContainer = flFragmentSearchContainer;
    this.navViewContent = navViewContent;
    this.navigationCompose = navigationCompose;
    this.toolBar = toolBar;
    this.tvSync = tvSync;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. A true attachToParent then adds it to parent, which must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bannerAdsView;
      // Typed only as View because it is handed straight to the nested binding.
      View heBannerAdsView = ViewBindings.findChildViewById(rootView, id);
      if (heBannerAdsView == null) {
        break missingId;
      }
      // The nested bind is called before the remaining lookups, so any failure inside it surfaces
      // before a missing later id would be reported.
      AdContainerBinding bindingBannerAdsView = AdContainerBinding.bind(heBannerAdsView);

      // Throws ClassCastException if the root is not a DrawerLayout. This happens after the ad
      // container check but before the fragment containers are looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flFragmentContainer;
      FrameLayout heFlFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (heFlFragmentContainer == null) {
        break missingId;
      }

      id = R.id.flFragmentSearchContainer;
      FrameLayout heFlFragmentSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (heFlFragmentSearchContainer == null) {
        break missingId;
      }

      id = R.id.navViewContent;
      MainNavigationView navViewContent = ViewBindings.findChildViewById(rootView, id);
      if (navViewContent == null) {
        break missingId;
      }

      id = R.id.navigationCompose;
      ExtendedFloatingActionButton navigationCompose = ViewBindings.findChildViewById(rootView, id);
      if (navigationCompose == null) {
        break missingId;
      }

      id = R.id.toolBar;
      MainToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tvSync;
      TextView tvSync = ViewBindings.findChildViewById(rootView, id);
      if (tvSync == null) {
        break missingId;
      }

      // drawerLayout fills both the private root and the public drawerLayout field.
      return new MainActivityBinding(drawerLayout, bindingBannerAdsView,
          drawerLayout, heFlFragmentContainer, heFlFragmentSearchContainer,
          navViewContent, navigationCompose, toolBar, tvSync);
    }
    // For example, if only toolBar is absent, the five earlier checks pass, id is left at
    // R.id.toolBar, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
