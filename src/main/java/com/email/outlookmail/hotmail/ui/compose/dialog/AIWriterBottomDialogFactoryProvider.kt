package com.email.outlookmail.hotmail.ui.compose.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.email.outlookmail.hotmail.ui.compose.viewmodel.AIWriterViewModelFactory

/**
 * The view model's own factory (it takes the Application), for the activity-scoped store. Throws
 * when the fragment is detached.
 */
class AIWriterBottomDialogFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return AIWriterViewModelFactory(fragment.requireActivity().application)
    }
}
