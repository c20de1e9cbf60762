/*
 * Reuses MailAdapter for a contact's mail list, but swipe dismissal does nothing and long presses
 * are not handled.
 */
package com.email.outlookmail.hotmail.ui.detail.adapter

import android.view.View
import com.email.outlookmail.hotmail.ui.main.adapter.MailAdapter

class ContactMailAdapter : MailAdapter() {
    
    public override fun createViewHolder(itemView: View): MailViewHolder {
        return ContactMailViewHolder(itemView)
    }

    override fun onItemDismissed(position: Int) {}

    inner class ContactMailViewHolder(itemView: View) : MailViewHolder(itemView) {
        override fun onItemLongClick(view: View?): Boolean {
            // Returning false leaves the long click unconsumed.
            return false
        }
    }
}
