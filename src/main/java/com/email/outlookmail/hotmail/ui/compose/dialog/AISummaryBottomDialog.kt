/*
 * Shows a bottom sheet that summarizes one Email with the AI service held in an activity-scoped
 * AIWriterViewModel. setup reads the email from the arguments, fills in the header, requests a
 * summary and then collects resultFlow, which switches the sheet between loading, error and
 * success. On success the summary is typed out one character at a time. Each request first checks
 * the free-use quota in AppPreferences and opens PremiumDialog instead when no uses are left. A
 * change of output language is saved as the new default and triggers a fresh summary.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.data.AppPreferences
import butterknife.BindView
import butterknife.OnClick
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.services.ai.model.ResultAI
import com.email.outlookmail.hotmail.services.ai.model.Type
import com.email.outlookmail.hotmail.ui.base.FullHeightDialogBottom
import com.email.outlookmail.hotmail.ui.compose.viewmodel.AIWriterViewModel
import com.email.outlookmail.hotmail.ui.compose.viewmodel.AIWriterViewModelFactory
import com.email.outlookmail.hotmail.ui.iap.PremiumDialog
import com.email.outlookmail.hotmail.utils.EmailUtils
import com.email.outlookmail.hotmail.utils.StringHelper
import com.google.android.material.button.MaterialButton
import app.ext.copyToClipboard
import app.ext.getDrawableByName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Open, so subclasses can replace the title, the request, or how the result is shown while keeping
 * the same flow handling.
 */
open class AISummaryBottomDialog :
    FullHeightDialogBottom() {

    @BindView(R.id.resultAI)
    lateinit var resultAI: TextView

    @BindView(R.id.viewLoading)
    lateinit var viewLoading: View

    @BindView(R.id.btnConfirm)
    lateinit var btnConfirm: MaterialButton

    @BindView(R.id.iv_flag)
    lateinit var ivFlag: ImageView

    @BindView(R.id.tvTitleAi)
    lateinit var tvTitleAi: TextView

    @BindView(R.id.tvSubject)
    lateinit var tvSubject: TextView

    @BindView(R.id.tvOtherInfo)
    lateinit var tvOtherInfo: TextView

    @BindView(R.id.llGetMore)
    lateinit var llGetMore: LinearLayout

    @BindView(R.id.tvNumberFree)
    lateinit var tvNumberFree: TextView

    /**
     * Nullable and reached only through safe calls, so the typing animation still runs when this
     * view is absent from the layout.
     */
    @BindView(R.id.scrollView)
    @JvmField
    public var scrollView: ScrollView? = null

    /**
     * Set to true after an ERROR and to false after a SUCCESS, and read by btnConfirm to decide
     * whether to retry or dismiss; while still unset, confirm dismisses.
     */
    val isNeedTryAgain: MutableLiveData<Boolean> = MutableLiveData()

    companion object {
        const val TAG = "AISummaryBottomDialog"
        const val EXTRA_EMAIL = "extra_email"
        // The email travels in the arguments under EXTRA_EMAIL, and setup reads it back with the
        // same key.
        fun newInstance(email: Email) =
            AISummaryBottomDialog().apply {
                arguments = bundleOf(
                    EXTRA_EMAIL to email
                )
            }

    }

    override fun getLayoutId(): Int = R.layout.bottom_ai_summary_dialog

    /**
     * Scoped to the host activity, so its language and result state outlive this dialog and are
     * shared with other fragments of that activity.
     */
    val aiWriterViewModel: AIWriterViewModel by activityViewModels {
        AIWriterViewModelFactory(requireActivity().application)
    }

    @SuppressLint("SetTextI18n")
    override fun setup() {
        val email = requireArguments().getParcelable<Email>(EXTRA_EMAIL)
        // Without an email there is nothing to summarize, so the sheet closes before any listeners
        // or collectors are set up.
        if (email == null) {
            dismiss()
            return
        }
        setupTitle()
        tvSubject.text = if (!StringHelper.isBlank(email.subject)) email.subject else getString(R.string.no_subject)
        tvOtherInfo.text = EmailUtils.formatTimeOrDate(email.dateLong)
        // Free translate
        val isPurchased = AppPreferences.isPurchased()
        // Purchased users do not see the quota row, and everyone else sees how many free uses
        // remain.
        if (isPurchased) {
            llGetMore.visibility = View.GONE
        } else {
            tvNumberFree.text = getString(
                R.string.number_free_translations,
                AppPreferences.getRemainingFreeTranslations()
            )
        }

        btnConfirm.setOnClickListener {
            if (isNeedTryAgain.value == true) {
                lifecycleScope.launch {
                    summarizeEmail(email)
                }
            } else {
                dismiss()
            }
        }

        // get language
        aiWriterViewModel.selectedLanguage.observe(this) {
            // LiveData delivers its current value when the observer is added, but a request is
            // sent only when the language differs from the stored default. The new default is
            // saved first, so later deliveries of the same language do not repeat the request. The
            // flag is updated in every case.
            it?.let { language ->
                if (language != EmailSharedPreference.getLanguageDefault()) {
                    EmailSharedPreference.setLanguageDefault(language)
                    lifecycleScope.launch {
                        summarizeEmail(email)
                    }
                }
                ivFlag.setImageDrawable(requireContext().getDrawableByName(language.flag))
            }
        }

        lifecycleScope.launch {
            // The first request is sent before collecting starts. collectLatest never returns
            // while the scope is alive, so any code placed after it in this coroutine would not
            // run.
            summarizeEmail(email)
            aiWriterViewModel.resultFlow.collectLatest {
                when (it.type) {
                    Type.ERROR -> {
                        isNeedTryAgain.value = true
                        viewLoading.visibility = View.GONE
                        resultAI.text = getString(R.string.error_generating_email)
                        btnConfirm.text = getString(R.string.try_again)
                    }
                    Type.LOADING -> {
                        viewLoading.visibility = View.VISIBLE
                    }
                    Type.SUCCESS -> {
                        // The used count goes up on every success, whether or not the user has
                        // purchased.
                        AppPreferences.setFreeTranslateUsed(
                            AppPreferences.getUsedFreeTranslations() + 1)
                        isNeedTryAgain.value = false
                        viewLoading.visibility = View.GONE
                        btnConfirm.text = getString(R.string.replace)
                        showResult(it)
                    }
                    else -> {}
                }
            }
        }
    }

    open suspend fun summarizeEmail(email: Email) {
        // When no uses remain, no request is made, so resultFlow emits nothing new and the sheet
        // stays as it was.
        if (AppPreferences.canTranslate()) {
            aiWriterViewModel.getSummarizeEmailViaAI(email.body)

        } else {
            PremiumDialog.newInstance().show(childFragmentManager, "PremiumDialog")
        }
    }

    private var typingJob: Job? = null

    open fun showResult(result: ResultAI) {
        // The earlier animation is cancelled so that two summaries, for example after a language
        // change, do not write into resultAI at the same time.
        typingJob?.cancel()
        // A null body becomes an empty string, so the loop runs zero times and resultAI keeps its
        // previous text.
        typingJob = showTextCharacterByCharacterWithCoroutines(result.resultEmail?.body ?: "")
    }

    open fun setupTitle() {
        tvTitleAi.text = getString(R.string.title_ai_summary)
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.ivCloseAI, R.id.tvCopy, R.id.ivChangeLanguage, R.id.tvGetMoreNow)
    fun onClickView(view: View) {
        when (view.id) {
            R.id.ivClose -> {
                dismiss()
            }

            R.id.tvCopy -> {
                // During the animation this copies only the part typed so far, and empty text is
                // skipped.
                val body = resultAI.text.toString()
                if (body.isNotEmpty()) {
                    requireActivity().copyToClipboard(body) }
            }

            R.id.ivChangeLanguage -> {
                OutputLanguageDialog.newInstance().show(childFragmentManager, "OutputLanguageDialog")
            }

            R.id.tvGetMoreNow -> {
                PremiumDialog.newInstance().show(childFragmentManager, "PremiumDialog")
            }
        }
    }

    /**
     * Runs on the main thread in the fragment's lifecycleScope, so it stops when the fragment is
     * destroyed or when showResult cancels it. Each step shows the first i+1 characters, posts a
     * scroll to the bottom after layout, and then waits delayTime ms. For example, "Hi" at 10 ms
     * shows "H" and then "Hi" over about 20 ms.
     */
    open fun showTextCharacterByCharacterWithCoroutines(fullText: String, delayTime: Long = 10): Job = lifecycleScope.launch(Dispatchers.Main) {
        if (!isActive) return@launch
        for (i in fullText.indices) {
            resultAI.text = fullText.substring(0, i + 1)
            scrollView?.post {
                scrollView?.fullScroll(View.FOCUS_DOWN)
            }
            delay(delayTime)
        }
    }

}
