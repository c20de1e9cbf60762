/*
 * Holds one public string constant that names the analytics library.
 */
package analytics.consent;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsModule {
	@NotNull
	public static final String LIBRARY_NAME = "fire-analytics-ktx";
}
