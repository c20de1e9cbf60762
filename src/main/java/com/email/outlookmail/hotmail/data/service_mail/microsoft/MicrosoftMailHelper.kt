package com.email.outlookmail.hotmail.data.service_mail.microsoft

import android.app.Activity
import android.content.Context
import com.email.outlookmail.hotmail.R
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Microsoft account sign-in through MSAL (configured by raw/auth_config_single_account); sign-out
 * goes through signOutAccount with this helper.
 */
class MicrosoftMailHelper private constructor(val context: Context) {
    val tag = "MicrosoftMailHelper"

    /** Interactive sign-in of the given address with the mail scopes; the result comes to callback. */
    fun signIn(activity: Activity, email: String, callback: MicrosoftAuthCallback) = MainScope().launch {
        // Creating the client blocks, which MSAL refuses on the main thread, so it runs on the IO
        // dispatcher as in signOutAccount.
        val application = withContext(Dispatchers.IO) {
            PublicClientApplication.createMultipleAccountPublicClientApplication(
                context, R.raw.auth_config_single_account
            )
        }
        application.acquireToken(activity, SCOPES, email, object : AuthenticationCallback {
            override fun onSuccess(authenticationResult: IAuthenticationResult) =
                callback.onSuccess(authenticationResult)

            override fun onError(exception: MsalException) = callback.onFailure(exception.message)

            override fun onCancel() = callback.onFailure(null)
        })
    }

    companion object : SingletonHolder<MicrosoftMailHelper, Context>({ MicrosoftMailHelper(it.applicationContext) }) {
        private val SCOPES = arrayOf("https://outlook.office.com/IMAP.AccessAsUser.All", "https://outlook.office.com/SMTP.Send")
    }
}
