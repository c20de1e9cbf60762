package com.base.coreapp.ads

import android.content.Context

/**
 * Whether another full-screen ad may be fetched now: only once the last one (AdHelper's timestamp)
 * is at least the app's 30-second gap old.
 */
class AdFrequencyManager private constructor(val context: Context) {

    companion object : SingletonHolder<AdFrequencyManager, Context>(::AdFrequencyManager) {
        const val MIN_INTERVAL_MILLIS = 30_000L
    }

    fun isAllowed(): Boolean = System.currentTimeMillis() - AdHelper.getAdTimestamp() >= MIN_INTERVAL_MILLIS
}
