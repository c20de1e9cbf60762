/*
 * Returns the host activity's view model store, sharing models with the activity; requireActivity
 * throws when the fragment is detached.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class AIWriteResultDialogViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
