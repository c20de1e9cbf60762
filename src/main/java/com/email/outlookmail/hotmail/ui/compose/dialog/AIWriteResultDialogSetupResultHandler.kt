/*
 * Applies each AI result to the dialog's views by its type. Loading shows the spinner. Success
 * increments the stored free-use count, clears loadingLiveData and hides the spinner. It then
 * types out the email body, or empty text when there is none, and stores that typing job on the
 * dialog. Error sets loadingLiveData to true and hides the spinner. Other types change nothing.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog

import android.view.View
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.services.ai.model.ResultAI
import com.email.outlookmail.hotmail.services.ai.model.Type
import app.core.Logger
import app.data.AppPreferences

/**
 * Suspend handler for AI write results
 */
internal class AIWriteResultDialogSetupResultHandler(private val dialog: AIWriteResultDialog) : suspend (ResultAI) -> Unit {
    override suspend fun invoke(result: ResultAI) {
        // Handle the result
        when(result.type){

            // Loading only reveals the spinner; the status and result text stay as they were.
            Type.LOADING-> {
                dialog.loadingView.visibility = View.VISIBLE
            }

            Type.SUCCESS -> {
                // Increment the stored usage count
                AppPreferences.setFreeTranslateUsed(AppPreferences.getUsedFreeTranslations() + 1)

                dialog.loadingLiveData.value = false
                dialog.loadingView.visibility = View.GONE
                dialog.statusText.text = dialog.getString(R.string.status_complete)

                // Display the result text
                val translatedText = result.resultEmail?.body ?: ""

                // Start typewriting effect with the default delay
                val job = dialog.showTextCharacterByCharacterWithCoroutines(translatedText)
                dialog.setTypingJob(job)
            }

            Type.ERROR -> {
                dialog.loadingLiveData.value = true
                dialog.loadingView.visibility = View.GONE
                Logger.debug(
                    "AIWriterBottomDialog",
                    "Error->" + result.error
                )
                // The raw error goes only to the debug log; the user sees a generic retry message
                // instead.
                dialog.resultText.text = dialog.getString(R.string.please_try_again_or_later)
                dialog.statusText.text = dialog.getString(R.string.status_error)
            }

            else -> {}
        }
    }
}
