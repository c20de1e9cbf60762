/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent, so the binding's
 * root is that parent and not a new view. bind then requires one EditText under the root by id and
 * throws NullPointerException naming it if it is absent.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public final class NumberPickerBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final View root;

  @androidx.annotation.NonNull
  public final EditText numberPickerInput;

  private NumberPickerBinding(@androidx.annotation.NonNull View rootView,
      @androidx.annotation.NonNull EditText npNumberpickerInput) {
    this.root = rootView;
    this.numberPickerInput = npNumberpickerInput;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static NumberPickerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.NonNull ViewGroup parent) {
    // The check runs despite the NonNull annotation, because inflating with a null parent would
    // attach nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind must search parent for the input.
    inflater.inflate(2131558626, parent);
    return bind(parent);
  }

  @androidx.annotation.NonNull
  public static NumberPickerBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    missingId: {
      id = 2131362474;
      EditText numberPickerInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (numberPickerInput == null) {
        break missingId;
      }

      return new NumberPickerBinding(rootView, numberPickerInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
