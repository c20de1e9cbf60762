package com.email.outlookmail.hotmail.utils

import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import com.email.outlookmail.hotmail.EmailApplication
import app.data.AppPreferences
import app.locale.LocaleContextWrapper

/**
 * Holds one toast so that a new message cancels the previous one instead of queueing behind it.
 */
object ToastHelper {
    /**
     * Evaluated once, so the app language read at first use stays in effect until the process
     * restarts.
     */
    private val context by lazy {
        val applicationContext = EmailApplication.getInstance().applicationContext
        val context = LocaleContextWrapper.contextFactory.wrapContext(
            applicationContext, AppPreferences.getAppLanguage()
        )
        context
    }
    lateinit var mToast: Toast

    private fun cancelCurrentToast() {
        // mToast is lateinit and unset before the first show; reading it then would throw.
        if (ToastHelper::mToast.isInitialized) {
            mToast.cancel()
        }
    }

    fun  showShortResource(@StringRes resText: Int) {
        cancelCurrentToast()
        mToast = Toast.makeText(context, resText, Toast.LENGTH_SHORT)
        mToast.show()
    }

    fun showShort(text: CharSequence?) {
        cancelCurrentToast()
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        mToast.show()
    }
    fun showShortCentered(text: CharSequence?) {
        cancelCurrentToast()
        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT)
        mToast.setGravity(Gravity.CENTER, 0, 0) // Center the toast
        mToast.show()
    }

    fun  showLongResource(@StringRes resText: Int) {
        cancelCurrentToast()
        mToast = Toast.makeText(context, resText, Toast.LENGTH_LONG)
        mToast.show()
    }

    fun showLong(text: CharSequence?) {
        cancelCurrentToast()
        mToast = Toast.makeText(context, text, Toast.LENGTH_LONG)
        mToast.show()
    }
}
