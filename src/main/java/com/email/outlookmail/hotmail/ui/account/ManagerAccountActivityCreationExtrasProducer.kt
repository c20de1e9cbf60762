/*
 * Yields ViewModel CreationExtras from the given producer, or the activity's default extras when
 * none is supplied.
 */
package com.email.outlookmail.hotmail.ui.account

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ManagerAccountActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerActivity: ComponentActivity,
) : Function0<CreationExtras> {

    /**
     * The fallback applies only when the producer itself is null.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerActivity.defaultViewModelCreationExtras
}
