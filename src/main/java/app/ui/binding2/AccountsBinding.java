/*
 * Gives typed access to the views of the accounts screen layout. inflate creates the view tree and
 * hands it to bind, which looks up the add button, the list and the toolbar by id, stops at the
 * first one that is absent, and throws with that id's resource name. The root layout is stored
 * twice, once privately for getRoot and once in the public rootView field, and both refer to the
 * same object.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class AccountsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final MaterialButton btnAddAccount;

  @NonNull
  public final RecyclerView rcAccounts;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private AccountsBinding(@NonNull RelativeLayout rootView_, @NonNull MaterialButton btnAddAccount,
      @NonNull RecyclerView rcAccounts, @NonNull RelativeLayout rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView_ = rootView_;
    this.btnAddAccount = btnAddAccount;
    this.rcAccounts = rcAccounts;
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static AccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached and added afterwards, so root is the inflated layout
    // itself rather than the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnAddAccount;
      MaterialButton btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = R.id.rcAccounts;
      RecyclerView rcAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rcAccounts == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after the button and list checks but before the toolbar is looked
      // up.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AccountsBinding(layout, btnAddAccount, rcAccounts, layout, toolbar);
    }
    // This line is reached only through a break, so id holds the id whose lookup returned null.
    // For example, if rcAccounts is absent, id was set to R.id.rcAccounts before its check, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
