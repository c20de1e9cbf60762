/*
 * Wraps a FirebaseCrashlytics instance in typed setters, each passing its key and value to the
 * matching setCustomKey overload so the pair is attached to later crash reports. It keeps no state
 * of its own, and the whole class is marked deprecated in favour of KeyValueBuilder.
 */
package app.crashlytics

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The caller supplies the instance and it is never replaced; the wrapper only delegates, so
 * creating or dropping wrappers has no effect on Crashlytics.
 */
@Suppress("DeprecatedCallableAddReplaceWith", "unused")
@Deprecated("Use `com.google.firebase.crashlytics.KeyValueBuilder` from the main module.")
class CrashlyticsKeyValueWrapper(
    private val firebaseCrashlytics: FirebaseCrashlytics
) {
    @Deprecated(
        "Use `com.google.firebase.crashlytics.KeyValueBuilder.key(key, value)` from the main module.",
        ReplaceWith("")
    )
    /**
     * Kotlin picks the Double overload of setCustomKey here; the other setters differ only in
     * which overload their parameter type selects.
     */
    fun setDouble(key: String, value: Double) {
        firebaseCrashlytics.setCustomKey(key, value)
    }

    @Deprecated(
        "Use `com.google.firebase.crashlytics.KeyValueBuilder.key(key, value)` from the main module.",
        ReplaceWith("")
    )
    fun setFloat(key: String, value: Float) {
        firebaseCrashlytics.setCustomKey(key, value)
    }

    @Deprecated(
        "Use `com.google.firebase.crashlytics.KeyValueBuilder.key(key, value)` from the main module.",
        ReplaceWith("")
    )
    fun setInt(key: String, value: Int) {
        firebaseCrashlytics.setCustomKey(key, value)
    }

    @Deprecated(
        "Use `com.google.firebase.crashlytics.KeyValueBuilder.key(key, value)` from the main module.",
        ReplaceWith("")
    )
    fun setLong(key: String, value: Long) {
        firebaseCrashlytics.setCustomKey(key, value)
    }

    @Deprecated(
        "Use `com.google.firebase.crashlytics.KeyValueBuilder.key(key, value)` from the main module.",
        ReplaceWith("")
    )
    fun setString(key: String, value: String) {
        firebaseCrashlytics.setCustomKey(key, value)
    }

    @Deprecated(
        "Use `com.google.firebase.crashlytics.KeyValueBuilder.key(key, value)` from the main module.",
        ReplaceWith("")
    )
    fun setBoolean(key: String, value: Boolean) {
        firebaseCrashlytics.setCustomKey(key, value)
    }
}
