/*
 * Holds typed references to the children of one inflated layout whose root is a CardView: a delete
 * image, a thumbnail image and two text views. inflate builds the layout and hands its root to
 * bind, and bind can also take a view inflated elsewhere. bind checks each required child before
 * constructing, so no field of a returned instance is null.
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

public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Refers to the same object as root, since bind casts the root view itself instead of searching
   * for a child.
   */
  @NonNull
  public final CardView cvContainer;

  @NonNull
  public final ImageView imvThumbnail;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSizeFile;

  private AttachmentItemBinding(@NonNull CardView rootView, @NonNull ImageView btnDelete,
      @NonNull CardView cvContainer, @NonNull ImageView imvThumbnail, @NonNull TextView tvName,
      @NonNull TextView tvSizeFile) {
    this.root = rootView;
    this.btnDelete = btnDelete;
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
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttachmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand below so bind gets the
    // layout root, not the parent, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558509, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // Reached only after btnDelete is found, so a layout lacking btnDelete reports that id
      // before a non-CardView root could throw ClassCastException.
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

      return new AttachmentItemBinding((CardView) rootView, btnDelete, cvContainer, imvThumbnail,
          tvName, tvSizeFile);
    }
    // getResourceName gives the full package:type/entry name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
