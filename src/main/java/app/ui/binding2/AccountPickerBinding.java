/*
 * Holds typed references to the views of one layout. inflate builds the view tree from a layout
 * resource and hands its root to bind, which looks up four required children by id and fails fast
 * if any is absent. The root RelativeLayout is stored twice, as the private root returned by
 * getRoot and as the public pickerRoot, so both name the same object. Fields are final and set
 * once in the private constructor, which only bind calls.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class AccountPickerBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout root;

  @androidx.annotation.NonNull
  public final ImageView backButton;

  @androidx.annotation.NonNull
  public final ImageView hotmailButton;

  @androidx.annotation.NonNull
  public final TextView otherMailButton;

  @androidx.annotation.NonNull
  public final ImageView outlookButton;

  @androidx.annotation.NonNull
  public final RelativeLayout pickerRoot;

  /**
   * Both RelativeLayout arguments receive the same view from bind, and the constructor keeps no
   * other state.
   */
  private AccountPickerBinding(@androidx.annotation.NonNull RelativeLayout rootView_,
      @androidx.annotation.NonNull ImageView btnBack,
      @androidx.annotation.NonNull ImageView btnHotmail,
      @androidx.annotation.NonNull TextView btnOtherMail,
      @androidx.annotation.NonNull ImageView btnOutlook,
      @androidx.annotation.NonNull RelativeLayout rootView) {
    this.root = rootView_;
    this.backButton = btnBack;
    this.hotmailButton = btnHotmail;
    this.otherMailButton = btnOtherMail;
    this.outlookButton = btnOutlook;
    this.pickerRoot = rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static AccountPickerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static AccountPickerBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps the view
    // detached. Attaching is done below instead, so bind receives the inflated view and not
    // parent.
    View root = inflater.inflate(2131558489, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static AccountPickerBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the thrown exception.
    int id;
    // Lookups run in field order, so when several views are absent the first one checked is the
    // one reported.
    missingId: {
      id = 2131361958;
      ImageView backButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131361974;
      ImageView hotmailButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (hotmailButton == null) {
        break missingId;
      }

      id = 2131361985;
      TextView otherMailButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (otherMailButton == null) {
        break missingId;
      }

      id = 2131361986;
      ImageView outlookButton = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (outlookButton == null) {
        break missingId;
      }

      // The root layout is also bound as a view of its own.
      RelativeLayout pickerRoot = (RelativeLayout) rootView;

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new AccountPickerBinding((RelativeLayout) rootView, backButton, hotmailButton,
          otherMailButton, outlookButton, pickerRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
