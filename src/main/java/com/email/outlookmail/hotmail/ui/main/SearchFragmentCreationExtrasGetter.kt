package com.email.outlookmail.hotmail.ui.main

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

// Function0<CreationExtras>
class SearchFragmentCreationExtrasGetter(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) :
    Function0<CreationExtras> {
    // Function0<CreationExtras> : () -> CreationExtras
    override fun invoke(): CreationExtras {

        // use the extras from extrasProducer when it is set and gives a result
        extrasProducer?.invoke()?.let { return it }

        // The owner is resolved only when no producer is set. The order is the producer's extras,
        // then the owner's default extras, then CreationExtras.Empty.
        val owner = ownerDelegate.value

        // if owner is HasDefaultViewModelProviderFactory .. thì return defaultViewModelCreationExtras; .. else return CreationExtras.Empty
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
