/*
 * Preloads a rewarded ad when constructed and shows it on demand, reporting the outcome through a
 * RewardCallback. loadAndShowNow shows a cached ad at once; otherwise it starts a load and polls
 * every 500 ms on the main dispatcher until the load callback sets loadCompleted. The load
 * callback, the full-screen callback and the reward listener share rewardedAd, adListener,
 * rewardAmount and loadCompleted. Dismissal reports either a reward or a plain dismissal,
 * depending on whether the reward listener recorded an amount. Every dismissal or show failure
 * triggers a preload for the next request.
 */
package com.base.coreapp.ads

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.core.Logger
import app.core.NetworkChecker
import app.data.AppPreferences
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class RewardAdsLoader(
    val fragmentActivity: FragmentActivity,
    val lifecycle: Lifecycle = fragmentActivity.lifecycle
) : DefaultLifecycleObserver {
    // Runs the action once, or repeatedly every repeatMillis while the scope is active
    private fun launchPeriodicAsync(
        scope: CoroutineScope,
        repeatMillis: Long,
        action: () -> Unit
    ) = scope.async {
        // A repeatMillis of zero or less runs the action once without catching its exceptions. In
        // the loop, exceptions are logged and the loop continues, and delay is the suspension
        // point where cancellation stops it.
        if (repeatMillis > 0) {
            while (isActive) {
                try {
                    action()
                } catch (e: Exception) {
                    Logger.logDebug(
                        "Exception",
                        e.message ?: ""
                    )
                }
                delay(repeatMillis)
            }
        } else {
            action()
        }
    }

    /**
     * A null value means no ad is cached and ready to show.
     */
    private var rewardedAd: RewardedAd? = null
    var adListener: RewardCallback? = null
    /**
     * Zero means no reward has been earned during the current showing; it is reset whenever a new
     * ad loads.
     */
    private var rewardAmount: Int = 0
    /**
     * Polled by loadAndShowNow; it is set on both load success and load failure so the poller
     * always sees an end.
     */
    private var loadCompleted = false

    /**
     * Registering as an observer lets onDestroy drop the cached ad, and the preload starts
     * immediately so an ad may be ready by the first request.
     */
    init {
        lifecycle.addObserver(this)
        loadRewardedAd()
    }

    private fun loadRewardedAd() {
        // Premium users and offline devices never load an ad; in these cases loadCompleted is left
        // unchanged.
        if (AppPreferences.isPurchased()) {
            return
        }

        val isNetworkConnected = NetworkChecker.isNetworkConnected(fragmentActivity)
        if (!isNetworkConnected) {
            return
        }

        // Skips loading when an ad is already cached, so the reload after each dismissal does not
        // replace a ready ad.
        if (rewardedAd == null) {
            RewardedAd.load(
                this.fragmentActivity, AdHelper.testRewardedAdUnitId,
                AdHelper.createAdRequest(fragmentActivity), object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(adloadedAd: RewardedAd) {
                        super.onAdLoaded(adloadedAd)
                        rewardedAd = adloadedAd
                        loadCompleted = true
                        rewardAmount = 0
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                        loadCompleted = true
                        if (adListener != null) {
                            adListener?.onAdFailed()
                            // Clearing adListener ensures a failure is reported only once per
                            // request.
                            adListener = null
                        }
                        rewardedAd = null
                    }
                })
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        rewardedAd = null
    }


    fun loadAndShowNow(mListener: RewardCallback?): Job {
        // The listener replaces any earlier one. It must be non-null when the user is premium or
        // offline, since those branches dereference it with !!.
        return CoroutineScope(Dispatchers.Main).launch {
            adListener = mListener
            val isPremiumUser = AppPreferences.isPurchased()
            if (isPremiumUser) {
                adListener!!.onRewardEarned()
                adListener = null
                return@launch
            }

            val isNetworkConnected = NetworkChecker.isNetworkConnected(fragmentActivity)
            if (!isNetworkConnected) {
                adListener!!.onAdFailed()
                adListener = null
                return@launch
            }

            // The result arrives later through fullScreenCallback and rewardListener, not from
            // this coroutine.
            if (rewardedAd != null) {
                rewardedAd?.setFullScreenContentCallback(fullScreenCallback)
                rewardedAd?.show(fragmentActivity, rewardListener)
                return@launch
            } else {
                // Resets the flag so the poller waits for this load instead of acting on the
                // result of an earlier one.
                loadCompleted = false
                loadRewardedAd()
                // Checks every 500 ms. Because the loop is a child of this launch, the returned
                // Job stays active until the load finishes or it is cancelled.
                var poller: Job? = null
                // async on Dispatchers.Main is dispatched rather than run inline, so poller is
                // assigned before the first check reads it.
                poller = launchPeriodicAsync(this, 500) {
                    if (!loadCompleted) return@launchPeriodicAsync
                    if (rewardedAd != null) {
                        rewardedAd?.setFullScreenContentCallback(fullScreenCallback)
                        rewardedAd?.show(fragmentActivity, rewardListener)
                    } else {
                        if (adListener != null) {
                            adListener?.onAdFailed()
                            adListener = null
                        }
                    }
                    poller?.cancel()
                }
            }
        }
    }

    private val fullScreenCallback = object : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            super.onAdDismissedFullScreenContent()
            rewardedAd = null
            // For example, if rewardListener recorded an amount of 10 before dismissal,
            // onRewardEarned is called; if no reward was earned, onAdDismissed is called. Unlike
            // the failure path, this path does not clear the listener.
            if (rewardAmount == 0) {
                adListener?.onAdDismissed()
            } else {
                adListener?.onRewardEarned()
            }
            loadRewardedAd()
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            super.onAdFailedToShowFullScreenContent(adError)
            // A failed show consumes the ad, so it is dropped, the failure is reported once, and a
            // new ad is preloaded.
            rewardedAd = null
            adListener?.onAdFailed()
            adListener = null
            loadRewardedAd()
        }
    }

    private val rewardListener = OnUserEarnedRewardListener {
        // Runs before dismissal when the user qualifies for the reward, switching the dismissal
        // report to onRewardEarned.
        rewardAmount = it.amount
    }

}
