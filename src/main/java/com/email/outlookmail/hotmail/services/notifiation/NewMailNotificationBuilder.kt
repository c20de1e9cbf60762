/*
 * Turns a batch of newly fetched emails into at most one system notification.
 * showNewMailNotification checks the preferences and quiet hours and has NewMailUtils pick one
 * email. It builds a notification with a tap target that opens the mail and three action buttons,
 * posts it, then records its id and marks the whole batch as informed. The notification id comes
 * from the email id's hash, and each PendingIntent gets its own request code derived from that id.
 */
package com.email.outlookmail.hotmail.services.notifiation

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.utils.Constants2
import java.util.Calendar

/**
 * Posts the new-mail notification on the messages channel: one notification, for the first new
 * email not notified before, unless notifications are off or it is inside the quiet hours.
 * Tapping it opens the mail; its actions go to NotificationActionHandlerActivity with
 * ActionEmailHelper's action codes (1 read, 2 delete, 5 spam).
 */
object NewMailNotificationBuilder {
    private val DETAIL_ACTIVITY = com.email.outlookmail.hotmail.ui.detail.DetailMailContainerActivity::class.java.name
    private val ACTION_ACTIVITY = com.email.outlookmail.hotmail.ui.other.NotificationActionHandlerActivity::class.java.name

    @SuppressLint("MissingPermission")
    fun showNewMailNotification(context: Context, account: Account, newEmails: List<Email>) {
        val preference = EmailSharedPreference
        // Returning here happens before anything is picked or recorded. So emails that arrive
        // while notifications are off or quiet are not marked as informed by this method.
        if (!preference.isEnableNotifyNewMail || isQuietTime()) return
        // When NewMailUtils picks nothing, the method ends without posting or recording.
        val email = NewMailUtils.pickNotifyEmail(newEmails) ?: return
        // The hash of the email id is both the notification id and the base of every request code,
        // so the same email always maps to the same notification slot. For example, a hash of 42
        // gives tap request code 42 and action codes 421, 422 and 425.
        val pushId = email.emailId.hashCode()

        // DetailMailContainerActivity's keys: the ids to page through, the folder and its type (1 inbox).
        val openMail = Intent().setClassName(context, DETAIL_ACTIVITY)
            .putExtra("BUNDLE_KEY_LIST_EMAIL_IDS_TO_SHOW_DETAIL", email.emailId)
            .putExtra("BUNDLE_KEY_FOLDER_API_NAME", email.folderName)
            .putExtra("BUNDLE_KEY_FOLDER_TYPE", 1)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // setNumber shows the size of the whole batch, not just the one email displayed. With
        // sound off, setSilent and zero defaults both keep the notification quiet.
        val builder = NotificationCompat.Builder(context, NotificationChannels.MESSAGE_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_new_email)
            .setContentTitle(if (email.fromName.isNullOrEmpty()) email.fromAddress else email.fromName)
            .setContentText(email.subject)
            .setSubText(account.accountEmail)
            .setNumber(newEmails.size)
            .setAutoCancel(true)
            .setSilent(!preference.isEnableNotifySound)
            .setDefaults(if (preference.isEnableNotifySound) NotificationCompat.DEFAULT_SOUND else 0)
            .setContentIntent(pendingActivity(context, pushId, openMail))
            .addAction(R.drawable.ic_read, context.getString(R.string.mark_as_read), action(context, email, pushId, 1))
            .addAction(R.drawable.ic_selector_folder_trash, context.getString(R.string.notification_action_delete), action(context, email, pushId, 2))
            .addAction(R.drawable.ic_spam, context.getString(R.string.report_spam), action(context, email, pushId, 5))

        // Posting again with the same pushId replaces the earlier notification for that email
        // instead of adding a second one.
        NotificationManagerCompat.from(context).notify(pushId, builder.build())
        // The id and the batch are recorded only after posting. Every email of the batch is marked
        // as informed, not only the one shown.
        NewMailUtils.putPushId(email.emailId, pushId)
        NewMailUtils.recordInformedEmailIds(newEmails)
    }

    /** Quiet hours: from getTimeFrom() up to getTimeTo(), minutes after midnight, across midnight when from > to. */
    private fun isQuietTime(): Boolean {
        if (!EmailSharedPreference.isRestrictNotification) return false
        val now = Calendar.getInstance()
        // Minutes since midnight; for example, 22:30 gives 1350.
        val minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)
        val from = EmailSharedPreference.getTimeFrom()
        val to = EmailSharedPreference.getTimeTo()
        // A same-day window is half-open, from inclusive and to exclusive. When from > to the
        // window wraps past midnight: from 1320 (22:00) to 420 (07:00) makes 23:00 (1380) and
        // 06:00 (360) quiet, but 07:00 is not. When from equals to, the range is empty and no time
        // is quiet.
        return if (from <= to) minutes in from until to else minutes >= from || minutes < to
    }

    private fun action(context: Context, email: Email, pushId: Int, actionEvent: Int): PendingIntent {
        // NEW_TASK plus CLEAR_TASK starts the handler in a fresh task, since it is launched from a
        // notification rather than from an activity.
        val intent = Intent().setClassName(context, ACTION_ACTIVITY)
            .putExtra(Constants2.EXTRA_KEY_ACTION_EVENT, actionEvent)
            .putExtra(Constants2.BUNDLE_KEY_EMAIL_ID, email.emailId)
            .putExtra(Constants2.BUNDLE_KEY_FOLDER_NAME, email.folderName)
            .putExtra(Constants2.EXTRA_KEY_NOTIFICATION_ID, pushId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // The request code pushId * 10 + actionEvent keeps the three action PendingIntents apart
        // from each other and from the tap intent, which uses plain pushId. Otherwise
        // FLAG_UPDATE_CURRENT would overwrite one intent's extras with another's. Like all Int
        // arithmetic, the product wraps on overflow.
        return pendingActivity(context, pushId * 10 + actionEvent, intent)
    }

    /**
     * From Android 12 a mutability flag is required, hence FLAG_IMMUTABLE. FLAG_UPDATE_CURRENT
     * replaces the extras of an existing PendingIntent that has the same request code and target.
     */
    private fun pendingActivity(context: Context, requestCode: Int, intent: Intent): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
}
