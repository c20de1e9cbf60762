package com.email.outlookmail.hotmail.data.local

import com.email.outlookmail.hotmail.data.`object`.Account
import com.email.outlookmail.hotmail.data.local.preference.EmailSharedPreference
import com.email.outlookmail.hotmail.data.service_mail.MailClient
import io.reactivex.Observable

/**
 * The account in use and its folders. Folder type codes, one table for every caller:
 * 1 inbox, 2 sent, 3 all mail, 4 spam, 5 trash, 6 drafts, 7 flagged, 8 any other folder.
 */
object AccountManager {

    /**
     * The account stored as current in the preferences; an empty Account when there is none.
     */
    fun getCurrentAccount(): Account = EmailSharedPreference.getCurrentAccount()

    /** The signed-in account: the current one. */
    fun getCurrentLoginAccount(): Account = getCurrentAccount()

    /**
     * The type of a folder of the current account, by its name on the server: from the folder
     * list when the folder is in it, else from the account's folder names, else 8.
     */
    fun getFolderTypeByFolderApiName(folderApiName: String?): Int {
        val account = getCurrentAccount()
        account.listAnotherFolder?.firstOrNull { it.apiName.equals(folderApiName, ignoreCase = true) }
            ?.let { return it.folderType }
        return when {
            folderApiName.equals(account.folderNameInbox, ignoreCase = true) -> 1
            folderApiName.equals(account.folderNameSent, ignoreCase = true) -> 2
            folderApiName.equals(account.folderNameSpam, ignoreCase = true) -> 4
            folderApiName.equals(account.folderNameTrash, ignoreCase = true) -> 5
            folderApiName.equals(account.folderNameDraft, ignoreCase = true) -> 6
            else -> 8
        }
    }

    /**
     * Signs in again to the current account's mail server and emits the account; the error of a
     * failed sign-in is emitted instead.
     */
    fun reconnect(): Observable<Account> = Observable.fromCallable {
        val account = getCurrentAccount()
        MailClient.getInstance().connect(account)
        account
    }
}
