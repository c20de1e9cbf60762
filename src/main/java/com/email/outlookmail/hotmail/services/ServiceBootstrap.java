/*
 * Starts app-wide background services and replays mail actions that were queued while offline.
 * initialize wires a connectivity listener, and its offline-to-online transition calls
 * syncOfflineQueues. That method runs on an RxJava io thread and connects MailClient if needed. It
 * then walks the EmailAction rows and then the EmailDelete rows for the current account, removing
 * each row only after its server call has completed.
 */
package com.email.outlookmail.hotmail.services;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.core.content.ContextCompat;

import com.email.outlookmail.hotmail.EmailApplication;
import com.email.outlookmail.hotmail.data.local.AccountManager;
import com.email.outlookmail.hotmail.data.local.EmailDatabase;
import com.email.outlookmail.hotmail.data.local.RoomDbHelper;
import com.email.outlookmail.hotmail.data.object.Account;
import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAction;
import com.email.outlookmail.hotmail.data.object.EmailDelete;
import com.email.outlookmail.hotmail.data.service_mail.MailClient;
import com.email.outlookmail.hotmail.services.notifiation.NotificationChannels;
import com.email.outlookmail.hotmail.utils.LogUtils;
import com.email.outlookmail.hotmail.utils.NetworkChangeReceiver;
import com.email.outlookmail.hotmail.utils.NetworkUtils;

import java.util.Collections;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;
import validation.AccountValidator;

public final class ServiceBootstrap {

    /**
     * Run once from EmailApplication.onCreate: sets up the notification channels, registers the
     * network receiver (going back online syncs the offline queues) and, once an account is
     * signed in, enqueues the periodic new-mail check.
     */
    public static void initialize() {
        Context context = EmailApplication.Companion.getContext();
        new NotificationChannels(context).setupChannelsAsync();
        // Only a transition from offline (oldStatus false) to online runs a sync; a connected
        // broadcast while already online does nothing.
        NetworkChangeReceiver.setListener((isConnected, oldStatus) -> {
            if (isConnected && !oldStatus) syncOfflineQueues();
        });
        // The receiver is seeded with connectivity at startup, and RECEIVER_NOT_EXPORTED means
        // other apps cannot deliver broadcasts to it.
        ContextCompat.registerReceiver(context, new NetworkChangeReceiver(NetworkUtils.isConnectInternet()),
                new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
        // The periodic check is enqueued only when a valid account exists at startup; otherwise
        // nothing in this method schedules it.
        if (!AccountValidator.isInValidAccount(AccountManager.INSTANCE.getCurrentAccount())) {
            ScheduleWork.Companion.enqueuePeriodicWork(context);
        }
    }

    /**
     * Replays on the server the current account's moves queued in EmailAction and deletes queued
     * in EmailDelete, oldest first, dropping each entry once done.
     */
    static void syncOfflineQueues() {
        // fromAction with subscribeOn(io) keeps the blocking network and database calls off the
        // caller's thread; any exception ends the whole run and is only logged.
        Completable.fromAction(() -> {
            Account account = AccountManager.INSTANCE.getCurrentAccount();
            // With no valid account, both queues stay untouched until the next offline-to-online
            // transition.
            if (AccountValidator.isInValidAccount(account)) return;
            // Connects only when the shared client is not already connected, reusing an existing
            // session otherwise.
            if (!MailClient.getInstance().isConnected()) MailClient.getInstance().connect(account);
            EmailDatabase db = RoomDbHelper.getInstance().database;
            for (EmailAction action : db.emailActionDao().findByAccountEmail(account.getAccountEmail())) {
                // A queued row holds only the message id and source folder, so a minimal Email is
                // rebuilt to fit the list-based moveMessages call.
                Email email = new Email(action.emailId);
                email.folderName = action.fromFolder;
                // blockingGet waits for the move; if it fails, the exception leaves the loop
                // before the delete below, so this row and all later rows stay queued for the next
                // sync.
                MailClient.getInstance().moveMessages(Collections.singletonList(email), action.fromFolder, action.toFolder).blockingGet();
                db.emailActionDao().delete(action);
            }
            // Deletes are replayed only after every move has succeeded, under the same rule: a row
            // is removed only once deleteMessages has emitted its first item.
            for (EmailDelete delete : db.emailDeleteDao().getEmailDeletes(account.getAccountEmail())) {
                Email email = new Email(delete.emailId);
                email.folderName = delete.apiFolder;
                MailClient.getInstance().deleteMessages(Collections.singletonList(email)).blockingFirst();
                db.emailDeleteDao().deleteEmailDelete(delete);
            }
        }).subscribeOn(Schedulers.io()).subscribe(() -> {
        }, t -> LogUtils.logWarnObjects("ServiceBootstrap", "syncOfflineQueues", t));
    }
}
