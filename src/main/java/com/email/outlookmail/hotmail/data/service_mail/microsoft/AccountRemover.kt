/*
 * Looks up an account in an MSAL multiple-account application and, once found, asks the same
 * application to remove it. Lookup errors and removal results both reach one removal callback, so
 * callers see a single outcome path.
 */
package com.email.outlookmail.hotmail.data.service_mail.microsoft

import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import app.core.Logger

internal class AccountRemover(
    private val application: IMultipleAccountPublicClientApplication,
    private val callback: IMultipleAccountPublicClientApplication.RemoveAccountCallback,
    private val helper: MicrosoftMailHelper,
) : IMultipleAccountPublicClientApplication.GetAccountCallback {
    override fun onTaskCompleted(account: IAccount?) {
        // The looked-up account, possibly null, is passed on unchanged to the removal request.
        application.removeAccount(account, callback)
    }

    /**
     * On lookup failure a log entry is written and the error is passed to the removal callback.
     */
    override fun onError(exception: MsalException?) {
        Logger.logDebugAll(helper.tag, "loadAccount", exception!!)
        callback.onError(exception)
    }

}
