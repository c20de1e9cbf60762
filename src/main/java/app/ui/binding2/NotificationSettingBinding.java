/*
 * Exposes the notification_setting layout: a RelativeLayout root with a back button, three
 * SwitchCompat toggles, five LinearLayout rows, two dividers, a Space, a CardView and a set of
 * title and value TextViews. inflate creates the view tree and passes its root to bind, which can
 * also be called on a root inflated elsewhere. bind resolves all twenty-two child views by id in a
 * fixed order, stores them in public final fields, and throws NullPointerException naming the
 * first id it cannot find. Removing or renaming any of these ids in the layout therefore makes
 * bind throw.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;

public final class NotificationSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnEnableNotification is typed as a TextView, so the view under that id must be a TextView or
   * a subclass; anything else fails with ClassCastException during bind.
   */
  @NonNull
  public final TextView btnEnableNotification;

  /**
   * The dividers are typed as plain View, so any widget under their ids satisfies the lookup.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LinearLayout lnlDisturbFrom;

  @NonNull
  public final LinearLayout lnlDisturbTo;

  @NonNull
  public final LinearLayout lnlSound;

  @NonNull
  public final LinearLayout lnlTime;

  @NonNull
  public final LinearLayout lnlTimeDisturb;

  @NonNull
  public final Space space;

  @NonNull
  public final SwitchCompat switchEnableDisturb;

  @NonNull
  public final SwitchCompat switchEnableNotify;

  @NonNull
  public final SwitchCompat switchEnableSound;

  @NonNull
  public final CardView topview;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvSoundTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeFrom;

  @NonNull
  public final TextView tvTimeFromTitle;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTimeTo;

  @NonNull
  public final TextView tvTimeToTitle;

  private NotificationSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnEnableNotification, @NonNull View divider2, @NonNull View divider3,
      @NonNull LinearLayout lnlDisturbFrom, @NonNull LinearLayout lnlDisturbTo, @NonNull LinearLayout lnlSound,
      @NonNull LinearLayout lnlTime, @NonNull LinearLayout lnlTimeDisturb, @NonNull Space space,
      @NonNull SwitchCompat switchEnableDisturb, @NonNull SwitchCompat switchEnableNotify,
      @NonNull SwitchCompat switchEnableSound, @NonNull CardView topview, @NonNull TextView tvSound,
      @NonNull TextView tvSoundTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeFrom,
      @NonNull TextView tvTimeFromTitle, @NonNull TextView tvTimeTitle, @NonNull TextView tvTimeTo,
      @NonNull TextView tvTimeToTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEnableNotification = btnEnableNotification;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.lnlDisturbFrom = lnlDisturbFrom;
    this.lnlDisturbTo = lnlDisturbTo;
    this.lnlSound = lnlSound;
    this.lnlTime = lnlTime;
    this.lnlTimeDisturb = lnlTimeDisturb;
    this.space = space;
    this.switchEnableDisturb = switchEnableDisturb;
    this.switchEnableNotify = switchEnableNotify;
    this.switchEnableSound = switchEnableSound;
    this.topview = topview;
    this.tvSound = tvSound;
    this.tvSoundTitle = tvSoundTitle;
    this.tvTime = tvTime;
    this.tvTimeFrom = tvTimeFrom;
    this.tvTimeFromTitle = tvTimeFromTitle;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTimeTo = tvTimeTo;
    this.tvTimeToTitle = tvTimeToTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here because attachToRoot is false; the explicit addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every lookup records its id first, and a missing view breaks straight to the throw after
    // this block, skipping the constructor. With both lnl_disturb_from and tv_time absent, only
    // lnl_disturb_from is reported, because it is looked up fifth and tv_time seventeenth.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEnableNotification;
      TextView btnEnableNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableNotification == null) {
        break missingId;
      }

      id = R.id.divider2;
      // The decorative dividers are required like every other child, so their absence alone aborts
      // the bind.
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      // Ids mix snake_case, as in lnl_disturb_from, with camelCase, as in lnlSound, while every
      // field is camelCase; each lookup must use the id exactly as the layout declares it, not the
      // field name.
      id = R.id.lnl_disturb_from;
      LinearLayout lnlDisturbFrom = ViewBindings.findChildViewById(rootView, id);
      if (lnlDisturbFrom == null) {
        break missingId;
      }

      id = R.id.lnl_disturb_to;
      LinearLayout lnlDisturbTo = ViewBindings.findChildViewById(rootView, id);
      if (lnlDisturbTo == null) {
        break missingId;
      }

      id = R.id.lnlSound;
      LinearLayout lnlSound = ViewBindings.findChildViewById(rootView, id);
      if (lnlSound == null) {
        break missingId;
      }

      id = R.id.lnl_time;
      LinearLayout lnlTime = ViewBindings.findChildViewById(rootView, id);
      if (lnlTime == null) {
        break missingId;
      }

      id = R.id.lnl_time_disturb;
      LinearLayout lnlTimeDisturb = ViewBindings.findChildViewById(rootView, id);
      if (lnlTimeDisturb == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The three SwitchCompat lookups sit next to each other and share a type; each id goes to
      // its own local, so crossing disturb, notify and sound in the constructor call would compile
      // and wire the wrong toggle.
      id = R.id.switch_enable_disturb;
      SwitchCompat switchEnableDisturb = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableDisturb == null) {
        break missingId;
      }

      id = R.id.switch_enable_notify;
      SwitchCompat switchEnableNotify = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableNotify == null) {
        break missingId;
      }

      id = R.id.switch_enable_sound;
      SwitchCompat switchEnableSound = ViewBindings.findChildViewById(rootView, id);
      if (switchEnableSound == null) {
        break missingId;
      }

      id = R.id.topview;
      CardView topview = ViewBindings.findChildViewById(rootView, id);
      if (topview == null) {
        break missingId;
      }

      id = R.id.tvSound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tvSoundTitle;
      TextView tvSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_from;
      TextView tvTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFrom == null) {
        break missingId;
      }

      id = R.id.tv_time_from_title;
      TextView tvTimeFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeFromTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_time_to;
      TextView tvTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTo == null) {
        break missingId;
      }

      id = R.id.tv_time_to_title;
      TextView tvTimeToTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeToTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all twenty-two children are found. The
      // positional arguments follow the constructor's parameter order; many neighbours are
      // TextViews or LinearLayouts, so a swapped pair would compile and bind the wrong widgets.
      return new NotificationSettingBinding((RelativeLayout) rootView, btnBack,
          btnEnableNotification, divider2, divider3, lnlDisturbFrom, lnlDisturbTo, lnlSound, lnlTime,
          lnlTimeDisturb, space, switchEnableDisturb, switchEnableNotify, switchEnableSound, topview,
          tvSound, tvSoundTitle, tvTime, tvTimeFrom, tvTimeFromTitle, tvTimeTitle, tvTimeTo,
          tvTimeToTitle);
    }
    // id still holds the failed lookup's value; getResourceName turns it into the
    // package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
