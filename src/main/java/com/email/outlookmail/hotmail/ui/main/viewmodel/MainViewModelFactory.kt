/*
 * Gives the lifecycle framework a MainViewModel built from the stored Context, whatever view model
 * class is requested.
 */
package com.email.outlookmail.hotmail.ui.main.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MainViewModelFactory(private val context: Context) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainViewModel(context) as T
    }
}
