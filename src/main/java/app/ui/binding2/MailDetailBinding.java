/*
 * Binds fragment_mail_detail, whose RelativeLayout root must hold 25 required children. These
 * include ImageViews, TextViews, LinearLayouts, five ItemInforDetail views, a CustomWebView, a
 * RecyclerView, a NestedScrollView, a Button, a ProgressBar and a nested RelativeLayout. bind
 * resolves the children in a fixed order, one nested null check per child, and throws a
 * NullPointerException naming the first id it cannot find. inflate creates the tree and passes its
 * root to bind. Each resolved view goes into a final field, so a binding stays tied to one tree.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.email.outlookmail.hotmail.R;
import com.email.outlookmail.hotmail.ui.detail.customview.CustomWebView;
import com.email.outlookmail.hotmail.ui.detail.customview.ItemInforDetail;

public final class MailDetailBinding implements ViewBinding {
    /**
     * The view given to bind, cast to RelativeLayout; getRoot returns it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnReply;

    /**
     * A Button, unlike the ImageView btnReply; if the btn_retry child is another class, bind
     * throws ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final Button btnRetry;

    @NonNull
    public final ImageView icMarkImportant;

    @NonNull
    public final ImageView imgAvatar;

    /**
     * ItemInforDetail is an app view class. bind casts the item_bcc child to it, so the layout
     * must declare that class for this id, and the same holds for itemCc, itemDate, itemFrom and
     * itemTo.
     */
    @NonNull
    public final ItemInforDetail itemBcc;

    @NonNull
    public final ItemInforDetail itemCc;

    @NonNull
    public final ItemInforDetail itemDate;

    @NonNull
    public final ItemInforDetail itemFrom;

    @NonNull
    public final ItemInforDetail itemTo;

    @NonNull
    public final ImageView ivDetail;

    @NonNull
    public final LinearLayout llToMe;

    @NonNull
    public final LinearLayout llToMeDetail;

    @NonNull
    public final LinearLayout lnlAttachsFiles;

    /**
     * Cast from the child with id msg, so that view must be a TextView or a subclass.
     */
    @NonNull
    public final TextView msg;

    @NonNull
    public final ProgressBar pbLoadingDetailMail;

    /**
     * A RelativeLayout found among the children, so it is always a different view from rootView,
     * since lookups never match the root.
     */
    @NonNull
    public final RelativeLayout retryView;

    @NonNull
    public final RelativeLayout rlAvatarContainer;

    /**
     * Resolved by the rv_attachments lookup and held for the binding's life like every other
     * field.
     */
    @NonNull
    public final RecyclerView rvAttachments;

    /**
     * The androidx NestedScrollView, cast from the scrollView child like any other lookup.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView tvAddressMail;

    @NonNull
    public final TextView tvAllSize;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final TextView tvTime;

    /**
     * CustomWebView is an app class; bind requires the wv_content_mail child to be of that class
     * or a subclass.
     */
    @NonNull
    public final CustomWebView wvContentMail;

    private MailDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnReply, @NonNull Button btnRetry, @NonNull ImageView icMarkImportant, @NonNull ImageView imgAvatar, @NonNull ItemInforDetail itemBcc, @NonNull ItemInforDetail itemCc, @NonNull ItemInforDetail itemDate, @NonNull ItemInforDetail itemFrom, @NonNull ItemInforDetail itemTo, @NonNull ImageView ivDetail, @NonNull LinearLayout llToMe, @NonNull LinearLayout llToMeDetail, @NonNull LinearLayout lnlAttachsFiles, @NonNull TextView msg, @NonNull ProgressBar pbLoadingDetailMail, @NonNull RelativeLayout retryView, @NonNull RelativeLayout rlAvatarContainer, @NonNull RecyclerView rvAttachments, @NonNull NestedScrollView scrollView, @NonNull TextView tvAddressMail, @NonNull TextView tvAllSize, @NonNull TextView tvFrom, @NonNull TextView tvSubject, @NonNull TextView tvTime, @NonNull CustomWebView wvContentMail) {
        this.rootView = rootView;
        this.btnReply = btnReply;
        this.btnRetry = btnRetry;
        this.icMarkImportant = icMarkImportant;
        this.imgAvatar = imgAvatar;
        this.itemBcc = itemBcc;
        this.itemCc = itemCc;
        this.itemDate = itemDate;
        this.itemFrom = itemFrom;
        this.itemTo = itemTo;
        this.ivDetail = ivDetail;
        this.llToMe = llToMe;
        this.llToMeDetail = llToMeDetail;
        this.lnlAttachsFiles = lnlAttachsFiles;
        this.msg = msg;
        this.pbLoadingDetailMail = pbLoadingDetailMail;
        this.retryView = retryView;
        this.rlAvatarContainer = rlAvatarContainer;
        this.rvAttachments = rvAttachments;
        this.scrollView = scrollView;
        this.tvAddressMail = tvAddressMail;
        this.tvAllSize = tvAllSize;
        this.tvFrom = tvFrom;
        this.tvSubject = tvSubject;
        this.tvTime = tvTime;
        this.wvContentMail = wvContentMail;
    }

    /**
     * Resolves every child before building the binding. Lookups run in alphabetical order of id
     * name, from btn_reply to wv_content_mail, so the id reported on failure is the alphabetically
     * first missing one.
     */
    @NonNull
    public static MailDetailBinding bind(@NonNull View view) {
        // i is updated before each lookup. For example, if btn_reply, btn_retry and
        // ic_mark_important are found but img_avatar is not, i equals R.id.img_avatar at the
        // throw, and the 21 later ids are never searched.
        int i = R.id.btn_reply;
        // findChildViewById returns null when the given view is not a ViewGroup, so binding a leaf
        // view fails here with btn_reply named.
        ImageView btnReply = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_reply);
        if (btnReply != null) {
            i = R.id.btn_retry;
            Button btnRetry = (Button) ViewBindings.findChildViewById(view, R.id.btn_retry);
            if (btnRetry != null) {
                i = R.id.ic_mark_important;
                ImageView icMarkImportant = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_mark_important);
                if (icMarkImportant != null) {
                    i = R.id.img_avatar;
                    ImageView imgAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.img_avatar);
                    if (imgAvatar != null) {
                        i = R.id.item_bcc;
                        // The cast runs before the null check: a null result passes through the
                        // cast, but a non-null view of another class throws ClassCastException
                        // rather than reaching the throw below.
                        ItemInforDetail itemBcc = (ItemInforDetail) ViewBindings.findChildViewById(view, R.id.item_bcc);
                        if (itemBcc != null) {
                            i = R.id.item_cc;
                            ItemInforDetail itemCc = (ItemInforDetail) ViewBindings.findChildViewById(view, R.id.item_cc);
                            if (itemCc != null) {
                                i = R.id.item_date;
                                ItemInforDetail itemDate = (ItemInforDetail) ViewBindings.findChildViewById(view, R.id.item_date);
                                if (itemDate != null) {
                                    i = R.id.item_from;
                                    ItemInforDetail itemFrom = (ItemInforDetail) ViewBindings.findChildViewById(view, R.id.item_from);
                                    if (itemFrom != null) {
                                        i = R.id.item_to;
                                        ItemInforDetail itemTo = (ItemInforDetail) ViewBindings.findChildViewById(view, R.id.item_to);
                                        if (itemTo != null) {
                                            i = R.id.iv_detail;
                                            ImageView ivDetail = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_detail);
                                            if (ivDetail != null) {
                                                i = R.id.ll_to_me;
                                                LinearLayout llToMe = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_to_me);
                                                if (llToMe != null) {
                                                    i = R.id.ll_to_me_detail;
                                                    LinearLayout llToMeDetail = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_to_me_detail);
                                                    if (llToMeDetail != null) {
                                                        i = R.id.lnl_attachs_files;
                                                        LinearLayout lnlAttachsFiles = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lnl_attachs_files);
                                                        if (lnlAttachsFiles != null) {
                                                            i = R.id.msg;
                                                            TextView msg = (TextView) ViewBindings.findChildViewById(view, R.id.msg);
                                                            if (msg != null) {
                                                                i = R.id.pb_loading_detail_mail;
                                                                ProgressBar pbLoadingDetailMail = (ProgressBar) ViewBindings.findChildViewById(view, R.id.pb_loading_detail_mail);
                                                                if (pbLoadingDetailMail != null) {
                                                                    i = R.id.retry_view;
                                                                    RelativeLayout retryView = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.retry_view);
                                                                    if (retryView != null) {
                                                                        i = R.id.rl_avatar_container;
                                                                        RelativeLayout rlAvatarContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_avatar_container);
                                                                        if (rlAvatarContainer != null) {
                                                                            i = R.id.rv_attachments;
                                                                            RecyclerView rvAttachments = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_attachments);
                                                                            if (rvAttachments != null) {
                                                                                i = R.id.scrollView;
                                                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                                                                                if (scrollView != null) {
                                                                                    i = R.id.tv_address_mail;
                                                                                    TextView tvAddressMail = (TextView) ViewBindings.findChildViewById(view, R.id.tv_address_mail);
                                                                                    if (tvAddressMail != null) {
                                                                                        i = R.id.tv_all_size;
                                                                                        TextView tvAllSize = (TextView) ViewBindings.findChildViewById(view, R.id.tv_all_size);
                                                                                        if (tvAllSize != null) {
                                                                                            i = R.id.tv_from;
                                                                                            TextView tvFrom = (TextView) ViewBindings.findChildViewById(view, R.id.tv_from);
                                                                                            if (tvFrom != null) {
                                                                                                i = R.id.tv_subject;
                                                                                                TextView tvSubject = (TextView) ViewBindings.findChildViewById(view, R.id.tv_subject);
                                                                                                if (tvSubject != null) {
                                                                                                    i = R.id.tv_time;
                                                                                                    TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                                                                                                    if (tvTime != null) {
                                                                                                        i = R.id.wv_content_mail;
                                                                                                        CustomWebView wvContentMail = (CustomWebView) ViewBindings.findChildViewById(view, R.id.wv_content_mail);
                                                                                                        if (wvContentMail != null) {
                                                                                                            // The root is cast only here, after all 25 children
                                                                                                            // are found, so a root that is not a RelativeLayout
                                                                                                            // shows up as a ClassCastException only for an
                                                                                                            // otherwise complete tree.
                                                                                                            return new MailDetailBinding((RelativeLayout) view, btnReply, btnRetry, icMarkImportant, imgAvatar, itemBcc, itemCc, itemDate, itemFrom, itemTo, ivDetail, llToMe, llToMeDetail, lnlAttachsFiles, msg, pbLoadingDetailMail, retryView, rlAvatarContainer, rvAttachments, scrollView, tvAddressMail, tvAllSize, tvFrom, tvSubject, tvTime, wvContentMail);
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded id into "<package>:id/<name>"; it throws
        // Resources.NotFoundException if the view's resources do not know the id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static MailDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passing no parent means the root gets no parent-derived layout params and is never
        // attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MailDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // With false, the parent only supplies layout params; adding the view is decided by
        // attachToParent below.
        View root = layoutInflater.inflate(R.layout.fragment_mail_detail, viewGroup, false);
        if (attachToParent) {
            // viewGroup must be non-null when attachToParent is true, because addView is called on
            // it directly.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
