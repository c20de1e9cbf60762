/*
 * Reveals fullText in the dialog's result view one more character per step, waiting delayTime
 * after each; "Hi" shows "H", then "Hi". Returns at once if the scope is already inactive.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Suspend function that types text animation
 */
internal class AIWriteResultDialogTypewriter(
    private val fullText: String,
    private val dialog: AIWriteResultDialog,
    private val delayTime: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) return

        for (i in fullText.indices) {
            dialog.resultText.text = fullText.substring(0, i + 1)
            // Posted so the scroll runs after the new text is laid out.
            dialog.scrollView?.post {
                dialog.scrollView?.fullScroll(View.FOCUS_DOWN)
            }

            // Delay between characters
            delay(delayTime)
        }
    }

}
