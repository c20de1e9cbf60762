/* Stand-in for Google Mobile Ads: a native ad, here just its headline. */
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class NativeAd {
    private final String headline;
    private boolean destroyed;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return destroyed ? null : headline;
    }

    /** The impression is counted when the listener is set, as the app does once the ad is on screen. */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        if (listener != null) listener.onPaidEvent(new AdValue("USD", 0L));
    }

    public void destroy() {
        destroyed = true;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
