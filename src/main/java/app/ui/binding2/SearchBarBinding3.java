/*
 * Binds the views of the search_bar layout into typed final fields whose root is a LinearLayout.
 * Both inflate paths end in bind, which finds the three required children by id in order. It
 * throws, naming the first missing one, before any instance is built.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class SearchBarBinding3 implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final AppCompatAutoCompleteTextView edtSearch;

  @NonNull
  public final LinearLayout searchBar;

  private SearchBarBinding3(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnClose, @NonNull AppCompatAutoCompleteTextView edtSearch,
      @NonNull LinearLayout searchBar) {
    this.root = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.edtSearch = edtSearch;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchBarBinding3 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout parameters apply and the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters. Attaching is done by addView so root stays the
    // inflated bar, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBarBinding3 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If edtSearch is missing, btnBack and btnClose are found first and id holds R.id.edtSearch at
    // the throw.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      AppCompatAutoCompleteTextView edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // Not looked up: the root itself is used, so searchBar and getRoot() return the same object,
      // and a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout searchBar = (LinearLayout) rootView;

      return new SearchBarBinding3((LinearLayout) rootView, btnBack, btnClose, edtSearch,
          searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
