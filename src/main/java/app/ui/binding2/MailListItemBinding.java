/*
 * Binds the mail_list_item layout: a LinearLayout root containing a SwipeLayout, two swipe action
 * panels, avatar images, indicator icons, and sender, subject, preview and time texts. bind looks
 * up seventeen children by id in a fixed order. The left and right swipe panels are not kept as
 * raw views; they are wrapped by passing them to MailActionsBinding.bind and
 * MessageActionsBinding.bind. The constructor only stores references, and inflate builds the tree
 * and delegates to bind. As a result, a binding exists only after every lookup and both nested
 * binds have succeeded.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daimajia.swipe.SwipeLayout;
import com.email.outlookmail.hotmail.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBindings;

public final class MailListItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icCheckItemInbox;

    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final ImageView imgImportant;

    @NonNull
    public final ImageView imvAvatarLetter;

    @NonNull
    public final ImageView imvClip;

    @NonNull
    public final ImageView ivUnread;

    /**
     * Holds the binding returned by MailActionsBinding.bind for the view with id
     * lnl_more_action_swipe_left, not that view itself.
     */
    @NonNull
    public final MailActionsBinding lnlMoreActionSwipeLeft;

    /**
     * Holds the binding returned by MessageActionsBinding.bind for the view with id
     * lnl_more_action_swipe_right, not the raw view.
     */
    @NonNull
    public final MessageActionsBinding lnlMoreActionSwipeRight;

    @NonNull
    public final RelativeLayout rlAvatarContainer;

    @NonNull
    public final LinearLayout rlSubject;

    @NonNull
    public final RelativeLayout rltTop;

    @NonNull
    public final SwipeLayout swipeLayout;

    @NonNull
    public final TextView tvMailSender;

    @NonNull
    public final TextView tvShortMailContent;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final RelativeLayout viewMainContainer;

    /**
     * Takes the eighteen values in the exact order bind passes them, root first. Adding or
     * removing a view means changing the fields, this parameter list and the call in bind
     * together.
     */
    private MailListItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView icCheckItemInbox, @NonNull CircleImageView imgAvatar,
            @NonNull ImageView imgImportant, @NonNull ImageView imvAvatarLetter,
            @NonNull ImageView imvClip, @NonNull ImageView ivUnread,
            @NonNull MailActionsBinding lnlMoreActionSwipeLeft,
            @NonNull MessageActionsBinding lnlMoreActionSwipeRight,
            @NonNull RelativeLayout rlAvatarContainer, @NonNull LinearLayout rlSubject,
            @NonNull RelativeLayout rltTop, @NonNull SwipeLayout swipeLayout,
            @NonNull TextView tvMailSender, @NonNull TextView tvShortMailContent,
            @NonNull TextView tvSubject, @NonNull TextView tvTime,
            @NonNull RelativeLayout viewMainContainer) {
        this.rootView = rootView;
        this.icCheckItemInbox = icCheckItemInbox;
        this.imgAvatar = imgAvatar;
        this.imgImportant = imgImportant;
        this.imvAvatarLetter = imvAvatarLetter;
        this.imvClip = imvClip;
        this.ivUnread = ivUnread;
        this.lnlMoreActionSwipeLeft = lnlMoreActionSwipeLeft;
        this.lnlMoreActionSwipeRight = lnlMoreActionSwipeRight;
        this.rlAvatarContainer = rlAvatarContainer;
        this.rlSubject = rlSubject;
        this.rltTop = rltTop;
        this.swipeLayout = swipeLayout;
        this.tvMailSender = tvMailSender;
        this.tvShortMailContent = tvShortMailContent;
        this.tvSubject = tvSubject;
        this.tvTime = tvTime;
        this.viewMainContainer = viewMainContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MailListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MailListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so the view handed to bind is the layout
        // root. addView runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.mail_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MailListItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ic_check_item_inbox;
            // When several views are missing, only the first in this sequence is reported, so
            // ic_check_item_inbox takes precedence over all later ids.
            ImageView icCheckItemInbox = ViewBindings.findChildViewById(rootView, id);
            if (icCheckItemInbox == null) {
                break missingId;
            }

            id = R.id.imgAvatar;
            CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
            if (imgAvatar == null) {
                break missingId;
            }

            id = R.id.imgImportant;
            ImageView imgImportant = ViewBindings.findChildViewById(rootView, id);
            if (imgImportant == null) {
                break missingId;
            }

            id = R.id.imvAvatarLetter;
            ImageView imvAvatarLetter = ViewBindings.findChildViewById(rootView, id);
            if (imvAvatarLetter == null) {
                break missingId;
            }

            id = R.id.imvClip;
            ImageView imvClip = ViewBindings.findChildViewById(rootView, id);
            if (imvClip == null) {
                break missingId;
            }

            id = R.id.ivUnread;
            ImageView ivUnread = ViewBindings.findChildViewById(rootView, id);
            if (ivUnread == null) {
                break missingId;
            }

            id = R.id.lnl_more_action_swipe_left;
            // Fetched as a plain View because its only use is as input to MailActionsBinding.bind.
            // The null check comes first so that a missing panel is reported with this id.
            View lnlMoreActionSwipeLeft = ViewBindings.findChildViewById(rootView, id);
            if (lnlMoreActionSwipeLeft == null) {
                break missingId;
            }
            // No exception raised inside the nested bind is caught here, so it propagates out of
            // this method in place of the missing-view message below.
            MailActionsBinding binding_lnlMoreActionSwipeLeft = MailActionsBinding.bind(lnlMoreActionSwipeLeft);

            id = R.id.lnl_more_action_swipe_right;
            View lnlMoreActionSwipeRight = ViewBindings.findChildViewById(rootView, id);
            if (lnlMoreActionSwipeRight == null) {
                break missingId;
            }
            // Same pattern for the right panel. It is wrapped by MessageActionsBinding rather than
            // MailActionsBinding, so the two panels expose different binding types.
            MessageActionsBinding binding_lnlMoreActionSwipeRight = MessageActionsBinding.bind(lnlMoreActionSwipeRight);

            id = R.id.rl_avatar_container;
            RelativeLayout rlAvatarContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlAvatarContainer == null) {
                break missingId;
            }

            id = R.id.rl_subject;
            LinearLayout rlSubject = ViewBindings.findChildViewById(rootView, id);
            if (rlSubject == null) {
                break missingId;
            }

            id = R.id.rltTop;
            RelativeLayout rltTop = ViewBindings.findChildViewById(rootView, id);
            if (rltTop == null) {
                break missingId;
            }

            id = R.id.swipeLayout;
            // The generic lookup is assigned directly to the library's SwipeLayout type, so the
            // view under this id must be that class or a subclass of it.
            SwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLayout == null) {
                break missingId;
            }

            id = R.id.tvMailSender;
            TextView tvMailSender = ViewBindings.findChildViewById(rootView, id);
            if (tvMailSender == null) {
                break missingId;
            }

            id = R.id.tvShortMailContent;
            TextView tvShortMailContent = ViewBindings.findChildViewById(rootView, id);
            if (tvShortMailContent == null) {
                break missingId;
            }

            id = R.id.tvSubject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.viewMainContainer;
            RelativeLayout viewMainContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewMainContainer == null) {
                break missingId;
            }

            // Passes the nested bindings, not the raw panel views, so callers reach the panel
            // contents through lnlMoreActionSwipeLeft and lnlMoreActionSwipeRight.
            return new MailListItemBinding((LinearLayout) rootView, icCheckItemInbox, imgAvatar,
                    imgImportant, imvAvatarLetter, imvClip, ivUnread, binding_lnlMoreActionSwipeLeft,
                    binding_lnlMoreActionSwipeRight, rlAvatarContainer, rlSubject, rltTop,
                    swipeLayout, tvMailSender, tvShortMailContent, tvSubject, tvTime,
                    viewMainContainer);
        }
        // id holds the last id assigned before the break, so the message names whichever of the
        // seventeen lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
