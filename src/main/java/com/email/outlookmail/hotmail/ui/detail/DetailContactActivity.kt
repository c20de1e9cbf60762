package com.email.outlookmail.hotmail.ui.detail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Contact
import com.email.outlookmail.hotmail.databinding.ActivityDetailContactBinding
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import com.email.outlookmail.hotmail.utils.ViewUtils

/**
 * Shows one contact's name and address, read from intent extras, with shortcuts to search their
 * mail or write to them.
 */
class DetailContactActivity : BaseActivity<ActivityDetailContactBinding>(), View.OnClickListener {
    
    private var contactEmail: String? = null
    private var contactName: String? = null
    
    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }
        // Both clicks go to onClick, which dispatches on the view id.
        binding.searchButton.setOnClickListener(this)
        binding.addressMailText.setOnClickListener(this)
    }
    
    private fun onNavigationClick() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun loadContactInfo() {
        // Either extra may be absent, leaving the field null; the text view then shows nothing.
        contactName = intent.getStringExtra(CONTACT_NAME_KEY)
        contactEmail = intent.getStringExtra(CONTACT_EMAIL_KEY)
        binding.displayNameText.text = contactName
        binding.addressMailText.text = contactEmail
        ViewUtils.loadLetterInto(binding.thumbnail, contactName)
    }

    override val bindingInflater: (LayoutInflater) -> ActivityDetailContactBinding get() {
        return ActivityDetailContactBinding::inflate
    }

    override fun initView(savedInstanceState: Bundle?) {
        initToolbar()
        loadContactInfo()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.searchButton -> {
                val intent = Intent().setClassName(this, "com.email.outlookmail.hotmail.ui.detail.search.SearchMailOfContactActivity")
                // The address is passed on as is, possibly null.
                intent.putExtra("EXTRA_EMAIL_TO_SEARCH_MAILS_OF_CONTACT", contactEmail)
                startActivity(intent)
            }
            R.id.addressMailText -> {
                val intent = Intent().setClassName(this, "com.email.outlookmail.hotmail.ui.compose.ComposeToSpecificContactActivity")
                // checkNotNull throws IllegalStateException when no email extra was passed; the
                // name may stay null.
                intent.putExtra("EXTRA_CONTACT_TO_COMPOSE_MAIL", Contact(checkNotNull(contactEmail), contactName))
                startActivity(intent)
            }
        }
    }
    
    companion object {
        const val CONTACT_NAME_KEY = "BUNDLE_KEY_CONTACT_NAME"
        const val CONTACT_EMAIL_KEY = "BUNDLE_KEY_CONTACT_EMAIL"
    }

}
