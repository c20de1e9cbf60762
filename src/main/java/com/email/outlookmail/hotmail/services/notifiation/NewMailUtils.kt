/*
 * Remembers which emails have already been notified and which notification ID belongs to each
 * email, keeping both as JSON strings in EmailSharedPreference, and brings due snoozed emails
 * back. Each read of the informed-ID set or the push-ID map parses the stored JSON into a new
 * collection, so a change lasts only once the matching save method writes the whole collection
 * back. pickNotifyEmail checks against the IDs saved by recordInformedEmailIds, and
 * cancelNotification looks up the ID saved by putPushId. Snoozed emails pass from the time map
 * through two RoomDbHelper callbacks before they reach the caller's consumer.
 */
package com.email.outlookmail.hotmail.services.notifiation

import android.app.NotificationManager
import android.content.Context
import android.text.TextUtils
import android.util.Log

import com.email.outlookmail.hotmail.data.local.RoomDbHelper
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.`object`.Email
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.functions.Consumer as g_2

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

object NewMailUtils {
    /**
     * Blank storage gives an empty set; otherwise Gson builds a new HashSet from the JSON on each
     * access, so edits to the result are not stored.
     */
    private val informedEmailIds: MutableSet<String?>?
        get() {
            val gson = Gson()
            val informedIdsType: Type = object : TypeToken<HashSet<String?>?>() {}.type
            val preference: EmailSharedPreference = EmailSharedPreference.instance

            if (preference.getInformedEmailIds().isNullOrBlank()) return HashSet<String?>()
            return gson.fromJson<HashSet<String?>?>(preference.getInformedEmailIds(), informedIdsType)
        }

    /**
     * Same pattern as the informed set: blank gives an empty map, else a newly parsed HashMap that
     * storage does not see until savePushIdMap writes it.
     */
    private val pushIdMap: HashMap<String?, Int?>
        get() {
            val gson = Gson()
            val pushIdMapType: Type = object : TypeToken<HashMap<String?, Int>?>() {}.type
            val preference: EmailSharedPreference = EmailSharedPreference.instance
            if (preference.getListPushId().isNullOrBlank()) return HashMap<String?, Int?>()
            return gson.fromJson<HashMap<String?, Int?>>(preference.getListPushId(), pushIdMapType)
        }


    private fun getPushId(mailId: String?): Int? {
        val map: MutableMap<String?, Int?> = pushIdMap
        return map[mailId]
    }

    /**
     * Returns the current push ID map stored in preferences.
     */
    private val listPushId: HashMap<String?, Int?>
        get() = pushIdMap

    /**
     * A missing ID still leads to a save of the unchanged map.
     */
    private fun removePushId(mailId: String?) {
        val map: HashMap<String?, Int?> = pushIdMap
        map.remove(mailId)
        savePushIdMap(map)
    }


    /**
     * Saves the informed email IDs to preferences.
     */
    private fun persistInformedEmailIds(ids: HashSet<String>?) {
        // Null or empty input returns early, leaving the stored set as it was instead of clearing
        // it.
        if (ids.isNullOrEmpty()) return
        val gson = Gson()
        val informedIdsType: Type = object : TypeToken<HashSet<String?>?>() {}.type
        val preference: EmailSharedPreference = EmailSharedPreference.instance
        preference.setInformedEmailIds(gson.toJson(ids, informedIdsType))
    }

    /**
     * Saves the push ID map to preferences.
     */
    private fun savePushIdMap(map: HashMap<String?, Int?>?) {
        if (map == null) return
        val gson = Gson()
        val pushIdMapType: Type = object : TypeToken<HashMap<String?, Int>?>() {}.type
        val preference: EmailSharedPreference = EmailSharedPreference.instance
        preference.setListPushId(gson.toJson(map, pushIdMapType))
    }

    fun cancelNotification(context: Context, mailID: String) {
        val pushId = getPushId(mailID)
        if (pushId != null) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.cancel(pushId)
        }
        // Runs whether or not a push ID was found, so the entry is gone after any cancel.
        removePushId(mailID)
    }

    /**
     * Computes the subset of unread emails that are not already stored locally.
     */
    fun filterNewEmails(unreadEmails: List<Email>, emailInDB: List<Email>): MutableList<Email> {
        val newEmails: MutableList<Email> = ArrayList<Email>()
        if (unreadEmails.isEmpty()) return newEmails
        if (emailInDB.isEmpty()) {
            newEmails.addAll(unreadEmails)
            return newEmails
        }

        // Matches on emailId, scanning all local emails for each unread one; unread [a, b, c]
        // against local [b] gives [a, c], in unread order.
        for (remote in unreadEmails) {
            var exists = false
            for (local in emailInDB) if (local.emailId == remote.emailId) exists = true
            if (!exists) newEmails.add(remote)
        }
        return newEmails
    }

    /**
     * Picks which email to notify on: the first of the new emails not notified before, or null if there are none.
     */
    fun pickNotifyEmail(newEmails: List<Email>): Email? {
        val informedEmailIds: MutableSet<String?> = this.informedEmailIds ?: return newEmails[0]

        // A match jumps straight to the next email, and blank stored IDs never match. With stored
        // {a} and new emails [a, b], b is returned.
        emails@ for (email in newEmails) {
            // An email whose ID is among the stored IDs was notified already and is skipped.
            for (id in informedEmailIds) {
                if (TextUtils.isEmpty(id)) continue
                if (id == email.emailId) continue@emails
            }
            return email
        }
        return null
    }

    /**
     * Finds snoozed emails that are due, moves them back to the inbox and passes them to the consumer.
     */
    fun pickSnoozedEmailsToNotify(account: Account, consumer: g_2<List<Email>>) {
        // Maps email ID to the snooze end in milliseconds; an entry is due once that time is at or
        // before now, e.g. 1000 with a clock of 2000.
        val notifiedSnoozedIds = EmailSharedPreference.instance.getSnoozedEmailIds()
        val dueSnoozedIds = ArrayList<String?>()

        for (entry in notifiedSnoozedIds.entries) {
            if (entry.value <= System.currentTimeMillis()) dueSnoozedIds.add(entry.key)
        }

        if (dueSnoozedIds.size > 0) {
            // The due IDs leave this in-memory map now, but the map is written back only in
            // restoreSnoozedEmails, once both database callbacks have run.
            for (emailId in dueSnoozedIds) notifiedSnoozedIds.remove(emailId)
        }

        if (!dueSnoozedIds.isEmpty()) {
            RoomDbHelper.getInstance()
                .loadEmailsByIds(
                    dueSnoozedIds, "snoozed"
                ) { dueEmails ->
                    handleSnoozedEmailsLoaded(account, notifiedSnoozedIds, consumer, dueEmails)
                }
            return
        }

        // With nothing due, the consumer still gets an empty list, and an exception it throws is
        // logged, not rethrown.
        try {
            consumer.accept(ArrayList<Email>())
        } catch (e: Exception) {
            Log.e("error", "pickSnoozedEmailsToNofify: error")
            e.printStackTrace()
        }
    }

    private fun handleSnoozedEmailsLoaded(
        account: Account,
        updatedSnoozedIds: HashMap<String, Long>,
        consumer: g_2<List<Email>>,
        dueEmails: List<Email>
    ) {
        // Restoring waits for this callback, so the emails are changed and the snooze map is saved
        // only after syncDeleteOfflineEmails reports back.
        RoomDbHelper.getInstance().syncDeleteOfflineEmails(dueEmails)  { _ ->
                restoreSnoozedEmails(dueEmails, account, updatedSnoozedIds, consumer)
            }
    }

    private fun restoreSnoozedEmails(
        dueEmails: List<Email>,
        account: Account,
        updatedSnoozedIds: HashMap<String, Long>,
        consumer: g_2<List<Email>>
    ) {
        // Due emails go back to the account's inbox folder with the snippet cleared and
        // snoozedTime set to 0; only the objects change, as nothing here writes them to the
        // database.
        for (email in dueEmails) {
            email.folderName = account.getFolderNameInbox()
            email.snippet = ""
            email.snoozedTime = 0L
        }
        EmailSharedPreference.instance.setSnoozedEmailIds(updatedSnoozedIds)
        consumer.accept(dueEmails)
    }

    /**
     * Records newly-informed email IDs.
     */
    fun recordInformedEmailIds(newEmails: List<Email>) {
        // The saved set comes from this list alone and is not merged with what was stored; an
        // empty list leaves storage untouched.
        val ids: HashSet<String> = HashSet<String>()
        for (em in newEmails) ids.add(em.emailId)
        persistInformedEmailIds(ids)
    }

    /**
     * Associates a push ID with an emailId so it can be cleared later.
     */
    fun putPushId(emailID: String, pushId: Int) {
        // An earlier push ID for the same email is overwritten.
        val map = listPushId
        map.put(emailID, pushId)
        savePushIdMap(map)
    }
}
