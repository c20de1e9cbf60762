/*
 * Holds fixed snake_case identifiers for screen-creation and sign-in-choice events as static
 * string constants.
 */
package com.email.outlookmail.hotmail.utils;

import androidx.annotation.NonNull;

public final class EventNames {
  @NonNull
  public static final EventNames INSTANCE = new EventNames();
  @NonNull
  public static final String SPLASH_ON_CREATE = "splash_on_create";
  @NonNull
  public static final String SIGN_IN_ON_CREATE = "sign_in_on_create";
  @NonNull
  public static final String SIGN_IN_OUTLOOK = "sign_in_outlook";
  @NonNull
  public static final String SIGN_IN_HOTMAIL = "sign_in_hotmail";
  @NonNull
  public static final String SIGN_IN_OTHER = "sign_in_other";
  @NonNull
  public static final String MAIN_ACTIVITY_ON_CREATE = "main_activity_on_create";
  @NonNull
  public static final String COMPOSE_NEW_ON_CREATE = "compose_new_on_create";
  @NonNull
  public static final String DETAIL_MAIL_CONTAINER_ON_CREATE = "detail_mail_container_on_create";
  
  /**
   * Private, so INSTANCE is the only object of this class; the constants are static and need no
   * instance.
   */
  private EventNames() {
  }
}
