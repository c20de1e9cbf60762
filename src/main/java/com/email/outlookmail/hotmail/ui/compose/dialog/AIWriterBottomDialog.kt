/*
 * Sets up the writer's options sheet. The language, tone and length it shows come from the view
 * model's LiveData, so choices made in OutputLanguageDialog, SelectedToneDialogBottomFragment or
 * the length buttons appear through those observers. Users without premium see how many free uses
 * remain and a link to the premium screen. onViewClick routes the taps, and onNext checks the
 * input before the result dialog takes over.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import app.data.AppPreferences
import app.ext.getDrawableByName
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.ui.base.FullHeightDialogBottom
import com.email.outlookmail.hotmail.ui.compose.viewmodel.AIWriterViewModel
import com.email.outlookmail.hotmail.ui.iap.PremiumDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText

/**
 * The AI writer sheet of the compose screen: output language, tone, length and the key points.
 * Next (with the policy accepted and a free use left, or premium) hands the key points to
 * AIWriteResultDialog, which writes the mail.
 */
class AIWriterBottomDialog : FullHeightDialogBottom() {

    lateinit var btnLanguage: MaterialCardView
    lateinit var tvLanguage: TextView
    lateinit var ivFlag: ImageView
    lateinit var ivToneSelected: ImageView
    lateinit var tvToneSelected: TextView
    lateinit var toggleButton: MaterialButtonToggleGroup
    lateinit var etKeyPoints: TextInputEditText
    lateinit var cbPolicy: CheckBox
    lateinit var btnShort: MaterialButton
    lateinit var ivClose: ImageView
    lateinit var tvPolicy: TextView
    lateinit var tvNumberFree: TextView
    lateinit var llGetMore: LinearLayout

    private val aiWriterViewModel: AIWriterViewModel by createViewModelLazy(
        AIWriterViewModel::class,
        AIWriterBottomDialogViewModelStoreProvider(this),
        AIWriterBottomDialogExtrasProvider(null, this),
        AIWriterBottomDialogFactoryProvider(this)
    )

    companion object {
        const val TAG = "AIWriterBottomDialog"

        fun newInstance() = AIWriterBottomDialog()
    }

    override fun getLayoutId(): Int = R.layout.fragment_ai_compose_options

    override fun setupViews() {
        ivClose.setOnClickListener { dismiss() }
        llGetMore.setOnClickListener { PremiumDialog.newInstance().show(childFragmentManager, "PremiumDialog") }
        // Premium users do not see the free-use count or the get-more link.
        if (AppPreferences.isPurchased()) {
            llGetMore.visibility = View.GONE
        } else {
            tvNumberFree.text = getString(R.string.number_free_translations, AppPreferences.getRemainingFreeTranslations())
        }
        aiWriterViewModel.selectedLanguage.observe(this) { language ->
            tvLanguage.text = language.displayCountry
            ivFlag.setImageDrawable(requireContext().getDrawableByName(language.flag))
        }
        aiWriterViewModel.selectedTone.observe(this) { tone ->
            tvToneSelected.text = tone.displayName
            ivToneSelected.setImageDrawable(requireContext().getDrawableByName(tone.iconName))
        }
        aiWriterViewModel.selectedLength.observe(this) { length ->
            toggleButton.check(toggleButton.getChildAt(length.id)?.id ?: btnShort.id)
        }
    }

    fun onViewClick(view: View) {
        when (view.id) {
            R.id.btnLanguage -> OutputLanguageDialog.newInstance().show(childFragmentManager, "OutputLanguageDialog")
            R.id.btnTone -> SelectedToneDialogBottomFragment.newInstance()
                .show(childFragmentManager, SelectedToneDialogBottomFragment.getTag())
            // The three buttons map to lengthOptions 0, 1 and 2 in order; the observer in
            // setupViews then checks the matching button.
            R.id.btnShort -> aiWriterViewModel.selectedLength.value = aiWriterViewModel.lengthOptions[0]
            R.id.btnMedium -> aiWriterViewModel.selectedLength.value = aiWriterViewModel.lengthOptions[1]
            R.id.btnLong -> aiWriterViewModel.selectedLength.value = aiWriterViewModel.lengthOptions[2]
            R.id.btnNext -> onNext()
        }
    }

    private fun onNext() {
        val keyPoints = etKeyPoints.text?.toString()?.trim().orEmpty()
        // The checks run in order and stop at the first failure. Key points that are blank after
        // the trim mark the field with an error, and an unticked policy shows a toast.
        when {
            keyPoints.isEmpty() -> etKeyPoints.error = getString(R.string.ai_enter_key_points)
            !cbPolicy.isChecked -> Toast.makeText(requireContext(), R.string.ai_accept_policy, Toast.LENGTH_SHORT).show()
            // Without a free use left (and no premium) the premium screen opens instead.
            !AppPreferences.canTranslate() -> PremiumDialog.newInstance().show(childFragmentManager, "PremiumDialog")
            else -> {
                // Stored on the view model; AIWriteResultDialog passes this text to
                // writeEmailViaAI.
                aiWriterViewModel.text = keyPoints
                // Shown through the parent manager because this sheet dismisses itself next, and
                // its child fragments would go with it. The result dialog sends its fragment
                // result through that same manager, so the result reaches the screen that opened
                // the writer.
                AIWriteResultDialog.newInstance().show(parentFragmentManager, AIWriteResultDialog.TAG)
                dismiss()
            }
        }
    }
}
