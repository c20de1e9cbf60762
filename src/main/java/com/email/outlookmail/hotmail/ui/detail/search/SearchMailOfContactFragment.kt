/*
 * Turns SearchFragment into a fixed search for mail from one contact. It hides the search bar,
 * forces the search type to FROM and fills the query with the email held by the hosting
 * SearchMailOfContactActivity. Listener setup is skipped, and an empty result shows a loading
 * state.
 */
package com.email.outlookmail.hotmail.ui.detail.search

import android.view.View
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.common.SearchBy
import com.email.outlookmail.hotmail.ui.customview.CustomRecyclerView
import com.email.outlookmail.hotmail.ui.detail.adapter.ContactMailAdapter
import com.email.outlookmail.hotmail.ui.main.SearchFragment
import com.email.outlookmail.hotmail.ui.main.adapter.MailAdapter

class SearchMailOfContactFragment : SearchFragment() {
    override fun createAdapter(): MailAdapter {
        return ContactMailAdapter()
    }

    override fun initSearchBar() {
        super.initSearchBar()
        searchBarLayout.visibility = View.GONE
        // A different host type throws ClassCastException; a detached fragment gives null, and the
        // !! on the next line then throws.
        val searchActivity = activity as SearchMailOfContactActivity?
        val searchEmail = searchActivity!!.emailToSearch
        searchViewModel.searchByData.value = SearchBy.FROM
        searchEditText.setText(searchEmail)
        // The cursor stays hidden until onStartSearch shows it again.
        searchEditText.isCursorVisible = false
    }

    override fun onStartSearch() {
        super.onStartSearch()
        searchEditText.isCursorVisible = true
    }

    override fun initListeners() {
        // Intentionally left empty
    }
    
    override fun showEmptyState() {
        // An empty result shows the loading text in LOADING state rather than an empty message.
        recyclerView.emptyText = resources.getString(R.string.loading_mail)
        recyclerView.setState(CustomRecyclerView.State.LOADING)
    }

}
