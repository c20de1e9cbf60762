/*
 * Adds a Firebase.crashlytics extension that returns the shared FirebaseCrashlytics instance, and
 * a deprecated builder function that runs a lambda on a CrashlyticsKeyValueWrapper around the
 * receiver.
 */
package app.crashlytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()

@Deprecated(
    message = "Migrate to use the KTX API from the main module: https://firebase.google.com/docs/android/kotlin-migration.",
    replaceWith = ReplaceWith("")
)
fun FirebaseCrashlytics.crashlytics(init: CrashlyticsKeyValueWrapper.() -> Unit) {
    // Each call builds a new wrapper, which is dropped once init returns.
    CrashlyticsKeyValueWrapper(this).apply(init)
}
