/*
 * Supplies the ViewModel factory for a lazily resolved owner. It uses the owner's default factory
 * when the owner has one, and the fragment's otherwise.
 */
package com.email.outlookmail.hotmail.ui.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

// Function0<Factory>
class SearchFragmentViewModelFactoryGetter(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<ViewModelProvider.Factory> {
    // Function0<Factory> : () -> Factory
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner on the first call only.
        val owner = ownerDelegate.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
