/*
 * Supplies ViewModelProvider with a PremiumViewModel built from the Application it holds.
 */
package com.email.outlookmail.hotmail.ui.iap

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class PremiumViewModelFactory(private val application: Application) : ViewModelProvider.Factory {

    /**
     * Returns a new PremiumViewModel whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PremiumViewModel(application) as T
    }
}
