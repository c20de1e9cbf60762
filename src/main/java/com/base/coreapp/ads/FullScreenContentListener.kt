/*
 * Reacts to an interstitial ad leaving the screen, whether it was dismissed or failed to show, by
 * clearing the showing flag and the shared loaded ad, then calling the loader's listener.
 */
package com.base.coreapp.ads

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenContentListener(private val loader: InterstitialAdsLoader) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        AdState.instance.setShowingAd(false)
        // With the slot empty, the next show call closes at once until loadAd succeeds again.
        InterstitialAdsLoader.setLoadedAd(null)
        loader.listener?.onAdsClose()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        super.onAdFailedToShowFullScreenContent(adError)
        // Clears the ad and tells the listener, as on dismissal.
        AdState.instance.setShowingAd(false)
        InterstitialAdsLoader.setLoadedAd(null)
        loader.listener?.onAdsClose()
    }
}
