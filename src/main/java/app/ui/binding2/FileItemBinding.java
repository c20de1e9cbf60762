/*
 * Gives typed access to a thumbnail image and two text views in one inflated layout whose root is
 * a CardView, exposed both as root and as cvContainer. Instances come from bind, either directly
 * on an existing view or through inflate, which creates the layout first. bind resolves every
 * child before constructing, so no field of a returned object is null.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSizeFile;

  private FileItemBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
      @NonNull ImageView imvThumbnail, @NonNull TextView tvName, @NonNull TextView tvSizeFile) {
    this.root = rootView;
    this.cvContainer = cvContainer;
    this.imvThumbnail = imvThumbnail;
    this.tvName = tvName;
    this.tvSizeFile = tvSizeFile;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout params are not applied and the caller has
    // to attach the root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131558510, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // Cast before any child search, so a wrong root type surfaces as ClassCastException rather
      // than the missing-id exception below.
      CardView cvContainer = (CardView) rootView;

      id = R.id.imvThumbnail;
      ImageView imvThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imvThumbnail == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSizeFile;
      TextView tvSizeFile = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeFile == null) {
        break missingId;
      }

      return new FileItemBinding((CardView) rootView, cvContainer, imvThumbnail, tvName, tvSizeFile);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
