/*
 * Declares a class with no members; its private constructor blocks instantiation from outside.
 */
package analytics.consent;

public final class AnalyticsUtils {
	private AnalyticsUtils() {
	}
}
