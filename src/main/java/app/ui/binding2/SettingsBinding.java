/*
 * Exposes the settings layout: a RelativeLayout root with a MaterialToolbar, rows built from
 * LinearLayouts and TextViews, a FrameLayout slot, one ItemSwitchSettingView, and text views for
 * version, language and privacy. inflate builds the tree and passes its root to bind. bind looks
 * up all fifteen children by id in the same order as the fields, then either returns a binding
 * whose public final fields hold them or throws, naming the first absent id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.main.customview.setting.ItemSwitchSettingView;
import com.google.android.material.appbar.MaterialToolbar;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomview;

  @NonNull
  public final FrameLayout frSettingItem;

  @NonNull
  public final LinearLayout itemChangeLanguage;

  @NonNull
  public final LinearLayout itemChangeSignature;

  @NonNull
  public final TextView itemFeedback;

  @NonNull
  public final LinearLayout itemManagerFolder;

  @NonNull
  public final TextView itemNotifyNewMail;

  @NonNull
  public final TextView itemRate;

  @NonNull
  public final TextView itemShare;

  /**
   * The name llScaleImage matches the layout id R.id.llScaleImage. Renaming only this field breaks
   * nothing, but the id and the bind lookup must stay paired.
   */
  @NonNull
  public final ItemSwitchSettingView llScaleImage;

  @NonNull
  public final TextView managerSubscription;

  @NonNull
  public final MaterialToolbar toolbarSetting;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * The parameter llScaleIamge is spelled differently from the field it fills; only its position
   * in the argument list links it to llScaleImage, and bind passes its local of the same spelling
   * in that slot.
   */
  private SettingsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomview,
      @NonNull FrameLayout frSettingItem, @NonNull LinearLayout itemChangeLanguage,
      @NonNull LinearLayout itemChangeSignature, @NonNull TextView itemFeedback,
      @NonNull LinearLayout itemManagerFolder, @NonNull TextView itemNotifyNewMail, @NonNull TextView itemRate,
      @NonNull TextView itemShare, @NonNull ItemSwitchSettingView llScaleIamge,
      @NonNull TextView managerSubscription, @NonNull MaterialToolbar toolbarSetting,
      @NonNull TextView tvAppVersion, @NonNull TextView tvLanguage, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.bottomview = bottomview;
    this.frSettingItem = frSettingItem;
    this.itemChangeLanguage = itemChangeLanguage;
    this.itemChangeSignature = itemChangeSignature;
    this.itemFeedback = itemFeedback;
    this.itemManagerFolder = itemManagerFolder;
    this.itemNotifyNewMail = itemNotifyNewMail;
    this.itemRate = itemRate;
    this.itemShare = itemShare;
    this.llScaleImage = llScaleIamge;
    this.managerSubscription = managerSubscription;
    this.toolbarSetting = toolbarSetting;
    this.tvAppVersion = tvAppVersion;
    this.tvLanguage = tvLanguage;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the layout params without adding the
    // view; attaching is done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order and each sets id first, so a break carries the failing id to
    // the throw. If toolbar_setting were missing, eleven lookups would succeed and the message
    // would name toolbar_setting, the twelfth.
    missingId: {
      id = R.id.bottomview;
      LinearLayout bottomview = ViewBindings.findChildViewById(rootView, id);
      if (bottomview == null) {
        break missingId;
      }

      id = R.id.frSettingItem;
      // frSettingItem is only looked up and held; nothing in this class places content in it.
      FrameLayout frSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (frSettingItem == null) {
        break missingId;
      }

      id = R.id.itemChangeLanguage;
      LinearLayout itemChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeLanguage == null) {
        break missingId;
      }

      id = R.id.itemChangeSignature;
      LinearLayout itemChangeSignature = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeSignature == null) {
        break missingId;
      }

      id = R.id.itemFeedback;
      TextView itemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (itemFeedback == null) {
        break missingId;
      }

      id = R.id.itemManagerFolder;
      LinearLayout itemManagerFolder = ViewBindings.findChildViewById(rootView, id);
      if (itemManagerFolder == null) {
        break missingId;
      }

      id = R.id.itemNotifyNewMail;
      TextView itemNotifyNewMail = ViewBindings.findChildViewById(rootView, id);
      if (itemNotifyNewMail == null) {
        break missingId;
      }

      id = R.id.itemRate;
      TextView itemRate = ViewBindings.findChildViewById(rootView, id);
      if (itemRate == null) {
        break missingId;
      }

      id = R.id.itemShare;
      TextView itemShare = ViewBindings.findChildViewById(rootView, id);
      if (itemShare == null) {
        break missingId;
      }

      id = R.id.llScaleImage;
      // ItemSwitchSettingView is a custom view class, so the view under R.id.llScaleImage must be
      // that class or a subclass; any other widget there fails with ClassCastException at this
      // assignment.
      ItemSwitchSettingView llScaleIamge = ViewBindings.findChildViewById(rootView, id);
      if (llScaleIamge == null) {
        break missingId;
      }

      // manager_subscription and toolbar_setting are snake_case ids that feed camelCase fields;
      // the R.id name must stay as the layout spells it.
      id = R.id.manager_subscription;
      TextView managerSubscription = ViewBindings.findChildViewById(rootView, id);
      if (managerSubscription == null) {
        break missingId;
      }

      id = R.id.toolbar_setting;
      MaterialToolbar toolbarSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSetting == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all fifteen lookups succeed, so a wrong root
      // type shows up as ClassCastException rather than as a missing-view error. The arguments are
      // positional, and itemFeedback, itemNotifyNewMail, itemRate and itemShare are consecutive
      // TextViews that would compile if swapped.
      return new SettingsBinding((RelativeLayout) rootView, bottomview, frSettingItem,
          itemChangeLanguage, itemChangeSignature, itemFeedback, itemManagerFolder,
          itemNotifyNewMail, itemRate, itemShare, llScaleIamge, managerSubscription, toolbarSetting,
          tvAppVersion, tvLanguage, tvPrivacy);
    }
    // id holds the lookup that failed; its resource name, not the raw integer, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
