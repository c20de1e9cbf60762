/*
 * Builds a per-folder search screen. onViewCreated picks the folder, creates a SearchViewModel for
 * it through its factory, sets up the adapter and the search bar observers, and registers this
 * fragment as the SearchView's listener. Each text change calls onStartSearch, which starts the
 * refresh bar and writes the trimmed words into searchTextData. The view model's searchResults
 * LiveData then calls showResults, which stops the bar, keeps the list for openEmail and fills the
 * adapter. The search-by and filter LiveData values drive the labels that showConditions builds,
 * and the recent searches come from RoomDbHelper's LiveData.
 */
package com.email.outlookmail.hotmail.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding2.MailSearchBinding
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.common.SearchBy
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.data.`object`.RecentSearch
import com.email.outlookmail.hotmail.ui.customview.CustomRecyclerView
import com.email.outlookmail.hotmail.ui.detail.DetailMailContainerActivity
import com.email.outlookmail.hotmail.ui.detail.viewmodel.MailSearchViewModel
import com.email.outlookmail.hotmail.ui.dialog.DialogSearchType
import com.email.outlookmail.hotmail.ui.main.adapter.MailAdapter
import com.email.outlookmail.hotmail.ui.main.adapter.SearchMailAdapter
import com.email.outlookmail.hotmail.ui.main.customview.search.SearchView
import com.email.outlookmail.hotmail.ui.main.viewmodel.SearchViewModel

/**
 * Searches the mail of one folder: the folder the activity's MailSearchViewModel names (query),
 * else the current account's inbox. Typing searches, the search key keeps the words as a recent
 * search, and a result opens the mail.
 */
open class SearchFragment : Fragment(), SearchView.OnSearchViewListener {

    /**
     * Set in onCreateView; the three view getters below read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MailSearchBinding
    /**
     * Set in onViewCreated from the chosen folder; it exists only after the view has been created.
     */
    lateinit var searchViewModel: SearchViewModel
    lateinit var adapter: MailAdapter
    /**
     * The list last shown, kept in the adapter's order. openEmail builds its id list and position
     * from it, so it must change together with the adapter in showResults.
     */
    private var emails: List<Email> = emptyList()

    // The activity's view model, as viewModels(ownerProducer = { requireActivity() }) gives it
    private val ownerDelegate = lazy(LazyThreadSafetyMode.NONE, SearchFragmentOwnerInvoker { requireActivity() })
    private val mailSearchViewModel: MailSearchViewModel by createViewModelLazy(
        MailSearchViewModel::class, SearchFragmentViewModelStoreGetter(ownerDelegate),
        SearchFragmentCreationExtrasGetter(null, ownerDelegate), SearchFragmentViewModelFactoryGetter(this, ownerDelegate)
    )

    val searchBarLayout: View get() = binding.cvSearchContainer
    /**
     * The text field inside the SearchView; onStartSearch reads the words from it.
     */
    val searchEditText: AppCompatAutoCompleteTextView get() = binding.searchView.editText
    val recyclerView: CustomRecyclerView get() = binding.recyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MailSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The folder decides which SearchViewModel is built.
        val folderName = mailSearchViewModel.query ?: AccountManager.getCurrentAccount().folderNameInbox
        // ViewModelProvider keeps one SearchViewModel per fragment owner, so the factory runs only
        // when none exists yet; an existing model keeps the folder it was made with.
        searchViewModel = ViewModelProvider(
            this, SearchViewModel.SearchViewModelFactory(requireActivity().application, folderName.toString())
        )[SearchViewModel::class.java]
        // createAdapter is open, so a subclass can return another MailAdapter; showResults passes
        // the search words only when the adapter is a SearchMailAdapter.
        adapter = createAdapter()
        // Only a tap matters here; row actions, selection counts and replies are received and
        // ignored.
        adapter.setListener(object : MailAdapter.MailListener {
            override fun onEmailClick(position: Int, email: Email) = openEmail(position)
            override fun onEmailAction(action: Int, email: Email) {}
            override fun onSelectionChanged(count: Int) {}
            override fun onReply(email: Email) {}
        })
        recyclerView.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.recyclerView.adapter = adapter
        // Pull-to-refresh is off; horizontalRefreshView shows search progress instead.
        binding.swipeRefresh.isEnabled = false
        initSearchBar()
        initListeners()
        // A null result is shown as an empty list, so it brings up the empty state.
        searchViewModel.searchResults.observe(viewLifecycleOwner) { showResults(it ?: emptyList()) }
        // If the field already holds words when the view is created, the search runs at once
        // instead of waiting for the next text change.
        if (searchEditText.text.isNotEmpty()) {
            onStartSearch()
        }
    }

    open fun createAdapter(): MailAdapter {
        return SearchMailAdapter()
    }

    open fun initSearchBar() {
        // One observer serves all four LiveData values. A change to any of them rebuilds every
        // label from the current values.
        val conditionsObserver = androidx.lifecycle.Observer<Any?> { showConditions() }
        searchViewModel.searchByData.observe(viewLifecycleOwner, conditionsObserver)
        searchViewModel.unreadOnlyData.observe(viewLifecycleOwner, conditionsObserver)
        searchViewModel.flaggedOnlyData.observe(viewLifecycleOwner, conditionsObserver)
        searchViewModel.attachmentOnlyData.observe(viewLifecycleOwner, conditionsObserver)
        // Each change in the stored recent searches is pushed into the search view's list.
        RoomDbHelper.getInstance().recentSearches.observe(viewLifecycleOwner) {
            binding.searchView.setRecentSearches(it)
        }
    }

    open fun initListeners() {
        binding.searchView.setListener(this)
        // Focuses the field so it takes typing as soon as the screen opens.
        searchEditText.requestFocus()
    }

    /** Runs the search for the words in the search field. */
    open fun onStartSearch() {
        // The bar stays on until showResults turns it off when the results arrive.
        binding.horizontalRefreshView.setRefreshing(true)
        // Setting this LiveData value starts the search; for example, "  invoice " is searched as
        // "invoice".
        searchViewModel.searchTextData.value = searchEditText.text.toString().trim()
    }

    open fun showEmptyState() {
        // The text is set before the state changes, so the empty view shows it as soon as it
        // appears.
        recyclerView.emptyText = getString(R.string.search_no_result)
        recyclerView.setState(CustomRecyclerView.State.EMPTY)
    }

    private fun showResults(result: List<Email>) {
        binding.horizontalRefreshView.setRefreshing(false)
        emails = result
        (adapter as? SearchMailAdapter)?.setSearchText(searchViewModel.searchTextData.value.orEmpty())
        // The adapter diffs the new list against its previous one, so only the rows that changed
        // are updated.
        adapter.setEmails(result)
        if (result.isEmpty()) showEmptyState() else recyclerView.setState(CustomRecyclerView.State.CONTENT)
    }

    private fun showConditions() {
        val labels = ArrayList<String>()
        // The search-by label always comes first. ALL, RECENT or a null value shows the "all"
        // label; for example, FROM with unread and flagged on gives from, unread, flagged.
        labels.add(getString(when (searchViewModel.searchByData.value) {
            SearchBy.FROM -> R.string.search_by_from
            SearchBy.TO -> R.string.search_by_to
            SearchBy.SUBJECT -> R.string.search_by_subject
            else -> R.string.search_by_all
        }))
        // Comparing with true makes a null value count as off.
        if (searchViewModel.unreadOnlyData.value == true) labels.add(getString(R.string.search_unread))
        if (searchViewModel.flaggedOnlyData.value == true) labels.add(getString(R.string.search_flagged))
        if (searchViewModel.attachmentOnlyData.value == true) labels.add(getString(R.string.search_attachment))
        binding.searchView.setConditions(labels)
    }

    /** Opens the tapped result in the mail detail pager, which pages through all the results. */
    fun openEmail(position: Int) {
        // The folder name and the type looked up from it go along with the ids.
        val folderName = searchViewModel.folderNameData.value
        val intent = Intent(requireContext(), DetailMailContainerActivity::class.java)
            .putExtra(DetailMailContainerActivity.LIST_EMAIL_IDS_KEY, emails.joinToString(":") { it.emailId })
            .putExtra(DetailMailContainerActivity.POSITION_KEY, position)
            .putExtra(DetailMailContainerActivity.FOLDER_API_NAME_KEY, folderName)
            .putExtra(DetailMailContainerActivity.FOLDER_TYPE_KEY, AccountManager.getFolderTypeByFolderApiName(folderName))
        startActivity(intent)
    }

    /**
     * Every change in the text starts a new search.
     */
    override fun onSearchTextChanged(text: String) {
        onStartSearch()
    }

    /**
     * Submitting does not search again; it only stores non-empty text as a recent search.
     */
    override fun onSearchSubmit(text: String) {
        if (text.isNotEmpty()) {
            RoomDbHelper.getInstance().addRecentSearch(text)
        }
    }

    override fun onSearchBack() {
        // Goes through the dispatcher, so the activity's registered back callbacks run.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    override fun onSearchFilterClicked() {
        // Shown with the child fragment manager, so the dialog is tied to this fragment.
        DialogSearchType().show(childFragmentManager, "DialogSearchType")
    }

    override fun onRecentSearchSelected(recentSearch: RecentSearch) {
        // The search-by is set to RECENT before the text is written; FirstConditionSearchView
        // shows RECENT as the "all" choice.
        searchViewModel.searchByData.value = SearchBy.RECENT
        searchEditText.setText(recentSearch.searchString)
        // Moves the cursor to the end of the inserted words.
        searchEditText.setSelection(searchEditText.text.length)
    }

    override fun onRecentSearchRemoved(recentSearch: RecentSearch) {
        // Only the stored search is removed; the list on screen updates through the recentSearches
        // observer set up in initSearchBar.
        RoomDbHelper.getInstance().removeRecentSearch(recentSearch)
    }
}
