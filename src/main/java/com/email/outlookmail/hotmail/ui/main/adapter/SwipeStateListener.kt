/*
 * Forwards a mail row's swipe events to its adapter: closing calls onSwipeClosed, and opening
 * calls onSwipeOpened with the holder's current adapter position.
 */
package com.email.outlookmail.hotmail.ui.main.adapter

import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout

class SwipeStateListener(
    private val adapter: MailAdapter,
    private val holder: MailAdapter.MailViewHolder
) : SimpleSwipeListener() {
    override fun onClose(layout: SwipeLayout) {
        super.onClose(layout)
        adapter.onSwipeClosed()
    }

    override fun onOpen(layout: SwipeLayout) {
        super.onOpen(layout)
        adapter.onSwipeOpened(holder.adapterPosition)
    }
}
