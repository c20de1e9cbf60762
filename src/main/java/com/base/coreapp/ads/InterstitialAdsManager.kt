/*
 * Holds one interstitial ad, loaded through Google Mobile Ads, and shows it either on demand or on
 * a request count. loadAd fills the shared companion slot loadedAd. showAdsDetail raises a counter
 * kept in AdHelper and shows only on every adFrequency-th request, preloading one request early.
 * showAdsNow shows whatever is loaded, with no counting. On dismissal or a failed show, both paths
 * clear loadedAd and call their close listener, and on a BaseActivity a loading indicator runs for
 * one second before the ad appears.
 */
package com.base.coreapp.ads

import androidx.fragment.app.FragmentActivity
import app.core.FirebaseTracking
import app.core.NetworkChecker
import app.data.RemoteConfigManager
import com.base.coreapp.ui.BaseActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class InterstitialAdsManager(
    val activity: FragmentActivity,
    val idsId: String
) {

    companion object {
        /**
         * Lives in the companion, so every instance shares one ad; while it is non-null, loadAd
         * makes no new request.
         */
        var loadedAd: InterstitialAd? = null
        const val TAG = "InterstitialAdsManager"

        /**
         * Read once, when the companion is first used, and then used as the modulus for the
         * request counter in showAdsDetail.
         */
        val adFrequency = RemoteConfigManager.getInstance().getInterstitialShowCount()

    }

    /**
     * Set by showAdsDetail and called only from fullScreenCallback, so showAdsNow's listener never
     * goes through it.
     */
    var onAdsCloseListener: AdsCloseListener? = null
    /**
     * Goes true after a failed load or show and false after a successful load; showAdsDetail
     * starts a new load only while it is true.
     */
    var loadFailed = false


    //Fullscreen callback
    private val fullScreenCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            loadedAd = null

            onAdsCloseListener?.onAdsClose()
        }

        // showAdsDetail raised the counter before this show, so taking one off makes the next
        // request land on a show turn again; with adFrequency 3, a failed show at count 3 drops it
        // to 2, and the next call reaches 3 and tries again.
        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            loadedAd = null

            onAdsCloseListener?.onAdsClose()

            //Revert request count
            AdHelper.setAdRequestCount(AdHelper.getAdRequestCount() - 1)
            loadFailed = true
        }
    }

    fun loadAd() {
        // Returning here leaves loadFailed unchanged.
        if (!AdPolicy.getInstance(activity).canShowAds() || loadedAd != null) {
            return
        }

        val adRequest = AdHelper.createAdRequest(activity)

        InterstitialAd.load(activity, idsId, adRequest, object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                super.onAdLoaded(interstitialAd)
                loadFailed = false
                loadedAd = interstitialAd
                // This default callback serves showAdsDetail; showAdsNow replaces it with
                // closingCallback.
                loadedAd?.fullScreenContentCallback = fullScreenCallback
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                super.onAdFailedToLoad(loadAdError)
                loadFailed = true
            }
        })
    }

    /**
     * Skips the network check and the counter; when no ad is loaded, the listener runs at once and
     * nothing is shown.
     */
    fun showAdsNow(onAdsClose: AdsCloseListener): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            if (loadedAd == null) {
                onAdsClose.onAdsClose()
                return@launch
            }


            if (activity !is BaseActivity) {
                loadedAd!!.show(activity)
                loadedAd!!.setOnPaidEventListener {
                    FirebaseTracking.logAdImpression(it)
                }
                loadedAd!!.fullScreenContentCallback = closingCallback(onAdsClose)
                return@launch
            }

            // The coroutine runs on the main dispatcher, so delay suspends for one second without
            // blocking the UI while the indicator shows.
            activity.showLoading()
            delay(1000)
            activity.dismissLoading()

            loadedAd!!.show(activity)
            loadedAd!!.setOnPaidEventListener {
                FirebaseTracking.logAdImpression(it)
            }
            loadedAd!!.fullScreenContentCallback = closingCallback(onAdsClose)
        }
    }

    /** showAdsNow's callback: dismissal or a failed show tells only the given listener. */
    private fun closingCallback(onAdsClose: AdsCloseListener) = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            onAdsClose.onAdsClose()
            loadedAd = null
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            loadedAd = null
            loadFailed = true
            onAdsClose.onAdsClose()
        }
    }

    /**
     * With adFrequency 3, count 1 just closes, count 2 preloads and then closes, and count 3 shows
     * the ad.
     */
    fun showAdsDetail(activity: FragmentActivity, onAdsClose: AdsCloseListener): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            onAdsCloseListener = onAdsClose
            if (!NetworkChecker.isNetworkConnected(activity)) {
                onAdsClose.onAdsClose()
                return@launch
            }

            //Check ad request count
            AdHelper.setAdRequestCount(AdHelper.getAdRequestCount() + 1)
            // The count is read after the increment, so the first call tests 1.
            if (AdHelper.getAdRequestCount() % adFrequency != 0) {

                if (AdHelper.getAdRequestCount() % adFrequency == adFrequency - 1) {
                    //Preload
                    loadAd()
                }

                onAdsClose.onAdsClose()
                return@launch
            }

            // This is a show turn with no ad ready.
            if (loadedAd == null) {

                // A load still in progress is left to finish, and only a failed load or show is retried.
                if (loadFailed) {
                    //Kick off a new request
                    loadAd()
                }

                //Revert request count because no ad is loaded
                AdHelper.setAdRequestCount(AdHelper.getAdRequestCount() - 1)

                onAdsClose.onAdsClose()
                return@launch
            }


            // Activities other than BaseActivity get the ad immediately, with no loading
            // indicator.
            if (activity !is BaseActivity) {
                loadedAd!!.show(activity)
                loadedAd!!.fullScreenContentCallback =
                    fullScreenCallback
                loadedAd!!.setOnPaidEventListener {
                    FirebaseTracking.logAdImpression(it)
                }
                return@launch
            }

            activity.showLoading()
            delay(1000)
            activity.dismissLoading()

            loadedAd!!.show(activity)
            loadedAd!!.fullScreenContentCallback =
                fullScreenCallback
            loadedAd!!.setOnPaidEventListener {
                FirebaseTracking.logAdImpression(it)
            }
        }
    }


}
