/*
 * Stores app settings, purchase state and usage counters in one private SharedPreferences file
 * held by a singleton object. init must run first with a Context, because nearly every accessor
 * goes through getPreferences, which asserts that the file is loaded. Writes use apply, so they
 * reach memory at once and disk in the background. Free-translation and premium-ad decisions
 * combine the local counters with limits read from RemoteConfigManager.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import java.util.Locale

object AppPreferences {
    private const val PREFERENCE_NAME = "email_preference"

    /**
     * Storage key for each setting; renaming one leaves values saved under the old string
     * unreadable.
     */
    private const val languageKey = "APP_LANGUAGE"
    private const val exitCountKey = "KEY_COUNT_EXIT_APP"
    private const val purchasedKey = "IS_APP_PURCHASED"
    private const val rateAppKey = "IS_SHOW_RATE_APP"
    private const val firstOpenKey = "KEY_FIRST_OPEN_APP"
    private const val premiumCountKey = "KEY_COUNT_SHOW_PREMIUM"
    private const val darkThemeKey = "KEY_USING_DARK_THEME"
    private const val themeResourceKey = "THEME_RESOURCE"
    private const val freeTranslateKey = "KEY_NUMBER_FREE_TRANSLATE"
    private const val collapsibleBannerKey = "KEY_USE_COLLAPSIBLE_BANNER"
    private const val skuIdKey = "KEY_SKU_ID"

    private var preferences: SharedPreferences? = null

    /**
     * Falls back to the device locale when nothing is stored: language en with country US yields
     * en-US, and an empty country yields just en.
     */
    fun getAppLanguage(): String {
        val country = Locale.getDefault().country
        val suffix = if (TextUtils.isEmpty(country)) "" else "-$country"
        val defaultLang = Locale.getDefault().language + suffix
        return getPreferences().getString(languageKey, defaultLang)!!
    }

    fun setAppLanguage(languageSelected: String) {
        val editor = getPreferences().edit()
        editor.putString(languageKey, languageSelected)
        editor.apply()
    }

    fun setPurchased(isPurchased: Boolean) {
        val editor = getPreferences().edit()
        editor.putBoolean(purchasedKey, isPurchased)
        editor.apply()
    }

    fun setThemeResource(value: Boolean) {
        val editor = getPreferences().edit()
        editor.putBoolean(themeResourceKey, value)
        editor.apply()
    }

    fun setRateAppShown(value: Boolean) {
        val editor = getPreferences().edit()
        editor.putBoolean(rateAppKey, value)
        editor.apply()
    }

    fun setSkuId(skuId: String) {
        val editor = getPreferences().edit()
        editor.putString(skuIdKey, skuId)
        editor.apply()
    }

    fun getExitAppCount(): Long {
        return getPreferences().getLong(exitCountKey, 0L)
    }

    fun setExitAppCount(count: Long) {
        getPreferences().edit().putLong(exitCountKey, count).apply()
    }

    fun getPremiumShowCount(): Int {
        return getPreferences().getInt(premiumCountKey, 1)
    }

    fun setPremiumShowCount(count: Int) {
        val editor = getPreferences().edit()
        editor.putInt(premiumCountKey, count)
        editor.apply()
    }

    fun setUsingDarkTheme(value: Boolean) {
        getPreferences().edit().putBoolean(darkThemeKey, value).apply()
    }

    fun setFreeTranslateUsed(count: Int) {
        val editor = getPreferences().edit()
        editor.putInt(freeTranslateKey, count)
        editor.apply()
    }

    fun setCollapsibleBannerEnabled(value: Boolean) {
        val editor = getPreferences().edit()
        editor.putBoolean(collapsibleBannerKey, value)
        editor.apply()
    }

    /**
     * Only the first call opens the file; later calls are ignored, even with a different Context.
     */
    fun init(context: Context) {
        if (preferences == null) {
            preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        }
    }

    /**
     * Throws NullPointerException if init has not run yet.
     */
    fun getPreferences(): SharedPreferences {
        return preferences!!
    }

    /**
     * Works before init by opening the file directly, but does not cache it in preferences.
     */
    fun getPreferences(context: Context): SharedPreferences {
        return preferences ?: context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    fun isPurchased(): Boolean {
        return getPreferences().getBoolean(purchasedKey, false)
    }

    fun isThemeResourceEnabled(): Boolean {
        return getPreferences().getBoolean(themeResourceKey, false)
    }

    fun getSkuId(): String {
        return getPreferences().getString(skuIdKey, "") ?: ""
    }

    fun isRateAppShown(): Boolean {
        return getPreferences().getBoolean(rateAppKey, false)
    }

    /**
     * Does nothing before init instead of throwing.
     */
    fun clearAll() {
        if (preferences != null) {
            getPreferences().edit().clear().apply()
        }
    }

    /**
     * A purchase grants unlimited use and resets the used count to 0. Otherwise, with a remote
     * limit of 5 and 3 used, 2 remain and this returns true; with 5 used it returns false. This
     * method does not increment the used count.
     */
    fun canTranslate(): Boolean {
        if (isPurchased()) {
            setFreeTranslateUsed(0)
            return true
        }
        val remaining = RemoteConfigManager.getInstance().getFreeAiLimit() - getUsedFreeTranslations()
        return remaining > 0
    }

    fun getUsedFreeTranslations(): Int {
        return getPreferences().getInt(freeTranslateKey, 0)
    }

    /**
     * Can be negative when the stored count exceeds the current remote limit.
     */
    fun getRemainingFreeTranslations(): Int {
        return RemoteConfigManager.getInstance().getFreeAiLimit() - getUsedFreeTranslations()
    }

    /**
     * For a non-purchaser the stored counter rises on every call, and an ad is due when the
     * counter is a multiple of the remote interval. With interval 3 and the default start of 1,
     * calls see 1, 2 and 3, and only the third returns true; with interval 1 every call returns
     * true.
     */
    fun shouldShowPremiumAd(): Boolean {
        if (isPurchased()) return false

        val needShow = getPremiumShowCount() % RemoteConfigManager.getInstance().getPremiumShowCount() == 0
        setPremiumShowCount(getPremiumShowCount() + 1)
        return needShow
    }

    fun isCollapsibleBannerEnabled(): Boolean {
        return getPreferences().getBoolean(collapsibleBannerKey, true)
    }

    fun isFirstOpen(): Boolean {
        return getPreferences().getBoolean(firstOpenKey, true)
    }

    /**
     * Writes only while the flag is still true, so repeat calls cost just a read.
     */
    fun markFirstOpenDone() {
        if (isFirstOpen()) {
            getPreferences().edit().putBoolean(firstOpenKey, false).apply()
        }
    }
}
