/*
 * Keeps a live list of every stored account and deletes an account by its email on the IO
 * dispatcher inside the view model's scope.
 */
package com.email.outlookmail.hotmail.ui.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.`object`.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManageAccountViewModel : ViewModel() {

    var allAccounts: LiveData<List<Account>> = RoomDbHelper.getInstance().observeAccounts()

    /**
     * The returned Job is cancelled along with the view model.
     */
    fun deleteAccountByAccountMail(accountMail: String) = viewModelScope.launch(Dispatchers.IO) {
        RoomDbHelper.getInstance().database.accountDao().deleteByEmail(accountMail)
    }
}
