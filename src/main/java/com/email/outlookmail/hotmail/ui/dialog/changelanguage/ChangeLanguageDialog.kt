/*
 * Inflates the language picker, fills a LanguageAdapter with CountryUtils' list and narrows it as
 * the search text changes. The language saved in AppPreferences is drawn as selected. Picking a
 * different one saves it and rebuilds the task, with MainActivity under a fresh copy of the
 * current activity.
 */
package com.email.outlookmail.hotmail.ui.dialog.changelanguage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.TaskStackBuilder
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.compose.model.Language
import app.data.AppPreferences
import app.ui.binding2.LanguagePickerBinding
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.ui.main.MainActivity
import com.email.outlookmail.hotmail.utils.CountryUtils

/**
 * Lists the app's languages (CountryUtils), with a search box; picking one saves it as the app
 * language and opens the screens anew, since BaseActivity applies the language when a screen is
 * made.
 */
class ChangeLanguageDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LanguagePickerBinding.inflate(inflater, container, false)
        binding.toneText.setText(R.string.choose_language)
        binding.closeImage.setOnClickListener { dismiss() }
        val languages = CountryUtils.getCountryList(inflater.context)
        // showFlags is false, so rows show no flag; isSelected reads the preference at each bind.
        val adapter = LanguageAdapter(languages, false, { it.localeCode == AppPreferences.getAppLanguage() }, ::onLanguagePicked)
        binding.languageList.layoutManager = LinearLayoutManager(inflater.context)
        binding.languageList.adapter = adapter
        // Each change filters the full list, not the one on screen, using a trimmed,
        // case-insensitive substring of displayCountry. Typing " Fr " matches the same rows as
        // "fr", and an empty box matches every entry, so the whole list returns.
        binding.searchView.binding.searchEditText.doAfterTextChanged { text ->
            adapter.items = languages.filter { it.displayCountry.contains(text.toString().trim(), ignoreCase = true) }
        }
        return binding.root
    }

    private fun onLanguagePicked(language: Language) {
        dismiss()
        // Picking the language that is already set only closes the dialog.
        if (language.localeCode == AppPreferences.getAppLanguage()) return
        AppPreferences.setAppLanguage(language.localeCode)
        val activity = requireActivity()
        // TaskStackBuilder.startActivities clears the current task and starts both intents, so
        // Back from the relaunched copy of this activity leads to MainActivity. The copy is
        // started from its class alone, without the original intent's extras.
        TaskStackBuilder.create(activity)
            .addNextIntent(Intent(activity, MainActivity::class.java))
            .addNextIntent(Intent(activity, activity.javaClass))
            .startActivities()
    }
}
