/*
 * Holds premium purchase state for the UI. Construction builds an IapManager from the product ids
 * listed in IapProducts. registerCallbacks then wires the manager's listener and callback, so
 * premium status, loaded prices and successful purchases are posted into LiveData that screens
 * observe. purchase and subscribe pass an activity and product id straight to the manager;
 * registerCallbacks should run before them so that their results reach the LiveData.
 */
package com.email.outlookmail.hotmail.ui.iap

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.base.coreapp.iap.BillingModels.ProductDetails
import com.base.coreapp.iap.BillingModels.PurchaseInfo
import com.base.coreapp.iap.IapCallback
import com.base.coreapp.iap.IapManager
import com.base.coreapp.iap.IapProducts
import com.base.coreapp.iap.IapStateListener
import com.email.outlookmail.hotmail.R

class PremiumViewModel(val application: Application) : ViewModel() {

    /**
     * Assigned once in init; every public method delegates to it.
     */
    private var iapHelper: IapManager

    val premiumEnabled = MutableLiveData<Boolean>()
    /**
     * Maps each key that IapManager reports to its list of ProductDetails; keyPrices exposes this
     * same object.
     */
    private val keyPricesLiveData = MutableLiveData<Map<String, List<ProductDetails>>>()
    val keyPrices: MutableLiveData<Map<String, List<ProductDetails>>> = keyPricesLiveData

    private val purchaseInfoLiveData = MutableLiveData<PurchaseInfo>()
    val purchaseInfo: MutableLiveData<PurchaseInfo> = purchaseInfoLiveData

    init {
        val subsKeyList = IapProducts.subsProducts.map { it.productId }

        val inAppKeyList = IapProducts.inAppProducts.map { it.productId }

        // Read from string resources and handed to IapManager as licenseKey.
        val cardKeys = application.getString(R.string.m_lic)

        // The third constructor parameter keeps its default value
        iapHelper = IapManager(
            application,
            inAppKeyList,
            subsKeys = subsKeyList,
            licenseKey = cardKeys,
            isDebug = false
        )
    }

    /**
     * Until this runs, no manager event reaches the LiveData fields. postValue lets these
     * callbacks fire on any thread, and observers then receive the value on the main thread.
     */
    fun registerCallbacks() {
        iapHelper.setStateListener(object : IapStateListener {
            override fun onStateChanged(active: Boolean, reason: Int) {
                premiumEnabled.postValue(active)
            }
        })
        iapHelper.setIapCallback(object : IapCallback {
            override fun onPricesLoaded(iapKeyPrices: Map<String, List<ProductDetails>>) {
                keyPricesLiveData.postValue(iapKeyPrices)
            }

            override fun onPurchaseSuccess(purchaseInfo: PurchaseInfo) {
                purchaseInfoLiveData.postValue(purchaseInfo)
            }

            override fun onPurchaseRestored(purchaseInfo: PurchaseInfo) {
                // Ignore
            }

            override fun onPurchaseError(purchaseInfo: PurchaseInfo?, code: Int?) {
                // Ignore
            }
        })
    }

    fun purchase(premiumActivity: FragmentActivity, productId : String) {
        iapHelper.purchase(premiumActivity, productId)
    }

    fun subscribe(premiumActivity: FragmentActivity, productId : String) {
        iapHelper.subscribe(premiumActivity, productId)
    }
}
