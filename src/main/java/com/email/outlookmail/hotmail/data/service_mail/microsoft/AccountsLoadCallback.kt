/*
 * Adapts MSAL account loading to a plain Kotlin callback that receives the account list.
 */
package com.email.outlookmail.hotmail.data.service_mail.microsoft

import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import app.core.Logger

internal class AccountsLoadCallback(
    private val callback: (List<IAccount>) -> Unit,
    private val helper: MicrosoftMailHelper,
) : IPublicClientApplication.LoadAccountsCallback {
    override fun onTaskCompleted(result: List<IAccount>) = callback.invoke(result)

    override fun onError(exception: MsalException?) {
        Logger.logDebugAll(helper.tag, "loadAccount", exception!!)
        // Errors are logged and reported as an empty list, so callers cannot tell a failure apart
        // from having no accounts.
        callback.invoke(emptyList())
    }
}
