/* Stand-in for the billing layer: prices and purchase outcomes. */
package com.base.coreapp.iap

import com.base.coreapp.iap.BillingModels.ProductDetails
import com.base.coreapp.iap.BillingModels.PurchaseInfo

interface IapCallback {
    fun onPricesLoaded(iapKeyPrices: Map<String, List<ProductDetails>>)

    fun onPurchaseSuccess(purchaseInfo: PurchaseInfo)

    fun onPurchaseRestored(purchaseInfo: PurchaseInfo)

    fun onPurchaseError(purchaseInfo: PurchaseInfo?, code: Int?)
}
