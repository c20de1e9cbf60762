package analytics.consent;

import androidx.annotation.P_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import h4.l_2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.k_2;

/**
 * Holds two consent values; either may be null, meaning not set. Unset values are left out of the
 * map.
 */
@k_2(
	message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration."
)
public final class ConsentState {
	@l_2
	private FirebaseAnalytics.ConsentStatus adStorage;
	@l_2
	private FirebaseAnalytics.ConsentStatus analyticsStorage;
	
	@h4.k_2
	public final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> toMap() {
		// LinkedHashMap keeps AD_STORAGE ahead of ANALYTICS_STORAGE. With only analyticsStorage
		// set the map has one entry, and with neither set it is empty.
		Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> map = new LinkedHashMap<>();
		if (this.adStorage != null) {
			map.put(FirebaseAnalytics.ConsentType.AD_STORAGE, this.adStorage);
		}
		if (this.analyticsStorage != null) {
			map.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, this.analyticsStorage);
		}
		return map;
	}
	
	public final void setAdStorage(@l_2 FirebaseAnalytics.ConsentStatus value) {
		this.adStorage = value;
	}
	
	@P_2
	public final FirebaseAnalytics.ConsentStatus getAdStorage() {
		return this.adStorage;
	}
	
	public final void setAnalyticsStorage(@l_2 FirebaseAnalytics.ConsentStatus value) {
		this.analyticsStorage = value;
	}
	
	@P_2
	public final FirebaseAnalytics.ConsentStatus getAnalyticsStorage() {
		return this.analyticsStorage;
	}
}
