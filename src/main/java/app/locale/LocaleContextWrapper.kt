/*
 * Builds a Context whose resources use one chosen language. wrapContext turns the code into a
 * Locale and makes it the process default LocaleList. It puts it on the resources' configuration,
 * then either creates a configuration context (API 25 and up) or updates the base resources in
 * place, and wraps the result.
 */
package app.locale

import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LocaleContextWrapper(context: Context) : ContextWrapper(context) {
    companion object {
        fun wrapContext(baseContext: Context, languageCode: String): ContextWrapper {
            // "default" follows the device language; any other value is parsed as a language tag ("pt-rBR" as "pt-BR").
            val locale = when (languageCode) {
                "default" -> Locale.forLanguageTag(LocaleManager.getSystemLanguageCode())
                else -> Locale.forLanguageTag(languageCode.replace("-r", "-"))
            }

            val res = baseContext.resources
            val config = res.configuration
            val localeList = LocaleList(
                locale
            )
            // Sets the default for the whole process, so Locale.getDefault() and later
            // locale-aware formatting follow it too.
            LocaleList.setDefault(localeList)
            config.setLocales(localeList)

            val context: Context = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 -> baseContext.createConfigurationContext(config)
                else -> {
                    @Suppress("DEPRECATION")
                    res.updateConfiguration(config, res.displayMetrics)
                    // On older versions the base context itself is returned, its resources already
                    // switched by updateConfiguration.
                    baseContext
                }
            }
            return LocaleContextWrapper(context)
        }
    }
}
