/*
 * Base activity with shared screen helpers: a locale-wrapped context built from stored
 * preferences, one reusable non-cancelable loading dialog, snackbar and toast messages, fragment
 * replacement with an optional shared-element transition, and an app-rating dialog flow. The
 * loading helpers depend on initLoadingDialog having run first; until then the dialog and its
 * message view are null and the show calls do nothing. As a RateAppListener, it sends a rating to
 * a feedback email or the app store, or finishes the activity when the rating is cancelled or
 * dismissed.
 */
package com.base.coreapp.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.stepstone.apprating.AppRatingDialog
import app.core.NetworkChecker
import coreapp.R
import app.locale.LocaleContextWrapper
import material.R as MaterialR
import app.data.AppPreferences
import rating.RateAppListener
import app.ext.openAppStore
import app.ext.sendFeedbackEmail
import app.ext.showToast
import app.ext.showToastRes
import utils.RatingHelper
import utils.StringUtils

abstract class BaseActivity : AppCompatActivity(), RateAppListener {
    /**
     * Used only inside initLoadingDialog to create loadingDialog.
     */
    private var loadingDialogBuilder: AlertDialog.Builder? = null
    /**
     * Null until initLoadingDialog runs, so showLoading is a silent no-op before then.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Text view inside the loading layout that showLoadingWithText updates; also null before
     * initLoadingDialog.
     */
    private var messageView: TextView? = null

    private fun buildRateAppDialog(): AppRatingDialog.Builder {
        // Title, description and comment text all share this one color, chosen by the
        // theme-resource preference.
        val textColor = if (AppPreferences.isThemeResourceEnabled())
            R.color.text_highlight
        else
            R.color.text_default
        return AppRatingDialog.Builder()
            .setPositiveButtonText(R.string.rate_positive)
            .setNegativeButtonText(R.string.rate_negative)
            .setNeutralButtonText(R.string.rate_neutral)
            .setNoteDescriptions(
                listOf(
                    getString(R.string.rate_note_1),
                    getString(R.string.rate_note_2),
                    getString(R.string.rate_note_3),
                    getString(R.string.rate_note_4),
                    getString(R.string.rate_note_5)
                )
            )
            .setDefaultRating(4)
            .setTitle(R.string.rate_title)
            .setDescription(R.string.rate_description)
            .setStarColor(R.color.rate_star)
            .setNoteDescriptionTextColor(R.color.rate_note_text)
            .setTitleTextColor(textColor)
            .setDescriptionTextColor(textColor)
            .setCommentTextColor(textColor)
            .setCommentBackgroundColor(R.color.rate_comment_background)
            .setWindowAnimation(R.style.RateDialogAnimation)
            .setHint(getString(R.string.lbl_write_comment))
            .setHintTextColor(R.color.rate_hint_text)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
    }

    /**
     * Runs before super.onCreate, for subclass setup that must happen before the activity is
     * created.
     */
    open fun beforeCreate() {}

    /**
     * With checkExit, each call increments the stored exit count. For example, a stored 4 becomes
     * 5, and 5 % 5 == 0 shows the dialog without calling exitApp, unless shouldShowPremiumAd is
     * true. A stored 5 becomes 6, so exitApp runs. Without checkExit, the count is untouched and
     * the dialog always shows.
     */
    fun showDialogRateApp(checkExit: Boolean = true, exitApp: () -> Unit = {}) {
        if (checkExit) {
            val count = AppPreferences.getExitAppCount()
            val newCount = count + 1
            AppPreferences.setExitAppCount(newCount)
            // Every fifth exit offers the rating dialog instead of leaving
            if (newCount % 5 == 0L && !AppPreferences.shouldShowPremiumAd()) {
                buildRateAppDialog().create(this).show()
            } else {
                exitApp.invoke()
            }
        } else {
            buildRateAppDialog().create(this).show()
        }
    }

    /**
     * A null message falls back to the generic please_try_again text.
     */
    fun showErrorMessage(message: String?) {
        if (message != null) showSnackbar(message)
        else showSnackbar(getString(R.string.please_try_again))
    }

    /**
     * The layout must contain a view with id R.id.container, or the !! throws. The text is
     * recolored through Material's snackbar_text id.
     */
    private fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(
            this@BaseActivity.findViewById<View>(R.id.container)!!,
            message,
            Snackbar.LENGTH_SHORT
        )
        val snackBarView = snackbar.view
        val tv = snackBarView.findViewById<View>(MaterialR.id.snackbar_text) as TextView
        tv.setTextColor(ContextCompat.getColor(this@BaseActivity, R.color.text_highlight))
        snackbar.show()
    }

    override fun attachBaseContext(newBase: Context) {
        // Init must come before getAppLanguage reads the stored language. This runs before
        // onCreate, so preferences are ready by the time beforeCreate runs.
        AppPreferences.init(newBase)
        val wrapper = LocaleContextWrapper.wrapContext(newBase, AppPreferences.getAppLanguage())
        super.attachBaseContext(wrapper)
    }

    fun showDefaultLoading() {
        showLoadingWithText(getString(R.string.loading))
    }

    fun showLoading() {
        // Any exception from show() is printed and swallowed rather than rethrown.
        try {
            loadingDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showLoadingWithText(message: String?) {
        // A null message or an uninitialised messageView keeps whatever text was shown last.
        if (messageView != null && message != null) messageView!!.text = message
        showLoading()
    }

    fun showToastResource(@StringRes resourceId: Int) {
        showToast(getString(resourceId))
    }

    fun showToast(message: String?) {
        // Null or empty text shows please_try_again instead. Non-empty text goes to the
        // two-argument showToast extension, not to this method.
        if (StringUtils.isNotEmpty(message)) {
            showToast(message!!, Toast.LENGTH_SHORT)
        } else
            showToastRes(R.string.please_try_again, Toast.LENGTH_SHORT)
    }

    /**
     * RatingHelper.onRated is always called first. Zero stars shows a toast and returns before
     * setRateAppShown is reset. One to three stars opens a feedback email, so a rating of 3 sends
     * email. Four or five stars sends the comment and opens this package's store page.
     */
    override fun onRatingSubmitted(rate: Int, comment: String) {
        RatingHelper.onRated(this)
        if (rate <= 0) {
            showToastResource(R.string.rate_no_stars)
            return
        } else if (rate <= 3) {
            sendFeedbackEmail()
        } else {
            RatingHelper.sendComment(this, comment)
            openAppStore(packageName)
        }
        AppPreferences.setRateAppShown(false)
    }

    /**
     * Cancelling the rating dialog closes the activity.
     */
    override fun onRatingCancelled() = finish()

    override fun onCreate(savedInstanceState: Bundle?) {
        beforeCreate()
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        // The loading dialog is dismissed before the activity is torn down, so it does not stay
        // attached to a finishing window.
        dismissLoading()
        super.onDestroy()
    }


    fun safeDismissLoading() {
        // Skips the dismiss entirely once the activity is destroyed.
        if (this.isDestroyed) return
        dismissLoading()
    }

    fun dismissLoading() {
        try {
            // The isShowing == true test is also false when the dialog is null.
            if (loadingDialog != null && loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must be called before any loading helper. Calling it again replaces both the dialog and
     * messageView.
     */
    fun initLoadingDialog() {
        loadingDialogBuilder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.dialog_loading_ads, null)
        loadingDialogBuilder?.setView(dialogView)
        loadingDialogBuilder?.setCancelable(false)
        messageView = dialogView.findViewById(R.id.tv_loading_message)
        loadingDialog = loadingDialogBuilder?.create()
    }

    fun isNetworkConnected(): Boolean = NetworkChecker.isNetworkConnected(this)


    fun showErrorResource(resourceId: Int) {
        showErrorMessage(getString(resourceId))
    }

    /**
     * Both branches replace the container's content and push the change onto the back stack under
     * an empty name. With a shared element, reordering is allowed and the view is matched by its
     * transitionName, which must be set.
     */
    fun replaceFragmentWithTransition(
        layoutID: Int,
        fragment: BaseFragment,
        sharedElement: ImageView?
    ) {
        if (sharedElement != null) {
            fragment.setSharedTransition()
            val transaction =
                this.supportFragmentManager.beginTransaction()
            transaction.setReorderingAllowed(true)
            transaction.addSharedElement(sharedElement, sharedElement.transitionName)
            transaction.addToBackStack("")
            transaction.replace(layoutID, fragment)
            transaction.commit()
        } else {
            val transaction =
                this.supportFragmentManager.beginTransaction()
            transaction.addToBackStack("")
            transaction.replace(layoutID, fragment)
            transaction.commit()
        }
    }

    override fun onRatingDismissed() {
        // Dismissal closes the activity and then clears the rate-shown flag.
        finish()
        AppPreferences.setRateAppShown(false)
    }
}
