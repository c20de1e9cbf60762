/*
 * Mail list adapter for snoozed mail. Each row hides its action buttons, turns off swiping, and
 * shows the snooze time in bold accent color in place of the snippet.
 */
package com.email.outlookmail.hotmail.ui.main.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.utils.EmailUtils

class SnoozedMailAdapter : MailAdapter() {

    override fun createViewHolder(itemView: View): MailViewHolder {
        return SnoozedViewHolder(itemView)
    }

    inner class SnoozedViewHolder(itemView: View) : MailViewHolder(itemView) {
        /**
         * Runs once per view holder, so the buttons stay hidden across every rebind of the
         * recycled view.
         */
        init {
            btnFlag.visibility = View.GONE
            btnArchive.visibility = View.GONE
            btnMarkRead.visibility = View.GONE
            btnDelete.visibility = View.GONE
            btnSnooze.visibility = View.GONE
            btnMove.visibility = View.GONE
        }

        override fun bind(position: Int) {
            super.bind(position)
            // Overwrites the snippet that super.bind set with the snoozed label, one space, and
            // then the formatted snoozedTime.
            tvSnippet.text = "%s %s".format(itemView.context.getString(R.string.text_snoozed), EmailUtils.formatSnoozedTime(email.snoozedTime))
            tvSnippet.setTextColor(ContextCompat.getColor(itemView.context, R.color.colorAccent))
            tvSnippet.setTypeface(null, Typeface.BOLD)
            // Set on every bind so a recycled row can never be swiped.
            swipeLayout.isSwipeEnabled = false
        }
    }
}
