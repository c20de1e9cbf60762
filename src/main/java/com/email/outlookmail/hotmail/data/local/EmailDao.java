/*
 * Declares the Room queries that read, watch, store, move and remove stored messages, mostly
 * scoped by account and folder name. List reads come back newest first by dateLong, either as
 * one-off lists or as LiveData that re-runs whenever the Email table is written. Several list
 * queries select only header columns and leave the body unread. Single-row reads, deletes and
 * field updates key on emailId together with folderName, which is why moveToFolder deletes under
 * the old folder before storing under the new one. Sync code splits rows by whether emailServerId
 * is set.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.room.Transaction;
import androidx.room.Update;

import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;

import java.util.List;

import io.reactivex.Completable;

/**
 * Data Access Object for the Email table.
 */
@Dao
public interface EmailDao {

    /**
     * Selects the body of an email.
     *
     * @return the email body.
     */
    @Query("SELECT body FROM Email WHERE accountEmail LIKE :accountEmail AND folderName LIKE :folder AND emailId LIKE :emailId")
    String getBody(String accountEmail, String folder, String emailId);

    /**
     * Returns full rows of type 1 only, newest first, capped at 30. accountEmail goes through
     * LIKE, so SQLite matches ASCII letters case-insensitively and treats % and _ as wildcards,
     * while folderName must match exactly.
     */
    @Query("SELECT * FROM Email WHERE accountEmail LIKE :accountEmail AND folderName =:folderName AND type = 1 ORDER BY dateLong DESC LIMIT 30")
    List<Email> getLatest30Emails(String accountEmail, String folderName);

    /**
     * Selects only header columns, so Room leaves body, attachment lists and every other
     * unselected field at the Email object's default. Callers must not read those fields from this
     * result, which is capped at 1000 rows.
     */
    @Query("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState,snoozedTime,isSnoozedDone FROM Email WHERE accountEmail LIKE :accountEmail AND folderName = :folderName AND type = 1 ORDER BY dateLong DESC LIMIT 1000")
    List<Email> getTopEmails(String accountEmail, String folderName);

    /**
     * Uses the same filter as getLatest30Emails but has no cap, and the LiveData re-runs the query
     * after each write to Email.
     */
    @Query("SELECT * FROM Email WHERE accountEmail LIKE :accountEmail AND folderName =:folderName AND type = 1 ORDER BY dateLong DESC")
    LiveData<List<Email>> observeEmailsOfType(String accountEmail, String folderName);

    /**
     * Returns rows the server already knows, meaning emailServerId is neither NULL nor empty.
     * Together with getUnsyncedEmails this splits every row with syncWithServerState = 1 into two
     * disjoint sets, and neither query filters on type.
     */
    @Query("SELECT * FROM Email WHERE accountEmail LIKE :accountEmail AND folderName =:folderName AND emailServerId IS NOT NULL AND emailServerId != '' AND syncWithServerState = 1 ORDER BY dateLong DESC")
    List<Email> getSyncedEmails(String accountEmail, String folderName);

    /**
     * Returns rows with syncWithServerState = 1 that have no server id yet, either NULL or the
     * empty string.
     */
    @Query("SELECT * FROM Email WHERE accountEmail LIKE :accountEmail AND folderName =:folderName AND ( emailServerId IS NULL OR emailServerId = '' ) AND syncWithServerState = 1 ORDER BY dateLong DESC")
    List<Email> getUnsyncedEmails(String accountEmail, String folderName);

    /**
     * LiveData form of getTopEmails, with the same header-only columns and the same 1000-row cap.
     */
    @Query("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState,snoozedTime,isSnoozedDone FROM Email WHERE accountEmail LIKE :accountEmail AND folderName = :folderName AND type = 1 ORDER BY dateLong DESC LIMIT 1000")
    LiveData<List<Email>> observeTopEmails(String accountEmail, String folderName);

    /**
     * Unlike the type-1 queries, the flagged, unread and attachment filters here and below match
     * rows of every type and have no row cap.
     */
    @Query("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState,snoozedTime,isSnoozedDone FROM Email WHERE accountEmail LIKE :accountEmail AND folderName = :folderName AND isFlagged = 1 ORDER BY dateLong DESC ")
    LiveData<List<Email>> observeFlaggedEmails(String accountEmail, String folderName);

    @Query("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState,snoozedTime,isSnoozedDone FROM Email WHERE accountEmail LIKE :accountEmail AND folderName = :folderName AND isUnRead = 1 ORDER BY dateLong DESC ")
    LiveData<List<Email>> observeUnreadEmails(String accountEmail, String folderName);

    @Query("SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState,snoozedTime,isSnoozedDone FROM Email WHERE accountEmail LIKE :accountEmail AND folderName = :folderName AND isContainAttachment = 1 ORDER BY dateLong DESC ")
    LiveData<List<Email>> observeEmailsWithAttachments(String accountEmail, String folderName);

    /**
     * Removes type 2 and type 3 rows for every account and folder at once.
     */
    @Query("DELETE FROM Email WHERE type = 2 OR type = 3")
    void deleteCertainTypes();

    /**
     * Matches accountEmail exactly with =, unlike the LIKE used by the reads, and returns the
     * number of rows removed, 0 when the account has none.
     */
    @Query("DELETE FROM Email WHERE accountEmail = :accountEmail")
    int deleteByAccount(String accountEmail);

    @Query("DELETE FROM Email WHERE accountEmail = :accountEmail AND folderName = :folderName")
    int deleteByAccountAndFolder(String accountEmail, String folderName);

    /**
     * Selects an email by id and folder.
     *
     * @param emailId the email id.
     * @return the email with emailId.
     */
    @Query("SELECT * FROM Email  WHERE emailId = :emailId AND folderName =:folderName")
    Email getEmail(String emailId, String folderName);

    /**
     * Room expands :ids into one placeholder per element, so an empty list matches nothing. The
     * query is not scoped by account, so an equal id and folder under two accounts both come back.
     */
    @Query("SELECT * FROM Email WHERE emailId IN (:ids) AND folderName =:folderName ORDER BY dateLong DESC")
    List<Email> getEmailsByIds(List<String> ids, String folderName);

    /**
     * Observes an email by id and folder.
     *
     * @param emailId the email id.
     * @return the email with emailId.
     */
    @Query("SELECT * FROM Email  WHERE emailId = :emailId AND folderName =:folderName")
    LiveData<Email> observeEmail(String emailId, String folderName);

    /**
     * Removes the copy in one folder only; deleteById below removes the id from every folder.
     */
    @Query("DELETE FROM Email WHERE emailId = :emailId AND folderName = :folderName")
    void deleteEmail(String emailId, String folderName);

    /**
     * Deletes emails by id.
     *
     * @param emailId the email id.
     * @return the number of rows deleted.
     */
    @Query("DELETE FROM Email WHERE emailId = :emailId")
    int deleteById(String emailId);

    /**
     * REPLACE deletes any row that conflicts on a unique key and then inserts, so an existing
     * message is overwritten as a whole. Returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertEmail(Email email);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertEmails(List<Email> emails);

    /**
     * Performs the same write as insertEmails without returning row ids; moveToFolder relies on
     * it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void replaceEmails(List<Email> emails);

    /**
     * Update emails.
     *
     * @param emails the emails to update.
     * @return the number of emails updated.
     */
    @Update
    int updateEmails(List<Email> emails);

    /**
     * Matches by primary key and returns 1 when the row existed and 0 otherwise; it never inserts.
     */
    @Update
    int updateEmail(Email email);

    /**
     * Nothing is written until the Completable is subscribed, and it then completes after the
     * update or signals the error.
     */
    @Update
    Completable updateEmailsAsync(List<Email> emails);

    /**
     * Parameters run body, snippet, snippetRemoveAccent, then the emailId and folderName key.
     * Returns 0 if no row has that key.
     */
    @Query("UPDATE Email SET body = :body , snippet = :snippet , snippetRemoveAccent = :snippetRemoveAccent WHERE emailId = :emailId AND folderName = :folderName")
    int updateBodyAndSnippet(String body, String snippet, String snippetRemoveAccent, String emailId, String folderName);

    /**
     * The two lists are stored through a type converter registered on the database.
     * isContainAttachment is written as given, not derived from the lists.
     */
    @Query("UPDATE Email SET isContainAttachment = :isContainAttachment"
            + " , attachFiles = :attachFiles, inlineFiles = :inlineFiles WHERE emailId = :emailId AND folderName = :folderName")
    int updateAttachments(boolean isContainAttachment, List<EmailAttachmentFile> attachFiles
            , List<EmailAttachmentFile> inlineFiles, String emailId, String folderName);

    /**
     * Runs as one transaction, so a failure part way leaves no message deleted without its
     * replacement. Each row is deleted under its current folderName before the field changes,
     * because deleteEmail keys on folder; in the reverse order the old copy would stay. For
     * example, moving email 42 from Inbox to Archive deletes (42, Inbox), sets folderName to
     * Archive, then replaceEmails writes (42, Archive). The caller's Email objects are changed in
     * place.
     */
    @Transaction
    default void moveToFolder(List<Email> emails, String newFolderName) {
        for (Email e : emails) {
            deleteEmail(e.emailId, e.folderName);
            e.folderName = newFolderName;
        }
        replaceEmails(emails);
    }

    /**
     * Deletes by primary key only; the other fields of the passed objects are ignored.
     */
    @Delete
    int deleteEmails(List<Email> emails);

    /**
     * Takes folderName first, then accountEmail. Clears the unread flag on every row in the folder
     * and returns the number of rows matched.
     */
    @Query("UPDATE Email SET isUnRead = 0 WHERE folderName = :folderName AND accountEmail = :accountEmail")
    int markFolderAsRead(String folderName, String accountEmail);


    /**
     * observedEntities makes Room re-run the raw query whenever Email changes. The query must
     * return columns that map onto Email.
     */
    @RawQuery(observedEntities = Email.class)
    LiveData<List<Email>> observeEmailsByQuery(androidx.sqlite.db.SupportSQLiteQuery singleColumnEmail);

}
