/*
 * Answers whether the device is online by asking NetworkChecker, with EmailApplication's context.
 */
package com.email.outlookmail.hotmail.utils;

import com.email.outlookmail.hotmail.EmailApplication;

import app.core.NetworkChecker;

public class NetworkUtils {
    public static boolean isConnectInternet() {
        return NetworkChecker.INSTANCE.isNetworkConnected(EmailApplication.Companion.getContext());
    }
}
