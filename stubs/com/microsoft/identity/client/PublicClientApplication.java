// Stand-in for MSAL's com.microsoft.identity.client.PublicClientApplication: no network and no browser. The
// interactive sign-in signs in the address given as login hint; accounts are kept in the stand-in's own
// SharedPreferences file (id to address), so they outlive a restart of the app as MSAL's do.
package com.microsoft.identity.client;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.microsoft.identity.client.exception.MsalException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.UUID;

public class PublicClientApplication implements IMultipleAccountPublicClientApplication {
    private final SharedPreferences accounts;

    private PublicClientApplication(Context context) {
        accounts = context.getSharedPreferences("msal_standin_accounts", Context.MODE_PRIVATE);
    }

    /** Reads the configuration resource (it must exist) and returns the multiple-account client. */
    public static IMultipleAccountPublicClientApplication createMultipleAccountPublicClientApplication(
            Context context, int configFileResourceId) {
        try (InputStream in = context.getResources().openRawResource(configFileResourceId)) {
            in.read();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new PublicClientApplication(context);
    }

    private static IAccount account(final String id, final String username) {
        return new IAccount() {
            public String getId() { return id; }
            public String getUsername() { return username; }
        };
    }

    @Override
    public void acquireToken(Activity activity, String[] scopes, String loginHint, AuthenticationCallback callback) {
        if (loginHint == null || loginHint.trim().isEmpty()) {
            callback.onError(new MsalException("No account given"));
            return;
        }
        String username = loginHint.trim();
        String id = null;
        for (Map.Entry<String, ?> known : accounts.getAll().entrySet()) {
            if (username.equalsIgnoreCase((String) known.getValue())) id = known.getKey();
        }
        if (id == null) { // a user keeps one account id, as with MSAL
            id = UUID.randomUUID().toString();
            accounts.edit().putString(id, username).commit();
        }
        final IAccount account = account(id, username);
        callback.onSuccess(new IAuthenticationResult() {
            public String getAccessToken() { return "token-" + account.getId(); }
            public IAccount getAccount() { return account; }
        });
    }

    @Override
    public void getAccount(String identifier, GetAccountCallback callback) {
        String username = accounts.getString(identifier, null);
        callback.onTaskCompleted(username == null ? null : account(identifier, username));
    }

    @Override
    public void removeAccount(IAccount account, RemoveAccountCallback callback) {
        if (account == null) {
            callback.onError(new MsalException("No account to remove"));
            return;
        }
        accounts.edit().remove(account.getId()).commit();
        callback.onRemoved();
    }
}
