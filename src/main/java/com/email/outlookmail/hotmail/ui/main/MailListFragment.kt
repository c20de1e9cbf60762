/*
 * Observes the stored mail of the chosen folder from Room, shows it through the toolbar filter and
 * pulls headers from the server page by page. On each folderName change, showFolder swaps the
 * adapter type, re-points the Room observer and refreshes from index 0 after that observer's first
 * list; scrolling to the bottom loads the next page starting at stored.size. viewModel.syncing is
 * shared through the activity's MainViewModel and lets only one load run at a time; onLoaded
 * clears it together with both refresh indicators. Taps on rows, action-mode items and picks in
 * SelectMoreActionDialog all go through act, which handles moves, blocking and the more dialog
 * here and passes the rest to ActionEmailHelper, whose callbacks end action mode and redraw.
 */
package com.email.outlookmail.hotmail.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MailListBinding
import callback.ResultListener
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.common.ActionEmailHelper
import com.email.outlookmail.hotmail.common.ListActionCallback
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.model.MailModel
import com.email.outlookmail.hotmail.data.service_mail.BodyFetcher
import com.email.outlookmail.hotmail.data.service_mail.MailClient
import com.email.outlookmail.hotmail.ui.customview.CustomRecyclerView
import com.email.outlookmail.hotmail.ui.dialog.FolderSelectorDialogFragment
import com.email.outlookmail.hotmail.ui.dialog.SelectMoreActionDialog
import com.email.outlookmail.hotmail.ui.main.adapter.BasicMailAdapter
import com.email.outlookmail.hotmail.ui.main.adapter.DateMailAdapter
import com.email.outlookmail.hotmail.ui.main.adapter.MailAdapter
import com.email.outlookmail.hotmail.ui.main.adapter.SnoozedMailAdapter
import com.email.outlookmail.hotmail.ui.main.adapter.TimeMailAdapter
import com.email.outlookmail.hotmail.ui.main.customview.MainActionModeCallback
import com.email.outlookmail.hotmail.ui.main.viewmodel.MainViewModel
import com.email.outlookmail.hotmail.ui.main.viewmodel.MainViewModelFactory
import com.email.outlookmail.hotmail.utils.EmailUtils
import com.email.outlookmail.hotmail.utils.NetworkUtils
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The mail of the folder MainViewModel.folderName names (fragment_mail_list): newest first through
 * the toolbar's filter, pull to refresh and load more from the server, and the actions on one mail
 * or a selection, with ActionEmailHelper's codes (1 read, 2 delete, 3 move, 4 flag, 5 spam, 9
 * snooze).
 */
class MailListFragment : Fragment(), MailAdapter.MailListener, ListActionCallback,
    MainActionModeCallback.MenuActionListener, SelectMoreActionDialog.ActionSelectedListener {

    lateinit var binding: MailListBinding
    private val viewModel: MainViewModel by activityViewModels { MainViewModelFactory(requireContext()) }
    /**
     * Replaced in showFolder by an adapter that matches the folder; onEmailClick and the selection
     * callbacks read its list and selection.
     */
    var adapter: MailAdapter = BasicMailAdapter()
    var folder = ""
    /**
     * Room LiveData for the current folder, kept so its observer can be removed when the folder
     * changes.
     */
    private var source: LiveData<List<Email>>? = null
    /**
     * The last list Room delivered for the folder; its size is where the next page starts, and its
     * ids mark mail that is already stored.
     */
    private var stored: List<Email> = emptyList()
    var actionMode: ActionMode? = null
    var actionModeCallback: MainActionModeCallback? = null
    /**
     * The mails the more dialog was opened for, because that dialog's listener only returns an
     * action id.
     */
    private var moreTargets: List<Email> = emptyList()
    private val disposables = CompositeDisposable()
    /**
     * The running page load, disposed when the folder changes.
     */
    private var loading: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MailListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = binding.recyclerView.recyclerView
        list.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.setEmptyText(getString(R.string.main_empty_folder))
        binding.swipeRefreshLayout.setOnRefreshListener { refresh() }
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // dy > 0 means a downward scroll, and canScrollVertically(1) is false at the
                // bottom. Repeated scroll events at the bottom call loadMore again and again, and
                // the syncing check in load drops every call while one load is running.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
            }
        })
        viewModel.folderName.observe(viewLifecycleOwner) { showFolder(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing running loads means their onLoaded never runs, so syncing is reset here;
        // otherwise the next view could never load.
        disposables.clear()
        viewModel.syncing = false
    }

    private fun showFolder(name: String) {
        folder = name
        // Ends any selection made in the previous folder.
        actionMode?.finish()
        loading?.dispose() // a page load of the previous folder must not hold back this folder's refresh
        // The disposed load will never call onLoaded, so syncing and the indicators are cleared
        // here.
        onLoaded()
        val type = AccountManager.getFolderTypeByFolderApiName(name)
        // The type numbers match the ones MainActivity gives sent (2) and drafts (6); the snoozed
        // folder is matched by name first.
        adapter = when {
            name == SNOOZED_FOLDER -> SnoozedMailAdapter()
            type == 2 -> DateMailAdapter()
            type == 6 -> TimeMailAdapter()
            else -> BasicMailAdapter()
        }
        adapter.setListener(this)
        binding.recyclerView.recyclerView.adapter = adapter
        binding.recyclerView.setState(CustomRecyclerView.State.LOADING)
        // Without this, the previous folder's LiveData would keep writing into stored as well.
        source?.removeObservers(viewLifecycleOwner)
        source = RoomDbHelper.getInstance().database.emailDao()
            .observeTopEmails(AccountManager.getCurrentAccount().accountEmail, name)
        // The snoozed folder lives only on the device, so it never triggers a server refresh.
        var firstRead = name != SNOOZED_FOLDER
        source!!.observe(viewLifecycleOwner) {
            stored = it
            showEmails()
            if (firstRead) { // the refresh compares with the stored list, so it waits for it
                firstRead = false
                refresh()
            }
        }
    }

    /** Shows the stored mail through the filter; snoozed mail shows only in the snoozed list. */
    fun showEmails() {
        val type = AccountManager.getFolderTypeByFolderApiName(folder)
        // Each mail carries its folder's type, which onEmailClick passes on to the detail screen.
        for (email in stored) email.folderType = type
        // filterType is set by MainActivity's filter menu, which then calls this method again.
        var list = MailModel.filterEmails(stored, viewModel.filterType)
        if (folder != SNOOZED_FOLDER) list = EmailUtils.filterOutSnoozed(list, EmailSharedPreference.getSnoozedEmailIds())
        adapter.setEmails(list)
        // A filter that leaves nothing shows the empty text even when stored is not empty.
        binding.recyclerView.setState(if (list.isEmpty()) CustomRecyclerView.State.EMPTY else CustomRecyclerView.State.CONTENT)
    }

    /**
     * A refresh asks for the first page.
     */
    fun refresh() = load(0)

    fun loadMore() {
        // With 15 mails stored, the next request starts at index 15 for PAGE_SIZE (15) mails. With
        // nothing stored, nothing is loaded here; refresh covers that case.
        if (folder != SNOOZED_FOLDER && stored.isNotEmpty()) load(stored.size)
    }

    /** Fetches a page of headers from the server, stores the new ones (new inbox mail of blocked senders goes to spam) and queues their bodies. */
    private fun load(start: Int) {
        // A request made while another load runs only stops the pull-to-refresh spinner.
        if (viewModel.syncing || folder == SNOOZED_FOLDER) {
            binding.swipeRefreshLayout.isRefreshing = false
            return
        }
        viewModel.syncing = true
        binding.horizontalRefreshView.setRefreshing(true)
        // The folder, known ids and account are captured now, because the folder can change before
        // the result arrives.
        val folderName = folder
        val known = stored.map { it.emailId }.toSet()
        val account = AccountManager.getCurrentAccount()
        // Only inbox pages pass through filterSpamEmails, and only their new mails; other folders
        // keep the page unchanged. Success and error both end in onLoaded, so a failed fetch does
        // not leave syncing set.
        loading = MailClient.getInstance().loadEmails(folderName, start, PAGE_SIZE, account)
            .flatMap { emails -> if (folderName == account.folderNameInbox) MailModel.filterSpamEmails(emails.filter { it.emailId !in known }) else io.reactivex.Observable.just(emails) }
            .map { emails ->
                val fresh = emails.filter { it.emailId !in known }
                // Only mails whose ids were not stored when the load started are inserted; mail
                // already stored is left as it is.
                val database = RoomDbHelper.getInstance().database
                val kept = database.runInTransaction(java.util.concurrent.Callable { // only while the account is still the current one (not removed meanwhile)
                    (AccountManager.getCurrentAccount().accountEmail == account.accountEmail).also { if (it) database.emailDao().insertEmails(fresh) }
                })
                // Bodies are queued only for headers that were actually stored.
                if (kept) BodyFetcher.getInstance(folderName).enqueue(fresh)
                fresh
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onLoaded() }, { onLoaded() }).also(disposables::add)
    }

    private fun onLoaded() {
        viewModel.syncing = false
        binding.horizontalRefreshView.setRefreshing(false)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /** One action on the mails; codes beyond ActionEmailHelper's: 6 snooze and 7 block (SelectMoreActionDialog), 10 more. */
    fun act(code: Int, emails: List<Email>) {
        // An empty selection or target list does nothing.
        if (emails.isEmpty()) return
        when (code) {
            3 -> {
                val dialog = FolderSelectorDialogFragment.newInstance()
                dialog.setCurrentFolder(folder)
                dialog.setListener { moveTo(emails, it) }
                dialog.show(childFragmentManager, FolderSelectorDialogFragment.TAG)
            }
            // Code 6 from the more dialog is handled as ActionEmailHelper's snooze, 9.
            6 -> act(9, emails)
            7 -> {
                // Saves the senders as blocked contacts; the rows already listed stay as they are.
                MailModel.saveBlackContacts(EmailUtils.toBlackContacts(emails))
                onCancel()
            }
            10 -> {
                moreTargets = emails
                // The dialog reads only the first target through selectedEmail.
                viewModel.selectedEmail = emails[0]
                val dialog = SelectMoreActionDialog.newInstance()
                dialog.setListener(this)
                dialog.show(childFragmentManager, "SelectMoreActionDialog")
            }
            // Copies: the helper changes the mails it is given, and the list must still see the stored change.
            else -> ActionEmailHelper.handleAction(requireActivity(), code, emails.map(::Email), this)
        }
    }

    private fun moveTo(emails: List<Email>, toFolder: String) {
        // One listener serves both callbacks; only an error calls onRefresh, which ends action
        // mode and redraws the stored list.
        val done = object : ResultListener<List<Email>> {
            override fun onSuccess(result: List<Email>) {}
            override fun onError(item: List<Email>, message: String?) = onRefresh()
        }
        // Offline, the move is queued through ActionEmailHelper; online, MailModel moves the mails
        // with the current folder as their source.
        if (!NetworkUtils.isConnectInternet()) disposables.add(ActionEmailHelper.queueMove(emails, toFolder).subscribe({}, { onRefresh() }))
        else MailModel.moveEmails(emails, toFolder, folder, done, done)
        // Action mode ends at once, without waiting for the move's result.
        onCancel()
    }

    /** Empties the trash or spam folder, on the server and here. */
    fun emptyFolder(folderName: String) {
        // Type 4, the type MainActivity gives spam, empties spam; every other folder name goes to
        // emptyTrash.
        if (AccountManager.getFolderTypeByFolderApiName(folderName) == 4) MailModel.emptySpam() else MailModel.emptyTrash()
        val account = AccountManager.getCurrentAccount().accountEmail
        // The local rows of that account and folder are deleted in the background, and errors are
        // ignored.
        disposables.add(Completable.fromAction {
            RoomDbHelper.getInstance().database.emailDao().deleteByAccountAndFolder(account, folderName)
        }.subscribeOn(Schedulers.io()).subscribe({}, {}))
    }

    override fun onEmailClick(position: Int, email: Email) {
        // Ids are joined with ":" in the adapter's shown order, together with the tapped position,
        // so the detail screen can page through the same list.
        val intent = Intent().setClassName(requireContext(), DETAIL_ACTIVITY)
            .putExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL", adapter.emails.joinToString(":") { it.emailId })
            .putExtra("BUNDLE_KEY_POSITION_OF_EMAIL_TO_SHOW_DETAIL", position)
            .putExtra("BUNDLE_KEY_FOLDER_API_NAME", folder)
            .putExtra("BUNDLE_KEY_FOLDER_TYPE", email.folderType)
        startActivity(intent)
    }

    override fun onReply(email: Email) {
        startActivity(Intent().setClassName(requireContext(), REPLY_ACTIVITY)
            .putExtra("BUNDLE_KEY_EMAIL_ID", email.emailId)
            .putExtra("BUNDLE_KEY_FOLDER_NAME", folder))
    }

    override fun onEmailAction(action: Int, email: Email) = act(action, listOf(email))

    override fun onSelectionChanged(count: Int) {
        // Finishing action mode leads to onActionModeDestroyed, which clears the selection.
        if (count == 0) {
            actionMode?.finish()
            return
        }
        val selected = adapter.selectedEmails
        if (actionMode == null) {
            // Built once per action mode from the folder type, whether every selected mail is
            // flagged and whether any is unread.
            actionModeCallback = MainActionModeCallback(
                AccountManager.getFolderTypeByFolderApiName(folder),
                selected.all { it.isFlagged }, selected.any { it.isUnRead }, this)
            actionMode = (requireActivity() as AppCompatActivity).startSupportActionMode(actionModeCallback!!)
        }
        // The flag icon is updated on every selection change, since each change can alter whether
        // all selected mails are flagged.
        actionModeCallback?.updateIcon(selected.all { it.isFlagged })
        actionMode?.title = count.toString()
    }

    override fun onMenuAction(event: Int) = act(event, adapter.selectedEmails)

    override fun onActionModeDestroyed() {
        actionMode = null
        // Clears the selection however the mode ended: by Back, by the code or by an action.
        adapter.clearSelection()
    }

    override fun onActionModePrepared() {}

    /**
     * The pick from the more dialog applies to the mails saved in moreTargets.
     */
    override fun onActionSelected(actionId: Int) = act(actionId, moreTargets)

    // ListActionCallback: ActionEmailHelper reports how an action went.
    override fun onSelectionChanged(selected: Boolean) {}

    override fun onCancel() {
        actionMode?.finish()
    }

    override fun onRefresh() {
        actionMode?.finish()
        showEmails()
    }

    companion object {
        /** The local folder ActionEmailHelper moves snoozed mail to. */
        const val SNOOZED_FOLDER = "snoozed"
        /**
         * Number of headers asked for per load, and the step between pages.
         */
        const val PAGE_SIZE = 15
        /**
         * Both screens are started by class name through setClassName.
         */
        const val DETAIL_ACTIVITY = "com.email.outlookmail.hotmail.ui.detail.DetailMailContainerActivity"
        const val REPLY_ACTIVITY = "com.email.outlookmail.hotmail.ui.compose.ReplyActivity"
    }
}
