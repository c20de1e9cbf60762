/*
 * Stand-in for Google Mobile Ads: a rewarded ad (see internal.LocalAd for how it loads and shows).
 * The reward (1 item) is earned once the ad has played on screen, before the user closes it.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.internal.LocalAd;

public final class RewardedAd extends LocalAd {
    private RewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        answer(() -> callback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showFullScreen(activity, "Rewarded ad", () -> listener.onUserEarnedReward(() -> 1));
    }
}
