/*
 * Sets up the drawer, toolbar, banner and compose button, and shares MainViewModel with the
 * MailListFragment in flFragmentContainer: writing folderName here makes the fragment switch
 * folders. Without a current account, initView sends the user to sign in and initData returns
 * early. Otherwise initData adds the fragment, fills the drawer with the folders saved on the
 * account and lists the server's folders in the background, replacing the drawer when they arrive.
 * Search opens SearchFragment in a second container whose visibility follows the back stack.
 */
package com.email.outlookmail.hotmail.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.`object`.EmailFolder
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.service_mail.MailClient
import com.email.outlookmail.hotmail.ui.detail.viewmodel.MailSearchViewModel
import com.email.outlookmail.hotmail.ui.main.customview.MainNavigationView
import com.email.outlookmail.hotmail.ui.main.viewmodel.MainViewModel
import com.email.outlookmail.hotmail.ui.main.viewmodel.MainViewModelFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import app.ui.binding2.MainActivityBinding
import com.base.coreapp.ads.AdHelper
import com.base.coreapp.ads.BannerAdsLoader
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.ui.base.BaseActivity
import com.email.outlookmail.hotmail.ui.iap.PremiumDialog
import com.email.outlookmail.hotmail.ui.setting.SettingActivity
import com.email.outlookmail.hotmail.ui.signin.SignInActivity

/** The launcher screen: the main frame with the drawer, the top bar, the mail area and the banner slot. */
class MainActivity : BaseActivity<MainActivityBinding>() {

    override val bindingInflater: (LayoutInflater) -> MainActivityBinding
        get() = { MainActivityBinding.inflate(it) }

    private val viewModel: MainViewModel by viewModels { MainViewModelFactory(this) }

    /**
     * The cast throws when the container is empty or holds another type, so this works only after
     * initData has added the fragment.
     */
    val mailList: MailListFragment
        get() = supportFragmentManager.findFragmentById(R.id.flFragmentContainer) as MailListFragment

    /** The current account's mail list (its inbox first), its folders in the drawer, filter and compose. */
    override fun initData() {
        val account = AccountManager.getCurrentAccount()
        if (account.accountEmail.isNullOrEmpty()) return
        // After recreation the manager restores the fragment; commitNow makes it available at once
        // for mailList below.
        if (supportFragmentManager.findFragmentById(R.id.flFragmentContainer) == null) {
            supportFragmentManager.beginTransaction().replace(R.id.flFragmentContainer, MailListFragment()).commitNow()
        }
        binding.toolBar.setFilter(viewModel.filterType)
        binding.navViewContent.binding.navHeader.fullNameText.text = account.displayInfo
        binding.navViewContent.binding.navHeader.mailAddressText.text = account.accountEmail
        showFolders(account)
        // Set only when folderName has no value yet, so a folder chosen earlier is kept; falls
        // back to "INBOX" when the account names no inbox.
        if (viewModel.folderName.value == null) showFolder(EmailFolder(1, "", account.folderNameInbox ?: "INBOX"))
        loadServerFolders(account)
        binding.toolBar.binding.tvFilter.setOnClickListener {
            binding.toolBar.showFilterMenu {
                viewModel.filterType = it
                // The fragment filters its stored mail again without a server load.
                mailList.showEmails()
            }
        }
        binding.navigationCompose.setOnClickListener {
            startActivity(Intent().setClassName(this, COMPOSE_ACTIVITY))
        }
    }

    fun showFolder(folder: EmailFolder) {
        binding.toolBar.binding.tvTitle.text = MainNavigationView.folderLabel(this, folder)
        // The fragment observes this value, so setting it runs MailListFragment.showFolder.
        viewModel.folderName.value = folder.apiName
        binding.drawerLayout.closeDrawers()
    }

    /** The account's folders (or its named ones until the server has listed them), then Snoozed. */
    private fun showFolders(account: Account) {
        // Uses listAnotherFolder when it is set; otherwise each folder the account names becomes
        // an entry typed 1 inbox, 2 sent, 6 draft, 4 spam and 5 trash. An account naming only
        // inbox and trash yields two entries, plus Snoozed below.
        val folders = account.listAnotherFolder?.toMutableList() ?: listOfNotNull(
            account.folderNameInbox?.let { EmailFolder(1, it, it) },
            account.folderNameSent?.let { EmailFolder(2, it, it) },
            account.folderNameDraft?.let { EmailFolder(6, it, it) },
            account.folderNameSpam?.let { EmailFolder(4, it, it) },
            account.folderNameTrash?.let { EmailFolder(5, it, it) }).toMutableList()
        // Snoozed is appended in both cases, as type 8 with the local folder name.
        folders.add(EmailFolder(8, getString(R.string.main_snoozed), MailListFragment.SNOOZED_FOLDER))
        // The drawer's empty action passes the folder's api name to emptyFolder.
        binding.navViewContent.showFolders(folders, ::showFolder) { mailList.emptyFolder(it.apiName) }
    }

    /** Lists the server's folders into the account (listAnotherFolder), typed by AccountManager. */
    private fun loadServerFolders(account: Account) {
        Observable.fromCallable { MailClient.getInstance().listFolders(account) }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ folders ->
            if (AccountManager.getCurrentAccount().accountEmail != account.accountEmail) return@subscribe
            account.listAnotherFolder = folders
            // The list is saved on the account, so later calls to showFolders, onRestart included,
            // use it.
            EmailSharedPreference.setCurrentAccount(account)
            showFolders(account)
        }, {})
    }

    /** Back from another screen (such as Manage folders): the drawer shows the account's folders as they are now. */
    override fun onRestart() {
        super.onRestart()
        // Does nothing when there is no current account.
        AccountManager.getCurrentAccount().takeIf { it.accountEmail.isNotEmpty() }?.let(::showFolders)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolBar.binding.tvTitle.text = getString(R.string.folder_inbox)
        // Attaches the banner ad to its slot in the layout.
        BannerAdsLoader(this, binding.bannerAdsView.rootAdsView, AdHelper.prodAdUnitIdB).setupContainer()
        // Without a signed-in account no mail job runs: sign in first.
        if (AccountManager.getCurrentAccount().accountEmail.isEmpty()) {
            // finish keeps Back from returning to this screen without an account.
            openActivity(SignInActivity::class.java)
            finish()
        }
    }

    override fun registerListeners() {
        binding.toolBar.binding.ivNavigation.setOnClickListener {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        }
        binding.toolBar.binding.btnSearch.setOnClickListener {
            // The search ViewModel's query is given the current folder name before SearchFragment
            // opens.
            ViewModelProvider(this)[MailSearchViewModel::class.java].query = viewModel.folderName.value
            showFragment(R.id.flFragmentSearchContainer, SearchFragment())
        }
        supportFragmentManager.addOnBackStackChangedListener {
            // Runs after each back-stack change; the search container is visible only while it
            // holds a fragment.
            binding.flFragmentSearchContainer.isVisible = supportFragmentManager.findFragmentById(R.id.flFragmentSearchContainer) != null
        }
        binding.toolBar.binding.premium.setOnClickListener {
            // A new dialog is shown on each tap.
            PremiumDialog.newInstance().show(supportFragmentManager, "PremiumDialog")
        }
        binding.navViewContent.binding.navHeader.settingButton.setOnClickListener {
            openActivity(SettingActivity::class.java)
        }
    }

    companion object {
        const val COMPOSE_ACTIVITY = "com.email.outlookmail.hotmail.ui.compose.ComposeNewMessageActivity"
    }
}
