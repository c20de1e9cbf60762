/*
 * Binds the signature editing card to its text field and its email label. inflate builds the view
 * tree and passes the root to bind, which requires both child ids to be present. The root is cast
 * to CardView only after both lookups succeed, and a missing child is reported by its resource
 * name through a NullPointerException.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class EditSignatureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText edtEditSignature;

  @NonNull
  public final TextView tvEmail;

  private EditSignatureBinding(@NonNull CardView rootView, @NonNull EditText edtEditSignature,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.edtEditSignature = edtEditSignature;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditSignatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edtEditSignature;
      EditText heEditSignature = ViewBindings.findChildViewById(rootView, id);
      if (heEditSignature == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView heTvEmail = ViewBindings.findChildViewById(rootView, id);
      if (heTvEmail == null) {
        break missingId;
      }

      // The cast happens last, so a missing child is reported before a wrong root type would be.
      return new EditSignatureBinding((CardView) rootView, heEditSignature, heTvEmail);
    }
    // id is the one whose lookup came back null. If tvEmail alone is absent, the edit field check
    // passes and the message names tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
