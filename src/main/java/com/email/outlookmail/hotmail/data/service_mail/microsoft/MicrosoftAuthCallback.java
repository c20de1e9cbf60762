package com.email.outlookmail.hotmail.data.service_mail.microsoft;

import com.microsoft.identity.client.IAuthenticationResult;

import h4.l_2;

/**
 * Callback interface for Microsoft authentication
 */
public interface MicrosoftAuthCallback {
    /**
     * Called with the result once Microsoft sign-in succeeds.
     */
    void onSuccess(@l_2 IAuthenticationResult authenticationResult);
    
    /**
     * Called with a message describing why sign-in failed.
     */
    void onFailure(@l_2 String errorMessage);
}
