/*
 * Wraps android.util.Log with level methods that write only when the DEBUG flag is set; with it
 * false, no call here produces output. The log* methods forward to those level methods, and the
 * *All variants join their arguments and log under the fixed TAG.
 */
package app.core

import android.util.Log

object Logger {
    private const val TAG = "com.example.coreapp"
    private val DEBUG = false

    fun debug(tag: String?, msg: String?) {
        if (DEBUG) {
            // A null message is logged as an empty string.
            Log.d(tag, msg ?: "")
        }
    }

    /**
     * The message is built inside try, so any failure while composing it is swallowed; a null
     * exception gives the message followed by " null".
     */
    fun debugWithException(tag: String?, msg: String, e: Exception?) {
        try {
            val tempMsg = if (e != null) {
                msg + ": " + e.message
            } else {
                "$msg null"
            }
            if (DEBUG) {
                Log.d(tag, tempMsg)
            }

        } catch (e: Exception) {
            //Nothing to do
        }
    }

    fun error(tag: String?, msg: String?) {
        if (DEBUG) {
            Log.e(tag, msg ?: "")
        }
    }

    fun info(tag: String?, msg: String?) {
        if (DEBUG) {
            Log.i(tag, msg ?: "")
        }
    }

    fun verbose(tag: String?, msg: String?) {
        if (DEBUG) {
            Log.v(tag, msg ?: "")
        }
    }

    fun warn(tag: String?, msg: String?) {
        if (DEBUG) {
            Log.w(tag, msg ?: "")
        }
    }

    /**
     * Each argument is followed by " | ", the last one included, so (1, "a") gives "1 | a | "; no
     * arguments give an empty string.
     */
    private fun joinArgs(args: Array<out Any>): String {
        if (args.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for (arg in args) {
            sb.append(arg.toString())
            sb.append(" | ")
        }
        return sb.toString()
    }

    fun logDebug(tag: String?, msg: String?) {
        debug(tag, msg)
    }

    /**
     * Builds the same text as debugWithException and sends it at warning level under TAG.
     */
    private fun logException(name: String, e: Exception?) {
        val tempMsg = if (e != null) {
            name + ": " + e.message
        } else {
            "$name null"
        }
        logWarn(TAG, tempMsg)
    }

    fun logError(tag: String?, msg: String?) {
        error(tag, msg)
    }

    fun logInfo(tag: String?, msg: String?) {
        info(tag, msg)
    }

    /**
     * Joins the arguments with joinArgs and logs them at debug level under TAG.
     */
    fun logDebugAll(vararg args: Any) {
        logDebug(TAG, joinArgs(args))
    }

    @Suppress("unused")
    fun logErrorAll(vararg args: Any) {
        logError(TAG, joinArgs(args))
    }

    @Suppress("unused")
    fun logVerboseAll(vararg args: Any) {
        verbose(TAG, joinArgs(args))
    }

    fun logWarnAll(vararg args: Any) {
        logWarn(TAG, joinArgs(args))
    }

    fun logWarn(tag: String?, msg: String?) {
        warn(tag, msg)
    }
}
