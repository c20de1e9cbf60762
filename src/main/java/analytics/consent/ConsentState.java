/*
 * Holds optional consent statuses for ad storage and analytics storage, set and read through plain
 * accessors, and turns them into a map keyed by FirebaseAnalytics consent type. Both fields start
 * null and stay null until a setter assigns them.
 */
package analytics.consent;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Deprecated;

@Deprecated(
	message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration."
)
public final class ConsentState {
	@Nullable
	private FirebaseAnalytics.ConsentStatus adStorage;
	@Nullable
	private FirebaseAnalytics.ConsentStatus analyticsStorage;
	
	@org.jetbrains.annotations.NotNull
	public final Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> toMap() {
		// A new LinkedHashMap is built on each call and keeps insertion order. When both statuses
		// are set, ad storage comes first. A null field is skipped, so with only analyticsStorage
		// set the result is a one-entry map and with neither set it is empty.
		Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> map = new LinkedHashMap<>();
		if (this.adStorage != null) {
			map.put(FirebaseAnalytics.ConsentType.AD_STORAGE, this.adStorage);
		}
		if (this.analyticsStorage != null) {
			map.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, this.analyticsStorage);
		}
		return map;
	}
	
	public final void setAdStorage(@Nullable FirebaseAnalytics.ConsentStatus value) {
		this.adStorage = value;
	}
	
	@androidx.annotation.Nullable
	public final FirebaseAnalytics.ConsentStatus getAdStorage() {
		return this.adStorage;
	}
	
	public final void setAnalyticsStorage(@Nullable FirebaseAnalytics.ConsentStatus value) {
		this.analyticsStorage = value;
	}
	
	@androidx.annotation.Nullable
	public final FirebaseAnalytics.ConsentStatus getAnalyticsStorage() {
		return this.analyticsStorage;
	}
}
