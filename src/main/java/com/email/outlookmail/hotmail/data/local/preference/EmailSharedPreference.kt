/*
 * Stores and reads the mail app's settings and small cached state in the SharedPreferences
 * returned by AppPreferences.getPreferences(), which is fetched again on each call rather than
 * held. Simple flags and numbers each map to one key with a fixed default. Structured values (the
 * current account, the language, the snoozed-id map and the attachment-path map) are stored as
 * Gson JSON strings and decoded on read, and empty stored text gives a default or empty value.
 * Every write commits through apply(), so the disk write is asynchronous but later reads in the
 * process already see the new value. Attachment paths and snoozed ids are saved as whole maps, so
 * changing one entry means reading the map, changing it and writing all of it back.
 */
package com.email.outlookmail.hotmail.data.local.preference

import android.content.SharedPreferences
import app.compose.model.Language
import app.data.AppPreferences
import com.email.outlookmail.hotmail.data.`object`.Account
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object EmailSharedPreference {
    /** The same object under the name Java callers use (EmailSharedPreference.instance). */
    @JvmField
    val instance = this
    /**
     * Nullable view of the same preferences, read on each access; only clearAll uses it, to skip
     * clearing when no instance is available.
     */
    private val preferences: SharedPreferences?
        get() = AppPreferences.getPreferences()
    /**
     * Stored values are found only by these key strings, so renaming a key leaves values already
     * saved under the old name unreadable.
     */
    private const val currentAccountKey = "CURRENT_ACCOUNT"
    private const val attachFilesPathKey = "PATH_SAVE_ATTACH_FILES"
    private const val compressFileKey = "KEY_COMPRESS_FILE"
    private const val informedEmailIdsKey = "KEY_INFORMED_EMAIL_IDS"
    private const val listPushIdKey = "KEY_LIST_PUSH_ID"
    private const val enableNewMailNotifyKey = "KEY_ENABLE_NOTIFY_NEW_MAIL"
    private const val restrictNotificationKey = "KEY_RESTRICT_NOTIFICATION"
    private const val enableNotifySoundKey = "KEY_ENABLE_NOTIFY_SOUND"
    private const val timeFromKey = "KEY_TIME_FROM"
    private const val timeToKey = "KEY_TIME_TO"
    private const val rateAppLaterTimeKey = "KEY_RATE_APP_LATER_TIME"
    private const val lastSyncPrefixKey = "KEY_LAST_SYNC_PREFIX"
    private const val grantAutomanagerChinaKey = "STATE_GRANT_AUTOMANAGER_CHINA_DEVICE"
    private const val warningCountKey = "COUNT_TIME_SHOW_WARNING_AUTOMANAGER_CHINA_DEVICE"
    private const val dontAskConfirmDeleteKey = "KEY_DONT_ASK_CONFIRM_DELETE"
    private const val snoozedEmailIdsKey = "KEY_MAP_SNOOZED_EMAIL_IDS"
    private const val showGuideKey = "IS_SHOW_GUIDE"
    private const val languageDefaultKey = "KEY_LANGUAGE_DEFAULT"
    private const val currentAccountEmailKey = "CURRENT_ACCOUNT_EMAIL"
    private const val sdcardNameKey = "SDCARD_NAME"
    private const val richTextActionKey = "KEY_ACTION_TURN_ON_OFF_RICHTEXT"
    private const val dontAskConfirmSpamKey = "KEY_DONT_ASK_CONFIRM_SPAM"
    private const val newEmailReceivedKey = "KEY_NEW_EMAIL_RECEIVED"

    /**
     * False until setNewEmailReceived stores a value.
     */
    val isNewEmailReceived: Boolean
        get() = AppPreferences.getPreferences().getBoolean(newEmailReceivedKey, false)

    /**
     * Decodes the JSON written by setCurrentAccount. An empty string, which includes what
     * setCurrentAccount(null) stores, or any exception while reading or parsing gives a fresh
     * Account() rather than null.
     */
    fun getCurrentAccount(): Account {
        try {
            val toJson = AppPreferences.getPreferences().getString(currentAccountKey, "")
            if (toJson.isNullOrEmpty()) return Account()
            return Gson().fromJson(toJson, object : TypeToken<Account>() {}.type)
        } catch (ex: Exception) {
            return Account()
        }
    }

    /**
     * Raw JSON of the attachment-path map, which getAttachPaths parses; empty string when nothing
     * is stored.
     */
    fun getAttachFilesPath(): String {
        return AppPreferences.getPreferences().getString(attachFilesPathKey, "") ?: ""
    }


    /**
     * Stored long, 0 when unset.
     */
    private val rateAppLaterTime
        get() = AppPreferences.getPreferences().getLong(rateAppLaterTimeKey, 0L)

    /**
     * Returns the text exactly as setInformedEmailIds stored it, empty when unset; it is not split
     * or parsed here.
     */
    fun getInformedEmailIds(): String? {
        return AppPreferences.getPreferences().getString(informedEmailIdsKey, "")
    }

    fun getListPushId(): String? {
        return AppPreferences.getPreferences().getString(listPushIdKey, "")
    }

    /**
     * The key is the prefix, then the account email, then the folder name with every slash and
     * space removed. For example, account E and folder "Sent Items/Old" read
     * KEY_LAST_SYNC_PREFIXESentItemsOld. Folder names that differ only in slashes or spaces share
     * one key. An empty folder name returns 0 without a read, and 0 is also returned when nothing
     * is stored.
     */
    fun getLastSyncTime(currentAccountEmail: String, folderApiName: String): Long {
        if (folderApiName.isNotEmpty()) {
            return AppPreferences.getPreferences().getLong(
                lastSyncPrefixKey + currentAccountEmail + folderApiName.replace("/", "")
                    .replace(" ", ""), 0L
            )
        }
        return 0L
    }

    /**
     * 0 until setWarningCount stores a count.
     */
    fun getWarningCount(): Int {
        return AppPreferences.getPreferences().getInt(warningCountKey, 0)
    }

    fun isGrantAutomanagerChinaDevice(): Boolean {
        return AppPreferences.getPreferences().getBoolean(grantAutomanagerChinaKey, false)
    }

    fun isDontAskConfirmDelete(): Boolean {
        return AppPreferences.getPreferences().getBoolean(dontAskConfirmDeleteKey, false)
    }

    fun isDontAskConfirmSpam(): Boolean {
        return AppPreferences.getPreferences().getBoolean(dontAskConfirmSpamKey, false)
    }

    /**
     * Parses the map written by setSnoozedEmailIds. Blank or missing JSON gives a new empty map,
     * so callers can change the result and pass it back to setSnoozedEmailIds.
     */
    fun getSnoozedEmailIds(): HashMap<String, Long> {
        val json = AppPreferences.getPreferences().getString(snoozedEmailIdsKey, "")
        var hashMap: HashMap<String, Long>? = null
        if (!json.isNullOrBlank()) {
            hashMap =
                Gson().fromJson(json, object : TypeToken<HashMap<String, Long>>() {}.type)
        }
        return hashMap ?: HashMap()
    }

    /**
     * Looks up one entry in the parsed attachment-path map. Returns an empty string when the map
     * is empty or has no such key, so callers cannot tell a missing key from a stored empty path.
     */
    fun getAttachPath(key: String): String {
        getAttachPaths()
        val hashMap = getAttachPaths()
        if (hashMap.isNullOrEmpty()) return ""
        return if (hashMap.containsKey(key)) hashMap[key]!! else ""
    }

    /**
     * Each call parses a fresh map, so changes to the returned map persist only when it is passed
     * to setAttachFilesPaths. Stored text that is not a valid string-to-string JSON map makes the
     * Gson parse throw, because nothing here catches it.
     */
    fun getAttachPaths(): HashMap<String, String> {
        val json = getAttachFilesPath()
        var hashMap: HashMap<String, String>? = null
        if (!json.isNullOrBlank()) {
            hashMap =
                Gson().fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
        }
        return hashMap ?: HashMap()
    }

    /**
     * Defaults to true when unset, as do isEnableNotifyNewMail and isEnableNotifySound below;
     * isRestrictNotification defaults to false.
     */
    val isCompressFile: Boolean
        get() = AppPreferences.getPreferences().getBoolean(compressFileKey, true)

    val isEnableNotifyNewMail: Boolean
        get() = AppPreferences.getPreferences().getBoolean(enableNewMailNotifyKey, true)

    val isEnableNotifySound: Boolean
        get() = AppPreferences.getPreferences().getBoolean(enableNotifySoundKey, true)

    val isRestrictNotification: Boolean
        get() = AppPreferences.getPreferences().getBoolean(restrictNotificationKey, false)

    /**
     * Returns null when nothing is stored. setLanguageDefault(null) stores Gson's text null, which
     * also reads back as null.
     */
    fun getLanguageDefault(): Language? {
        val toJson = AppPreferences.getPreferences().getString(languageDefaultKey, "")
        if (!toJson.isNullOrEmpty()) return Gson().fromJson(toJson, Language::class.java)
        return null
    }

    /**
     * Minutes since midnight: the default 8 × 60 = 480 is 08:00.
     */
    fun getTimeFrom(): Int {
        return AppPreferences.getPreferences().getInt(timeFromKey, 8 * 60)
    }

    /**
     * Default 17 × 60 = 1020 minutes, which is 17:00.
     */
    fun getTimeTo(): Int {
        return AppPreferences.getPreferences().getInt(timeToKey, 17 * 60)
    }

    /**
     * True until setShowGuide stores false.
     */
    val isShowGuide: Boolean
        get() = AppPreferences.getPreferences().getBoolean(showGuideKey, true)

    /**
     * True when unset.
     */
    val isRichTextEnabled: Boolean
        get() = AppPreferences.getPreferences().getBoolean(richTextActionKey, true)

    /**
     * The !! relies on getString returning the non-null default "" when the key is absent; an
     * empty result means no email has been stored.
     */
    fun getCurrentAccountEmail(): String {
        return AppPreferences.getPreferences().getString(currentAccountEmailKey, "")!!
    }

    /**
     * Stored as a plain flag that isDontAskConfirmDelete reads, false when unset.
     */
    fun setDontAskConfirmDelete(dontAsk: Boolean) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putBoolean(dontAskConfirmDeleteKey, dontAsk)

        editor.apply()
    }

    fun setDontAskConfirmSpam(dontAsk: Boolean) {
        AppPreferences.getPreferences().edit().putBoolean(dontAskConfirmSpamKey, dontAsk).apply()
    }

    /**
     * Overwrites the count; callers read getWarningCount and add to it themselves.
     */
    fun setWarningCount(count: Int) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putInt(warningCountKey, count)

        editor.apply()
    }

    /**
     * Null stores an empty string, which getCurrentAccount reads back as a new Account(). Any
     * other account is serialized with Gson under the same key.
     */
    fun setCurrentAccount(currentAccount: Account?) {
        if (currentAccount == null) {
            val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
            editor.putString(currentAccountKey, "")
            editor.apply()
            return
        }
        val gson = Gson()
        val type: Type = object : TypeToken<Account?>() {}.type
        val json = gson.toJson(currentAccount, type)
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putString(currentAccountKey, json)
        editor.apply()
    }

    /**
     * Stores raw JSON that getAttachPaths later parses. Under the SharedPreferences contract, a
     * null argument removes the key, so reads fall back to the empty string.
     */
    fun setAttachFilesPath(filePath: String?) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putString(attachFilesPathKey, filePath)
        editor.apply()
    }

    fun setCompressFile(isCompress: Boolean) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putBoolean(compressFileKey, isCompress)

        editor.apply()
    }

    /**
     * Stored verbatim; getInformedEmailIds returns the same text.
     */
    fun setInformedEmailIds(ids: String) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putString(informedEmailIdsKey, ids)
        editor.apply()
    }

    fun setEnableNotifyNewMail(enable: Boolean) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putBoolean(enableNewMailNotifyKey, enable)
        editor.apply()
    }

    fun setEnableNotifySound(enable: Boolean) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putBoolean(enableNotifySoundKey, enable)
        editor.apply()
    }

    fun setRestrictNotification(enable: Boolean) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putBoolean(restrictNotificationKey, enable)
        editor.apply()
    }

    /**
     * Any non-negative value is kept, so callers must pass minutes within the day themselves.
     */
    fun setTimeFrom(timeFrom: Int) {
        // default 8:00
        var mTimeFrom = timeFrom
        // Negative input falls back to 480. Midnight (0) and positive values, even past 1440, are
        // stored unchanged.
        if (mTimeFrom < 0) mTimeFrom = 8 * 60
        AppPreferences.getPreferences().edit().putInt(timeFromKey, mTimeFrom).apply()
    }

    fun setTimeTo(timeTo: Int) {
        // default 17:00
        var mTimeTo = timeTo
        // Negative input falls back to 1020. Midnight (0) and positive values are stored unchanged.
        if (mTimeTo < 0) mTimeTo = 17 * 60
        AppPreferences.getPreferences().edit().putInt(timeToKey, mTimeTo).apply()
    }

    /**
     * Stored verbatim under its own key, empty string when unset.
     */
    fun setListPushId(listId: String) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putString(listPushIdKey, listId)
        editor.apply()
    }

    /**
     * Must build its key in the same way as getLastSyncTime, or the stored time would never be
     * read back.
     */
    fun setLastSyncTime(currentAccountEmail: String, folderApiName: String, time: Long) {
        // same key form as getLastSyncTime
        val cacheFolderKey = folderApiName.replace("/", "").replace(" ", "")

        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putLong(lastSyncPrefixKey + currentAccountEmail + cacheFolderKey, time)
        editor.apply()
    }

    /**
     * Sets the flag that isNewEmailReceived returns.
     */
    fun setNewEmailReceived(isNewEmailReceived: Boolean) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putBoolean(newEmailReceivedKey, isNewEmailReceived)
        editor.apply()
    }

    /**
     * Persists the flag read by isGrantAutomanagerChinaDevice, false when unset.
     */
    fun setGrantAutomanagerChinaDevice(isGranted: Boolean) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putBoolean(grantAutomanagerChinaKey, isGranted)
        editor.apply()
    }

    /**
     * Replaces the whole stored map. For example, saving {id1: 5} after {id2: 7} leaves only id1.
     */
    fun setSnoozedEmailIds(snoozedEmailMap: HashMap<String, Long>) {
        val map = Gson().toJson(snoozedEmailMap)
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putString(snoozedEmailIdsKey, map)
        editor.apply()
    }

    /**
     * A null value returns early and leaves any existing entry for the key untouched. Otherwise
     * the entry is added or replaced: putting a=/x into {a=/y, b=/z} stores {a=/x, b=/z}.
     */
    fun putAttachPath(key: String, value: String?) {
        if (value == null) return
        val hashMap = getAttachPaths()
        hashMap[key] = value
        setAttachFilesPaths(hashMap)
    }

    /**
     * Serializes and replaces the whole stored map, dropping any entries the given map lacks.
     */
    fun setAttachFilesPaths(hashMap: HashMap<String, String>) {
        setAttachFilesPath(Gson().toJson(hashMap))
    }

    /**
     * Gson writes a null language as the text null, so getLanguageDefault then returns null.
     */
    fun setLanguageDefault(language: Language?) {
        val toJson = Gson().toJson(language, Language::class.java)
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putString(languageDefaultKey, toJson)
        editor.apply()
    }

    /**
     * Once false is stored, isShowGuide stays false until true is written or clearAll runs.
     */
    fun setShowGuide(isShow: Boolean) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putBoolean(showGuideKey, isShow)
        editor.apply()
    }

    fun setCurrentAccountEmail(accMail: String) {
        AppPreferences.getPreferences().edit().putString(currentAccountEmailKey, accMail).apply()
    }

    /**
     * Under the SharedPreferences contract, null removes any stored name.
     */
    fun setSdcardName(sdCardName: String?) {
        val editor: SharedPreferences.Editor = AppPreferences.getPreferences().edit()
        editor.putString(sdcardNameKey, sdCardName)
        editor.apply()
    }

    /**
     * Removes every key in that preferences file, including keys not named in this object. It does
     * nothing when no preferences instance is available.
     */
    fun clearAll() {
        if (preferences != null) {
            AppPreferences.getPreferences().edit().clear().apply()
        }
    }
}
