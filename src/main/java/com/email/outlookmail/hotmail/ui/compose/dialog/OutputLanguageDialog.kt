package com.email.outlookmail.hotmail.ui.compose.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compose.model.Language
import app.ext.getDrawableByName
import app.ui.binding2.CountryItemBinding
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.ui.base.FullHeightDialogBottom
import com.email.outlookmail.hotmail.ui.compose.viewmodel.AIWriterViewModel
import com.email.outlookmail.hotmail.ui.compose.viewmodel.AIWriterViewModelFactory
import com.email.outlookmail.hotmail.ui.customview.MaterialSearchView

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
        val adapter = LanguageAdapter(languages)
        rvLanguage.layoutManager = LinearLayoutManager(requireContext())
        rvLanguage.adapter = adapter
        materialSearchView.binding.searchEditText.doAfterTextChanged { text ->
            adapter.items = languages.filter { it.displayCountry.contains(text.toString().trim(), ignoreCase = true) }
        }
    }

    private inner class LanguageAdapter(items: List<Language>) : RecyclerView.Adapter<LanguageAdapter.Holder>() {
        var items: List<Language> = items
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        inner class Holder(val binding: CountryItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CountryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val language = items[position]
            holder.binding.tvCountry.text = language.displayCountry
            holder.binding.tvCountry.setCompoundDrawablesRelativeWithIntrinsicBounds(
                holder.itemView.context.getDrawableByName(language.flag), null, null, null)
            holder.binding.cbCountry.visibility =
                if (language.localeCode == aiWriterViewModel.selectedLanguage.value?.localeCode) View.VISIBLE else View.INVISIBLE
            holder.binding.root.setOnClickListener {
                aiWriterViewModel.selectedLanguage.value = language
                dismiss()
            }
        }

        override fun getItemCount() = items.size
    }
}
