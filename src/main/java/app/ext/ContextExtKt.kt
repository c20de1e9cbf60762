/*
 * Context helpers for dp conversion, resource lookup, toasts, and handing work to other apps
 * through intents. sendFeedbackEmail, openAppStore and openLink catch ActivityNotFoundException
 * and recover with a toast or a web page. showToastRes resolves a string and passes it to
 * showToast, which the other helpers reuse.
 */
package app.ext

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.content.res.Resources
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.base.coreapp.R

public fun dpToPx(dp: Float): Float {
    // Uses the system display density, so no Context is needed; at density 2.625, 4 dp gives 10.5
    // px.
    return dp * Resources.getSystem().displayMetrics.density
}

public fun dpToPxInt(dp: Int): Int {
    // Truncates rather than rounds: 3 dp at density 2.625 gives 7.875, then 7.
    return dpToPx(dp.toFloat()).toInt()
}
public fun Context.sendFeedbackEmail() {
    val emailSubject = getString(R.string.feedback) + " : " + getString(R.string.app_name)
    val emailText = ""
    val emailReceiver = "feedback@mail.example"

    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:$emailReceiver")
        putExtra(Intent.EXTRA_SUBJECT, emailSubject)
        putExtra(Intent.EXTRA_TEXT, emailText)
    }
    try {
        // If no activity can be started, the catch shows a toast instead.
        startActivity(Intent.createChooser(intent, getString(R.string.send_email)))
    } catch (e: ActivityNotFoundException) {
        showToastRes(R.string.no_email_app);
    }
}
public fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)

public fun Context.getDrawableCompat(@DrawableRes id: Int) = ContextCompat.getDrawable(this, id)

public fun Context.getDrawableByName(name: String?) : Drawable? {
    try {
        // A null name throws at the assertion, and an unknown name yields id 0, which makes the
        // lookup throw; both reach the catch and return null.
        val resourceId: Int = resources.getIdentifier(name!!, "drawable", packageName)
        return ResourcesCompat.getDrawable(resources, resourceId, theme)
    }catch (ex: Exception) {
        return null
    }
}

public fun Context.hideKeyboardIfActivity() {
    if(this is Activity) {
        hideKeyboard()
    }
}

public fun Context.openAppStore(pack: String) {
    // Tries the market scheme first and opens the web store page for the same package only when
    // nothing handles it.
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$pack")
            )
        )
    } catch (exception: ActivityNotFoundException) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=$pack")
            )
        )
    }
}
public fun Context.getThemeColor(@AttrRes attribute: Int): Int {
    val array = theme.obtainStyledAttributes(intArrayOf(attribute))
    try {
        // Gives 0 when the theme has no color for the attribute; finally recycles the TypedArray
        // on every path.
        return array.getColor(0, 0)
    } finally {
        array.recycle()
    }
}

public fun Context.shareApp() {
    val sharingIntent = Intent(Intent.ACTION_SEND)
    sharingIntent.type = "text/plain"
    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
    var shareMessage = "\n" + getString(R.string.share_app_message) + "\n\n"
    // The text is a blank line, the share message, a blank line, then the store page for this
    // app's package name.
    shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + packageName + "\n\n"
    sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
    startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_via)))
}

public fun Context.showToastRes(resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    showToast(getString(resId), duration)
}

public fun Context.showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) =
    Toast.makeText(this, msg, duration).show()

public fun Context.openLink(link: String) {
    try {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link)
            )
        )
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(
            this, " You don't have any browser to open web page",
            Toast.LENGTH_LONG
        ).show()
    }
}
