/*
 * Shows an app open ad when the app process returns to the foreground, combining process lifecycle
 * events (onStart/onStop) with per-activity callbacks that track the most recently started
 * activity. The init block registers both observers, so constructing an instance starts all of
 * this. onStart routes by the current activity's simple class name: the splash name goes to
 * showAdOnStart, while other activities go through checkAndShowAd, which ignores a fixed list of
 * activities and otherwise shows or loads an ad. A loaded ad is kept with its load time and counts
 * as usable for four hours. Companion flags (suppressed, splash showing, pending show, resume
 * enabled) carry shared state between showing, dismissal and resetState.
 */
package com.base.coreapp.ads

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import base.BaseApplication
import app.core.FirebaseTracking
import app.core.Logger
import app.data.AppPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import java.util.Date

class AppOpenAdLifecycleManager(private val application: BaseApplication) : DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Holds at most one ad. It is cleared on dismissal but kept when showing fails.
     */
    private var loadedAd: AppOpenAd? = null
    /**
     * Epoch milliseconds set in onAdLoaded. While still 0, the elapsed time is the whole clock
     * value, so isLoadedWithin is false.
     */
    private var loadTime: Long = 0
    /**
     * Only activity callbacks set or clear this. Methods that dereference it with !! rely on their
     * callers having checked it for null.
     */
    private var currentActivity: Activity? = null
    /**
     * Compared with javaClass.kotlin.simpleName, so it must be the unqualified class name.
     */
    private var splashName: String? = null
    private var mainActivityClass: Class<*>? = null
    private var signInActivityClass: Class<*>? = null

    /**
     * Check if ad exists and can be shown.
     */
    private val isAdAvailable: Boolean
        get() = if (loadedAd != null) {
            isLoadedWithin()
        } else {
            false
        }

    // Activities on which no app open ad is shown or loaded
    private fun checkAndShowAd() {
        // Matches on the simple class name only, so any activity with one of these names is
        // skipped, whatever its package.
        when (currentActivity!!.javaClass.kotlin.simpleName) {
            "BrowserTabActivity" -> return

            "SignInActivity" -> return

            "ComposeNewMessageActivity" -> return

            "ComposeMailActivity" -> return

            "ComposeDraftActivity" -> return

            "ComposeFromOtherAppActivity" -> return

            "ComposeToSpecificContactActivity" -> return

            "AuthorizationActivity" -> return

            "NotificationActionReadActivity" -> return

            "NotificationActionReportSpamActivity" -> return

            "AdActivity" -> return

            else -> {
                // Three cases. If not suppressed and an ad is available, it is shown. If
                // suppressed, an ad counts as on screen, so only a refill load runs. Otherwise no
                // ad is usable and loadAd starts a load, and onAdLoaded shows the result only if
                // the splash is current.
                if (!isShowAdSuppressed && isAdAvailable) {
                    showAppOpenAd()
                } else if (isShowAdSuppressed) {
                    loadAd(false)
                } else {
                    loadAd(true)
                }
            }
        }
    }

    private fun showAppOpenAd() {
        Logger.logDebug(TAG, "showAppOpenAdCallBack")
        val showAdCallBack: FullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                loadedAd = null
                // Clears suppression so the next foregrounding can show again.
                setShowAdSuppressed(false)
                if (currentActivity != null) {
                    loadAd(false)
                    // isSplashShowing allows only one task restart until resetState sets it back
                    // to false.
                    if (!isSplashShowing) {
                        setSplashShowing(true)
                        // isResumeAdEnabled picks the sign-in class over the main class. Both
                        // classes come from the builder setters.
                        val intent: Intent = if (isResumeAdEnabled) {
                            Intent(currentActivity, signInActivityClass)
                        } else {
                            Intent(currentActivity, mainActivityClass)
                        }
                        Logger.logDebug(TAG, "onAdDismissedFullScreenContent")
                        // CLEAR_TASK with NEW_TASK discards the existing back stack, so the chosen
                        // activity becomes the only one.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        currentActivity!!.startActivity(intent)
                    }
                }
                // Records dismissal time, which feeds the 30-second gap check in showAppOpenAd.
                AdHelper.setAdTimestamp(System.currentTimeMillis())
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.d(TAG, "onAdFailedToShowFullScreenContent")
                // loadedAd is not cleared here, so the same ad stays available for a later
                // attempt.
                setShowAdSuppressed(false)
            }

            override fun onAdShowedFullScreenContent() {
                // Set while the ad is on screen, so checkAndShowAd only reloads instead of
                // stacking a second ad.
                setShowAdSuppressed(true)
                Logger.logDebug(TAG, "onAdShowedFullScreenContent")
            }
        }

        // Avoid showing another ad before this amount of time
        if ((System.currentTimeMillis() - AdHelper.getAdTimestamp()) < 30_000) {
            // Example: dismissed 10 s ago gives 10,000 < 30,000, so it returns and the ad stays
            // loaded.
            return
        }
        // loadedAd!! assumes the caller saw isAdAvailable true or, as in onAdLoaded, has just
        // assigned the ad.
        if (!isShowAdSuppressed && !AppPreferences.isPurchased()) {
            Logger.logDebug(TAG, "call to show ads")
            loadedAd!!.fullScreenContentCallback = showAdCallBack
            loadedAd!!.show(currentActivity!!)
            // Each paid event from this ad is forwarded to onPaidEvent for impression tracking.
            loadedAd!!.setOnPaidEventListener { value: AdValue -> onPaidEvent(value) }
        }
    }

    private fun onPaidEvent(value: AdValue) {
        FirebaseTracking.logAdImpression(value)
    }

    /**
     * Check if ad was loaded less than n hours ago.
     */
    private fun isLoadedWithin(hours: Long = 4): Boolean {
        // Example: loaded 3 h ago gives 10,800,000 < 14,400,000, so true. At 5 h, 18,000,000
        // fails.
        val dateDifference = Date().time - loadTime
        return dateDifference < (3600000 * hours)
    }


    private fun loadAd(show: Boolean) {
        // The show flag only matters when an ad is already usable. Otherwise a load always starts.
        if (isAdAvailable) {
            if (show) {
                showAppOpenAd()
            }
        } else {
            val loadCallback: AppOpenAdLoadCallback = object : AppOpenAdLoadCallback() {

                override fun onAdLoaded(ad: AppOpenAd) {
                    super.onAdLoaded(ad)
                    loadedAd = ad
                    loadTime = Date().time
                    if (currentActivity != null) {
                        // A freshly loaded ad is shown right away only while the splash activity
                        // is current.
                        if (currentActivity!!.javaClass.kotlin.simpleName == splashName) {
                            showAppOpenAd()
                        }
                    }
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                }
            }
            // Requires a non-null currentActivity. The dismissal callback checks this first.
            val request = AdHelper.createAdRequest(currentActivity!!)
            AppOpenAd.load(
                application, "YOUR_APP_OPEN_AD_UNIT_ID", request,
                loadCallback
            )
        }
    }

    private fun checkActivityAndShow() {
        // Purchased users never reach any show or load path from here.
        if (AppPreferences.isPurchased()) return
        checkAndShowAd()
    }

    private fun showAdOnStart() {
        if (AppPreferences.isPurchased()) return
        // Only shows an existing ad. It never starts a load.
        if (!isShowAdSuppressed && isAdAvailable) {
            showAppOpenAd()
        }
    }

    private fun showAdIfActivityReady() {
        if (currentActivity == null) {
            return
        }
        checkActivityAndShow()
    }

    /**
     * Setters return this so configuration can be chained after construction.
     */
    fun setMainActivityClass(main: Class<*>): AppOpenAdLifecycleManager {
        mainActivityClass = main
        return this
    }

    fun setSignInActivityClass(signin: Class<*>): AppOpenAdLifecycleManager {
        signInActivityClass = signin
        return this
    }

    fun setSplashName(splashName: String): AppOpenAdLifecycleManager {
        this.splashName = splashName
        return this
    }

    /** ActivityLifecycleCallback methods.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {
        // Holds the last started activity. onActivityDestroyed clears it only when that same
        // activity is destroyed.
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: destroying an older activity after a newer one started leaves the newer
        // reference intact.
        if (currentActivity === activity) {
            currentActivity = null
        }
    }

    /**
     * LifecycleObserver methods
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        BaseApplication.isForeground = true
        if (currentActivity != null) {
            // The splash path shows an existing ad. It also runs the full check once if resetState
            // armed isPendingShow.
            if (currentActivity!!.javaClass.kotlin.simpleName == splashName) {
                showAdOnStart()
                if (isPendingShow) {
                    showAdIfActivityReady()
                    setPendingShow(false)
                }
            } else {
                checkActivityAndShow()
            }
        } else {
            // With no activity yet, showAdIfActivityReady returns without doing anything.
            showAdIfActivityReady()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        BaseApplication.isForeground = false
    }

    fun resetState() {
        // Re-arms the one-time splash restart and the pending show, and lifts suppression.
        isSplashShowing = false
        isPendingShow = true
        isShowAdSuppressed = false
    }

    companion object {
        const val TAG = "AppOpenAdsManager"

        var isSplashShowing = false
            private set

        var isShowAdSuppressed = false
            private set

        var isPendingShow = false
            private set

        var isResumeAdEnabled = true
            private set

        fun setPendingShow(showing: Boolean) {
            isPendingShow = showing
        }

        fun setSplashShowing(showing: Boolean) {
            isSplashShowing = showing
        }

        fun setShowAdSuppressed(showing: Boolean) {
            isShowAdSuppressed = showing
        }

        fun setResumeAdEnabled(enabled: Boolean) {
            isResumeAdEnabled = enabled
        }
    }

    /**
     * Registration happens during construction, so callbacks can arrive before the setters run.
     */
    init {
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
