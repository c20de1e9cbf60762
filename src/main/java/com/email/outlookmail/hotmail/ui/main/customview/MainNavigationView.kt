/*
 * Inflates nav_drawer into itself and, during construction, sets up the accounts list and the
 * header buttons. showFolders rebuilds the folder rows each time the caller passes a list. The
 * account list follows RoomDbHelper's accounts LiveData once the view is attached to a window that
 * has a lifecycle owner. Folder and clear taps go back through the lambdas given, while account
 * taps and the two account buttons start activities from the view's context.
 */
package com.email.outlookmail.hotmail.ui.main.customview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.EmailFolder
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.NavDrawerBinding
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.ui.account.ManagerAccountActivity
import com.email.outlookmail.hotmail.ui.setting.ListAccountNavAdapter
import com.email.outlookmail.hotmail.ui.signin.SignInActivity
import com.email.outlookmail.hotmail.utils.Constants2

/** The drawer's content (nav_drawer): the account header, the folders and the accounts list. */
class MainNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The folders as NavigationItem rows: a tap shows that folder; the clear button of spam (4)
     * and trash (5) empties it.
     */
    fun showFolders(folders: List<EmailFolder>, onFolder: (EmailFolder) -> Unit, onClear: (EmailFolder) -> Unit) {
        // Old rows are removed first, so repeated calls replace the rows instead of stacking them.
        binding.folderLayout.removeAllViews()
        for (folder in folders) {
            val item = NavigationItem(context)
            item.binding.navText.text = folderLabel(context, folder)
            // Only types 4 and 5 show the clear button; the other rows get the listener too, but a
            // GONE view takes no taps.
            item.binding.ivClear.visibility = if (folder.folderType == 4 || folder.folderType == 5) VISIBLE else GONE
            item.binding.ivClear.setOnClickListener { onClear(folder) }
            item.setOnClickListener { onFolder(folder) }
            binding.folderLayout.addView(item)
        }
    }

    companion object {
        /** The shown name: the localized one for inbox, sent, spam, trash and drafts. */
        fun folderLabel(context: Context, folder: EmailFolder): String = when (folder.folderType) {
            1 -> context.getString(R.string.folder_inbox)
            2 -> context.getString(R.string.folder_sent)
            4 -> context.getString(R.string.folder_spam)
            5 -> context.getString(R.string.folder_trash)
            6 -> context.getString(R.string.folder_draft)
            else -> folder.displayName
        }
    }

    /**
     * Declared before init, so Kotlin has built it when init runs; initializers run in file order.
     */
    val binding: NavDrawerBinding = NavDrawerBinding.inflate(LayoutInflater.from(context), this, true)

    /** The signed-in accounts; a tap makes that account the current one. */
    val accountAdapter = ListAccountNavAdapter()

    init {
        binding.accountsRecycler.layoutManager = LinearLayoutManager(context)
        binding.accountsRecycler.adapter = accountAdapter
        // The context is cast to Activity when tapped, so a view built with any other context
        // throws ClassCastException there.
        accountAdapter.setOnAccountSelectListener { ManagerAccountActivity.switchAccount(context as Activity, it) }
        binding.accountButton.setOnClickListener { context.startActivity(Intent(context, ManagerAccountActivity::class.java)) }
        binding.navHeader.addAccountButton.setOnClickListener {
            // The extra tells the sign-in screen to add an account.
            context.startActivity(Intent(context, SignInActivity::class.java).putExtra(Constants2.EXTRA_ADD_ACCOUNT, true))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lifecycle owner is only found once the view is attached; without one the list stays
        // as it is.
        val owner = findViewTreeLifecycleOwner() ?: return
        RoomDbHelper.getInstance().observeAccounts().observe(owner) { accountAdapter.setAccounts(it) }
    }
}
