/*
 * Collects twelve views from a ConstraintLayout root: two TextViews named as buttons, three
 * TextInputEditText and three TextInputLayout fields, two MaterialCardView fields and two more
 * TextViews. inflate builds the tree and passes it to bind. bind fetches every view by ID in
 * declaration order and reaches the private constructor only if none is absent; otherwise it
 * throws, naming the first absent ID. The binding keeps no state beyond these final references.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EventFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as TextView rather than Button, and bind fetches it as a TextView, so the layout may use
   * any TextView subclass under this ID; btnOk is the same.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextInputEditText edtDescription;

  @NonNull
  public final TextInputEditText edtLocation;

  @NonNull
  public final TextInputEditText edtTitle;

  @NonNull
  public final TextInputLayout textInputDescription;

  /**
   * Despite the text-input name, this field is a MaterialCardView, as is textInputStart. Code that
   * expects a TextInputLayout here would not compile.
   */
  @NonNull
  public final MaterialCardView textInputFrom;

  @NonNull
  public final TextInputLayout textInputLocation;

  @NonNull
  public final MaterialCardView textInputStart;

  @NonNull
  public final TextInputLayout textInputTitle;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvStart;

  /**
   * Parameter order matches the constructor call at the end of bind.
   */
  private EventFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnOk, @NonNull TextInputEditText edtDescription,
      @NonNull TextInputEditText edtLocation, @NonNull TextInputEditText edtTitle,
      @NonNull TextInputLayout textInputDescription, @NonNull MaterialCardView textInputFrom,
      @NonNull TextInputLayout textInputLocation, @NonNull MaterialCardView textInputStart,
      @NonNull TextInputLayout textInputTitle, @NonNull TextView tvFrom,
      @NonNull TextView tvStart) {
    this.root = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtDescription = edtDescription;
    this.edtLocation = edtLocation;
    this.edtTitle = edtTitle;
    this.textInputDescription = textInputDescription;
    this.textInputFrom = textInputFrom;
    this.textInputLocation = textInputLocation;
    this.textInputStart = textInputStart;
    this.textInputTitle = textInputTitle;
    this.tvFrom = tvFrom;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EventFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate with no parent; the caller attaches getRoot itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToParent is false in this call, and the
    // addView below does the attaching, which needs a non-null parent when requested.
    View root = inflater.inflate(2131558479, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventFormBinding bind(@NonNull View rootView) {
    int id;
    // There are twelve lookups, and each sets id before searching, so a break always leaves id at
    // the one that failed. For example, if edtLocation is absent, the first three steps pass and
    // the fourth sets id to R.id.edtLocation. The throw then reports it without looking up the
    // remaining eight.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtDescription;
      TextInputEditText edtDescription = ViewBindings.findChildViewById(rootView, id);
      if (edtDescription == null) {
        break missingId;
      }

      id = R.id.edtLocation;
      TextInputEditText edtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edtTitle;
      TextInputEditText edtTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtTitle == null) {
        break missingId;
      }

      id = R.id.textInputDescription;
      // findChildViewById is generic, so a view of another class under this ID fails the implicit
      // cast with ClassCastException rather than returning null.
      TextInputLayout textInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (textInputDescription == null) {
        break missingId;
      }

      id = R.id.textInputFrom;
      MaterialCardView textInputFrom = ViewBindings.findChildViewById(rootView, id);
      if (textInputFrom == null) {
        break missingId;
      }

      id = R.id.textInputLocation;
      TextInputLayout textInputLocation = ViewBindings.findChildViewById(rootView, id);
      if (textInputLocation == null) {
        break missingId;
      }

      id = R.id.textInputStart;
      MaterialCardView textInputStart = ViewBindings.findChildViewById(rootView, id);
      if (textInputStart == null) {
        break missingId;
      }

      id = R.id.textInputTitle;
      TextInputLayout textInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (textInputTitle == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException when bind is given a tree
      // with another root type.
      return new EventFormBinding((ConstraintLayout) rootView, btnCancel, btnOk, edtDescription,
          edtLocation, edtTitle, textInputDescription, textInputFrom, textInputLocation,
          textInputStart, textInputTitle, tvFrom, tvStart);
    }
    // Builds the message from the resource name, the id/edtLocation entry with its package prefix
    // for example, instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
