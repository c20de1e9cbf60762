// Stand-in for MSAL's com.microsoft.identity.client.PublicClientApplication: no network and no browser. The
// interactive sign-in signs in the address given as login hint; accounts are kept in memory for the process.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;

import com.microsoft.identity.client.exception.MsalException;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {
    private static final List<IAccount> ACCOUNTS = new CopyOnWriteArrayList<>();

    /** Reads the configuration resource (it must exist) and returns the multiple-account client. */
    public static IMultipleAccountPublicClientApplication createMultipleAccountPublicClientApplication(
            Context context, int configFileResourceId) {
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            in.read();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new PublicClientApplication();
    }

    @Override
    public void acquireToken(Activity activity, String[] scopes, String loginHint, AuthenticationCallback callback) {
        if (loginHint == null || loginHint.trim().isEmpty()) {
            callback.onError(new MsalException("No account given"));
            return;
        }
        final String username = loginHint.trim();
        IAccount known = null;
        for (IAccount account : ACCOUNTS) {
            if (account.getUsername().equalsIgnoreCase(username)) known = account;
        }
        if (known == null) { // a user keeps one account id, as with MSAL
            final String id = UUID.randomUUID().toString();
            known = new IAccount() {
                public String getId() { return id; }
                public String getUsername() { return username; }
            };
            ACCOUNTS.add(known);
        }
        final IAccount account = known;
        final String id = account.getId();
        callback.onSuccess(new IAuthenticationResult() {
            public String getAccessToken() { return "token-" + id; }
            public IAccount getAccount() { return account; }
        });
    }

    @Override
    public void getAccount(String identifier, GetAccountCallback callback) {
        for (IAccount account : ACCOUNTS) {
            if (account.getId().equals(identifier)) {
                callback.onTaskCompleted(account);
                return;
            }
        }
        callback.onTaskCompleted(null);
    }

    @Override
    public void removeAccount(IAccount account, RemoveAccountCallback callback) {
        if (account == null) {
            callback.onError(new MsalException("No account to remove"));
            return;
        }
        ACCOUNTS.remove(account);
        callback.onRemoved();
    }
}
