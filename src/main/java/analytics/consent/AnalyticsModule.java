package analytics.consent;

import h4.k_2;

public final class AnalyticsModule {
	/**
	 * Compile-time constant, so callers inline it and must be recompiled if it changes.
	 */
	@k_2
	public static final String LIBRARY_NAME = "fire-analytics-ktx";
}
