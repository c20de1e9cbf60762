/*
 * Fills the recipient fields of a reply-all draft, building on the inherited reply screen and the
 * current account from AccountManager.
 */
package com.email.outlookmail.hotmail.ui.compose

import android.view.View
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.`object`.Contact
import com.email.outlookmail.hotmail.utils.CollectionUtils

open class ReplyAllActivity : ReplyActivity() {

    override fun setupReplyAllRecipients() {
        val listTo = getToContacts()
        val listCc = getCcContacts()
        // Expand the CC/BCC row when there are recipients to fill in
        if (!CollectionUtils.isEmpty(listTo) || !CollectionUtils.isEmpty(listCc)) {
            binding.llCcBccContainer.visibility = View.VISIBLE
            binding.itemTo.setDropDownIconState(true)
        }
        // When isMailFromSelf is true, the original To list is kept (or, if it is empty, the
        // current account becomes To) and CC is copied. Otherwise the original sender becomes To,
        // and the original To and CC lists both go into CC with the current account's contact
        // passed alongside each list.
        if (isMailFromSelf()) {
            if (listTo.isNotEmpty()) {
                binding.itemTo.addContacts(listTo)
            } else {
                binding.itemTo.setFromAddress(
                    AccountManager.getCurrentAccount().accountEmail,
                    AccountManager.getCurrentAccount().fullName
                )
            }
            binding.itemCc.addContacts(listCc)
        } else if (email != null) {
            binding.itemTo.setFromAddress(email!!.fromAddress, email!!.fromName)
            val contactThisAccount = Contact(AccountManager.getCurrentAccount().accountEmail)
            contactThisAccount.name = AccountManager.getCurrentAccount().fullName
            binding.itemCc.addContacts(listTo, contactThisAccount)
            binding.itemCc.addContacts(listCc, contactThisAccount)
        }
        // CC gets focus on every path, including when email is null.
        binding.itemCc.requestFocus()
    }
}
