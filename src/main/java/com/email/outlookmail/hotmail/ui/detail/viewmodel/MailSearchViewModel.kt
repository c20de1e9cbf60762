/*
 * Holds search screen state in a ViewModel: the result email, keywords, page, counts, selection
 * and query.
 */
package com.email.outlookmail.hotmail.ui.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.email.outlookmail.hotmail.data.`object`.Email

class MailSearchViewModel(application: Application) : AndroidViewModel(application) {
    var emailResult = MutableLiveData<Email?>()
    var keywords: MutableList<String?> = ArrayList()
    var page = 0
    var lastPosition = MutableLiveData<Int>()
    var totalCount = MutableLiveData<Int>()
    var selectedIndex: Int? = null
    var query: String? = null

    init {
        // lastPosition starts at -1, so observers receive a value before any position is set.
        lastPosition.value = -1
    }
}
