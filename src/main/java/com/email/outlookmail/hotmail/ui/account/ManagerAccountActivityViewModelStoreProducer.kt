/*
 * Returns the activity's own ViewModelStore on each call, so ViewModels obtained through it are
 * scoped to that activity.
 */
package com.email.outlookmail.hotmail.ui.account

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ManagerAccountActivityViewModelStoreProducer(
    private val ownerActivity: ComponentActivity
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore = ownerActivity.viewModelStore
}
