/*
 * An empty final class holding no constants or other members.
 */
package com.email.outlookmail.hotmail.services.notifiation;

public final class NotificationChannelIds {
}
