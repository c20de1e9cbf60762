/*
 * Stand-in for Google Mobile Ads: loads native ads. Each load succeeds on this machine and answers
 * on the main thread (see internal.LocalAd) with a plain native ad per ad asked for.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.LocalAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        loadAds(request, 1);
    }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        LocalAd.answer(() -> {
            for (int i = 0; i < maxNumberOfAds; i++) {
                if (builder.onNativeAdLoaded != null) {
                    builder.onNativeAdLoaded.onNativeAdLoaded(new NativeAd("Native ad · " + builder.adUnitId));
                }
            }
            if (builder.adListener != null) builder.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            onNativeAdLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are ignored in this stub, unlike the SDK, which applies them to the native
         * ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
