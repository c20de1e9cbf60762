// Stand-in for MSAL's com.microsoft.identity.client.exception.MsalException (MSAL is not served here).
package com.microsoft.identity.client.exception;

public class MsalException extends Exception {
    public MsalException(String message) {
        super(message);
    }
}
