/*
 * Binds a snoozed item row, rooted in a LinearLayout, to its icon, its time text and its title
 * text. inflate creates the row and passes it to bind, which looks up the three ids in a fixed
 * order. bind breaks out at the first null and throws a NullPointerException naming that id's
 * resource. Only when all three exist is the root cast and the binding built.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class SnoozedItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemSnoozedIcon;

  @NonNull
  public final TextView tvItemSnoozedTime;

  @NonNull
  public final TextView tvItemSnoozedTitle;

  private SnoozedItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgItemSnoozedIcon,
      @NonNull TextView tvItemSnoozedTime, @NonNull TextView tvItemSnoozedTitle) {
    this.rootView = rootView;
    this.imgItemSnoozedIcon = imgItemSnoozedIcon;
    this.tvItemSnoozedTime = tvItemSnoozedTime;
    this.tvItemSnoozedTitle = tvItemSnoozedTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnoozedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnoozedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the row to parent after inflation and needs a non-null parent.
    // False leaves the row detached for the caller to add.
    View root = inflater.inflate(R.layout.snoozed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnoozedItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The icon is checked first, then the time, then the title; the first missing view in this
      // order is the one reported.
      id = R.id.imgItemSnoozedIcon;
      ImageView heImgItemSnoozedIcon = ViewBindings.findChildViewById(rootView, id);
      if (heImgItemSnoozedIcon == null) {
        break missingId;
      }

      id = R.id.tvItemSnoozedTime;
      TextView heTvItemSnoozedTime = ViewBindings.findChildViewById(rootView, id);
      if (heTvItemSnoozedTime == null) {
        break missingId;
      }

      id = R.id.tvItemSnoozedTitle;
      TextView heTvItemSnoozedTitle = ViewBindings.findChildViewById(rootView, id);
      if (heTvItemSnoozedTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a non-LinearLayout root with
      // a missing child reports the child rather than a ClassCastException.
      return new SnoozedItemBinding((LinearLayout) rootView, heImgItemSnoozedIcon,
          heTvItemSnoozedTime, heTvItemSnoozedTitle);
    }
    // If the title alone is absent, the two earlier checks pass and id is R.id.tvItemSnoozedTitle
    // when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
