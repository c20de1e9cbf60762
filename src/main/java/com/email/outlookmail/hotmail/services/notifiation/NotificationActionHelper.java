/*
 * An empty final class with no members and no behaviour.
 */
package com.email.outlookmail.hotmail.services.notifiation;

public final class NotificationActionHelper {
}
