package com.base.coreapp.ads

/** Told when an interstitial is over: closed by the user, or not shown at all. */
interface AdsCloseListener {
    fun onAdsClose()
}
