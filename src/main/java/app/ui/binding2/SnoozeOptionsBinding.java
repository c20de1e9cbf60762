/*
 * Binds a LinearLayout root to four ItemSnoozedTimePicker custom views. inflate produces the tree
 * and hands it to bind, which finds the pickers by ID in the order itemLateToday, itemNextWeek,
 * itemPickDate, itemTomorrow. Only when all four are found does it call the private constructor;
 * otherwise it throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.customview.ItemSnoozedTimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SnoozeOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Typed as the app's ItemSnoozedTimePicker view class, so a view of an unrelated class under
   * this ID makes bind fail with ClassCastException.
   */
  @NonNull
  public final ItemSnoozedTimePicker itemLateToday;

  @NonNull
  public final ItemSnoozedTimePicker itemNextWeek;

  @NonNull
  public final ItemSnoozedTimePicker itemPickDate;

  @NonNull
  public final ItemSnoozedTimePicker itemTomorrow;

  private SnoozeOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSnoozedTimePicker itemLateToday, @NonNull ItemSnoozedTimePicker itemNextWeek,
      @NonNull ItemSnoozedTimePicker itemPickDate, @NonNull ItemSnoozedTimePicker itemTomorrow) {
    this.root = rootView;
    this.itemLateToday = itemLateToday;
    this.itemNextWeek = itemNextWeek;
    this.itemPickDate = itemPickDate;
    this.itemTomorrow = itemTomorrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SnoozeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnoozeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view here. The addView below does it when asked, and that needs
    // a non-null parent.
    View root = inflater.inflate(2131558480, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnoozeOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits on the first null lookup with id left at that view's ID. The lookup
    // order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.itemLateToday;
      ItemSnoozedTimePicker itemLateToday = ViewBindings.findChildViewById(rootView, id);
      if (itemLateToday == null) {
        break missingId;
      }

      id = R.id.itemNextWeek;
      ItemSnoozedTimePicker itemNextWeek = ViewBindings.findChildViewById(rootView, id);
      if (itemNextWeek == null) {
        break missingId;
      }

      id = R.id.itemPickDate;
      ItemSnoozedTimePicker itemPickDate = ViewBindings.findChildViewById(rootView, id);
      if (itemPickDate == null) {
        break missingId;
      }

      id = R.id.itemTomorrow;
      ItemSnoozedTimePicker itemTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (itemTomorrow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SnoozeOptionsBinding((LinearLayout) rootView, itemLateToday, itemNextWeek,
          itemPickDate, itemTomorrow);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
