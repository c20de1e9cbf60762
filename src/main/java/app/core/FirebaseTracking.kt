/*
 * Reports paid ad impressions to Firebase Analytics as an ad_impression event; a null ad value
 * sends nothing.
 */
package app.core

import com.google.android.gms.ads.AdValue
import com.google.firebase.analytics.ktx.ParametersBuilder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

object FirebaseTracking {
    fun logAdImpression(value: AdValue?) {
        val tracker = Firebase.analytics
        if (value != null) {
            val params = ParametersBuilder().apply {
                param("ad_platform", "ADMOD")
                param("ad_source", "admob")
                // valueMicros counts millionths of a currency unit, so 1,500,000 becomes 1.5.
                param("value", value.valueMicros / 1000000.0)
                param("currency", "USD")
            }.bundle
            tracker.logEvent("ad_impression", params)
        }
    }
}
