package com.base.coreapp.ads

// Temporary stand-in for the project's BannerAdsLoader until issue 13 is merged (see pending/README.md).
class BannerAdsLoader(activity: androidx.fragment.app.FragmentActivity, container: android.view.ViewGroup, adUnitId: String) {
    fun setupContainer() {}
}
