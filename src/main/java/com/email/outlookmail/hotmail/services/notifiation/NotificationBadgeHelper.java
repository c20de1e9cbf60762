/*
 * Declares an empty final class; it has no fields or methods.
 */
package com.email.outlookmail.hotmail.services.notifiation;

public final class NotificationBadgeHelper {
}
