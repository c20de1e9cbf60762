/*
 * Wires a DetailMailItemFragment to the views of its layout and later undoes that wiring. The
 * constructor looks up each required view under source, casts it to the fragment field's type and
 * stores it on the fragment. It then attaches debounced click listeners that all forward to the
 * fragment's onViewClicked, and finally loads two drawables from the view's context. unbind is
 * meant to run once, after the constructor: it nulls the fragment's view fields and detaches the
 * three click listeners, and a second call throws IllegalStateException.
 */
package com.email.outlookmail.hotmail.ui.detail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.detail.customview.CustomWebView;
import com.email.outlookmail.hotmail.ui.detail.customview.ItemInforDetail;

public final class DetailMailItemFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private DetailMailItemFragment target;

  /**
   * This view and itemFromView are kept only so unbind can remove their click listeners after the
   * fragment's own fields are cleared.
   */
  private View ivMarkImportantView;

  private View itemFromView;

  /**
   * ll_to_me has no matching field on the fragment, so this reference is the only handle unbind
   * has for detaching its listener.
   */
  private View llToMeView;

  /**
   * Runs on the UI thread; each required lookup throws if its id is missing from source, so the
   * layout must contain every id used here.
   */
  @UiThread
  public DetailMailItemFragment_ViewBinding(final DetailMailItemFragment target, View source) {
    this.target = target;

    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvAddressMail = Utils.findRequiredViewAsType(source, R.id.tv_address_mail, "field 'tvAddressMail'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'ivAvatar'", ImageView.class);
    View view;
    // This view is both a field and a click target, so it is found once and then cast, and the
    // same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.ic_mark_important, "field 'ivMarkImportant' and method 'onViewClicked'");
    target.ivMarkImportant = Utils.castView(view, R.id.ic_mark_important, "field 'ivMarkImportant'", ImageView.class);
    ivMarkImportantView = view;
    // The debouncing listener filters out rapid repeat taps; p0 is the clicked view, so the
    // fragment can tell the three click sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rcvAttachments = Utils.findRequiredViewAsType(source, R.id.rv_attachments, "field 'rcvAttachments'", RecyclerView.class);
    target.tvAllSize = Utils.findRequiredViewAsType(source, R.id.tv_all_size, "field 'tvAllSize'", TextView.class);
    target.lnlAttachsFiles = Utils.findRequiredViewAsType(source, R.id.lnl_attachs_files, "field 'lnlAttachsFiles'", LinearLayout.class);
    target.wvContentMail = Utils.findRequiredViewAsType(source, R.id.wv_content_mail, "field 'wvContentMail'", CustomWebView.class);
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading_detail_mail, "field 'progressLoading'", ProgressBar.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
    target.retryView = Utils.findRequiredViewAsType(source, R.id.retry_view, "field 'retryView'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.iv_detail, "field 'ivDetail'", ImageView.class);
    target.llToMeDetail = Utils.findRequiredViewAsType(source, R.id.ll_to_me_detail, "field 'llToMeDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.item_from, "field 'itemFrom' and method 'onViewClicked'");
    target.itemFrom = Utils.castView(view, R.id.item_from, "field 'itemFrom'", ItemInforDetail.class);
    itemFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemTo = Utils.findRequiredViewAsType(source, R.id.item_to, "field 'itemTo'", ItemInforDetail.class);
    target.itemCc = Utils.findRequiredViewAsType(source, R.id.item_cc, "field 'itemCc'", ItemInforDetail.class);
    target.itemBcc = Utils.findRequiredViewAsType(source, R.id.item_bcc, "field 'itemBcc'", ItemInforDetail.class);
    target.itemDate = Utils.findRequiredViewAsType(source, R.id.item_date, "field 'itemDate'", ItemInforDetail.class);
    // Only the click is bound here; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_to_me, "method 'onViewClicked'");
    llToMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawables are resolved through the source view's context, so they follow that context's
    // theme, and are stored on the fragment for later use.
    Context context = source.getContext();
    target.markImportant = ContextCompat.getDrawable(context, 2131231126);
    target.markNotImportant = ContextCompat.getDrawable(context, 2131231325);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind fail fast
    // instead of clearing everything twice.
    DetailMailItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFrom = null;
    target.tvAddressMail = null;
    target.ivAvatar = null;
    target.ivMarkImportant = null;
    target.tvSubject = null;
    target.tvTime = null;
    target.rcvAttachments = null;
    target.tvAllSize = null;
    target.lnlAttachsFiles = null;
    target.wvContentMail = null;
    target.progressLoading = null;
    target.msg = null;
    target.btnRetry = null;
    target.retryView = null;
    target.scrollView = null;
    target.ivDetail = null;
    target.llToMeDetail = null;
    target.itemFrom = null;
    target.itemTo = null;
    target.itemCc = null;
    target.itemBcc = null;
    target.itemDate = null;

    // Listeners are detached before the view references are dropped, so the views no longer hold
    // anonymous listeners that capture the fragment.
    ivMarkImportantView.setOnClickListener(null);
    ivMarkImportantView = null;
    itemFromView.setOnClickListener(null);
    itemFromView = null;
    llToMeView.setOnClickListener(null);
    llToMeView = null;
  }
}
