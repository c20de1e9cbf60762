/*
 * Runs an email search for the current account that reacts to six LiveData parameters: folder
 * name, search text, search-by mode, and the unread, flagged and attachment filters. Each
 * parameter change makes a mediator trigger emit, and its switchMap builds a query through
 * RoomDbHelper.searchEmails. searchResults then passes that query's rows on to observers. The
 * constructor wires this chain first and then applies the default filters, so the query can only
 * start once search text is also set.
 */
package com.email.outlookmail.hotmail.ui.main.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.switchMap
import com.email.outlookmail.hotmail.common.SearchBy
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.utils.EmailUtils

class SearchViewModel(application: Application, val folderName: String) :
    AndroidViewModel(application) {

    var folderNameData: MutableLiveData<String> = MutableLiveData()
    var searchByData: MutableLiveData<SearchBy> = MutableLiveData()
    var unreadOnlyData: MutableLiveData<Boolean> = MutableLiveData()
    var flaggedOnlyData: MutableLiveData<Boolean> = MutableLiveData()
    var attachmentOnlyData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Gets no default value, so no search runs until the UI sets one here.
     */
    var searchTextData: MutableLiveData<String> = MutableLiveData()
    private var searchResultSource: LiveData<List<Email>> = MutableLiveData()
    /**
     * Emits true whenever any search parameter changes; only the emission matters, not the value.
     */
    private val triggerLiveData: MediatorLiveData<Boolean> = MediatorLiveData()

    var searchResults: MediatorLiveData<List<Email>> = MediatorLiveData()

    init {
        folderNameData.value = folderName
        // The getter adds sources to triggerLiveData on every read, and it is read only here;
        // triggerLiveData is declared above this block, so it already exists when the getter runs.
        searchResultSource = searchEmailLiveData
        searchResults.addSource(searchResultSource) { value ->
            searchResults.value = value
        }
        // Runs after the chain is wired, so these defaults pass through the trigger just like user
        // changes.
        resetFilters()
    }

    /**
     * Checks both that every LiveData holder exists and that each one holds a value, which lets
     * the query below unwrap the filter flags with !!.
     */
    private fun isReadyToSearch(): Boolean {
        return EmailUtils.allNonNull(
            searchTextData, searchByData, unreadOnlyData,
            folderNameData, flaggedOnlyData, attachmentOnlyData
        )
                && EmailUtils.allNonNull(
            searchTextData.value, searchByData.value, unreadOnlyData.value,
            folderNameData.value, flaggedOnlyData.value, attachmentOnlyData.value
        )
    }

    private val searchEmailLiveData: LiveData<List<Email>>
        get() {
            // Any change of a search parameter re-runs the query
            triggerLiveData.addSource(searchTextData) {
                triggerLiveData.value = true
            }
            triggerLiveData.addSource(searchByData) {
                triggerLiveData.value = true
            }
            triggerLiveData.addSource(unreadOnlyData) {
                triggerLiveData.value = true
            }
            triggerLiveData.addSource(flaggedOnlyData) {
                triggerLiveData.value = true
            }
            triggerLiveData.addSource(folderNameData) {
                triggerLiveData.value = true
            }
            triggerLiveData.addSource(attachmentOnlyData) {
                triggerLiveData.value = true
            }
            return triggerLiveData.switchMap labelAction@{
                val account = AccountManager.getCurrentAccount()
                // Returning null leaves switchMap with no query source, so searchResults keeps its
                // previous list.
                if (!isReadyToSearch()) {
                    return@labelAction null
                }
                var searchBy = searchByData.value
                // RECENT is searched like ALL, across sender, recipient and subject.
                if (searchBy == SearchBy.RECENT) {
                    searchBy = SearchBy.ALL
                }
                val unreadOnly = unreadOnlyData.value
                val flagged = flaggedOnlyData.value
                val withAttachment = attachmentOnlyData.value
                // Example: FROM turns on only the sender match, while ALL turns on all three.
                val searchFromEnabled = searchBy == SearchBy.ALL || searchBy == SearchBy.FROM
                val searchToEnabled = searchBy == SearchBy.ALL || searchBy == SearchBy.TO
                val searchSubjectEnabled = searchBy == SearchBy.ALL || searchBy == SearchBy.SUBJECT
                return@labelAction RoomDbHelper.getInstance().searchEmails(
                    account.accountEmail, folderNameData.value, searchTextData.value,
                    searchFromEnabled,
                    searchToEnabled,
                    searchSubjectEnabled,
                    unreadOnlyData.value!!,
                    flaggedOnlyData.value!!,
                    attachmentOnlyData.value!!, -1, -1
                )
            }
        }

    /**
     * Clears the three filters and restores ALL matching; each assignment is a parameter change
     * that can re-run the search.
     */
    fun resetFilters() {
        unreadOnlyData.value = false
        flaggedOnlyData.value = false
        attachmentOnlyData.value = false
        searchByData.value = SearchBy.ALL
    }

    /**
     * Passes the application and folder name into the constructor, whatever view model class is
     * asked for.
     */
    class SearchViewModelFactory(private val mApplication: Application, private val folderApiName: String) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SearchViewModel(mApplication, folderApiName) as T
        }
    }
}
