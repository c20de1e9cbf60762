/* Stand-in for Google Mobile Ads: an interstitial ad (see internal.LocalAd for how it loads and shows). */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.LocalAd;

public final class InterstitialAd extends LocalAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        answer(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void show(Activity activity) {
        showFullScreen(activity, "Interstitial ad", null);
    }
}
