package com.email.outlookmail.hotmail.ui.main.adapter

import com.daimajia.swipe.SimpleSwipeListener
import com.daimajia.swipe.SwipeLayout

class SwipeStateListener(
    private val adapter: MailAdapter,
    private val holder: MailAdapter.MailViewHolder
) : SimpleSwipeListener() {
    override fun e(layout: SwipeLayout) {
        super.e(layout)
        adapter.onSwipeClosed()
    }

    override fun c(layout: SwipeLayout) {
        super.c(layout)
        // The position is read when the callback fires, not at construction, and may be
        // NO_POSITION (-1).
        adapter.onSwipeOpened(holder.adapterPosition)
    }
}
