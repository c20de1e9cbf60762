/*
 * Binds the email row layout, rooted in a RelativeLayout, to its delete icon and its email text.
 * bind looks up the icon and then the text, breaking out at the first null so the thrown message
 * names that id's resource. The root is cast only once both are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class EmailItemBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final TextView tvEmail;

  private EmailItemBinding2(@NonNull RelativeLayout rootView, @NonNull ImageView imgDelete,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, is passed to the inflater for layout parameters, but the row is
    // attached with addView only when requested.
    View root = inflater.inflate(R.layout.email_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing. imgDelete is checked
      // first, so it is named even if tvEmail is absent too.
      id = R.id.imgDelete;
      ImageView heImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (heImgDelete == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView heTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (heTvEmail == null) {
        break missingId;
      }

      return new EmailItemBinding2((RelativeLayout) rootView, heImgDelete, heTvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
