package com.base.coreapp.ads

/** Whether a full-screen interstitial is on screen now. */
class AdState private constructor() {
    private var showing = false

    fun setShowingAd(showing: Boolean) {
        this.showing = showing
    }

    companion object {
        val instance = AdState()
    }
}
