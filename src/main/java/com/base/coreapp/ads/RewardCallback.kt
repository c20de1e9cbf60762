package com.base.coreapp.ads

/** The outcome of a rewarded ad: earned, closed early, or no ad to show. */
interface RewardCallback {
    fun onRewardEarned()

    fun onAdDismissed()

    fun onAdFailed()
}
