/*
 * Helpers that act on the Activity or Context they extend. They copy text with a toast, check
 * runtime permissions, hide or toggle the soft keyboard, and launch activities chosen by a reified
 * type.
 */
package app.ext

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.base.coreapp.R

public fun Context.copyToClipboard(textToCopy: String) {
    // Empty text returns before the toast, so nothing is shown or copied.
    if (textToCopy.isEmpty()) return
    showToastRes(R.string.text_copied);

    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clipboardText = ClipData.newPlainText(null, textToCopy)
    clipboard.setPrimaryClip(clipboardText)
}


public fun FragmentActivity.hasPermissions(vararg permission: String) : Boolean {
    // Returns false at the first permission not granted; with no arguments the loop never runs and
    // the result is true.
    for (perm in permission) {
        if (ContextCompat.checkSelfPermission(
                this,
                perm
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
    }
    return true
}

public fun Activity.hideKeyboard() {
    val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // With no focused view there is no window token, so nothing happens.
    currentFocus?.let { im.hideSoftInputFromWindow(it.windowToken, 0) }
}

public fun Activity.toggleKeyboard() {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.toggleSoftInput(
        InputMethodManager.SHOW_FORCED,
        InputMethodManager.SHOW_IMPLICIT
    )
}

public inline fun <reified T : Activity> Activity.startActivityOfType() {
    startActivity(Intent(this, T::class.java))
}

public inline fun <reified T : Activity> Activity.startActivityWith(data: Intent.() -> Unit) {
    val intent = Intent(this, T::class.java)
    // The lambda runs with the intent as receiver before the launch, so any extras or flags it
    // sets travel with it.
    data(intent)
    startActivity(intent)
}
