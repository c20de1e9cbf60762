package com.email.outlookmail.hotmail.ui.compose

import com.email.outlookmail.hotmail.data.`object`.Contact
import com.email.outlookmail.hotmail.utils.Constants2

/**
 * A new mail to the contact passed as EXTRA_CONTACT_TO_COMPOSE_MAIL.
 */
class ComposeToSpecificContactActivity : ComposeNewMessageActivity() {

    override fun initData() {
        intent.getParcelableExtra<Contact>(Constants2.EXTRA_CONTACT_TO_COMPOSE_MAIL)?.let {
            binding.itemTo.addContact(it)
        }
    }
}
