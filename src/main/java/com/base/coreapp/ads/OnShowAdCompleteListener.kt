package com.base.coreapp.ads

/** Told when an app open ad is over: dismissed, failed to show, or not ready. */
interface OnShowAdCompleteListener {
    fun onShowAdComplete()
}
