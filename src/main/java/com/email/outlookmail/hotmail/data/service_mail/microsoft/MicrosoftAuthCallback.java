/*
 * Receives the outcome of a Microsoft sign-in: onSuccess carries a nullable authentication result
 * and onFailure a nullable error message.
 */
package com.email.outlookmail.hotmail.data.service_mail.microsoft;

import com.microsoft.identity.client.IAuthenticationResult;

import org.jetbrains.annotations.Nullable;

/**
 * Callback interface for Microsoft authentication
 */
public interface MicrosoftAuthCallback {
    void onSuccess(@Nullable IAuthenticationResult authenticationResult);
    
    void onFailure(@Nullable String errorMessage);
}
