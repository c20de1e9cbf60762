/*
 * Shows a native ad inside a container view, hiding the container when AppPreferences reports a
 * purchase. Otherwise it takes a cached ad from NativeAdsPool, or loads a fresh one with AdLoader
 * when the pool is empty. The loader registers itself as a lifecycle observer on construction, so
 * the ad it holds is destroyed when the owner is destroyed. Every ad that is shown forwards its
 * paid events to FirebaseTracking.
 */
package com.base.coreapp.ads

import app.core.FirebaseTracking
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import app.data.AppPreferences

class NativeAdsLoader(val activity: FragmentActivity, lifecycle: Lifecycle = activity.lifecycle) :
    DefaultLifecycleObserver {

    init {
        // Registering in init ties onDestroy to the given lifecycle, which defaults to the
        // activity's.
        lifecycle.addObserver(this)
    }

    /**
     * This is the one ad this loader holds; loadAd replaces it and onDestroy destroys it.
     */
    private var nativeAd: NativeAd? = null

    private fun buildAndLoad(builder: AdLoader.Builder, listener: AdListener) {
        // Video ads start muted.
        val videoOption: VideoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()
        val adOptions: NativeAdOptions = NativeAdOptions.Builder()
            .setVideoOptions(videoOption)
            .build()
        builder.withNativeAdOptions(adOptions)
        val adLoader: AdLoader = builder.withAdListener(listener)
            .build()
        // The listener only receives load events; the ad itself arrives through the builder's
        // forNativeAd callback.
        adLoader.loadAd(AdHelper.createAdRequest(activity))
    }

    fun loadAd(adsId: String,container: View) {
        if (AppPreferences.isPurchased()) {
            container.setVisibility(View.GONE)
            return
        }
        // A null result means the pool had no cached ad, so the else branch requests one from the
        // network.
        val adsLoader = NativeAdsPool.getInstance(activity).pollAd()
        this.nativeAd?.destroy()
        this.nativeAd = adsLoader
        if (adsLoader != null) {
            (container.findViewById<View>(R.id.nativeView) as NativeView).visibility = View.VISIBLE
            (container.findViewById<View>(R.id.nativeView) as NativeView).setNativeAd(adsLoader);
            adsLoader.setOnPaidEventListener { value ->
                FirebaseTracking.logAdImpression(value)
            }
            container.findViewById<RelativeLayout>(R.id.loadingView)!!.visibility =
                View.GONE


            //Cached Ads
            NativeAdsPool.getInstance(activity).requestMoreAds(1)
        } else {
            val builder = AdLoader.Builder(activity, adsId)
            // This runs later, when the ad arrives, and destroys whatever ad is held at that
            // moment.
            builder.forNativeAd { nativeAd ->
                this@NativeAdsLoader.nativeAd?.destroy()
                this@NativeAdsLoader.nativeAd = nativeAd
                (container.findViewById<View>(R.id.nativeView) as NativeView).visibility = View.VISIBLE
                (container.findViewById<View>(R.id.nativeView) as NativeView).setNativeAd(nativeAd);
                nativeAd.setOnPaidEventListener { value ->
                    FirebaseTracking.logAdImpression(value)
                }
                container.findViewById<RelativeLayout>(R.id.loadingView)!!
                    .setVisibility(View.GONE)
            }
            // Both overrides only call super, so after a failed load nothing hides the loading
            // view.
            val listener: AdListener = object : com.google.android.gms.ads.AdListener() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                }
            }
            buildAndLoad(builder, listener)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // This releases the held ad, but the field keeps its reference.
        if (nativeAd != null) {
            nativeAd!!.destroy()
        }

    }
}
