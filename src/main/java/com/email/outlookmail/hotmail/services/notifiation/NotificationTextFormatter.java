/*
 * Declares an empty final class with no fields or methods.
 */
package com.email.outlookmail.hotmail.services.notifiation;

public final class NotificationTextFormatter {
}
