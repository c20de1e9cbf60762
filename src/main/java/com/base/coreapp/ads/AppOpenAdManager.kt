package com.base.coreapp.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import app.core.Logger
import app.data.AppPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import java.util.Date

/**
 * Loads and shows one app open ad at a time. The showing flags live in the companion, so every
 * instance reads and writes the same state.
 */
class AppOpenAdManager(applicationContext: Application) {

    val application: Application
    private var frequencyManager: AdFrequencyManager
    private var isLoading = false
    private var loadedAd: AppOpenAd? = null
    private var loadTime: Long = 0

    /**
     * Check if ad exists and can be shown.
     */
    private val isAdAvailable: Boolean
        get() = loadedAd != null && wasLoadedWithin(4)

    /**
     * This is the age check against loadTime. With hours = 4 the limit is 4 * 3600000 = 14400000
     * ms, so an ad loaded at time 0 stays available until 14399999 ms later.
     */
    private fun wasLoadedWithin(hours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        return dateDifference < numMilliSecondsPerHour * hours
    }

    /**
     * Load an AppOpenAd.
     */
    fun loadAd(context: Context) {
        // Do not load ad if there is an unused ad or if another OpenAppAd is being used already or if purchased.
        if (AppPreferences.isPurchased() || isLoading || isAdAvailable) {
            return
        }

        // Set before the request so that any call made during loading returns early. Both load
        // callbacks clear it again.
        isLoading = true
        val request = AdHelper.createAdRequest(context)
        AppOpenAd.load(
            context, "YOUR_APP_OPEN_AD_UNIT_ID", request,
            object : AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    loadedAd = ad
                    isLoading = false
                    // Stamped when the ad arrives rather than when it is requested, so the
                    // four-hour window starts at load completion.
                    loadTime = Date().time
                    Log.d(TAG, "onAdLoaded.")
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoading = false
                    Log.d(TAG, "onAdFailedToLoad: " + loadAdError.message)
                }
            })
    }

    fun showAdIfAvailable(activity: Activity) {
        showAd(activity, ShowCompleteLogger())
    }

    /**
     * Show the ad if one isn't already showing.
     */
    fun showAd(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        // If the app open ad is already showing, do not show the ad again.
        if (isAdShowing) {
            Log.d(TAG, "The app open ad is already showing.")
            return
        }
        if (AppPreferences.isPurchased()) {
            onShowAdCompleteListener.onShowAdComplete()
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable) {
            Log.d(TAG, "The app open ad is not ready yet.")
            onShowAdCompleteListener.onShowAdComplete()
            // The listener has already been told the show is over. Reloading is then left to
            // frequencyManager, so a refused check means no new ad is fetched here.
            if (frequencyManager.isAllowed()) loadAd(activity)
            return
        }
        Log.d(TAG, "Will show ad.")
        // The callback is attached before show(). Both dismissal and failure clear the ad and the
        // showing flag, so the next call can load again.
        loadedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            /** Called when fullscreen content is dismissed. */
            override fun onAdDismissedFullScreenContent() {
                // Set the reference to null so isAdAvailable() returns false.
                loadedAd = null
                setAdShowing(false)
                Log.d(TAG, "onAdDismissedFullScreenContent.")
                onShowAdCompleteListener.onShowAdComplete()
                if (frequencyManager.isAllowed()) loadAd(activity)
            }

            /** Called when fullscreen content failed to show. */
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // Set the reference to null so isAdAvailable() returns false.
                loadedAd = null
                setAdShowing(false)
                Log.d(TAG, "onAdFailedToShowFullScreenContent: " + adError.message)
                onShowAdCompleteListener.onShowAdComplete()
                if (frequencyManager.isAllowed()) loadAd(activity)
            }

            /** Called when fullscreen content is shown. */
            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "onAdShowedFullScreenContent.")
                setFullScreenShowing(true)
            }
        }
        // Flagged before show(), so a repeat call while the ad is still opening returns at the
        // isAdShowing check.
        setAdShowing(true)
        loadedAd?.show(activity)
    }

    class ShowCompleteLogger : OnShowAdCompleteListener {
        override fun onShowAdComplete() {
            Logger.logDebugAll(TAG, "onShowAdComplete", 111)
        }
    }

    init {
        this.application = applicationContext
        frequencyManager = AdFrequencyManager.getInstance(applicationContext)
    }

    companion object {

        const val TAG = "AppOpenAdManager"

        var isFullScreenShowing = false
            private set

        var isAdShowing = false
            private set

        fun setAdShowing(showing: Boolean) {
            isAdShowing = showing
        }

        fun setFullScreenShowing(showing: Boolean) {
            isFullScreenShowing = showing
        }
    }
}
