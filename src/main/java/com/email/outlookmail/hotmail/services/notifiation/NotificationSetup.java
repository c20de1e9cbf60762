/*
 * Holds a single static method, createChannels, whose body is empty.
 */
package com.email.outlookmail.hotmail.services.notifiation;

public final class NotificationSetup {

    public static void createChannels() {
    }
}
