package com.base.coreapp.ads

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ProcessLifecycleOwner
import com.base.coreapp.ads.AdsTestState.adOnScreen
import com.base.coreapp.ads.AdsTestState.idle
import com.email.outlookmail.hotmail.ui.main.MainActivity
import com.email.outlookmail.hotmail.ui.signin.SignInActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** An activity the app-open ad must leave alone: the exclusions match by simple class name. */
class ComposeNewMessageActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class AppOpenAdLifecycleManagerTest {
    private lateinit var manager: AppOpenAdLifecycleManager

    @Before
    fun setUp() {
        AdsTestState.reset()
        // The manager the app made at start. ProcessLifecycleOwner is one per JVM and stays started
        // across Robolectric tests, so the test plays "the app came to the foreground" itself.
        val callbacks: List<*> = ReflectionHelpers.getField(RuntimeEnvironment.getApplication(), "mActivityLifecycleCallbacks")
        manager = callbacks.filterIsInstance<AppOpenAdLifecycleManager>().single()
        ProcessLifecycleOwner.get().lifecycle.removeObserver(manager)
    }

    @After
    fun tearDown() = AdsTestState.reset()

    private fun foreground() {
        manager.onStart(ProcessLifecycleOwner.get())
        idle()
    }

    @Test
    fun appOpenAdShowsOnReturnThirtySecondsApartAndNeverOverExcludedScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        foreground() // nothing ready yet: an ad is fetched for later
        assertNull(adOnScreen("App open ad"))
        foreground()
        adOnScreen("App open ad")!!.dismiss()
        idle()
        // Closing it goes on to the sign-in screen, which passes a signed-in user on to the mail.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        foreground() // a fresh ad is ready, but the last one closed less than 30 s ago
        assertNull(adOnScreen("App open ad"))
        AdsTestState.lastAdClosedAgo(30_000)
        Robolectric.buildActivity(ComposeNewMessageActivity::class.java).setup()
        foreground()
        assertNull(adOnScreen("App open ad"))
        Robolectric.buildActivity(MainActivity::class.java).setup()
        foreground()
        assertNotNull(adOnScreen("App open ad"))
    }
}
