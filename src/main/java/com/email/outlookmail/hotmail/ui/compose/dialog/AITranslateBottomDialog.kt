/*
 * Reuses the summary bottom sheet's flow, changing only its title, its request and how the result
 * is read. newInstance stores the email in the arguments under EXTRA_EMAIL. If AppPreferences
 * allows translation, the email body goes to the view model's translate call; otherwise a premium
 * dialog opens. The translated body is then typed out character by character.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog

import androidx.core.os.bundleOf
import app.data.AppPreferences
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.services.ai.model.ResultAI
import com.email.outlookmail.hotmail.ui.iap.PremiumDialog

class AITranslateBottomDialog : AISummaryBottomDialog() {

  companion object {
    const val TAG = "AITranslateBottomDialog"
    const val EXTRA_EMAIL = "extra_email"

    /**
     * bundleOf throws IllegalArgumentException if Email is not a type a Bundle can hold.
     */
    fun newInstance(email: Email): AITranslateBottomDialog {
      val fragment = AITranslateBottomDialog()
      val bundle = bundleOf(
        EXTRA_EMAIL to email
      )
      fragment.arguments = bundle
      return fragment
    }
  }

  override fun setupTitle() {
    tvTitleAi.text = getString(R.string.translate)
  }

  override suspend fun summarizeEmail(email: Email) {
    if (AppPreferences.canTranslate()) {
      aiWriterViewModel.translateEmail(email.body)
    } else {
      // No translation request is made here; the premium dialog is attached to this dialog's child
      // fragment manager.
      PremiumDialog.newInstance().show(childFragmentManager,"PremiumDialog")
    }
  }

  override fun showResult(result: ResultAI) {
    // A null translate or body becomes an empty string, so the typing animation runs on "".
    val rs = result.translate?.body.orEmpty()
    showTextCharacterByCharacterWithCoroutines(rs)
  }

}
