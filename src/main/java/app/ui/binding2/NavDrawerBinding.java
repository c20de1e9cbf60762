/*
 * Binds a drawer layout: a RelativeLayout root containing an account button, an ads FrameLayout, a
 * toggle image, three LinearLayouts, an included header, an accounts RecyclerView, a more-folder
 * RelativeLayout and a text label. inflate builds the tree and passes its root to bind. bind
 * resolves each child in order and wraps the included header in its own DrawerHeaderBinding. The
 * binding is built only when every child is present; any missing child makes bind throw with that
 * child's resource name.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NavDrawerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView accountButton;

  @NonNull
  public final FrameLayout adsContainer;

  @NonNull
  public final ImageView moreFolderToggle;

  @NonNull
  public final LinearLayout allAccountsLayout;

  @NonNull
  public final LinearLayout folderLayout;

  @NonNull
  public final LinearLayout moreFolderLayout;

  @NonNull
  public final DrawerHeaderBinding navHeader;

  @NonNull
  public final RecyclerView accountsRecycler;

  @NonNull
  public final RelativeLayout moreFolderContainer;

  @NonNull
  public final RelativeLayout navContainer;

  @NonNull
  public final TextView moreText;

  /**
   * Constructor parameter names differ from the public field names; each parameter is stored in
   * the field assigned in the same position below, and the header is stored as a binding object,
   * not a view.
   */
  private NavDrawerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnManagerAccount,
      @NonNull FrameLayout flAdsContainer, @NonNull ImageView imgShowHideMoreFolder,
      @NonNull LinearLayout llAllAccoount, @NonNull LinearLayout llFolder,
      @NonNull LinearLayout llFolderMore, @NonNull DrawerHeaderBinding navHeaderMain,
      @NonNull RecyclerView rcAccounts, @NonNull RelativeLayout rlMoreFolder,
      @NonNull RelativeLayout rlNavContainer, @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.accountButton = btnManagerAccount;
    this.adsContainer = flAdsContainer;
    this.moreFolderToggle = imgShowHideMoreFolder;
    this.allAccountsLayout = llAllAccoount;
    this.folderLayout = llFolder;
    this.moreFolderLayout = llFolderMore;
    this.navHeader = navHeaderMain;
    this.accountsRecycler = rcAccounts;
    this.moreFolderContainer = rlMoreFolder;
    this.navContainer = rlNavContainer;
    this.moreText = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the result is the drawer root itself; attaching
    // happens afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(2131558538, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavDrawerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131361979;
      ImageView btnManagerAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnManagerAccount == null) {
        break missingId;
      }

      id = 2131362173;
      FrameLayout flAdsContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdsContainer == null) {
        break missingId;
      }

      id = 2131362234;
      ImageView imgShowHideMoreFolder = ViewBindings.findChildViewById(rootView, id);
      if (imgShowHideMoreFolder == null) {
        break missingId;
      }

      id = 2131362332;
      LinearLayout llAllAccoount = ViewBindings.findChildViewById(rootView, id);
      if (llAllAccoount == null) {
        break missingId;
      }

      // The folder layouts are looked up after allAccountsLayout, so if both it and a folder
      // layout are missing, the error names the all-accounts layout.
      id = 2131362329;
      LinearLayout llFolder = ViewBindings.findChildViewById(rootView, id);
      if (llFolder == null) {
        break missingId;
      }

      id = 2131362330;
      LinearLayout llFolderMore = ViewBindings.findChildViewById(rootView, id);
      if (llFolderMore == null) {
        break missingId;
      }

      id = 2131362450;
      View navHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (navHeaderMain == null) {
        break missingId;
      }
      // The header is found as a plain View and then bound by DrawerHeaderBinding.bind; any
      // exception from that call propagates out of this method unchanged and skips the message
      // below.
      DrawerHeaderBinding binding_navHeaderMain = DrawerHeaderBinding.bind(navHeaderMain);

      id = 2131362536;
      RecyclerView rcAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rcAccounts == null) {
        break missingId;
      }

      id = 2131362559;
      RelativeLayout rlMoreFolder = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreFolder == null) {
        break missingId;
      }

      // navContainer needs no lookup because it is the root itself, cast to RelativeLayout, so
      // navContainer and getRoot() return the same object.
      RelativeLayout rlNavContainer = (RelativeLayout) rootView;

      id = 2131362810;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new NavDrawerBinding((RelativeLayout) rootView, btnManagerAccount, flAdsContainer,
          imgShowHideMoreFolder, llAllAccoount, llFolder, llFolderMore, binding_navHeaderMain,
          rcAccounts, rlMoreFolder, rlNavContainer, tvMore);
    }
    // id holds the last id assigned before the break. For example, if only tvMore is missing,
    // every earlier lookup succeeded and the message names the more-text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
