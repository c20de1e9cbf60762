/*
 * Keeps a queue of native ads fetched through one AdLoader. requestAds builds the loader, unless
 * AppPreferences reports a purchase, and asks for one ad; each ad that arrives is appended to the
 * queue. pollAd takes ads from the front. requestMoreAds reuses the last loader, so it does
 * nothing until requestAds has built one.
 */
package com.base.coreapp.ads

import android.content.Context
import app.data.AppPreferences
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import java.util.concurrent.LinkedBlockingQueue

class NativeAdsPool private constructor(val context: Context) {

    companion object : SingletonHolder<NativeAdsPool, Context>(::NativeAdsPool)

    /**
     * Unbounded and thread-safe, so ads delivered by the loader and polls from callers need no
     * extra locking.
     */
    private val adQueue = LinkedBlockingQueue<NativeAd>()
    private var adLoader: AdLoader? = null

    /**
     * Each call builds a new loader and replaces the old one.
     */
    fun requestAds() {
        if (AppPreferences.isPurchased()) {
            return
        }

        val builder = AdLoader.Builder(
            context,
            "YOUR_NATIVE_AD_UNIT_ID"
        )
        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        val adOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOptions)
            .build()

        builder.withNativeAdOptions(adOptions)

        builder.forNativeAd { nativeAd ->
            enqueueAd(nativeAd)
        }

        // Overrides nothing, so load failures leave the queue unchanged.
        val adLoadListener = object : AdListener() {}

        builder.withAdListener(adLoadListener)
        adLoader = builder.build()

        adLoader?.loadAds(AdHelper.createAdRequest(context), 1)
    }

    fun pollAd(): NativeAd? {
        // Does not block; it returns null when the queue is empty.
        return adQueue.poll()
    }

    fun requestMoreAds(numberOfAdsToRequest: Int) {
        adLoader?.loadAds(AdHelper.createAdRequest(context), numberOfAdsToRequest)
    }

    /**
     * Saves the ad to the back of the ad queue.
     */
    private fun enqueueAd(ad: NativeAd) {
        adQueue.add(ad)
    }
}
