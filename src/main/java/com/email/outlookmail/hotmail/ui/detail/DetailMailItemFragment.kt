/*
 * Each page builds its own view model from the id at its position and the activity's query, and
 * every email that model emits goes through showEmail. showEmail fills the header, recipient rows,
 * attachment list and body. The activity-scoped MailSearchViewModel is shared by all pages: its
 * lastPosition decides which page runs onShown, and its totalCount carries menu codes that only
 * that page acts on. onShown needs an email, so showEmail also calls it at its end, and
 * bodyRequested keeps the body request to one per visit of the page. Attachments and inline images
 * are downloaded on demand through MailModel, and files open through a FileProvider uri.
 */
package com.email.outlookmail.hotmail.ui.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.MailDetailBinding
import butterknife.ButterKnife
import butterknife.Unbinder
import callback.ResultListener
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.common.DownloadCallback
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.model.MailModel
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.`object`.Contact
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.data.`object`.EmailAttachmentFile
import com.email.outlookmail.hotmail.ui.compose.AttachFilesAdapter
import com.email.outlookmail.hotmail.ui.detail.customview.CustomWebView
import com.email.outlookmail.hotmail.ui.detail.customview.ItemInforDetail
import com.email.outlookmail.hotmail.ui.detail.viewmodel.DetailMailViewItemModel
import com.email.outlookmail.hotmail.ui.detail.viewmodel.MailSearchViewModel
import com.email.outlookmail.hotmail.utils.FileUtils
import com.email.outlookmail.hotmail.utils.ToastHelper
import com.email.outlookmail.hotmail.utils.ViewUtils
import com.email.outlookmail.hotmail.services.notifiation.NewMailUtils
import java.io.File

/**
 * One page of the detail pager: the mail at [position] of the activity's id list (keywords), in
 * the folder the activity got (query). Its views are bound by DetailMailItemFragment_ViewBinding.
 */
class DetailMailItemFragment : Fragment() {
    lateinit var tvFrom: TextView
    lateinit var tvAddressMail: TextView
    lateinit var ivAvatar: ImageView
    lateinit var ivMarkImportant: ImageView
    lateinit var tvSubject: TextView
    lateinit var tvTime: TextView
    lateinit var rcvAttachments: RecyclerView
    lateinit var tvAllSize: TextView
    lateinit var lnlAttachsFiles: LinearLayout
    lateinit var wvContentMail: CustomWebView
    lateinit var progressLoading: ProgressBar
    lateinit var msg: TextView
    lateinit var btnRetry: Button
    lateinit var retryView: RelativeLayout
    lateinit var scrollView: NestedScrollView
    lateinit var ivDetail: ImageView
    lateinit var llToMeDetail: LinearLayout
    lateinit var itemFrom: ItemInforDetail
    lateinit var itemTo: ItemInforDetail
    lateinit var itemCc: ItemInforDetail
    lateinit var itemBcc: ItemInforDetail
    lateinit var itemDate: ItemInforDetail
    lateinit var markImportant: Drawable
    lateinit var markNotImportant: Drawable

    /**
     * Scoped to the activity, so every page of the pager sees the same instance and the same
     * lastPosition and totalCount.
     */
    private val activityViewModel: MailSearchViewModel by activityViewModels()
    /**
     * Scoped to this fragment and created in onViewCreated; reading it earlier throws.
     */
    private lateinit var viewModel: DetailMailViewItemModel
    private lateinit var attachFilesAdapter: AttachFilesAdapter
    private var unbinder: Unbinder? = null
    /**
     * The last non-null email shown. It stays null until the first one arrives, and until then
     * onShown, openAttachment and onViewClicked do nothing.
     */
    private var email: Email? = null
    private var position = 0
    /**
     * True once this visit has asked for the body; cleared when another page comes into view or
     * retry is pressed.
     */
    private var bodyRequested = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = MailDetailBinding.inflate(inflater, container, false).root
        // Fills the lateinit view fields from the inflated root; onDestroyView releases them.
        unbinder = ButterKnife.bind(this, root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws unless the fragment was given arguments, as newInstance does.
        position = requireArguments().getInt(KEY_POSITION)
        // A position outside the id list gives an empty id to the factory.
        val emailId = activityViewModel.keywords.getOrNull(position) ?: ""
        viewModel = ViewModelProvider(this, DetailMailViewItemModel.MailItemViewModelFactory(
            requireActivity().application, emailId, activityViewModel.query))[DetailMailViewItemModel::class.java]
        attachFilesAdapter = AttachFilesAdapter(ArrayList())
        rcvAttachments.layoutManager = LinearLayoutManager(requireContext())
        rcvAttachments.adapter = attachFilesAdapter
        // Rows are recycled, so the buttons are hidden and the click listener is set again each
        // time a row is attached.
        rcvAttachments.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(row: View) {
                // In the detail a row opens its file; the compose actions stay hidden.
                ViewUtils.setVisibilities(View.GONE, row.findViewById(R.id.imv_delete), row.findViewById(R.id.imv_edit))
                row.setOnClickListener {
                    // Read at click time, not attach time, so it follows the row's current
                    // binding. NO_POSITION (-1) makes getOrNull return null, and the click does
                    // nothing.
                    val index = rcvAttachments.getChildAdapterPosition(row)
                    // Indexes the email's own list, the same one showAttachments hands the
                    // adapter, so each row matches its file.
                    email?.attachFiles?.getOrNull(index)?.let { openAttachment(it) }
                }
            }

            override fun onChildViewDetachedFromWindow(row: View) {}
        })
        // Only the To, Cc and Bcc rows are wired here; the From row goes through onViewClicked.
        val onAccount = ItemInforDetail.OnAccountClickListener { openContact(it.displayInfo, it.accountEmail) }
        listOf(itemTo, itemCc, itemBcc).forEach { it.setOnClickAccount(onAccount) }
        btnRetry.setOnClickListener {
            bodyRequested = false
            email?.let { showEmail(it) }
        }
        viewModel.mutableEmailLiveData.observe(viewLifecycleOwner) { showEmail(it) }
        // Leaving the view clears bodyRequested, so coming back asks again for a body that is
        // still missing.
        activityViewModel.lastPosition.observe(viewLifecycleOwner) { if (it == position) onShown() else bodyRequested = false }
        activityViewModel.totalCount.observe(viewLifecycleOwner) { onMenuCommand(it) }
    }

    /**
     * This page became the one in view: the activity gets its mail, it is marked read, and its
     * body is fetched if not stored yet. Only the page in view asks, as each request cancels the
     * fetches still pending.
     */
    private fun onShown() {
        val shown = email ?: return
        // Tells the activity which mail is in view.
        activityViewModel.emailResult.value = shown
        MailModel.markAsReadIfUnread(shown)
        NewMailUtils.cancelNotification(requireContext(), shown.emailId)
        // An empty body is asked for once per visit; the model emits the loaded mail, which runs
        // showEmail again.
        if (shown.body.isNullOrEmpty() && !bodyRequested) {
            bodyRequested = true
            MailModel.loadBodyForDetail(activityViewModel.query, shown)
        }
    }

    private fun showEmail(loaded: Email?) {
        // The previous email's fields stay on screen under the retry view.
        if (loaded == null) {
            retryView.visibility = View.VISIBLE
            return
        }
        email = loaded
        retryView.visibility = View.GONE
        tvSubject.text = loaded.subject
        // With no sender name the address is used, so it appears in both tvFrom and tvAddressMail.
        val fromName = if (loaded.fromName.isNullOrEmpty()) loaded.fromAddress else loaded.fromName
        tvFrom.text = fromName
        tvAddressMail.text = loaded.fromAddress
        ViewUtils.loadLetterInto(ivAvatar, fromName)
        tvTime.text = loaded.date
        ivMarkImportant.setImageDrawable(if (loaded.isFlagged) markImportant else markNotImportant)
        itemFrom.setContent(fromName + " <" + loaded.fromAddress + ">")
        showRecipients(itemTo, loaded.toAddress)
        showRecipients(itemCc, loaded.ccAddress)
        showRecipients(itemBcc, loaded.bccAddress)
        itemDate.setContent(loaded.date)
        showAttachments(loaded)
        if (loaded.body.isNullOrEmpty()) {
            progressLoading.visibility = View.VISIBLE
        } else {
            progressLoading.visibility = View.GONE
            showBody(loaded)
        }
        // Covers a mail that arrives while its page is already in view, when lastPosition has no
        // new value to trigger onShown.
        if (activityViewModel.lastPosition.value == position) onShown()
    }

    private fun showRecipients(item: ItemInforDetail, contacts: List<Contact>?) {
        // A null or empty list hides the row, and setContent still gets an empty list.
        item.visibility = if (contacts.isNullOrEmpty()) View.GONE else View.VISIBLE
        item.setContent(contacts.orEmpty().map { contact ->
            Account().apply {
                accountEmail = contact.email
                fullName = contact.name
            }
        })
    }

    private fun showAttachments(loaded: Email) {
        val files = loaded.attachFiles.orEmpty()
        lnlAttachsFiles.visibility = if (files.isEmpty()) View.GONE else View.VISIBLE
        // The sum of all attachment sizes; with no attachments the section is hidden.
        tvAllSize.text = FileUtils.formatFileSize(files.sumOf { it.size })
        attachFilesAdapter.updateFiles(files)
    }

    /**
     * Inline images are referenced as cid:<Content-ID> in the body: each one already downloaded is
     * pointed at its file, the others are downloaded and the body shown again.
     */
    private fun showBody(loaded: Email) {
        var html = loaded.body
        for (inline in loaded.inlineFiles.orEmpty()) {
            // An inline file without an id is skipped; an id of <img1> becomes cid:img1.
            val cid = "cid:" + (inline.id ?: continue).trim('<', '>')
            val path = inline.pathDownloaded
            if (!path.isNullOrEmpty() && File(path).exists()) {
                html = html.replace(cid, "file://" + path)
            } else if (html.contains(cid)) {
                MailModel.downloadInlineAttachment(loaded, inline, object : DownloadCallback<EmailAttachmentFile> {
                    override fun onDownloaded(result: EmailAttachmentFile) {
                        // Redraws only if this page still shows this same Email object and still
                        // has a view; after a newer emission or once the view is destroyed, the
                        // result is dropped.
                        if (email === loaded && view != null) showBody(loaded)
                    }

                    override fun onError(message: String?) {}
                })
            }
        }
        // Loaded at once with whatever images are ready; each finished download loads it again.
        wvContentMail.loadHtml(html)
    }

    /** Opens the downloaded copy, downloading it to the app's storage first when there is none. */
    private fun openAttachment(file: EmailAttachmentFile) {
        val current = email ?: return
        // An empty string means no local copy was found.
        val local = attachFilesAdapter.resolveLocalPath(file)
        if (local.isNotEmpty()) {
            viewFile(local)
            return
        }
        progressLoading.visibility = View.VISIBLE
        MailModel.downloadAttachment(current, file, object : DownloadCallback<EmailAttachmentFile> {
            override fun onDownloaded(result: EmailAttachmentFile) {
                // Stored before the view check, so the path is kept even when the page's view is
                // already gone.
                EmailSharedPreference.putAttachPath(FileUtils.getFileKey(result), result.pathDownloaded)
                if (view == null) return
                progressLoading.visibility = View.GONE
                // Redraws the rows so they show the finished download.
                attachFilesAdapter.notifyDataSetChanged()
                viewFile(result.pathDownloaded)
            }

            override fun onError(message: String?) {
                if (view == null) return
                progressLoading.visibility = View.GONE
                ToastHelper.showShort(message)
            }
        })
    }

    private fun viewFile(path: String) {
        val context = requireContext()
        // The authority is the package name plus .provider, and FileProvider throws
        // IllegalArgumentException for a file outside its configured paths.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", File(path))
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, FileUtils.getMimeType(path) ?: "*/*")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastHelper.showShort(e.message)
        }
    }

    /** The codes the activity's menu sets in totalCount: 3 attachments, 1 cc and bcc, 5 bcc. */
    private fun onMenuCommand(code: Int?) {
        // Every page observes the same value, so only the page in view acts on it.
        if (activityViewModel.lastPosition.value != position) return
        when (code) {
            3 -> scrollView.smoothScrollTo(0, lnlAttachsFiles.top)
            1, 5 -> llToMeDetail.visibility = View.VISIBLE
        }
    }

    private fun openContact(name: String?, address: String?) {
        (activity as? DetailMailContainerActivity)?.openContactDetail(name, address)
    }

    fun onViewClicked(view: View) {
        // Dispatches by view id; nothing happens until an email has been shown.
        val current = email ?: return
        when (view.id) {
            R.id.ic_mark_important -> {
                // The flag and the icon change locally first; both listeners passed to markEmail
                // do nothing.
                current.isFlagged = !current.isFlagged
                ivMarkImportant.setImageDrawable(if (current.isFlagged) markImportant else markNotImportant)
                MailModel.markEmail(current, object : ResultListener<Email> {
                    override fun onSuccess(result: Email) {}
                }, object : ResultListener<Email> {
                    override fun onSuccess(result: Email) {}
                })
            }
            R.id.item_from -> openContact(current.fromName, current.fromAddress)
            R.id.ll_to_me -> {
                // Toggles the recipient details, turning the chevron 180 degrees while they are
                // open.
                val show = llToMeDetail.visibility != View.VISIBLE
                llToMeDetail.visibility = if (show) View.VISIBLE else View.GONE
                ivDetail.rotation = if (show) 180f else 0f
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the bound views, since in a pager the fragment can outlive its view.
        unbinder?.unbind()
        unbinder = null
    }

    companion object {
        private const val KEY_POSITION = "BUNDLE_KEY_POSITION"

        /**
         * Stores the pager position in the arguments, where onViewCreated reads it back.
         */
        fun newInstance(pos: Int): DetailMailItemFragment {
            val fragment = DetailMailItemFragment()
            fragment.arguments = bundleOf(KEY_POSITION to pos)
            return fragment
        }
    }
}
