/*
 * Runs as a WorkManager job that reads an outgoing email and an optional draft from JSON files
 * whose paths arrive in the input data, sends them through the shared mail client, and reports
 * progress in one notification. The channel is created first, then the same notification id is
 * reused so the progress, success and failure states replace one another in place. On success the
 * success notice shows for about a second and is then removed; on failure it stays and the work
 * ends as failed.
 */
package com.email.outlookmail.hotmail.services

import util.EmailJson
import util.Texts
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.email.outlookmail.hotmail.R
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.service_mail.MailClient
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SendEmailWork(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {
    companion object {
        /**
         * EXTRA_EMAIL_SEND and EXTRA_EMAIL_DRAFT are input Data keys whose values must be file
         * paths, not the JSON itself.
         */
        const val EXTRA_EMAIL_SEND = "EMAIL_SEND"
        const val EXTRA_EMAIL_DRAFT = "EMAIL_DRAFT"
        /**
         * Shared by every notify and the cancel call, so each new state overwrites the previous
         * notification instead of stacking.
         */
        const val NOTIFICATION_ID = 1212
        const val CHANNEL_ID = "send_email_channel"
    }

    override suspend fun doWork(): Result {
        // A missing send path ends the work before the channel or any notification is created, so
        // the user sees nothing.
        val sendJsonPath = inputData.getString(EXTRA_EMAIL_SEND) ?: return Result.failure()
        // A missing or unreadable file throws here, also before any notification is posted.
        val emailSend = EmailJson.fromJson(File(sendJsonPath).readText())
        val draftJsonPath = inputData.getString(EXTRA_EMAIL_DRAFT)
        // Without a draft file the draft is parsed from an empty string
        var draftJson = ""
        if (Texts.isNotEmpty(draftJsonPath)) {
            draftJson = File(draftJsonPath!!).readText()
        }
        val emailDraft = EmailJson.fromJson(draftJson)
        // Must run before the first notify, because on API 26 and above a notification posted to a
        // channel that does not exist is not shown; repeating the call with the same id on later
        // runs does not add a second channel.
        createNotificationChannel2()
        return withContext(Dispatchers.IO) {
            updateNotification()
            // Both branches send the same pair; when not signed in, sending is attempted only if a
            // current account exists, and otherwise success is false and the failure path below
            // runs.
            val success = if (MailClient.getInstance().isSignedIn()){
                MailClient.getInstance().sendEmail(emailSend, emailDraft)
            } else {
                if (AccountManager.getCurrentAccount() != null)  MailClient.getInstance().sendEmail(emailSend, emailDraft) else false
            }

            if(!success){
                sendEmailFailed()
                // Returns failure, not retry, so the work is not run again. The dismissible failure
                // notification is left showing.
                return@withContext Result.failure()
            }
            // The success notification replaces the progress one, stays for one second, and is
            // then cancelled, since it is ongoing and the user cannot swipe it away.
            completeSendEmail()
            delay(1_000)
            cancelNotification()
            Result.success()
        }
    }

    private fun createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW posts these notifications without sound.
            val channel = NotificationChannel(CHANNEL_ID, "Send Email", NotificationManager.IMPORTANCE_LOW)
            channel.description = "Sending email"
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun cancelNotification() {
        withContext(Dispatchers.IO) {
            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(NOTIFICATION_ID)
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun completeSendEmail() {
        withContext(Dispatchers.IO) {
            val notification: Notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setContentTitle(applicationContext.getString(R.string.send_email_text_success)) // Set title of the notification
                .setSmallIcon(R.drawable.ic_public) // Small icon of the notification
                .setOngoing(true) // Notification is ongoing (cannot be dismissed)
                .build()

            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun sendEmailFailed() {
        withContext(Dispatchers.IO) {
            val notification: Notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setContentTitle(applicationContext.getString(R.string.send_email_text_failure)) // Set title of the notification
                .setSmallIcon(R.drawable.ic_public) // Small icon of the notification
                .setOngoing(false) // Notification can be dismissed by the user
                .build()

            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }

    @SuppressLint("MissingPermission")
    suspend fun updateNotification() {
        withContext(Dispatchers.IO) {
            val notification: Notification = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
                .setContentTitle(applicationContext.getString(R.string.send_email_text)) // Set title of the notification
                .setSmallIcon(R.drawable.ic_mail) // Small icon of the notification
                .setProgress(100, 100, true) // Indeterminate progress
                .setOngoing(true) // Notification is ongoing (cannot be dismissed)
                .build()

            val notificationManager = applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(NOTIFICATION_ID, notification)
        }
    }
}
