// Stand-in for MSAL's com.microsoft.identity.client.IMultipleAccountPublicClientApplication (only what the app calls).
package com.microsoft.identity.client;

import android.app.Activity;

import com.microsoft.identity.client.exception.MsalException;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
    void acquireToken(Activity activity, String[] scopes, String loginHint, AuthenticationCallback callback);

    void getAccount(String identifier, GetAccountCallback callback);

    void removeAccount(IAccount account, RemoveAccountCallback callback);

    interface GetAccountCallback {
        void onTaskCompleted(IAccount result);

        void onError(MsalException exception);
    }

    interface RemoveAccountCallback {
        void onRemoved();

        void onError(MsalException exception);
    }
}
