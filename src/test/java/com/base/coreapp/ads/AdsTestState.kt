package com.base.coreapp.ads

import android.app.Dialog
import android.os.Looper
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import app.data.AppPreferences
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * Test support, not a test: the app keeps its ad and purchase state in process-wide objects, which
 * outlive one Robolectric test, so each test starts from the state a fresh process has.
 */
object AdsTestState {
    fun reset() {
        AppPreferences.setPurchased(false)
        AppPreferences.setFreeTranslateUsed(0)
        AdHelper.setAdTimestamp(0)
        AdHelper.setAdRequestCount(1)
        InterstitialAdsManager.loadedAd = null
        InterstitialAdsLoader.setLoadedAd(null)
        AppOpenAdLifecycleManager.setShowAdSuppressed(false)
        AppOpenAdLifecycleManager.setSplashShowing(false)
        AppOpenAdLifecycleManager.setPendingShow(false)
    }

    /** Runs what is due on the main thread, then lets millis pass. */
    fun idle(millis: Long = 0) {
        shadowOf(Looper.getMainLooper()).idle()
        if (millis > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** The ad intervals read the wall clock, which Robolectric's looper clock does not move. */
    fun lastAdClosedAgo(millis: Long) = AdHelper.setAdTimestamp(System.currentTimeMillis() - millis)

    /** The full-screen ad on screen now (the stand-in shows it as a dialog labelled with its kind), if any. */
    fun adOnScreen(kind: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
        dialog.isShowing && texts(dialog.window!!.decorView).any { it.startsWith(kind) }
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
