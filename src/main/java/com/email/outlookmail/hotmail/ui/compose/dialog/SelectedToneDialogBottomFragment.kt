/*
 * Shows the AI writer's tone options as a full-height bottom sheet, with the current tone marked.
 * Picking a tone writes it to the shared selectedTone and closes the sheet, so the host activity
 * and any fragment using the same view model sees the choice. The close icon dismisses without
 * changing the tone.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.ui.base.FullHeightDialogBottom
import com.email.outlookmail.hotmail.ui.compose.adapter.ToneAdapter
import com.email.outlookmail.hotmail.ui.compose.viewmodel.AIWriterViewModel

class SelectedToneDialogBottomFragment : FullHeightDialogBottom() {

  /**
   * Scoped to the host activity, so selectedTone written here is the same LiveData other screens
   * read.
   */
  private val aiWriterViewModel: AIWriterViewModel by activityViewModels()

  @BindView(R.id.rvTone)
  lateinit var rvTone: RecyclerView

  @BindView(R.id.ivClose)
  lateinit var ivClose: ImageView

  companion object {
    private val TAG = SelectedToneDialogBottomFragment::class.java.simpleName

    fun getTag(): String {
      return TAG
    }

    fun newInstance(): SelectedToneDialogBottomFragment {
      return SelectedToneDialogBottomFragment()
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_tone_dia_bottom_layout
  }

  override fun setupViews() {
    ivClose.setOnClickListener(::onCloseClicked)
    // The clicked position is ignored; only the tone object is stored.
    val toneAdapter = ToneAdapter(requireContext(), aiWriterViewModel.toneOptions) { tone, position ->
      aiWriterViewModel.selectedTone.value = tone
      this.dismiss()
    }
    // selectedTone must already hold a value before setupViews runs, or the !! throws
    // NullPointerException.
    toneAdapter.setSelectedTone(aiWriterViewModel.selectedTone.value!!)
    rvTone.adapter = toneAdapter
  }

  private fun onCloseClicked(view: View) {
    dismiss()
  }
}
