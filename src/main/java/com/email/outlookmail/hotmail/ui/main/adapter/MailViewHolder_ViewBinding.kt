/*
 * Binds the views, click handlers, drawables and strings of a MailAdapter.MailViewHolder from its
 * inflated item view, and clears them again on unbind. The constructor looks up each view by id
 * and stores it in the holder's field. For clickable views it also keeps a private reference, so
 * the listener can be removed later. Every click listener forwards to target.onClick, and the main
 * container's long press goes to target.onItemLongClick. unbind may run only once: it nulls the
 * holder's view fields and detaches the listeners, and a second call throws.
 */
package com.email.outlookmail.hotmail.ui.main.adapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import com.daimajia.swipe.SwipeLayout
import androidx.core.content.ContextCompat
import com.email.outlookmail.hotmail.R
import de.hdodenhof.circleimageview.CircleImageView

// ButterKnife finds this binding by the name of MailAdapter.MailViewHolder plus "_ViewBinding"
class `MailAdapter$MailViewHolder_ViewBinding`(target: MailAdapter.MailViewHolder, source: View) : Unbinder {
    /**
     * The holder being bound is set in init and nulled by unbind, which treats null as the
     * already-unbound marker.
     */
    private var target: MailAdapter.MailViewHolder?

    private var mainContainerView: View? = null

    /**
     * The private view references here exist only so unbind can detach the listeners set in init.
     * Each is non-null from construction until unbind.
     */
    private var imgImportantView: View? = null

    private var btnMarkReadView: View? = null

    private var btnMoveView: View? = null

    private var btnMarkFlagView: View? = null

    private var btnMarkSpamView: View? = null

    private var btnReplyView: View? = null

    private var btnSnoozeView: View? = null

    /**
     * firstClickView and secondClickView hold the two hide-swipe buttons. These have click
     * handlers but no holder field.
     */
    private var firstClickView: View? = null

    private var secondClickView: View? = null

    /**
     * Runs once per holder. If a required id is missing from source, Utils throws with the
     * description string in its message, so construction fails.
     */
    init {
        this.target = target
        // context and resources come from the item view, so the drawables and strings loaded below
        // follow its configuration.
        val context = source.context
        val resources = context.resources

        // The two swipe action panels are stored as plain View with no type check.
        target.lnlMoreActionSwipeLeft = Utils.findRequiredView(
            source,
            R.id.key_more_swipe_left_layout,
            "field 'lnlMoreActionSwipeLeft'"
        )
        target.lnlMoreActionSwipeRight = Utils.findRequiredView(
            source,
            R.id.key_more_swipe_right_layout,
            "field 'lnlMoreActionSwipeRight'"
        )

        // The description names the field and both methods, so an error for a missing id reports
        // every binding that depends on it.
        Utils.findRequiredView(source,
            R.id.rlt_main_container,
            "field 'rltMainContainer', method 'onClick', and method 'onItemLongClick'")
            .let {
                target.rltMainContainer = it
                mainContainerView = it
                // ButterKnife's DebouncingOnClickListener ignores clicks that arrive before it
                // re-enables itself, so a quick double tap reaches onClick once.
                it.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onClick(v)
                    }
                })
                // The result of onItemLongClick is returned unchanged. Returning true consumes the
                // press, so no click follows it.
                it.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View): Boolean {
                        return target.onItemLongClick(v)
                    }
                })
            }

        // A typed lookup also throws when the view found is not of the given class.
        target.imvAvatar = Utils.findRequiredViewAsType(source,
            R.id.imv_avatar,
            "field 'imvAvatar'",
            CircleImageView::class.java)
        target.imvAvatarLetter = Utils.findRequiredViewAsType(source,
            R.id.imv_avatar_letter,
            "field 'imvAvatarLetter'",
            ImageView::class.java)

        // This uses findRequiredView and then castView rather than findRequiredViewAsType. The
        // same untyped view is kept in imgImportantView and gets a listener.
        Utils.findRequiredView(source, R.id.img_important, "field 'imgImportant' and method 'onClick'")
            .let {
                target.imgImportant = Utils.castView(it,
                    R.id.img_important,
                    "field 'imgImportant'",
                    ImageView::class.java)

                imgImportantView = it
                it.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onClick(v)
                    }
                })
            }

        // These display-only views are typed lookups with no listeners, so unbind only nulls their
        // fields.
        target.imvClip = Utils.findRequiredViewAsType(source,
            R.id.imv_clip,
            "field 'imvClip'",
            ImageView::class.java)
        target.tvTime = Utils.findRequiredViewAsType(source,
            R.id.tv_time,
            "field 'tvTime'",
            TextView::class.java)
        target.tvMailSender = Utils.findRequiredViewAsType(source,
            R.id.tv_mail_sender,
            "field 'tvMailSender'",
            TextView::class.java)
        target.tvSubject = Utils.findRequiredViewAsType(source,
            R.id.tv_subject,
            "field 'tvSubject'",
            TextView::class.java)
        target.tvShortMailContent = Utils.findRequiredViewAsType(source,
            R.id.tv_short_mail_content,
            "field 'tvShortMailContent'",
            TextView::class.java)
        target.iconCheck = Utils.findRequiredViewAsType(source,
            R.id.icon_check,
            "field 'iconCheck'",
            ImageView::class.java)

        target.swipeLayout = Utils.findRequiredViewAsType(source,
            R.id.item_swipe_main,
            "field 'swipeLayout'",
            SwipeLayout::class.java)

        // This lookup is optional: plain findViewById leaves progressBarEnd null when the layout
        // has no progressBarIndeterminate, instead of throwing.
        target.progressBarEnd = source.findViewById(R.id.progressBarIndeterminate)

        target.ivUnread = Utils.findRequiredViewAsType(source,
            R.id.ivUnread,
            "field 'ivUnread'",
            ImageView::class.java)

        // Each action button below follows the imgImportant pattern. All of them share
        // target.onClick, which gets the tapped view as v.
        Utils.findRequiredView(source, R.id.btn_mark_read, "field 'btnMarkRead' and method 'onClick'")
            .let {
                target.btnMarkRead = Utils.castView(it,
                    R.id.btn_mark_read,
                    "field 'btnMarkRead'",
                    Button::class.java)

                btnMarkReadView = it
                it.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onClick(v)
                    }
                })
            }

        Utils.findRequiredView(source, R.id.btn_move, "field 'btnMove' and method 'onClick'")
            .let {
                target.btnMove = Utils.castView(it,
                    R.id.btn_move,
                    "field 'btnMove'",
                    Button::class.java)

                btnMoveView = it
                it.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onClick(v)
                    }
                })
            }

        Utils.findRequiredView(source, R.id.btn_mark_flag, "field 'btnMarkFlag' and method 'onClick'")
            .let {
                target.btnMarkFlag = Utils.castView(it,
                    R.id.btn_mark_flag,
                    "field 'btnMarkFlag'",
                    Button::class.java)

                btnMarkFlagView = it
                it.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onClick(v)
                    }
                })
            }

        Utils.findRequiredView(source, R.id.btn_mark_spam, "field 'btnMarkSpam' and method 'onClick'")
            .let {
                target.btnMarkSpam = Utils.castView(it,
                    R.id.btn_mark_spam,
                    "field 'btnMarkSpam'",
                    Button::class.java)
                btnMarkSpamView = it
                it.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onClick(v)
                    }
                })
            }

        Utils.findRequiredView(source, R.id.btn_reply, "field 'btnReply' and method 'onClick'")
            .let {
                target.btnReply = Utils.castView(it,
                    R.id.btn_reply,
                    "field 'btnReply'",
                    Button::class.java)
                btnReplyView = it
                it.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onClick(v)
                    }
                })
            }

        Utils.findRequiredView(source, R.id.btn_snooze, "field 'btnSnooze' and method 'onClick'")
            .let {
                target.btnSnooze = Utils.castView(it,
                    R.id.btn_snooze,
                    "field 'btnSnooze'",
                    Button::class.java)
                btnSnoozeView = it
                it.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onClick(v)
                    }
                })
            }

        // This view has no holder field; only its listener is bound, and the view is kept in
        // firstClickView for unbind.
        Utils.findRequiredView(source, R.id.btnClickHideSwipeRight, "method 'onClick'")
            .let {
                firstClickView = it
                it.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onClick(v)
                    }
                })
            }

        // This one mirrors the view above and is kept in secondClickView.
        Utils.findRequiredView(source, R.id.btnClickHideSwipeLeft, "method 'onClick'")
            .let {
                secondClickView = it
                it.setOnClickListener(object : DebouncingOnClickListener() {
                    override fun doClick(v: View) {
                        target.onClick(v)
                    }
                })
            }

        // The drawables are resolved once at bind time and stored on the holder, so the holder
        // reads them from fields.
        target.drawableSpamWhite = ContextCompat.getDrawable(context, R.drawable.ic_spam_white)
        target.drawableSpamOrange =
            ContextCompat.getDrawable(context, R.drawable.ic_spam_orange)
        target.drawableUnRead = ContextCompat.getDrawable(context, R.drawable.ic_check_circle_blue)
        target.drawableRead =
            ContextCompat.getDrawable(context, R.drawable.ic_check_circle_little_dirty_white)
        target.markImportant = ContextCompat.getDrawable(context, R.drawable.ic_new_email)
        target.markNotImportant =
            ContextCompat.getDrawable(context, R.drawable.ic_new_email_little_dirty)

        // The strings come from the item view's resources, so they follow its locale.
        target.read = resources.getString(R.string.mark_as_read)
        target.unRead = resources.getString(R.string.mark_as_unread)
        target.makeFlag = resources.getString(R.string.mark_as_flag)

        target.makeUnlag = resources.getString(R.string.mark_as_unflag)
        target.unSpam = resources.getString(R.string.remove_spam)
        target.spam = resources.getString(R.string.mark_as_span)
    }

    /**
     * target is captured and cleared first, so a second unbind hits the null check and throws
     * instead of running again.
     */
    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        // Nulling the holder's view fields releases its hold on the item views. Drawables and
        // strings are left in place.
        target.lnlMoreActionSwipeLeft = null
        target.lnlMoreActionSwipeRight = null
        target.rltMainContainer = null
        target.imvAvatar = null
        target.imvAvatarLetter = null
        target.imgImportant = null
        target.imvClip = null
        target.tvTime = null
        target.tvMailSender = null
        target.tvSubject = null
        target.tvShortMailContent = null
        target.iconCheck = null
        target.swipeLayout = null
        target.progressBarEnd = null
        target.ivUnread = null
        target.btnMarkRead = null
        target.btnMove = null
        target.btnMarkFlag = null
        target.btnMarkSpam = null
        target.btnReply = null
        target.btnSnooze = null

        // The !! holds because init assigned every reference. Each listener captures target, so it
        // is removed before the reference is dropped, leaving the views with no link back to the
        // holder.
        mainContainerView !!.setOnClickListener(null)
        mainContainerView !!.setOnLongClickListener(null)
        mainContainerView = null
        imgImportantView !!.setOnClickListener(null)
        imgImportantView = null
        btnMarkReadView !!.setOnClickListener(null)
        btnMarkReadView = null
        btnMoveView !!.setOnClickListener(null)
        btnMoveView = null
        btnMarkFlagView !!.setOnClickListener(null)
        btnMarkFlagView = null
        btnMarkSpamView !!.setOnClickListener(null)
        btnMarkSpamView = null
        btnReplyView !!.setOnClickListener(null)
        btnReplyView = null
        btnSnoozeView !!.setOnClickListener(null)
        btnSnoozeView = null
        firstClickView !!.setOnClickListener(null)
        firstClickView = null
        secondClickView !!.setOnClickListener(null)
        secondClickView = null
    }
}
