/*
 * Hosts SearchMailOfContactFragment in a container built in code, and exposes the contact's
 * address through emailToSearch, read from the launching intent's extra on each access.
 */
package com.email.outlookmail.hotmail.ui.detail.search

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.email.outlookmail.hotmail.R

/** The mail from one contact (the address in EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT). */
class SearchMailOfContactActivity : AppCompatActivity() {

    val emailToSearch: String?
        get() = intent.getStringExtra(EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The FrameLayout gets the container id so that the transaction below, and a later
        // restore, can find it.
        setContentView(FrameLayout(this).apply { id = R.id.flFragmentContainer })
        // Only on a fresh start: after recreation the fragment manager restores the fragment it
        // already holds, and adding one here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.flFragmentContainer, SearchMailOfContactFragment())
                .commit()
        }
    }

    companion object {
        const val EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT = "EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT"
    }
}
