package com.base.coreapp.ads

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import com.base.coreapp.ads.AdsTestState.adOnScreen
import com.base.coreapp.ads.AdsTestState.idle
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** An activity the app-open ad must leave alone: the exclusions match by simple class name. */
class ComposeNewMessageActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class AppOpenAdLifecycleManagerTest {
    @Before
    fun setUp() {
        AdsTestState.reset()
        // A process has one ProcessLifecycleOwner and one manager; the JVM's owner still holds
        // the managers of earlier tests' apps, which a new process would not have.
        val app = RuntimeEnvironment.getApplication()
        val callbacks: List<*> = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks")
        val manager = callbacks.filterIsInstance<AppOpenAdLifecycleManager>().single()
        val registry = ProcessLifecycleOwner.get().lifecycle
        ReflectionHelpers.getField<Iterable<Map.Entry<LifecycleObserver, *>>>(registry, "observerMap").map { it.key }
            .filter { it is AppOpenAdLifecycleManager && it !== manager }.forEach(registry::removeObserver)
        // As at process start, Android creates the manifest's providers: androidx.startup's starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    @After
    fun tearDown() = AdsTestState.reset()

    /** The screen goes to the background (ProcessLifecycleOwner waits 700 ms), then the given one returns. */
    private fun leaveAndReturn(screen: ActivityController<*>, back: ActivityController<*> = screen) {
        screen.pause().stop()
        idle(800)
        back.restart().resume()
        idle()
    }

    @Test
    fun appOpenAdShowsOnReturnThirtySecondsApartAndNeverOverExcludedScreens() {
        EmailSharedPreference.setCurrentAccount(Account().apply { accountEmail = "me@mail.test" })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup() // nothing ready yet: an ad is fetched
        idle()
        assertNull(adOnScreen("App open ad"))
        leaveAndReturn(main)
        adOnScreen("App open ad")!!.dismiss()
        idle()
        // Closing it goes on to the sign-in screen, which passes a signed-in user on to the mail.
        val next = shadowOf(main.get()).nextStartedActivity
        assertEquals(SignInActivity::class.java.name, next.component!!.className)
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)

        leaveAndReturn(main) // a fresh ad is ready, but the last one closed less than 30 s ago
        assertNull(adOnScreen("App open ad"))
        AdsTestState.lastAdClosedAgo(30_000)
        val compose = Robolectric.buildActivity(ComposeNewMessageActivity::class.java).setup().pause().stop()
        leaveAndReturn(main, compose)
        assertNull(adOnScreen("App open ad"))
        leaveAndReturn(compose, main)
        assertNotNull(adOnScreen("App open ad"))
    }
}
