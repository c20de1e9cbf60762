/*
 * Binds a card that holds a close icon, a RecyclerView, a custom search view and a text label.
 * Both inflate overloads end in bind, which requires all four children and a card root. It returns
 * a binding whose four public fields are non-null, or throws before constructing anything.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.email.outlookmail.hotmail.ui.customview.MaterialSearchView;
import com.google.android.material.card.MaterialCardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LanguageListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final RecyclerView languageRecycler;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final TextView toneText;

  private LanguageListBinding(@NonNull MaterialCardView rootView, @NonNull ImageView closeIcon,
      @NonNull RecyclerView languageRecycler, @NonNull MaterialSearchView searchView,
      @NonNull TextView toneText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.languageRecycler = languageRecycler;
    this.searchView = searchView;
    this.toneText = toneText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the card itself, and adding it to parent
    // afterwards keeps that root for bind; an attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(2131558445, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguageListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order: close icon, recycler, search view, tone text. When several
    // views are missing, only the first in this order is reported.
    missingId: {
      id = 2131362280;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = 2131362582;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
        break missingId;
      }

      id = 2131362610;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = 2131362844;
      TextView toneText = ViewBindings.findChildViewById(rootView, id);
      if (toneText == null) {
        break missingId;
      }

      // The root cast happens only after all four children were found, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new LanguageListBinding((MaterialCardView) rootView, closeIcon, languageRecycler,
          searchView, toneText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
