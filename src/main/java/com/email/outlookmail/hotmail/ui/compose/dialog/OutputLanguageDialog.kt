/*
 * Builds the list from the view model this sheet shares with its activity, so a language picked
 * here becomes the selectedLanguage that every other user of that view model reads. The adapter
 * gets the full option list once. Each edit of the search text replaces the adapter's items with a
 * filtered copy of that same full list.
 */
package com.email.outlookmail.hotmail.ui.compose.dialog

import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.ui.base.FullHeightDialogBottom
import com.email.outlookmail.hotmail.ui.compose.viewmodel.AIWriterViewModel
import com.email.outlookmail.hotmail.ui.compose.viewmodel.AIWriterViewModelFactory
import com.email.outlookmail.hotmail.ui.customview.MaterialSearchView
import com.email.outlookmail.hotmail.ui.dialog.changelanguage.LanguageAdapter

/**
 * The language the AI answers in: a searchable list; picking one sets the view model's
 * selectedLanguage and closes the sheet.
 */
class OutputLanguageDialog : FullHeightDialogBottom() {

    lateinit var rvLanguage: RecyclerView
    lateinit var materialSearchView: MaterialSearchView
    lateinit var ivClose: ImageView

    private val aiWriterViewModel: AIWriterViewModel by activityViewModels {
        AIWriterViewModelFactory(requireActivity().application)
    }

    companion object {
        fun newInstance() = OutputLanguageDialog()
    }

    override fun getLayoutId(): Int = R.layout.ai_language_list

    override fun setupViews() {
        ivClose.setOnClickListener { dismiss() }
        val languages = aiWriterViewModel.languageOptions
        // A row shows as chosen when its localeCode equals the current selection's; with no
        // selection yet, no row does.
        val adapter = LanguageAdapter(languages, true,
            { it.localeCode == aiWriterViewModel.selectedLanguage.value?.localeCode }) {
            aiWriterViewModel.selectedLanguage.value = it
            dismiss()
        }
        rvLanguage.layoutManager = LinearLayoutManager(requireContext())
        rvLanguage.adapter = adapter
        // Filtering always starts from the full list, so deleting text widens the list again. An
        // empty or blank query keeps every option, since any string contains the empty one.
        materialSearchView.binding.searchEditText.doAfterTextChanged { text ->
            adapter.items = languages.filter { it.displayCountry.contains(text.toString().trim(), ignoreCase = true) }
        }
    }
}
