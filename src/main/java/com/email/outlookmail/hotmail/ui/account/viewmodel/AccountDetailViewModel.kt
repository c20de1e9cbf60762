/*
 * Exposes one stored account as LiveData that follows whatever address is posted to mailInput,
 * querying the database again on each new value.
 */
package com.email.outlookmail.hotmail.ui.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.`object`.Account

class AccountDetailViewModel : ViewModel() {
    var mailInput = MutableLiveData<String>()
    var account: LiveData<Account>? = mailInput.switchMap {
        RoomDbHelper.getInstance().observeAccount(it)
    }
}
