/*
 * Drives the app's ads under Robolectric on a signed-in MainActivity. It covers the banner slot,
 * the interstitial loader with its loading dialog and minimum gap, the manager's
 * every-third-request schedule, native ads from a direct load or the shared pool, and the rewarded
 * callback. Full-screen ads are found as shown dialogs through AdsTestState. The main looper only
 * advances through idle, so each delay is stepped through explicitly. Process-wide ad state is
 * reset before and after every test.
 */
package com.base.coreapp.ads

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.ui.binding.NativeViewContainerBinding
import com.base.coreapp.ads.AdsTestState.adOnScreen
import com.base.coreapp.ads.AdsTestState.idle
import com.base.coreapp.ads.AdsTestState.texts
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.ui.main.MainActivity
import com.google.android.gms.ads.AdView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private lateinit var activity: MainActivity
    /**
     * The listener runs both when an ad is dismissed and when a request shows none, so this counts
     * every answered request.
     */
    private var closes = 0
    private val onClose = object : AdsCloseListener {
        override fun onAdsClose() {
            closes++
        }
    }

    @Before
    fun setUp() {
        // Reset before the activity is built, since MainActivity reads purchase and ad state while
        // it starts.
        AdsTestState.reset()
        // Signed in, so the main screen stays instead of leading to sign-in.
        EmailSharedPreference.setCurrentAccount(Account().apply { accountEmail = "me@mail.test" })
        // setup runs the activity through create, start and resume and makes it visible. idle then
        // runs what those steps posted to the main looper.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun tearDown() = AdsTestState.reset()

    @Test
    fun mainScreenBannerLoadsCollapsibleAndStaysHiddenOffline() {
        val slot = activity.binding.bannerAdsView
        val banner = slot.frProgressBar.getChildAt(0) as AdView
        // The main screen's banner uses AdHelper's production unit.
        assertEquals(AdHelper.prodAdUnitIdB, banner.adUnitId)
        assertEquals(View.INVISIBLE, slot.rlClose.visibility)
        // Remote Config asks for a collapsible banner: it opens expanded and the slot takes its height.
        assertEquals(banner.adSize!!.getHeightInPixels(activity), slot.rootAdsView.layoutParams.height)

        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Empty capabilities make the active network report no internet, so an activity built
        // after this starts offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val offline = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // Offline, the slot is hidden and no AdView is added to it at all.
        assertEquals(View.GONE, offline.binding.bannerAdsView.rootAdsView.visibility)
        assertEquals(0, offline.binding.bannerAdsView.frProgressBar.childCount)
    }

    @Test
    fun interstitialShowsAfterItsLoadingDialogAndKeepsTheRemoteDelay() {
        val loader = InterstitialAdsLoader(activity)
        loader.loadAd(AdHelper.testAdUnitIdR)
        idle()
        // The show goes through a loading dialog first. The ad itself appears only after the
        // looper moves on.
        loader.showInterstitialAds(activity, onClose)
        idle()
        assertTrue("Loading ad…" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertNull(adOnScreen("Interstitial ad"))
        // 2000 ms covers the dialog's pause before the ad opens. The ad's dialog carries the unit
        // id it was loaded with.
        idle(2000)
        assertTrue(adOnScreen("Interstitial ad")!!.let { texts(it.window!!.decorView) }.any { AdHelper.testAdUnitIdR in it })
        adOnScreen("Interstitial ad")!!.dismiss()
        idle()
        assertEquals(1, closes)

        // A new ad is ready, but the 30 s delay since the last one has not passed.
        loader.loadAd(AdHelper.testAdUnitIdR)
        idle()
        // Inside the gap the listener is still answered, so closes reaches 2 with no ad shown.
        loader.showInterstitialAds(activity, onClose)
        idle(2000)
        assertEquals(2, closes)
        assertNull(adOnScreen("Interstitial ad"))

        // 30_001 ms is one past the 30 s gap, so this request shows the ad loaded above without a
        // new load.
        AdsTestState.lastAdClosedAgo(30_001)
        loader.showInterstitialAds(activity, onClose)
        idle(2000)
        assertNotNull(adOnScreen("Interstitial ad"))
    }

    @Test
    fun interstitialManagerShowsEveryThirdRequestPreloadingOneAhead() {
        // reset set the request count to 1, so the first call here counts as request 2. With a
        // frequency of 3, request 2 preloads and request 3 shows.
        val manager = InterstitialAdsManager(activity, AdHelper.testAdUnitIdR)
        manager.showAdsDetail(activity, onClose) // request 2: preloads, no ad
        idle()
        assertEquals(1, closes)
        assertNotNull(InterstitialAdsManager.loadedAd)
        manager.showAdsDetail(activity, onClose) // request 3: shows after the loading pause
        idle(1000)
        adOnScreen("Interstitial ad")!!.dismiss()
        idle()
        assertEquals(2, closes)

        manager.showAdsDetail(activity, onClose) // request 4: nothing
        manager.showAdsDetail(activity, onClose) // request 5: preload starts...
        manager.showAdsDetail(activity, onClose) // ...request 6 comes before it is in: counted back
        idle()
        // Requests 4, 5 and 6 are each answered at once without an ad, so 2 + 3 = 5 closes.
        assertEquals(5, closes)
        // Request 6 came before its preload finished, so the count was put back to 5 and the next
        // call is request 6 again.
        assertEquals(5, AdHelper.getAdRequestCount())
        assertNull(adOnScreen("Interstitial ad"))
        manager.showAdsDetail(activity, onClose) // request 6 again, the ad is in
        idle(1000)
        assertNotNull(adOnScreen("Interstitial ad"))
    }

    @Test
    fun nativeAdFillsItsTemplateFromItsOwnLoadOrThePool() {
        val pool = NativeAdsPool.getInstance(activity)
        // Empties the shared pool, so the first load must fetch its own ad.
        while (pool.pollAd() != null) continue
        val slot = NativeViewContainerBinding.inflate(activity.layoutInflater, null, false)
        NativeAdsLoader(activity).loadAd(AdHelper.testAdUnitIdU, slot.root)
        idle()
        assertEquals(View.VISIBLE, slot.nativeView.visibility)
        assertEquals(View.GONE, slot.loadingView.visibility)
        // The slot's only text ends with the unit id this load used, so the ad came from this
        // load.
        assertTrue(texts(slot.nativeView).single().endsWith(AdHelper.testAdUnitIdU))

        // Fills the pool. A later load takes the pooled ad, whose text ends with the pool's own
        // unit id instead.
        pool.requestAds()
        idle()
        val pooled = NativeViewContainerBinding.inflate(activity.layoutInflater, null, false)
        NativeAdsLoader(activity).loadAd(AdHelper.testAdUnitIdU, pooled.root)
        // This is checked with no idle in between, so the pooled ad fills the template
        // synchronously.
        assertTrue(texts(pooled.nativeView).single().endsWith("YOUR_NATIVE_AD_UNIT_ID"))
    }

    @Test
    fun rewardedAdGrantsTheRewardOnceWatchedAndClosed() {
        val events = mutableListOf<String>()
        val loader = RewardAdsLoader(activity)
        idle()
        loader.loadAndShowNow(object : RewardCallback {
            override fun onRewardEarned() { events += "earned" }
            override fun onAdDismissed() { events += "dismissed" }
            override fun onAdFailed() { events += "failed" }
        })
        idle()
        adOnScreen("Rewarded ad")!!.dismiss()
        idle()
        // Only earned is recorded: dismissing after the reward does not reach onAdDismissed.
        assertEquals(listOf("earned"), events)
    }
}
