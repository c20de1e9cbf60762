/*
 * Supplies a ViewModelProvider factory that builds AIWriterViewModel around the Application given
 * at construction.
 */
package com.email.outlookmail.hotmail.ui.compose.viewmodel

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AIWriterViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {
    
    /**
     * Ignores modelClass and always returns an AIWriterViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AIWriterViewModel(application) as T
    }
}
