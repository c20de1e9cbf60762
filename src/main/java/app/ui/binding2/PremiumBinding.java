/*
 * Holds typed references to the premium layout, whose root is a MaterialCardView: two selectable
 * plan cards with check images and price texts, a continue button, a close container, a progress
 * bar, several text and link views, and a plain divider view. inflate builds the layout from its
 * resource and passes the root to bind, which resolves all 23 child views by id in a fixed order.
 * If any lookup finds nothing, bind throws a NullPointerException that names the missing id, so an
 * instance never holds a null field. All fields are final and set once by the private constructor,
 * so the same views stay bound for the life of the instance.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.email.outlookmail.hotmail.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PremiumBinding implements ViewBinding {
  /**
   * getRoot returns this with its concrete type; bind casts the passed root to MaterialCardView,
   * so a layout whose top element is of another class throws ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView btnCardLifetime;

  @NonNull
  public final MaterialCardView btnCardMonthly;

  /**
   * Typed as RelativeLayout rather than as a button, so the view with this id in the layout must
   * be a RelativeLayout or a subclass of it, or the cast in bind throws.
   */
  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Typed as TextView; the view with this id may be a TextView or any subclass, such as a Button,
   * because bind casts to TextView.
   */
  @NonNull
  public final TextView btnTermOfUse;

  @NonNull
  public final ImageView ivCheckLifetime;

  @NonNull
  public final ImageView ivCheckMonth;

  /**
   * The only field with plain View type; bind stores it without a cast, so the layout may use any
   * view class for this id.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout lnBenefit;

  @NonNull
  public final LinearLayout lnFree;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlInfo;

  /**
   * Typed as LinearLayout; bind casts to that type, so changing this element to another container
   * class in the layout would make bind throw.
   */
  @NonNull
  public final LinearLayout rlLink;

  @NonNull
  public final TextView tvFullAccess;

  @NonNull
  public final TextView tvInfoProduct;

  @NonNull
  public final TextView tvInfoSubs;

  @NonNull
  public final TextView tvLifetime;

  @NonNull
  public final TextView tvMonthly;

  @NonNull
  public final TextView tvPriceLifetime;

  @NonNull
  public final TextView tvPriceMonth;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSummaryFullAccess;

  @NonNull
  public final TextView tvUnlock;

  /**
   * Private, so the only way to get an instance is through bind, which passes the 23 views in the
   * same order as these parameters after checking each for null.
   */
  private PremiumBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView btnCardLifetime, @NonNull MaterialCardView btnCardMonthly,
      @NonNull RelativeLayout btnClose, @NonNull MaterialButton btnContinue,
      @NonNull TextView btnTermOfUse, @NonNull ImageView ivCheckLifetime,
      @NonNull ImageView ivCheckMonth, @NonNull View line1, @NonNull LinearLayout lnBenefit,
      @NonNull LinearLayout lnFree, @NonNull ProgressBar progress, @NonNull RelativeLayout rlInfo,
      @NonNull LinearLayout rlLink, @NonNull TextView tvFullAccess, @NonNull TextView tvInfoProduct,
      @NonNull TextView tvInfoSubs, @NonNull TextView tvLifetime, @NonNull TextView tvMonthly,
      @NonNull TextView tvPriceLifetime, @NonNull TextView tvPriceMonth,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSummaryFullAccess,
      @NonNull TextView tvUnlock) {
    this.rootView = rootView;
    this.btnCardLifetime = btnCardLifetime;
    this.btnCardMonthly = btnCardMonthly;
    this.btnClose = btnClose;
    this.btnContinue = btnContinue;
    this.btnTermOfUse = btnTermOfUse;
    this.ivCheckLifetime = ivCheckLifetime;
    this.ivCheckMonth = ivCheckMonth;
    this.line1 = line1;
    this.lnBenefit = lnBenefit;
    this.lnFree = lnFree;
    this.progress = progress;
    this.rlInfo = rlInfo;
    this.rlLink = rlLink;
    this.tvFullAccess = tvFullAccess;
    this.tvInfoProduct = tvInfoProduct;
    this.tvInfoSubs = tvInfoSubs;
    this.tvLifetime = tvLifetime;
    this.tvMonthly = tvMonthly;
    this.tvPriceLifetime = tvPriceLifetime;
    this.tvPriceMonth = tvPriceMonth;
    this.tvPrivacy = tvPrivacy;
    this.tvSummaryFullAccess = tvSummaryFullAccess;
    this.tvUnlock = tvUnlock;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only lets the inflater build matching layout params, while attaching is done by
    // hand below; when attachToParent is true, parent must be non-null or addView is called on
    // null.
    View root = inflater.inflate(R.layout.layout_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; a break leaves it on the first id that was not found, which
    // the code after the block reports. If the first two cards are found but btnClose is not, the
    // message names btnClose.
    int id;
    missingId: {
      id = R.id.btnCardLifetime;
      // findChildViewById searches the root's child views rather than the root itself; the cast
      // throws ClassCastException if the found view has a different class.
      MaterialCardView btnCardLifetime = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (btnCardLifetime == null) {
        break missingId;
      }

      id = R.id.btnCardMonthly;
      MaterialCardView btnCardMonthly = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (btnCardMonthly == null) {
        break missingId;
      }

      id = R.id.btnClose;
      RelativeLayout btnClose = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnTermOfUse;
      TextView btnTermOfUse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTermOfUse == null) {
        break missingId;
      }

      id = R.id.ivCheckLifetime;
      ImageView ivCheckLifetime = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckLifetime == null) {
        break missingId;
      }

      id = R.id.ivCheckMonth;
      ImageView ivCheckMonth = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMonth == null) {
        break missingId;
      }

      id = R.id.line1;
      // No cast is needed because the field is a plain View; only a null result stops the binding.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.lnBenefit;
      LinearLayout lnBenefit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnBenefit == null) {
        break missingId;
      }

      id = R.id.lnFree;
      LinearLayout lnFree = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lnFree == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rlInfo;
      RelativeLayout rlInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.rlLink;
      LinearLayout rlLink = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlLink == null) {
        break missingId;
      }

      id = R.id.tvFullAccess;
      TextView tvFullAccess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFullAccess == null) {
        break missingId;
      }

      id = R.id.tvInfoProduct;
      TextView tvInfoProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoProduct == null) {
        break missingId;
      }

      id = R.id.tvInfoSubs;
      TextView tvInfoSubs = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoSubs == null) {
        break missingId;
      }

      id = R.id.tvLifetime;
      TextView tvLifetime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLifetime == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      id = R.id.tvPriceLifetime;
      TextView tvPriceLifetime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLifetime == null) {
        break missingId;
      }

      id = R.id.tvPriceMonth;
      TextView tvPriceMonth = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonth == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSummaryFullAccess;
      TextView tvSummaryFullAccess = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryFullAccess == null) {
        break missingId;
      }

      id = R.id.tvUnlock;
      TextView tvUnlock = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlock == null) {
        break missingId;
      }

      // Reached only after all 23 lookups returned views, so every argument is non-null; the root
      // cast is the last check that can fail.
      return new PremiumBinding((MaterialCardView) rootView, btnCardLifetime, btnCardMonthly,
          btnClose, btnContinue, btnTermOfUse, ivCheckLifetime, ivCheckMonth, line1, lnBenefit,
          lnFree, progress, rlInfo, rlLink, tvFullAccess, tvInfoProduct, tvInfoSubs, tvLifetime,
          tvMonthly, tvPriceLifetime, tvPriceMonth, tvPrivacy, tvSummaryFullAccess, tvUnlock);
    }
    // Runs only after a break, with id still set to the first lookup that returned null; the
    // resource name of that id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
