// Stand-in for MSAL's com.microsoft.identity.client.IAccount: a signed-in account.
package com.microsoft.identity.client;

public interface IAccount {
    String getId();

    String getUsername();
}
