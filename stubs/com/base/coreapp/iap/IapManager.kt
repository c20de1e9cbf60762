/*
 * Stand-in for the billing layer (Google Play Billing is a service that is not rebuilt here). It
 * connects at once, lists the prices of the keys it is given that IapProducts sells, and answers
 * unpaid: a purchase or subscription ends in onPurchaseError with BILLING_UNAVAILABLE, and nothing
 * is ever restored. Answers come on the main thread.
 */
package com.base.coreapp.iap

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.base.coreapp.iap.BillingModels.ProductDetails
import com.base.coreapp.iap.BillingModels.PurchaseInfo

class IapManager(
    context: Context,
    private val inAppKeys: List<String> = emptyList(),
    private val consumableKeys: List<String> = emptyList(),
    private val subsKeys: List<String> = emptyList(),
    private val licenseKey: String? = null,
    private val isDebug: Boolean = false
) {
    private val main = Handler(Looper.getMainLooper())
    private var callback: IapCallback? = null

    fun setStateListener(listener: IapStateListener) {
        main.post { listener.onStateChanged(true, OK) }
    }

    fun setIapCallback(callback: IapCallback) {
        this.callback = callback
        val keys = inAppKeys + consumableKeys + subsKeys
        val prices = (IapProducts.inAppProducts + IapProducts.subsProducts)
            .filter { it.productId in keys }
            .associate { it.productId to listOf(ProductDetails(it.productId, it.title, it.price, it.priceAmountMicros, "USD")) }
        main.post { callback.onPricesLoaded(prices) }
    }

    fun purchase(activity: FragmentActivity, productId: String) = buy(productId)

    fun subscribe(activity: FragmentActivity, productId: String) = buy(productId)

    private fun buy(productId: String) {
        main.post {
            callback?.onPurchaseError(null, BILLING_UNAVAILABLE)
        }
    }

    companion object {
        const val OK = 0
        const val BILLING_UNAVAILABLE = 3
    }
}
