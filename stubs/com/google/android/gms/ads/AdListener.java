/* Stand-in for Google Mobile Ads: the events of a banner or native ad load. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** A collapsible banner expanded over the content. */
    public void onAdOpened() {
    }

    /** A collapsible banner collapsed back to its slot. */
    public void onAdClosed() {
    }
}
