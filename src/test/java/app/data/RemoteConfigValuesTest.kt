/*
 * Checks that the AI gate and the interstitial frequency follow the Remote Config defaults. With
 * five free uses, four used leaves one and still allows translating, five used blocks it, and ads
 * come every third request.
 */
package app.data

import com.base.coreapp.ads.AdsTestState
import com.base.coreapp.ads.InterstitialAdsManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Remote Config's values (res/xml/remote_config_defaults.xml) reach their readers; the interstitial
 * delay and the collapsible banner are followed in AdsTest.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigValuesTest {
    @After
    fun tearDown() = AdsTestState.reset()

    @Test
    fun freeAiNumberDrivesTheAiGateAndTheInterstitialCountItsFrequency() {
        // Reset first, so the used count starts at zero even if an earlier test in this JVM
        // changed it.
        AdsTestState.reset()
        assertEquals(5, AppPreferences.getRemainingFreeTranslations())
        AppPreferences.setFreeTranslateUsed(4)
        assertTrue(AppPreferences.canTranslate())
        assertEquals(1, AppPreferences.getRemainingFreeTranslations())
        AppPreferences.setFreeTranslateUsed(5)
        assertFalse(AppPreferences.canTranslate())

        assertEquals(3, InterstitialAdsManager.adFrequency)
    }
}
