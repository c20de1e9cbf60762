package base

import android.app.Application

/**
 * Application base that knows whether any screen of the app is in the foreground
 * (AppOpenAdLifecycleManager keeps the flag).
 */
open class BaseApplication : Application() {
    companion object {
        @JvmStatic
        var isForeground = false
    }
}
