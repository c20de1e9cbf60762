/*
 * Stand-in for the billing layer (Google Play Billing is a service that is not rebuilt here): the
 * products on sale with their list prices. The one-time product is the app's own remove-ads id;
 * the monthly subscription's id is this stand-in's.
 */
package com.base.coreapp.iap

object IapProducts {
    class Product(val productId: String, val title: String, val price: String, val priceAmountMicros: Long)

    val inAppProducts = listOf(Product("id_remove_ads_forever", "Remove ads forever", "$9.99", 9_990_000L))

    val subsProducts = listOf(Product("id_premium_monthly", "Premium monthly", "$1.99", 1_990_000L))
}
