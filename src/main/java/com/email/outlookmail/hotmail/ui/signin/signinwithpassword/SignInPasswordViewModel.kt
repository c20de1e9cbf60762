/*
 * Holds the email and password strings for the password sign-in screen.
 */
package com.email.outlookmail.hotmail.ui.signin.signinwithpassword

import androidx.lifecycle.ViewModel

class SignInPasswordViewModel: ViewModel() {
    var email: String = ""

    var password: String = ""
}
