/*
 * An empty final class; it declares no members at all.
 */
package com.email.outlookmail.hotmail.services.notifiation;

public final class NotificationSoundHelper {
}
