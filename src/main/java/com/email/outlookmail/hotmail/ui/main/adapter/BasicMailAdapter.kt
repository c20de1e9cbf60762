/*
 * Mail list adapter whose rows are bound only by the shared MailAdapter logic, with nothing
 * changed per row.
 */
package com.email.outlookmail.hotmail.ui.main.adapter

import android.view.View

class BasicMailAdapter : MailAdapter() {

    override fun createViewHolder(itemView: View): MailViewHolder {
        return BasicViewHolder(itemView)
    }

    inner class BasicViewHolder(itemView: View) : MailViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)
        }
    }
}
