/* Stand-in for the billing layer: what it reports about products and purchases. */
package com.base.coreapp.iap

object BillingModels {
    data class ProductDetails(
        val productId: String,
        val title: String,
        val price: String,
        val priceAmountMicros: Long,
        val priceCurrencyCode: String
    )

    data class PurchaseInfo(val productId: String, val orderId: String, val purchaseToken: String)
}
