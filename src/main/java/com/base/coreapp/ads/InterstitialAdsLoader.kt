/*
 * Loads an interstitial ad into one slot held on the companion and shows it from a main-thread
 * coroutine, calling the close listener whenever nothing is shown. loadAd stores the ad and
 * attaches a FullScreenContentListener, which empties the slot after display, so loadAd must run
 * again before the next show. Each instance observes its activity's lifecycle and empties the slot
 * on destroy. Both show paths skip purchased users and a missing ad; only showInterstitialAds also
 * enforces the remote-configured gap since the last ad.
 */
package com.base.coreapp.ads

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.FirebaseTracking
import app.core.NetworkChecker
import app.data.AppPreferences
import app.data.RemoteConfigManager
import app.res.R
import com.base.coreapp.ui.BaseActivity
import com.google.android.gms.ads.AdRequest.ERROR_CODE_NO_FILL
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialAdsLoader(val fragmentActivity: FragmentActivity) : DefaultLifecycleObserver {
    /**
     * Limits the no-fill retry in loadAd to one; each show call that reaches an ad resets it to
     * false.
     */
    var retried: Boolean = false
    /**
     * Set by the show methods and read by FullScreenContentListener when the ad closes or fails to
     * show.
     */
    var listener: AdsCloseListener? = null

    init {
        fragmentActivity.lifecycle.addObserver(this)
    }

    companion object : SingletonHolder2<InterstitialAdsLoader, FragmentActivity>(::InterstitialAdsLoader) {
        /**
         * Lives on the companion, so it is shared by every instance: one loader can show or clear
         * an ad another loaded.
         */
        private var loadedAd: InterstitialAd? = null
        fun getLoadedAd() = loadedAd
        fun setLoadedAd(ad: InterstitialAd?) {
            loadedAd = ad
        }
    }

    private fun clearLoadedAd() {
        if (loadedAd != null) {
            loadedAd = null
        }
    }

    /**
     * Passes only when more than the remote delay has passed, and then restarts the timestamp at
     * once; with a 30000 ms delay, a last ad 40000 ms ago passes and one 20000 ms ago fails.
     */
    private fun shouldShowAd(): Boolean {
        var shouldShow = false
        val currentTime = System.currentTimeMillis()
        val lastTime = AdHelper.getAdTimestamp()
        if (currentTime - lastTime > RemoteConfigManager.getInstance().getInterstitialAdsDelay()) {
            AdHelper.setAdTimestamp(System.currentTimeMillis())
            shouldShow = true
        }
        return shouldShow
    }

    fun loadAd(adsId: String, reload: Boolean = false) {
        // Offline, no request is made and the slot keeps its previous value.
        if (!NetworkChecker.isNetworkConnected(fragmentActivity)) return

        InterstitialAd.load(fragmentActivity, adsId, AdHelper.createAdRequest(fragmentActivity), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ads: InterstitialAd) {
                super.onAdLoaded(ads)
                setLoadedAd(ads)
                // Attaching the callback here lets dismissal or a show failure clear the slot and
                // reach this loader's listener.
                getLoadedAd()?.fullScreenContentCallback = FullScreenContentListener(this@InterstitialAdsLoader)
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                setLoadedAd(null)
                // Retry once when no ad was available
                if (RemoteConfigManager.getInstance().isReloadAds() && !retried && loadAdError.code == ERROR_CODE_NO_FILL) {
                    // Setting the flag before the recursive call stops a second no-fill from
                    // retrying again.
                    retried = true
                    loadAd(adsId, reload)
                }
            }
        })
    }

    /**
     * Empties the shared slot even when another instance loaded the ad.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clearLoadedAd()
    }

    fun showInterstitialAds(
        activity: FragmentActivity,
        listener: AdsCloseListener,
    ): Job {
        // Each call launches a new main-thread scope; the returned Job is the caller's only handle
        // to cancel it.
        return CoroutineScope(Dispatchers.Main).launch {
            if (AppPreferences.isPurchased()) {
                listener.onAdsClose()
                return@launch
            }

            // Runs after the purchase check, so purchased users never move the ad timestamp.
            if (!shouldShowAd()) {
                listener.onAdsClose()
                return@launch
            }
            if (getLoadedAd() == null) {
                listener.onAdsClose()
                return@launch
            }
            retried = false
            this@InterstitialAdsLoader.listener = listener
            // Activities other than BaseActivity show the ad immediately, with no loading text or
            // pause.
            if (activity !is BaseActivity) {
                getLoadedAd()!!.show(activity)
                getLoadedAd()!!.setOnPaidEventListener { adValue ->
                    FirebaseTracking.logAdImpression(adValue)
                }
                AdState.instance.setShowingAd(true)
                AdHelper.setAdTimestamp(System.currentTimeMillis())
                return@launch
            }
            activity.showLoadingWithText(activity.getString(R.string.loading_ad))
            // The slot is read again after the pause in showLoadedAd, since it may have been
            // cleared meanwhile.
            delay(2000)
            activity.safeDismissLoading()
            // A finishing or destroyed activity gets no ad, and the listener is not called.
            if (activity.isFinishing || activity.isDestroyed) return@launch
            showLoadedAd(activity, listener)
        }
    }

    /**
     * Same flow as showInterstitialAds but without the time gap or the finishing check after the
     * pause.
     */
    fun showInterstitialAdsNoCondition(
        activity: FragmentActivity,
        listener: AdsCloseListener,
    ): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            if (AppPreferences.isPurchased()) {
                listener.onAdsClose()
                return@launch
            }
            if (getLoadedAd() == null) {
                listener.onAdsClose()
                return@launch
            }
            retried = false
            this@InterstitialAdsLoader.listener = listener
            if (activity !is BaseActivity) {
                getLoadedAd()!!.show(activity)
                getLoadedAd()!!.setOnPaidEventListener { adValue ->
                    FirebaseTracking.logAdImpression(adValue)
                }
                AdState.instance.setShowingAd(true)
                AdHelper.setAdTimestamp(System.currentTimeMillis())
                return@launch
            }
            activity.showLoadingWithText(activity.getString(R.string.loading_ad))
            delay(2000)
            activity.safeDismissLoading()
            showLoadedAd(activity, listener)
        }
    }

    /** Shows the shared ad after the loading pause, or closes at once when it went meanwhile. */
    private fun showLoadedAd(activity: FragmentActivity, listener: AdsCloseListener) {
        val ad = getLoadedAd()
        if (ad == null) {
            listener.onAdsClose()
            return
        }
        ad.show(activity)
        ad.setOnPaidEventListener { adValue ->
            FirebaseTracking.logAdImpression(adValue)
        }
        AdState.instance.setShowingAd(true)
        // The next gap in shouldShowAd counts from this moment.
        AdHelper.setAdTimestamp(System.currentTimeMillis())
    }
}
