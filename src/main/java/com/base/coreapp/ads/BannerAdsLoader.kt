/*
 * Shows an anchored adaptive banner inside a caller-supplied container and keeps it tied to the
 * activity's lifecycle. Registration as a lifecycle observer happens at construction, but nothing
 * loads until setupContainer is called. After that, the container's first layout pass triggers a
 * single load: the AdView is sized, then requested as collapsible or plain depending on remote
 * config. On success, the AdView replaces the contents of the progress frame. Paid events go to
 * tracking, and open or close events reset the container height.
 */
package com.base.coreapp.ads

import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowMetrics
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.FirebaseTracking
import app.core.Logger
import app.core.NetworkChecker
import app.data.AppPreferences
import app.data.RemoteConfigManager
import com.base.coreapp.R
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import java.util.concurrent.atomic.AtomicBoolean

class BannerAdsLoader(
    val activity: FragmentActivity,
    private val adContainerView: ViewGroup,
    val adsId: String
) : DefaultLifecycleObserver {
    init {
        activity.lifecycle.addObserver(this)
    }
    /**
     * The global layout listener is never removed and fires on every layout pass, so this flag
     * lets only the first pass start a load.
     */
    private val loadStarted = AtomicBoolean(false)
    private var adView: AdView? = null

    companion object {
        private const val TAG = "BannerAdsManager "
    }

    private fun loadAd() {
        adView = AdView(activity)
        adView?.adUnitId = adsId
        adView?.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
                updateContainerHeight()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                // The container layout must contain both rl_close and fr_progress_bar, otherwise
                // these non-null assertions throw.
                val btnClose=adContainerView.findViewById<RelativeLayout>(R.id.rl_close)!!
                btnClose.visibility=View.INVISIBLE
                val frProgress=adContainerView.findViewById<FrameLayout>(R.id.fr_progress_bar)!!
                // A view can have only one parent, so the banner is detached before being added
                // again.
                if (adView!!.parent != null) {
                    (adView!!.parent as ViewGroup).removeView(adView)
                }
                frProgress.removeAllViews()
                frProgress.addView(adView)
            }

            override fun onAdOpened() {
                super.onAdOpened()
                updateContainerHeight()
            }
        }
        adView?.setOnPaidEventListener { adValue -> onPaidEvent(adValue) }
        adView?.setBackgroundResource(R.drawable.bg_banner_ads)
        adView?.setAdSize(adSize)
        // When offline, the container is hidden and no request is made; because loadStarted is
        // already set, later layouts do not retry.
        if (!NetworkChecker.isNetworkConnected(activity)) {
            adContainerView.visibility = View.GONE
            return
        }
        if (!adView?.isLoading!!) {
            val adRequest = if (RemoteConfigManager.getInstance().isCollapsibleBannerEnabled()) {
                AdHelper.createCollapsibleRequest(activity)
            } else {
                AdHelper.createAdRequest(activity)
            }
            adView?.loadAd(adRequest)
        }
    }

    private fun onPaidEvent(adValue: AdValue) {
        FirebaseTracking.logAdImpression(adValue)
    }

    /**
     * Resets the container to the banner's pixel height; failures such as missing layout params
     * are logged, not thrown.
     */
    private fun updateContainerHeight() {
        try {
            adContainerView.layoutParams.height = adSize.getHeightInPixels(activity)
        } catch (e: Exception) {
            Log.e("Error", e.message ?: "")
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        Logger.logDebugAll(TAG, "onAdResume", activity.javaClass.simpleName)
        adView?.resume()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        Logger.logDebugAll(TAG, "onAdPause", activity.javaClass.simpleName)
        adView?.pause()
    }

    /**
     * Recomputed on every read from the current width in dp, e.g. 1080 px at density 2.75 gives
     * 392 dp. On API 30+ the window bounds are used instead of the display width.
     */
    val adSize: AdSize
        get() {
            val display = activity.resources.displayMetrics
            var outWidth = display.widthPixels
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics: WindowMetrics = activity.windowManager.currentWindowMetrics
                outWidth = metrics.bounds.width()
            }
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                (outWidth / display.density).toInt()
            )
        }
    /**
     * Purchasers get a hidden container and no listeners, so no ad is ever loaded for them.
     */
    fun setupContainer() {
        if (AppPreferences.isPurchased()) {
            adContainerView.visibility = View.GONE
            return
        }
        adContainerView.setOnClickListener { onContainerClick(it) }
        adContainerView.viewTreeObserver.addOnGlobalLayoutListener { onGlobalLayout() }
    }

    // Consumes clicks on the container without further action.
    private fun onContainerClick(view: View) {
    }

    private fun onGlobalLayout() {
        if (!loadStarted.getAndSet(true)) { loadAd() }
    }

    /**
     * Destroys the AdView when the activity is destroyed; it is null if loading never started.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Logger.logDebugAll(TAG, "onAdDestroy", activity.javaClass.simpleName)
        adView?.destroy()
    }
}
