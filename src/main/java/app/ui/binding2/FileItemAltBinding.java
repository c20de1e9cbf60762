/*
 * Holds typed references to the thumbnail image and two text views inside one inflated layout
 * whose root is a CardView, which also serves as cvContainer. inflate creates the layout and
 * passes its root to bind, and bind also accepts a view inflated elsewhere. Its fields match
 * FileItemBinding, but inflate loads a different layout resource id.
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

public final class FileItemAltBinding implements ViewBinding {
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

  private FileItemAltBinding(@NonNull CardView rootView, @NonNull CardView cvContainer,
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
  public static FileItemAltBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemAltBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps bind working on the layout root; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(2131558511, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemAltBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CardView throws
      // ClassCastException even when every child exists.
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

      return new FileItemAltBinding((CardView) rootView, cvContainer, imvThumbnail, tvName,
          tvSizeFile);
    }
    // id holds the last id tried, which is the first one not found, e.g. tvName when imvThumbnail
    // exists but tvName does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
