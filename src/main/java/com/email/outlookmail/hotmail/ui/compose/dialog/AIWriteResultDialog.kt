package com.email.outlookmail.hotmail.ui.compose.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.data.AppPreferences
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.ui.base.FullHeightDialogBottom
import com.email.outlookmail.hotmail.ui.compose.viewmodel.AIWriterViewModel
import com.email.outlookmail.hotmail.ui.iap.PremiumDialog
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Writes the mail from the writer's key points, language, tone and length, and types the reply
 * out. Confirm puts the text into the mail body: the screen that opened the writer receives it as
 * the fragment result REQUEST_KEY (EXTRA_RESULT). After an error Confirm tries again.
 */
class AIWriteResultDialog : FullHeightDialogBottom() {

    lateinit var resultAI: TextView
    lateinit var viewLoading: View
    lateinit var btnConfirm: MaterialButton
    lateinit var ivClose: ImageView
    @JvmField
    var scrollView: NestedScrollView? = null

    val resultText: TextView get() = resultAI
    val loadingView: View get() = viewLoading
    val statusText: TextView get() = requireView().requireViewById<TextView>(R.id.tvTitleResult)

    /** True after an error (Confirm retries), false after a success (Confirm inserts). */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    private var typingJob: Job? = null

    private val aiWriterViewModel: AIWriterViewModel by createViewModelLazy(
        AIWriterViewModel::class,
        AIWriteResultDialogViewModelStoreProvider(this),
        AIWriteResultDialogExtrasProvider(null, this),
        AIWriteResultDialogFactoryProvider(this)
    )

    companion object {
        const val TAG = "AIWriteResultDialog"
        const val REQUEST_KEY = "ai_write_result"
        const val EXTRA_RESULT = "extra_result"

        fun newInstance() = AIWriteResultDialog()
    }

    override fun getLayoutId(): Int = R.layout.loading_result

    override fun setup() {
        ivClose.setOnClickListener { dismiss() }
        loadingLiveData.observe(this, FunctionObserver { needTryAgain ->
            btnConfirm.setText(if (needTryAgain == true) R.string.try_again else R.string.replace)
        })
        btnConfirm.setOnClickListener {
            when (loadingLiveData.value) {
                true -> write()
                false -> {
                    typingJob?.cancel()
                    parentFragmentManager.setFragmentResult(REQUEST_KEY, bundleOf(EXTRA_RESULT to resultText.text.toString()))
                    dismiss()
                }
                else -> {}
            }
        }
        // The request starts first, so the collector begins at its LOADING state rather than at an
        // earlier run's result.
        write()
        lifecycleScope.launch {
            aiWriterViewModel.resultFlow.collectLatest(AIWriteResultDialogSetupResultHandler(this@AIWriteResultDialog))
        }
    }

    private fun write() {
        // A retry passes the free-use gate again.
        if (!AppPreferences.canTranslate()) {
            PremiumDialog.newInstance().show(childFragmentManager, "PremiumDialog")
            return
        }
        typingJob?.cancel()
        resultText.text = ""
        statusText.setText(R.string.status_writing)
        lifecycleScope.launch { aiWriterViewModel.writeEmailViaAI(aiWriterViewModel.text) }
    }

    fun setTypingJob(job: Job) {
        typingJob = job
    }

    fun showTextCharacterByCharacterWithCoroutines(fullText: String, delayTime: Long = 10): Job =
        lifecycleScope.launch(block = AIWriteResultDialogTypewriter(fullText, this, delayTime))
}
