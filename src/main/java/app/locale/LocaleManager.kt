/*
 * Holds the app's current Locale behind a lock, the fixed list of offered language codes, and a
 * map from each code to the name of a flag drawable. Both collections list the same codes in the
 * same order. Several codes share one flag name: "ca" uses "flag_es", and "kn", "ml", "mr" and
 * "te" use "flag_hi". getSystemLanguageCode reads the device language and is what wrapContext uses
 * for "default".
 */
package app.locale

import android.content.res.Resources
import android.view.View
import java.util.Locale

object LocaleManager {

    /**
     * Taken from the JVM default when the object is first accessed; afterwards it changes only
     * through setAppLocale.
     */
    private var appLocale: Locale = Locale.getDefault()

    fun getAppLocale(): Locale {
        // Reads and writes lock the same object, so a thread always sees the latest value set by
        // another.
        synchronized(this) {
            return appLocale
        }
    }

    fun setAppLocale(value: Locale) {
        synchronized(this) {
            appLocale = value
        }
    }

    /**
     * Callable on a Resources only where LocaleManager's members are in scope. A right-to-left
     * locale such as "ar" in that configuration gives true.
     */
    fun Resources.isRtl(): Boolean {
        return configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    fun getSystemLanguageCode(): String {
        // Takes the device's first preferred locale and keeps only its language, so "pt-BR" yields
        // "pt" and the region is lost.
        return Resources.getSystem().configuration.locales[0].language
    }

    private val locales: ArrayList<LocaleEntry> = arrayListOf(
        LocaleEntry("en"),
        LocaleEntry("de"),
        LocaleEntry("fr"),
        LocaleEntry("es"),
        LocaleEntry("da"),
        LocaleEntry("nl"),
        LocaleEntry("pt"),
        LocaleEntry("pt-rBR"),
        LocaleEntry("af"),
        LocaleEntry("ar"),
        LocaleEntry("az"),
        LocaleEntry("be"),
        LocaleEntry("bg"),
        LocaleEntry("bn"),
        LocaleEntry("ca"),
        LocaleEntry("cs"),
        LocaleEntry("el"),
        LocaleEntry("et"),
        LocaleEntry("fi"),
        LocaleEntry("hi"),
        LocaleEntry("hr"),
        LocaleEntry("hu"),
        LocaleEntry("hy"),
        LocaleEntry("in"),
        LocaleEntry("is"),
        LocaleEntry("it"),
        LocaleEntry("iw"),
        LocaleEntry("ja"),
        LocaleEntry("km"),
        LocaleEntry("kn"),
        LocaleEntry("ko"),
        LocaleEntry("lo"),
        LocaleEntry("lt"),
        LocaleEntry("lv"),
        LocaleEntry("mk"),
        LocaleEntry("ml"),
        LocaleEntry("mn"),
        LocaleEntry("mr"),
        LocaleEntry("ms"),
        LocaleEntry("my"),
        LocaleEntry("nb"),
        LocaleEntry("ne"),
        LocaleEntry("pl"),
        LocaleEntry("ro"),
        LocaleEntry("ru"),
        LocaleEntry("si"),
        LocaleEntry("sk"),
        LocaleEntry("sl"),
        LocaleEntry("sr"),
        LocaleEntry("sv"),
        LocaleEntry("sw"),
        LocaleEntry("te"),
        LocaleEntry("th"),
        LocaleEntry("tr"),
        LocaleEntry("uk"),
        LocaleEntry("vi"),
        LocaleEntry("zh-rCN"),
        LocaleEntry("zh-rHK"),
        LocaleEntry("zh-rTW"),
        LocaleEntry("zu")
    )

    /**
     * Returns the live list itself, so a caller that adds or removes entries changes it for every
     * later caller.
     */
    fun getLocales2(): ArrayList<LocaleEntry> {
        return locales
    }

    /**
     * Keys match LocaleEntry.localeCode. Values are drawable names, lower-cased with '-' turned
     * into '_', as in "pt-rBR" to "flag_pt_rbr".
     */
    private val localeFlags: Map<String, String> = mapOf(
        "en" to "flag_en",
        "de" to "flag_de",
        "fr" to "flag_fr",
        "es" to "flag_es",
        "da" to "flag_da",
        "nl" to "flag_nl",
        "pt" to "flag_pt",
        "pt-rBR" to "flag_pt_rbr",
        "af" to "flag_af",
        "ar" to "flag_ar",
        "az" to "flag_az",
        "be" to "flag_be",
        "bg" to "flag_bg",
        "bn" to "flag_bn",
        "ca" to "flag_es",
        "cs" to "flag_cs",
        "el" to "flag_el",
        "et" to "flag_et",
        "fi" to "flag_fi",
        "hi" to "flag_hi",
        "hr" to "flag_hr",
        "hu" to "flag_hu",
        "hy" to "flag_hy",
        "in" to "flag_in",
        "is" to "flag_is",
        "it" to "flag_it",
        "iw" to "flag_iw",
        "ja" to "flag_ja",
        "km" to "flag_km",
        "kn" to "flag_hi",
        "ko" to "flag_ko",
        "lo" to "flag_lo",
        "lt" to "flag_lt",
        "lv" to "flag_lv",
        "mk" to "flag_mk",
        "ml" to "flag_hi",
        "mn" to "flag_mn",
        "mr" to "flag_hi",
        "ms" to "flag_ms",
        "my" to "flag_my",
        "nb" to "flag_nb",
        "ne" to "flag_ne",
        "pl" to "flag_pl",
        "ro" to "flag_ro",
        "ru" to "flag_ru",
        "si" to "flag_si",
        "sk" to "flag_sk",
        "sl" to "flag_sl",
        "sr" to "flag_sr",
        "sv" to "flag_sv",
        "sw" to "flag_sw",
        "te" to "flag_hi",
        "th" to "flag_th",
        "tr" to "flag_tr",
        "uk" to "flag_uk",
        "vi" to "flag_vi",
        "zh-rCN" to "flag_zh_rcn",
        "zh-rHK" to "flag_zh_rhk",
        "zh-rTW" to "flag_zh_rtw",
        "zu" to "flag_zu"
    )

    /**
     * Returned typed as read-only Map, so callers can look up but not add flags.
     */
    fun getLocaleFlags(): Map<String, String> {
        return localeFlags
    }
}
