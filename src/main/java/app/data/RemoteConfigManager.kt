/*
 * Reads tunable values from Firebase Remote Config through a lazily created shared instance.
 * Construction applies a one-hour minimum fetch interval and in-app defaults from an XML resource.
 * fetchConfig then fetches and activates newer values, and the getters read whatever is active
 * when they are called. Several numeric getters replace a zero with a hard-coded fallback.
 */
package app.data

import android.app.Activity
import app.R
import app.core.Logger
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class RemoteConfigManager {

    private var remoteConfig: FirebaseRemoteConfig? = FirebaseRemoteConfig.getInstance()

    // Cấu hình fetch
    init {
        // 3600 seconds, so fetches within an hour of the last successful one are served from the
        // cache.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .build()
        remoteConfig?.setConfigSettingsAsync(configSettings)
        remoteConfig?.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    companion object {

        private var self : RemoteConfigManager? = null

        fun getInstance(): RemoteConfigManager {
            if (self == null) setInstance(RemoteConfigManager())
            return self!!
        }

        private fun setInstance(c: RemoteConfigManager) {
            self = c
        }
    }

    fun getInterstitialShowCount(): Int {
        // getLong yields 0 when the key has no value, and takeIf turns that 0 into the fallback 3;
        // a configured 0 also becomes 3.
        return remoteConfig?.getLong("count_show_interstitial")?.toInt()?.takeIf { it != 0 } ?: 3
    }

    fun getPremiumShowCount(): Int {
        return remoteConfig?.getLong("count_show_premium")?.toInt()?.takeIf { it != 0 } ?: 1
    }

    /**
     * Binding the listener to the activity removes it when the activity stops, and the fetch
     * outcome is only logged.
     */
    fun fetchConfig(activity: Activity) {
        remoteConfig?.fetchAndActivate()?.addOnCompleteListener(
            activity
        ) { task: Task<Boolean> -> onFetchComplete(task) }
    }


    private fun onFetchComplete(task: Task<Boolean>) {
        if (task.isSuccessful) Logger.logDebug(
            "FirebaseRemoteConfigManager",
            "fetch successfully"
        )
        else Logger.logDebug("FirebaseRemoteConfigManager", "fetch failed")
    }

    fun getChatGptApiKey(defaultValue: String): String {
        // getString does not return null, so defaultValue applies only when remoteConfig is null.
        return remoteConfig?.getString("chatgpt_api_key") ?: defaultValue
    }

    fun getFreeAiLimit(): Int {
        return remoteConfig?.getLong("number_free_ai")?.toInt()?.takeIf { it != 0 } ?: 5
    }

    fun getInterstitialAdsDelay(): Long {
        // There is no zero check here, so a 0 from getLong is returned as is; 30000 is used only
        // when remoteConfig is null.
        return remoteConfig?.getLong("show_interstitial_ads_delay") ?: 30000L
    }

    fun isReloadAds(): Boolean {
        return remoteConfig?.getBoolean("is_reload_ads") ?: false
    }

    fun isCollapsibleBannerEnabled(): Boolean {
        return remoteConfig?.getBoolean("is_use_collapsible_banner") ?: true
    }

}
