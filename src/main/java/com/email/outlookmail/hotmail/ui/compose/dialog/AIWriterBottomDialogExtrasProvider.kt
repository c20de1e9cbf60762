/*
 * Supplies view model creation extras from the given producer when one is set, falling back to the
 * host activity's default extras otherwise.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class AIWriterBottomDialogExtrasProvider(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
