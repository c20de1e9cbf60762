/*
 * Supplies locale data for display: the default locale's name written in its own language, and the
 * selectable language list built from LocaleManager with codes, names and flags.
 */
package com.email.outlookmail.hotmail.utils

import android.content.Context
import android.text.TextUtils
import app.locale.LocaleManager
import app.compose.model.Language
import java.util.Locale

object CountryUtils {

    val currentLocaleName: String get() {
        // Builds a tag such as "fr-FR", or just "fr" when the default locale has no country.
        // Splitting it again gives the parts for the Locale constructor, leading to "français
        // (France)", which capitalizeWords turns into "Français (France)".
        val languageTag: String = StringBuilder()
            .append(Locale.getDefault().language)
            .append(if (TextUtils.isEmpty(Locale.getDefault().country)) "" else "-" + Locale.getDefault().country)
            .toString()

        val sp = languageTag.split("-".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        val locale: Locale
        if (sp.size > 1) {
            locale = Locale(sp[0], sp[1])
        } else {
            locale = Locale(languageTag)
        }
        val localeName = locale.getDisplayName(locale).capitalizeWords()

        return localeName
    }

    fun getCountryList(context: Context): List<Language> {
        // Build language entries with tag, display name and flag

        val countries: MutableList<Language> = ArrayList<Language>()
        // Each entry's position in LocaleManager's list becomes the first Language argument, and
        // the local name is left empty.
        for ((index, item) in LocaleManager.getLocales2().withIndex()) {
            val code = item.localeCode
            val name = item.displayName2
            val nameLocal = ""
            // Because of the !!, every locale code must have an entry in the flag map, or a
            // NullPointerException is thrown.
            val resFlag: String = LocaleManager.getLocaleFlags()[item.localeCode]!!

            countries.add(
                Language(
                    index,
                    code,
                    name,
                    nameLocal,
                    resFlag
                )
            )
        }
        return countries
    }

    /**
     * Uppercases the first char and any char after a space, apostrophe, hyphen, slash or opening
     * bracket, and
     * lowercases the rest, e.g. "saint-pierre" gives "Saint-Pierre".
     */
    private fun String.capitalizeWords(): String = buildString {
        var capNext = true
        this@capitalizeWords.forEach { ch ->
            val converted = if (capNext) ch.uppercaseChar() else ch.lowercaseChar()
            append(converted)
            capNext = " '-/(".indexOf(converted) >= 0
        }
    }
}
