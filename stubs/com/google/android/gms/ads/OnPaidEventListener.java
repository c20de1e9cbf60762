/* Stand-in for Google Mobile Ads: told the value of each impression. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
