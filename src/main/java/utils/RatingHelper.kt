package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.Logger
import com.base.coreapp.R
import com.email.outlookmail.hotmail.utils.Constants2

/** What the rate-app dialog's answers do besides closing the screen. */
object RatingHelper {
    fun onRated(context: Context) {
        Logger.logDebugAll("RatingHelper", "rated from ${context.javaClass.simpleName}")
    }

    /** Hands a rating comment to an email app, addressed to the app's support address. */
    fun sendComment(context: Context, comment: String) {
        if (comment.isBlank()) return
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Constants2.AppConfig.SUPPORT_EMAIL))
            .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback))
            .putExtra(Intent.EXTRA_TEXT, comment)
        try {
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email)))
        } catch (e: Exception) {
            Logger.logDebugAll("RatingHelper", e.toString())
        }
    }
}
