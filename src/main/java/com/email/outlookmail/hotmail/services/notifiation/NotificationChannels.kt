/*
 * Registers two notification channels on Android 8 and later: a silent, low-importance sync
 * channel and a default-importance messages channel placed in a group. setupChannelsAsync hands
 * the work to a single-thread executor. That executor runs initChannels, which creates the sync
 * channel first and then the group and the messages channel.
 */
package com.email.outlookmail.hotmail.services.notifiation

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build

import androidx.annotation.RequiresApi

import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class NotificationChannels(val context: Context) {
    private val notificationManager = context.getSystemService(NotificationManager::class.java)!!
    /**
     * A single background thread, so repeated setup calls run one after another rather than at the
     * same time.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @RequiresApi(api = 26)
    private fun createGroupAndMessageChannels(notificationManager: NotificationManager) {
        val channelGroup: NotificationChannelGroup =
            NotificationChannelGroup(NotificationChannels.Companion.GROUP_CHANNEL_ID, context.getString(R.string.manual))
        val messagesChannel = buildMessagesChannel()

        // The group is created before the channel that names it as its group.
        notificationManager.createNotificationChannelGroup(channelGroup)
        notificationManager.createNotificationChannel(
            messagesChannel
        )
    }

    @RequiresApi(api = 26)
    private fun createSyncChannel() {
        val syncChannel = buildSyncChannel()
        notificationManager.createNotificationChannel(syncChannel)
    }

    @RequiresApi(api = 26)
    private fun buildMessagesChannel(): NotificationChannel {
        val name: CharSequence = "Messages"
        val description = "Notifications related to messages"
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(NotificationChannels.Companion.MESSAGE_CHANNEL_ID, name, importance)
        channel.setDescription(description)
        channel.setGroup(NotificationChannels.Companion.GROUP_CHANNEL_ID)
        channel.setShowBadge(false)
        channel.enableLights(false)
        channel.enableVibration(false)

        val preference = EmailSharedPreference.instance
        // The preference is read only while the channel is built. Android keeps the sound of a
        // channel that already exists, so a later change to the preference does not alter an
        // existing channel.
        if (!preference.isEnableNotifySound) {
            // Keep channel but mute it
            channel.setSound(null, null)
        }
        return channel
    }

    @RequiresApi(api = 26)
    private fun buildSyncChannel(): NotificationChannel {
        val name: CharSequence = "Synchronize"
        val description = "Displayed while waiting for new messages"
        val importance = NotificationManager.IMPORTANCE_LOW

        val channel = NotificationChannel(NotificationChannels.Companion.SYNC_CHANNEL_ID, name, importance)
        channel.setDescription(description)
        channel.setShowBadge(false)
        channel.enableLights(false)
        channel.enableVibration(false)
        // A null sound together with IMPORTANCE_LOW keeps the sync notification silent.
        channel.setSound(null, null)
        return channel
    }

    fun setupChannelsAsync() {
        // Channels only exist on Android 8+.
        if (Build.VERSION.SDK_INT < 26) return

        executor.execute {
            NotificationChannels.Companion.initChannels(
                this
            )
        }
    }

    companion object {
        /**
         * These IDs identify the channels to the system; changing one registers a new channel
         * rather than renaming the old one.
         */
        const val SYNC_CHANNEL_ID: String = "push"
        const val GROUP_CHANNEL_ID: String = "group_channels_id"
        const val MESSAGE_CHANNEL_ID: String = "messages_channel_ids"

        /**
         * Sits in the companion yet reaches the instance's private members. It is only reached
         * through the executor in setupChannelsAsync, after the API check.
         */
        private fun initChannels(notificationChannels: NotificationChannels) {
            notificationChannels.createSyncChannel()

            val notificationManager = notificationChannels.notificationManager
            notificationChannels.createGroupAndMessageChannels(notificationManager)
        }
    }
}
