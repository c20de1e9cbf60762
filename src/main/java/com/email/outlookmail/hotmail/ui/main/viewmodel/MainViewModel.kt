/*
 * Holds the main screen's shared state. On creation it stores a default language if none is saved,
 * seeds the search hint from a string resource, and observes every account in the Room database.
 * The current account is picked from that list by email match and forwarded into accountSelection,
 * which observers read. The remaining fields are plain mutable state that callers read and write.
 */
package com.email.outlookmail.hotmail.ui.main.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.common.FilterType
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.utils.CountryUtils

class MainViewModel(context: Context) : ViewModel() {

    var accountList: LiveData<List<Account>>

    private var selectedAccount: LiveData<Account?>

    var accountSelection = MediatorLiveData<Account>()

    var searchQuery = MutableLiveData<String>()

    var pageIndex = 1

    var syncing = false

    var accountChanging = false

    var selectedEmail: Email? = null

    var searchKeyword = MutableLiveData<String>()

    var folderName = MutableLiveData<String>()

    var filterType: FilterType = FilterType.ALL

    init {
        // getCountryList must return a non-empty list here, since index 0 is read.
        if (EmailSharedPreference.getLanguageDefault() == null) {
            EmailSharedPreference.setLanguageDefault(
                CountryUtils.getCountryList(context)[0])
        }
        searchKeyword.value = context.resources.getString(R.string.search_emails)
        accountList = RoomDbHelper.getInstance().database.accountDao().observeAll()
        // Example: with accounts a and b, where b's email equals the current account's, the result
        // is b; with no match or an empty list it is null. The mapping runs only while something
        // observes it through accountSelection.
        selectedAccount = accountList
            .map { input: List<Account> ->
                val list: MutableList<Account> = ArrayList()
                for (value in input) {
                    if (value.accountEmail.equals(
                            AccountManager.getCurrentAccount().accountEmail
                        )
                    ) {
                        list.add(value)
                    }
                }
                if (list.isEmpty()) null else list.first()
            }
        accountSelection.addSource(selectedAccount) { account: Account? ->
            accountSelection.value = account
        }
    }

}
