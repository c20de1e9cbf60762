package com.email.outlookmail.hotmail.ui.compose.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * Activity default factory, matching the activity-scoped store. Throws when the fragment is
 * detached.
 */
class AIWriteResultDialogFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
