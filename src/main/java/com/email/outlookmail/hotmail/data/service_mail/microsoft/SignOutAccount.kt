/*
 * Signs out one stored account: builds an MSAL multiple-account application from a raw config
 * resource, looks the account up by id and lets AccountRemover remove it, reporting only through
 * removeAccountCallback.
 */
package com.email.outlookmail.hotmail.data.service_mail.microsoft

import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.`object`.Account
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun signOutAccount(
    currentAccount: Account,
    helper: MicrosoftMailHelper,
    removeAccountCallback: IMultipleAccountPublicClientApplication.RemoveAccountCallback,
) {
    // Creation runs on the IO dispatcher, keeping it off the calling thread.
    val application: IMultipleAccountPublicClientApplication = withContext(Dispatchers.IO) {
        PublicClientApplication.createMultipleAccountPublicClientApplication(
            helper.context,
            R.raw.auth_config_single_account
        )
    }
    // A missing id ends the call with no lookup and no callback invocation.
    val accountId = currentAccount.accountId ?: return
    application.getAccount(
        accountId,
        AccountRemover(
            application,
            removeAccountCallback,
            helper
        )
    )
}
