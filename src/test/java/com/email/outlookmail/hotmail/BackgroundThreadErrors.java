package com.email.outlookmail.hotmail;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Surefire run listener: gives the test JVM the default uncaught-exception handler that Android
 * always has. Without one, Crashlytics' handler ends the whole JVM (System.exit) when a background
 * thread fails, e.g. a Room refresh on a database a test has just reset; with it, the error is
 * printed and the run goes on.
 */
public class BackgroundThreadErrors extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("Uncaught in " + thread.getName() + ": " + error);
            error.printStackTrace();
        });
    }
}
