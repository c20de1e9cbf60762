/*
 * Robolectric tests of the premium dialog that the main toolbar's premium icon opens. setUp resets
 * AdsTestState, builds MainActivity and registers a receiver that counts purchase-success
 * broadcasts. The first test reads the prices, taps Continue for both plans, and expects the app
 * to stay unpaid. The second test reaches the IapCallback held by the dialog's view model through
 * reflection, reports a purchase on it, and expects the paid flag, one broadcast and the dialog
 * gone.
 */
package com.email.outlookmail.hotmail.ui.iap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.data.AppPreferences
import app.ui.binding2.PremiumBinding
import com.base.coreapp.ads.AdsTestState
import com.base.coreapp.ads.AdsTestState.idle
import com.base.coreapp.iap.BillingModels.PurchaseInfo
import com.base.coreapp.iap.IapCallback
import com.base.coreapp.iap.IapManager
import com.email.outlookmail.hotmail.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PremiumDialogTest {
    private lateinit var activity: MainActivity
    /**
     * Counted by the receiver registered in setUp; JUnit makes a new instance for each test, so
     * every test starts at 0.
     */
    private var purchaseBroadcasts = 0

    @Before
    fun setUp() {
        // It is reset here before the activity is built and again in tearDown, so each test starts
        // from the same AdsTestState.
        AdsTestState.reset()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                purchaseBroadcasts++
            }
        }, IntentFilter("com.email.outlookmail.hotmail.purchase.success"), Context.RECEIVER_NOT_EXPORTED)
        idle()
    }

    @After
    fun tearDown() = AdsTestState.reset()

    /**
     * The cast throws if the premium click did not add a fragment tagged "PremiumDialog", which
     * makes a missing dialog fail here.
     */
    private fun openPremium(): PremiumBinding {
        activity.binding.toolBar.binding.premium.performClick()
        idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("PremiumDialog") as PremiumDialog
        return PremiumBinding.bind(dialog.requireView())
    }

    @Test
    fun premiumIconListsTheBillingPricesAndBuyingEndsUnpaid() {
        val premium = openPremium()
        assertEquals("$9.99", premium.tvPriceLifetime.text.toString())
        assertEquals("$1.99", premium.tvPriceMonth.text.toString())
        assertTrue(premium.btnContinue.isEnabled)
        premium.btnContinue.performClick() // lifetime
        // Selecting the monthly card before the second Continue tries the subscription as well as
        // the lifetime plan.
        premium.btnCardMonthly.performClick()
        premium.btnContinue.performClick() // monthly subscription
        idle()

        // After both attempts nothing has changed: no paid flag, no broadcast, the dialog is still
        // added and the banner frame still holds its one child.
        assertFalse(AppPreferences.isPurchased())
        assertEquals(0, purchaseBroadcasts)
        assertTrue(activity.supportFragmentManager.findFragmentByTag("PremiumDialog")!!.isAdded)
        assertEquals(1, activity.binding.bannerAdsView.frProgressBar.childCount) // ads still show
        AppPreferences.setFreeTranslateUsed(5) // and the free AI uses run out
        assertFalse(AppPreferences.canTranslate())
    }

    @Test
    fun aPurchaseBillingGrantsMarksTheAppPaidAndTellsTheOpenScreens() {
        openPremium()
        // The billing stand-in always answers unpaid: here the test plays the billing service
        // answering a purchase, through the callback the app handed to it.
        val dialog = activity.supportFragmentManager.findFragmentByTag("PremiumDialog") as PremiumDialog
        // The field is found by name prefix and holds a Lazy, so reading its value yields the view
        // model the dialog created.
        val viewModel = PremiumDialog::class.java.declaredFields.first { it.name.startsWith("viewModel") }
            .apply { isAccessible = true }.get(dialog).let { (it as Lazy<*>).value!! }
        val billing = viewModel.javaClass.getDeclaredField("iapHelper").apply { isAccessible = true }.get(viewModel)
        val callback = IapManager::class.java.getDeclaredField("callback").apply { isAccessible = true }
            .get(billing) as IapCallback
        // This calls the callback the billing manager would call, with the lifetime product id, an
        // order id and a token.
        callback.onPurchaseSuccess(PurchaseInfo("id_remove_ads_forever", "ORDER-1", "token-1"))
        idle()
        assertTrue(AppPreferences.isPurchased())
        assertEquals(1, purchaseBroadcasts)
        // A null lookup means the dialog was dismissed and removed after the purchase was granted.
        assertNull(activity.supportFragmentManager.findFragmentByTag("PremiumDialog"))
    }
}
