/*
 * Checks that a purchased user gets no ads. The main screen has no banner and no app-open ad
 * shows. Interstitials are skipped with the close listener still called once, and the native slot
 * is hidden. The rewarded flow grants the reward without an ad, and the AI gate stays open with
 * the used count read as zero.
 */
package com.base.coreapp.ads

import android.view.View
import androidx.lifecycle.ProcessLifecycleOwner
import app.data.AppPreferences
import app.ui.binding.NativeViewContainerBinding
import com.base.coreapp.ads.AdsTestState.adOnScreen
import com.base.coreapp.ads.AdsTestState.idle
import com.email.outlookmail.hotmail.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class PaidUserTest {
    @Before
    fun setUp() {
        AdsTestState.reset()
        AppPreferences.setPurchased(true)
    }

    @After
    fun tearDown() = AdsTestState.reset()

    @Test
    fun paidUserGetsNoAdOfAnyKindAndAnOpenAiGate() {
        val callbacks: List<*> = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")
        val appOpen = callbacks.filterIsInstance<AppOpenAdLifecycleManager>().single()
        // Detached from ProcessLifecycleOwner, so only the explicit onStart calls below reach the
        // app-open manager.
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appOpen)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertEquals(View.GONE, activity.binding.bannerAdsView.rootAdsView.visibility)
        assertEquals(0, activity.binding.bannerAdsView.frProgressBar.childCount)

        // Two starts while purchased. Had either fetched an ad, the start after the purchase is
        // cleared would show it.
        appOpen.onStart(ProcessLifecycleOwner.get())
        appOpen.onStart(ProcessLifecycleOwner.get())
        idle()
        AppPreferences.setPurchased(false)
        appOpen.onStart(ProcessLifecycleOwner.get()) // nothing was fetched meanwhile, so nothing shows now
        idle()
        assertNull(adOnScreen("App open ad"))
        AppPreferences.setPurchased(true)

        var closes = 0
        val manager = InterstitialAdsManager(activity, AdHelper.testAdUnitIdR)
        manager.loadAd()
        // Called right after loadAd with no idle. While purchased, the listener is answered once
        // and no ad dialog appears.
        InterstitialAdsLoader(activity).showInterstitialAds(activity, object : AdsCloseListener {
            override fun onAdsClose() { closes++ }
        })
        val native = NativeViewContainerBinding.inflate(activity.layoutInflater, null, false)
        NativeAdsLoader(activity).loadAd(AdHelper.testAdUnitIdU, native.root)
        val rewards = mutableListOf<String>()
        RewardAdsLoader(activity).loadAndShowNow(object : RewardCallback {
            override fun onRewardEarned() { rewards += "earned" }
            override fun onAdDismissed() { rewards += "dismissed" }
            override fun onAdFailed() { rewards += "failed" }
        })
        idle(2000)
        // The manager's loadAd left no ad loaded.
        assertNull(InterstitialAdsManager.loadedAd)
        assertEquals(1, closes)
        assertEquals(View.GONE, native.root.visibility)
        // The reward is granted although no ad was shown.
        assertEquals(listOf("earned"), rewards)

        // Even 100 used translations leave translating allowed, and the used count reads 0 while
        // purchased.
        AppPreferences.setFreeTranslateUsed(100)
        assertTrue(AppPreferences.canTranslate())
        assertEquals(0, AppPreferences.getUsedFreeTranslations())
    }
}
