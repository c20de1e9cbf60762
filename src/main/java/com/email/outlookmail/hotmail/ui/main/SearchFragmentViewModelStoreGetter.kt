/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving it on first call.
 */
package com.email.outlookmail.hotmail.ui.main

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// ownerDelegate: Lazy<ViewModelStoreOwner>
// ownerDelegate.value -> ViewModelStoreOwner

// Function0<ViewModelStore>
class SearchFragmentViewModelStoreGetter(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The store belongs to the owner, so ViewModels kept here live as long as it does.
        return ownerDelegate.value.viewModelStore
    }
}
