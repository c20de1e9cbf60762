/*
 * Mail list adapter that binds rows like MailAdapter and then shows text from
 * MailHelper.joinRecipients in the sender line.
 */
package com.email.outlookmail.hotmail.ui.main.adapter

import android.view.View
import com.email.outlookmail.hotmail.utils.MailHelper

class TimeMailAdapter : MailAdapter() {

    override fun createViewHolder(itemView: View): MailViewHolder {
        return TimeViewHolder(itemView)
    }

    inner class TimeViewHolder(itemView: View) : MailViewHolder(itemView) {

        override fun bind(position: Int) {
            super.bind(position)
            // Runs after super.bind so this text replaces whatever the base binding put in
            // tvSender.
            tvSender.setText(MailHelper.joinRecipients(email))
        }
    }
}
