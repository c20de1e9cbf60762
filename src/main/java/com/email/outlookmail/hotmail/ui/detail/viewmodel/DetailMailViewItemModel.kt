/*
 * Gives the detail screen one email, looked up by id and folder, as LiveData from RoomDbHelper.
 * The database LiveData is mirrored into a MediatorLiveData, and the nested factory passes the id
 * and folder into the constructor.
 */
package com.email.outlookmail.hotmail.ui.detail.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.`object`.Email

class DetailMailViewItemModel(application: Application, emailId: String,
                              folderName: String?) : AndroidViewModel(application) {
    var emailLiveData: LiveData<Email?> = RoomDbHelper.getInstance().observeEmail(emailId, folderName)
    var mutableEmailLiveData = MediatorLiveData<Email?>()

    init {
        // Copies each emitted email into the mediator; the source is observed only while the
        // mediator has active observers.
        mutableEmailLiveData.addSource(emailLiveData) { mutableEmailLiveData.setValue(it) }
    }

    /**
     * Returns a DetailMailViewItemModel whatever modelClass is requested.
     */
    class MailItemViewModelFactory(val application: Application,
                                   val emailId: String,
                                   val folderName: String?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return DetailMailViewItemModel(application, emailId, folderName) as T
        }
    }
}
