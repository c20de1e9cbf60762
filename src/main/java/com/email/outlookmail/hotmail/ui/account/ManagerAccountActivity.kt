/*
 * Lets the user manage signed-in accounts. The list comes live from ManageAccountViewModel, adding
 * one opens SignInActivity, and tapping an account offers to switch to it or remove it. Removal
 * signs a Microsoft account out of MSAL before any local data goes, while an account without an
 * accountId is deleted directly. deleteAccountData clears the account's row, mail, signature,
 * blocked senders and sync-time preferences. Then it either sends the user to sign-in when no
 * account remains, or switches to the first remaining one if the removed account was current.
 */
package com.email.outlookmail.hotmail.ui.account

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.AppPreferences
import app.ui.binding2.AccountsBinding
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.service_mail.MailClient
import com.email.outlookmail.hotmail.data.service_mail.microsoft.MicrosoftMailHelper
import com.email.outlookmail.hotmail.data.service_mail.microsoft.signOutAccount
import com.email.outlookmail.hotmail.ui.account.viewmodel.ManageAccountViewModel
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import com.email.outlookmail.hotmail.ui.main.MainActivity
import com.email.outlookmail.hotmail.ui.setting.ManagerAccountAdapter
import com.email.outlookmail.hotmail.ui.signin.SignInActivity
import com.email.outlookmail.hotmail.utils.Constants2
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The accounts screen: lists the signed-in accounts, adds one, switches to one or removes one. */
class ManagerAccountActivity : BaseActivity<AccountsBinding>() {
    private val viewModel: ManageAccountViewModel by ViewModelLazy(
        ManageAccountViewModel::class,
        ManagerAccountActivityViewModelStoreProducer(this),
        { defaultViewModelProviderFactory },
        ManagerAccountActivityCreationExtrasProducer(null, this)
    )
    private val adapter = ManagerAccountAdapter()

    override val bindingInflater: (LayoutInflater) -> AccountsBinding
        get() = { AccountsBinding.inflate(it) }

    override fun initData() {
        binding.rcAccounts.layoutManager = LinearLayoutManager(this)
        binding.rcAccounts.adapter = adapter
        // Each new value of allAccounts refills the adapter while the screen is active. The
        // observer is removed when the activity is destroyed.
        viewModel.allAccounts.observe(this) { adapter.setAccounts(it) }
    }

    override fun registerListeners() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnAddAccount.setOnClickListener {
            startActivity(Intent(this, SignInActivity::class.java).putExtra(Constants2.EXTRA_ADD_ACCOUNT, true))
        }
        // Dialog index 0 is switch and 1 is remove, matching the order of the items array.
        adapter.setOnAccountActionListener { account, _ ->
            AlertDialog.Builder(this).setTitle(account.accountEmail)
                .setItems(arrayOf(getString(R.string.switch_account), getString(R.string.remove_account))) { _, which ->
                    if (which == 0) switchAccount(this, account) else removeAccount(account)
                }.show()
        }
    }

    /** A Microsoft account is signed out of MSAL first; its data goes once MSAL has removed it. */
    private fun removeAccount(account: Account) {
        // With no accountId there is no MSAL step, so the local data goes right away.
        if (account.accountId == null) {
            deleteAccountData(account)
            return
        }
        lifecycleScope.launch {
            signOutAccount(account, MicrosoftMailHelper.getInstance(this@ManagerAccountActivity),
                object : IMultipleAccountPublicClientApplication.RemoveAccountCallback {
                    // Local data is removed only after MSAL reports the account as removed. On
                    // error the account stays and a toast shows the message.
                    override fun onRemoved() = deleteAccountData(account)

                    override fun onError(exception: MsalException) = showToast(exception.message)
                })
        }
    }

    /**
     * Removes the account, its mail, signature and blocked senders and its sync times; then another
     * account or sign-in takes over.
     */
    private fun deleteAccountData(account: Account) {
        // This is decided up front, before any preference changes, so the later branch knows
        // whether the removed account was the current one.
        val wasCurrent = account.accountEmail == EmailSharedPreference.getCurrentAccountEmail()
        if (wasCurrent) EmailSharedPreference.setCurrentAccount(null) // a refresh in flight stores nothing more for it
        lifecycleScope.launch {
            // join waits for the view model's delete to finish, so the account list read further
            // down is read after that delete.
            viewModel.deleteAccountByAccountMail(account.accountEmail).join()
            // Room calls run on the IO dispatcher. The mail, signature and blocked-sender rows are
            // all found by the account's address.
            withContext(Dispatchers.IO) {
                val database = RoomDbHelper.getInstance().database
                database.emailDao().deleteByAccount(account.accountEmail)
                // If the account has no signature row, nothing is deleted here.
                database.signatureDao().getByAccountEmail(account.accountEmail)?.let { database.signatureDao().delete(it) }
                database.blackContactDao().deleteAll(database.blackContactDao().findByAccountEmail(account.accountEmail))
            }
            val preferences = AppPreferences.getPreferences()
            val syncPrefix = Constants2.KEY_LAST_SYNC_PREFIX + account.accountEmail
            val editor = preferences.edit()
            // Every key that begins with the sync prefix followed by the address is removed in one
            // edit. apply writes the change to disk in the background.
            preferences.all.keys.filter { it.startsWith(syncPrefix) }.forEach { editor.remove(it) }
            editor.apply()
            // The remaining accounts are read only after the deletions, so the removed account is
            // not among them.
            val left = withContext(Dispatchers.IO) { RoomDbHelper.getInstance().accounts }
            // With no accounts left, the current account is cleared, the mail connection is
            // dropped, and sign-in starts in a new task with nothing behind it.
            if (left.isEmpty()) {
                EmailSharedPreference.setCurrentAccount(null)
                EmailSharedPreference.setCurrentAccountEmail("")
                withContext(Dispatchers.IO) { MailClient.getInstance().disconnect() }
                startActivity(Intent(this@ManagerAccountActivity, SignInActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                finish()
            } else if (wasCurrent) {
                switchAccount(this@ManagerAccountActivity, left[0])
            }
        }
    }

    companion object {
        /** Makes the account current and restarts the main screen, whose list then shows its mail. */
        fun switchAccount(activity: Activity, account: Account) {
            // Both the account and its address are stored. MainActivity then starts in a cleared
            // task, so no screen of the previous account stays behind, and the calling activity
            // finishes.
            EmailSharedPreference.setCurrentAccount(account)
            EmailSharedPreference.setCurrentAccountEmail(account.accountEmail)
            activity.startActivity(Intent(activity, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }
    }
}
