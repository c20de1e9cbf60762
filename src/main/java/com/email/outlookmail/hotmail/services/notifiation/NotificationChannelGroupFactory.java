/*
 * Wraps the Android NotificationChannelGroup constructor, building a group from an id and a
 * display name.
 */
package com.email.outlookmail.hotmail.services.notifiation;

import android.app.NotificationChannelGroup;

public final class NotificationChannelGroupFactory {

    public static NotificationChannelGroup create(String groupId, CharSequence name) {
        return new NotificationChannelGroup(groupId, name);
    }
}
