/*
 * Starts the app the way the launcher does and checks what it shows first. The application must be
 * an EmailApplication, and the package's launch intent must name MainActivity. An activity built
 * from that intent must show "Inbox" in the toolbar title and "Compose" on the compose button.
 */
package com.email.outlookmail.hotmail.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.email.outlookmail.hotmail.EmailApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.binding2.MainActivityBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsUnderTheApplicationAndShowsTheMainFrame() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof EmailApplication);
        // If the manifest declared no launcher activity this would be null, and the next line
        // would throw instead of failing an assertion.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        MainActivityBinding binding = activity.binding;
        assertEquals("Inbox", binding.toolBar.getBinding().tvTitle.getText().toString());
        assertEquals("Compose", binding.navigationCompose.getText().toString());

    }
}
