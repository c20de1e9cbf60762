/*
 * Trims surrounding whitespace, then matches Android's built-in email address pattern; null is
 * invalid.
 */
package com.email.outlookmail.hotmail.utils;

import android.util.Patterns;

public class EmailValidator {

  public static boolean isValidEmail(String target) {
    if (target == null) {
      return false;
    }else {
      return Patterns.EMAIL_ADDRESS.matcher(target.trim()).matches();
    }
  }
}
