/*
 * Gives typed, ready-found references to the views of the ai_info layout so callers need no
 * lookups of their own. Both inflate methods build the view tree and hand it to bind. A caller
 * that already holds an inflated tree can call bind directly. bind finds every required child by
 * id in a fixed order and passes them to the private constructor, so each field is final and set
 * exactly once. A tree lacking any required id makes bind throw rather than return a partly filled
 * binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.email.outlookmail.hotmail.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class AiInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the very view passed to bind, not a child of
   * it.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final TextView btnCopyText;

  @NonNull
  public final LinearLayout btnSelectLanguage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final LinearLayout layoutEmailInfo;

  @NonNull
  public final LinearLayout llGetMore;

  @NonNull
  public final LottieAnimationView progress;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGetMore;

  @NonNull
  public final TextView tvNumberFree;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvSubjectMail;

  @NonNull
  public final TextView tvTitleAi;

  @NonNull
  public final RelativeLayout viewLoading;

  private AiInfoBinding(@NonNull MaterialCardView rootView, @NonNull MaterialButton btnConfirm,
      @NonNull TextView btnCopyText, @NonNull LinearLayout btnSelectLanguage,
      @NonNull ImageView ivClose, @NonNull ImageView ivFlag,
      @NonNull LinearLayout layoutEmailInfo, @NonNull LinearLayout llGetMore,
      @NonNull LottieAnimationView progress, @NonNull ScrollView scrollView,
      @NonNull TextView tvContent, @NonNull TextView tvGetMore, @NonNull TextView tvNumberFree,
      @NonNull TextView tvOtherInfo, @NonNull TextView tvSubjectMail, @NonNull TextView tvTitleAi,
      @NonNull RelativeLayout viewLoading) {
    this.root = rootView;
    this.btnConfirm = btnConfirm;
    this.btnCopyText = btnCopyText;
    this.btnSelectLanguage = btnSelectLanguage;
    this.ivClose = ivClose;
    this.ivFlag = ivFlag;
    this.layoutEmailInfo = layoutEmailInfo;
    this.llGetMore = llGetMore;
    this.progress = progress;
    this.scrollView = scrollView;
    this.tvContent = tvContent;
    this.tvGetMore = tvGetMore;
    this.tvNumberFree = tvNumberFree;
    this.tvOtherInfo = tvOtherInfo;
    this.tvSubjectMail = tvSubjectMail;
    this.tvTitleAi = tvTitleAi;
    this.viewLoading = viewLoading;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower MaterialCardView type, so callers get the card
   * without casting.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  /**
   * With a null parent the inflater has no container to build layout parameters from, so layout
   * size attributes on the root are not applied and the root comes back detached.
   */
  @NonNull
  public static AiInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False is passed even when attaching. Given a parent, the inflater only builds layout
    // parameters for the root, and addView below does the attaching, because an inflater asked to
    // attach returns the parent rather than the inflated root that bind needs.
    View root = inflater.inflate(R.layout.ai_info, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the absent view. If
    // only tvContent is missing, the nine lookups above it succeed and the message names
    // tvContent.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches below rootView, not rootView itself, and the result takes the
      // variable's type, so a view found under this id with another class fails with
      // ClassCastException instead of the missing-view message.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnCopyText;
      TextView btnCopyText = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyText == null) {
        break missingId;
      }

      id = R.id.btnSelectLanguage;
      LinearLayout btnSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectLanguage == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.layoutEmailInfo;
      LinearLayout layoutEmailInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailInfo == null) {
        break missingId;
      }

      id = R.id.llGetMore;
      LinearLayout llGetMore = ViewBindings.findChildViewById(rootView, id);
      if (llGetMore == null) {
        break missingId;
      }

      id = R.id.progress;
      LottieAnimationView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvGetMore;
      TextView tvGetMore = ViewBindings.findChildViewById(rootView, id);
      if (tvGetMore == null) {
        break missingId;
      }

      id = R.id.tvNumberFree;
      TextView tvNumberFree = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberFree == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvSubjectMail;
      TextView tvSubjectMail = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectMail == null) {
        break missingId;
      }

      id = R.id.tvTitleAi;
      TextView tvTitleAi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAi == null) {
        break missingId;
      }

      id = R.id.viewLoading;
      RelativeLayout viewLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewLoading == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast means a root that is not a
      // MaterialCardView throws ClassCastException even with every child present.
      return new AiInfoBinding((MaterialCardView) rootView, btnConfirm, btnCopyText,
          btnSelectLanguage, ivClose, ivFlag, layoutEmailInfo, llGetMore, progress, scrollView,
          tvContent, tvGetMore, tvNumberFree, tvOtherInfo, tvSubjectMail, tvTitleAi, viewLoading);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
