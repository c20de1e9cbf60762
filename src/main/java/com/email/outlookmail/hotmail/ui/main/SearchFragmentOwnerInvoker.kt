package com.email.outlookmail.hotmail.ui.main

import androidx.lifecycle.ViewModelStoreOwner

// Function0<ViewModelStoreOwner> : () -> ViewModelStoreOwner, invoke() calls the ownerProducer Function0.invoke() function and casts the result to ViewModelStoreOwner.
class SearchFragmentOwnerInvoker(
    private val ownerProducer: () -> Any
) :
    Function0<ViewModelStoreOwner> {
    /**
     * The unchecked cast throws if the producer returns anything other than a ViewModelStoreOwner,
     * null included.
     */
    override fun invoke(): ViewModelStoreOwner {
        // ownerProducer(): () -> Any invoke : Object
        return ownerProducer() as ViewModelStoreOwner
    }
}
