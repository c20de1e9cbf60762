package app.locale

import java.util.Locale

data class LocaleEntry(var localeCode: String = "en") {
    val displayName2: String
        get() {
            // "pt-rBR" splits into language "pt" and region "rBR"; the 'r' prefix is dropped.
            val parts = localeCode.split("-")

            val l: Locale = if (parts.size > 1) {
                Locale(parts[0], parts[1].removePrefix("r"))
            } else {
                Locale(localeCode)
            }

            return capitalizeWords(l.displayName)
        }
}
