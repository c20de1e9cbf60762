/*
 * Holds a language option and derives readable names from its locale code, which may carry a
 * region after a dash.
 */
package app.compose.model

import java.util.Locale

data class Language(
    val id: Int,
    val localeCode: String,        // "en-US", "vi"
    val displayCountry: String,
    val country: String = "",
    val flag: String
) {
    // Display name of the locale, each word capitalized
    val displayDefault: String
        get() {
            // For "en-US" the split gives language "en" and region "US"; a code without a dash
            // uses the whole string as the language.
            val parts = localeCode.split("-")
            val locale = if (parts.size > 1)
                Locale(parts[0], parts[1])
            else
                Locale(localeCode)

            return capitalizeWords(locale.displayName)
        }

    /**
     * Only the part before the first dash is used, and the name is always given in English.
     */
    val englishName: String
        get() = Locale(localeCode.substringBefore("-")).getDisplayLanguage(Locale.ENGLISH)
}
