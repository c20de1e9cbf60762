/*
 * A WorkManager worker that periodically checks the current account's inbox for new mail and shows
 * a notification. doWork runs checkAndSync on the IO dispatcher, which stops early without a
 * network or a valid account. It first notifies snoozed mail that is due. It then loads inbox
 * mail, reconnecting first if the mail client is not connected. The unread part of that mail is
 * compared with the database, and anything new goes to notifyNewMail. notifyNewMail saves the
 * mail, sets the new-mail flag, queues body fetching and posts the notification.
 * enqueuePeriodicWork registers the schedule.
 */
package com.email.outlookmail.hotmail.services

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.data.AppPreferences
import com.email.outlookmail.hotmail.data.local.AccountManager
import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.`object`.Email
import com.email.outlookmail.hotmail.data.service_mail.BodyFetcher
import com.email.outlookmail.hotmail.data.service_mail.MailClient
import com.email.outlookmail.hotmail.services.notifiation.NewMailNotificationBuilder
import com.email.outlookmail.hotmail.services.notifiation.NewMailUtils
import com.email.outlookmail.hotmail.utils.EmailUtils
import com.email.outlookmail.hotmail.utils.LogUtils
import com.email.outlookmail.hotmail.utils.NetworkUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import validation.AccountValidator

class ScheduleWork(val context: Context,workParams: WorkerParameters) : CoroutineWorker(context,workParams) {

    /**
     * The database lookup answers through a callback. notifyNewMail is called even when nothing is
     * new, and it returns early on an empty list.
     */
    private fun checkForNewEmails(account : Account, unreadEmail : List<Email>){
        RoomDbHelper.getInstance().loadEmailsByAccount(account.folderNameInbox,account.accountEmail){ emailInDB ->
            val newEmails = NewMailUtils.filterNewEmails(unreadEmail,emailInDB)
            LogUtils.logWarnObjects(TAG,"checkForNewEmails",newEmails.size)
           notifyNewMail(newEmails,account)
        }
    }


    /**
     * Hands the new mails to the BodyFetcher for the inbox folder, so their bodies are queued for
     * loading.
     */
    private fun saveNewEmails(newEmails : List<Email>, account : Account){
        BodyFetcher.getInstance(account.folderNameInbox).enqueue(newEmails)
    }


    /**
     * Requests inbox mail with arguments 0 and 15 and passes on only the unread part. Errors are
     * only logged, so that run produces no server-side notification.
     */
    @SuppressLint("CheckResult")
    private fun loadUnreadEmails(account: Account){
        MailClient.getInstance().loadEmails(account.folderNameInbox,0,15,account)
            .observeOn(Schedulers.io())
            .subscribe(object  : Observer<List<Email>>{
                override fun onNext(t: List<Email>) {
                    checkForNewEmails(account,EmailUtils.filterUnread(t))
                }
                override fun onError(e: Throwable) {
                    LogUtils.logWarnObjects(TAG,"onError",e)
                }
                override fun onComplete() {
                }
                override fun onSubscribe(d: Disposable) {
                    LogUtils.logWarnObjects(TAG,"onSubscribe")

                }
            })
    }

    /**
     * The order matters: connectivity, then account validity, then snoozed mail, then server mail.
     * Any failed check ends the run silently apart from a log line.
     */
    private fun checkAndSync(){

        if (!NetworkUtils.isConnectInternet())
        {
            LogUtils.logWarnObjects(TAG,"isConnectInternet = false")
            return
        }

        var account = AccountManager.getCurrentAccount()

        if (AccountValidator.isInValidAccount(account))
        {
            LogUtils.logWarnObjects(TAG,"isInValidAccount",account)
            return
        }
        // Snoozed mail whose time has come goes back to the inbox and is notified as new mail.
        NewMailUtils.pickSnoozedEmailsToNotify(account) { notifyNewMail(it, account) }

        // When a connection exists, mail is loaded directly. Otherwise the load waits for the
        // account that the reconnect emits.
        if (MailClient.getInstance().isConnected())
        {
            LogUtils.logWarnObjects(TAG,"isStoreConnected")
            loadUnreadEmails(account)
        }else{
            LogUtils.logWarnObjects(TAG,"not connected")
            // Both the reconnect and the following load run on io threads. A failed reconnect is
            // only logged.
            AccountManager.reconnect().subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(object  : Observer<Account>{
                    override fun onNext(t: Account) {
                        loadUnreadEmails(t)
                    }

                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        LogUtils.logWarnObjects(TAG,"onError",e)

                    }


                })
        }

    }

    /**
     * This method is shared by the snoozed-mail path and the server path. Steps run in order:
     * store, set the flag, queue bodies, then notify.
     */
    private fun notifyNewMail(newEmails: List<Email>, account: Account) {
        LogUtils.logWarnObjects(TAG,"handlerNewMailReceived")
        if (newEmails.isEmpty()) return
        RoomDbHelper.getInstance().saveEmails(newEmails)
        EmailSharedPreference.setNewEmailReceived(true)
        saveNewEmails(newEmails,account)
        NewMailNotificationBuilder.showNewMailNotification(applicationContext,account, newEmails)
    }

    override suspend fun doWork(): Result {
        AppPreferences.init(applicationContext)

        withContext(Dispatchers.IO)
        {
            checkAndSync()
        }
        // Success is returned as soon as checkAndSync returns, while the Rx loads it started
        // continue on io threads. The backoff policy is therefore not triggered by load failures.
        return Result.success()
    }

    companion object {

        const val TAG = "ScheduleWork"

        // Schedules the periodic new-mail check, only while a network is available
        fun enqueuePeriodicWork(context: Context) {
            // The run waits for any connected network, and checkAndSync still checks connectivity
            // itself.
            val constraints =  Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            val manager = WorkManager.getInstance(context)

            // The work repeats every 15 minutes, with the first run 30 seconds after enqueueing.
            // Backoff is exponential, starting at 5 minutes.
            val heavyWork = PeriodicWorkRequest.Builder(ScheduleWork::class.java,15,
                TimeUnit.MINUTES)
                .setInitialDelay(30,TimeUnit.SECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL,5,TimeUnit.MINUTES)
                .setConstraints(constraints)
                .addTag(TAG)
                .build()
            // The unique name combined with UPDATE means that calling this again replaces the
            // existing periodic request instead of adding a second one.
            manager.enqueueUniquePeriodicWork(TAG + ":MyMail", ExistingPeriodicWorkPolicy.UPDATE,heavyWork)
        }

    }
}
