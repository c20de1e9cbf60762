/*
 * Stores and reads email rows in the Email table through Room. Entity adapters write whole Email
 * objects, shared statements run fixed single-table updates and deletes, and per-call queries map
 * cursor rows back into Email objects. Every write runs inside a
 * beginTransaction()/endTransaction() bracket on __db, and setTransactionSuccessful() is reached
 * only when the write returns normally. Address and attachment lists cross into the table as text
 * through ContactConverter and EmailAttachmentConverter. The LiveData readers that bind their own
 * arguments keep that bound statement until their callable is finalized, and they re-run it
 * whenever Room's invalidation tracker reports a change to Email.
 */
package com.email.outlookmail.hotmail.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.room.RoomSQLiteQuery;

import com.email.outlookmail.hotmail.data.object.Email;
import com.email.outlookmail.hotmail.data.object.EmailAttachmentFile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapters and the single-row methods pick out a row by the pair of emailId and folderName, so
 * the same emailId can sit in several folders as separate rows. The account-wide and folder-wide
 * methods instead work on accountEmail and folderName, some with LIKE and some with exact
 * equality.
 */
public final class EmailDaoImpl implements EmailDao {
  /**
   * The database that every statement, query, transaction and invalidation-tracker call goes
   * through. It is fixed at construction and shared by all the adapters and statements below, so
   * they all see the same transaction state on a thread.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Email with INSERT OR REPLACE and binds all 26 columns. insertEmail,
   * insertEmails and replaceEmails all share it, so none of them fails on a conflicting row:
   * SQLite deletes the old row and inserts the new one in its place.
   */
  private final androidx.room.EntityInsertionAdapter<Email> __insertionAdapterOfEmail;

  /**
   * Deletes one row per entity and matches only on emailId and folderName, so every other field of
   * the passed Email is ignored.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<Email> __deletionAdapterOfEmail;

  /**
   * Rewrites all 26 columns of the row whose emailId and folderName match the entity. It is shared
   * by updateEmail, updateEmails and updateEmailsAsync.
   */
  private final androidx.room.EntityDeletionOrUpdateAdapter<Email> __updateAdapterOfEmail;

  /**
   * Each shared statement has fixed SQL. It is built once in the constructor and taken through acquire()
   * and handed back through release() for each call.
   */
  private final SharedSQLiteStatement __updateBodyAndSnippetStatement;

  /**
   * DELETE by accountEmail and folderName using exact equality. It is used by
   * deleteByAccountAndFolder.
   */
  private final SharedSQLiteStatement __deleteByAccountAndFolderStatement;

  /**
   * DELETE by emailId alone, so every folder's copy of that id is removed. It is used by
   * deleteById.
   */
  private final SharedSQLiteStatement __deleteByIdStatement;

  /**
   * DELETE of every row of one accountEmail across all folders. It is used by deleteByAccount.
   */
  private final SharedSQLiteStatement __deleteByAccountStatement;

  /**
   * Parameterless DELETE of the rows whose type column is 2 or 3. It is used by
   * deleteCertainTypes.
   */
  private final SharedSQLiteStatement __deleteTypedStatement;

  /**
   * Sets isContainAttachment and both attachment text columns for one row, chosen by emailId and
   * folderName. It is used by updateAttachments.
   */
  private final SharedSQLiteStatement __updateAttachmentsStatement;

  /**
   * Single-row DELETE by emailId and folderName. It is used by deleteEmail and has the same WHERE
   * clause as the deletion adapter.
   */
  private final SharedSQLiteStatement __deleteByIdAndFolderStatement;

  /**
   * Clears isUnRead for one folder of one account. It is used by markFolderAsRead.
   */
  private final SharedSQLiteStatement __markFolderAsReadStatement;

  /**
   * Builds the three entity adapters and the eight shared statements against the given database.
   * No SQL runs here: each adapter or statement compiles its SQL from createQuery() only when it
   * is first acquired.
   */
  public EmailDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // insertAndReturnId, insertAndReturnIdsList and insert all go through this adapter. Each of
    // them reuses the compiled SQL from createQuery() and rebinds it once for each Email.
    this.__insertionAdapterOfEmail = new androidx.room.EntityInsertionAdapter<Email>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind positions below. Position n in bind() must fill the
        // nth listed column, so adding or reordering a column means changing both places together.
        // OR REPLACE makes SQLite delete a conflicting existing row and insert the new row in its
        // place.
        return "INSERT OR REPLACE INTO `Email` (`emailId`,`isUnRead`,`isFlagged`,`isContainAttachment`,`dateLong`,`snippet`,`subject`,`accountEmail`,`body`,`date`,`fromAddress`,`fromName`,`snoozedTime`,`isSnoozedDone`,`subjectRemoveAccent`,`fromNameRemoveAccent`,`snippetRemoveAccent`,`folderName`,`type`,`toAddress`,`ccAddress`,`bccAddress`,`attachFiles`,`inlineFiles`,`emailServerId`,`syncWithServerState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each String field binds NULL when it is null and its text otherwise. Each boolean binds 1
      // or 0, and the readers turn any non-zero value back into true, so a stored 0 or 1 survives
      // a write-and-read round trip unchanged.
      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement, final Email entity) {
        // emailId is bound first because it is the first listed column. A null emailId is stored
        // as NULL, and the readers then pass null back into the Email constructor.
        if (entity.emailId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.emailId);
        }
        // Example: isUnRead true, isFlagged false and isContainAttachment true bind 1, 0 and 1
        // into positions 2, 3 and 4.
        statement.bindLong(2, entity.isUnRead ? 1L : 0L);
        statement.bindLong(3, entity.isFlagged ? 1L : 0L);
        statement.bindLong(4, entity.isContainAttachment ? 1L : 0L);
        statement.bindLong(5, entity.dateLong);
        if (entity.snippet == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.snippet);
        }
        if (entity.subject == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.subject);
        }
        if (entity.accountEmail == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.accountEmail);
        }
        if (entity.body == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.body);
        }
        if (entity.date == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.date);
        }
        if (entity.fromAddress == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.fromAddress);
        }
        if (entity.fromName == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.fromName);
        }
        // snoozedTime and dateLong are primitive longs, so they are bound directly with no null
        // branch.
        statement.bindLong(13, entity.snoozedTime);
        final int _tmp;
        // isSnoozedDone passes through an int first, but it ends up as the same 1 or 0 as the
        // other booleans.
        _tmp = entity.isSnoozedDone ? 1 : 0;
        statement.bindLong(14, _tmp);
        if (entity.subjectRemoveAccent == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.subjectRemoveAccent);
        }
        if (entity.fromNameRemoveAccent == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.fromNameRemoveAccent);
        }
        if (entity.snippetRemoveAccent == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.snippetRemoveAccent);
        }
        // folderName is written like any other text column here. The update and delete adapters
        // also use it to find the row, so its value decides which row later writes reach.
        if (entity.folderName == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.folderName);
        }
        // type is bound as a plain number. The queries filter on type = 1 and deleteCertainTypes
        // removes type 2 or 3, so the value stored here decides which lists a row appears in and
        // whether that bulk delete reaches it.
        statement.bindLong(19, entity.type);
        final String _tmpToAddress;
        // ContactConverter.toJson turns each of the three address lists into text. Whatever it
        // returns is stored as it is, and a null result becomes SQL NULL.
        _tmpToAddress = ContactConverter.toJson(entity.toAddress);
        if (_tmpToAddress == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmpToAddress);
        }
        final String _tmpCcAddress;
        _tmpCcAddress = ContactConverter.toJson(entity.ccAddress);
        if (_tmpCcAddress == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmpCcAddress);
        }
        final String _tmpBccAddress;
        _tmpBccAddress = ContactConverter.toJson(entity.bccAddress);
        if (_tmpBccAddress == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmpBccAddress);
        }
        final String _tmpAttachFiles;
        // Attachment lists are stored as the converter's text form. Reads pass that text back
        // through fromJson, so the two methods must stay inverse.
        _tmpAttachFiles = EmailAttachmentConverter.toJson(entity.attachFiles);
        if (_tmpAttachFiles == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmpAttachFiles);
        }
        final String _tmpInlineFiles;
        // inlineFiles uses the same converter as attachFiles, so both columns hold the same text
        // form and are decoded the same way.
        _tmpInlineFiles = EmailAttachmentConverter.toJson(entity.inlineFiles);
        if (_tmpInlineFiles == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmpInlineFiles);
        }
        // emailServerId is the column that getUnsyncedEmails and getSyncedEmails split on: NULL or
        // empty text falls on one side, and any other text falls on the other.
        if (entity.emailServerId == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.emailServerId);
        }
        // Position 26 is the last placeholder in the INSERT, so the number of binds matches the 26
        // listed columns.
        statement.bindLong(26, entity.syncWithServerState);
      }
    };
    this.__deletionAdapterOfEmail = new androidx.room.EntityDeletionOrUpdateAdapter<Email>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the two matching columns are bound, so a caller can delete with an Email that
        // carries just emailId and folderName. A null in either one binds NULL, and `= NULL` is
        // never true in SQL, so such an entity deletes nothing.
        return "DELETE FROM `Email` WHERE `emailId` = ? AND `folderName` = ?";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement, final Email entity) {
        if (entity.emailId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.emailId);
        }
        if (entity.folderName == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.folderName);
        }
      }
    };
    // This adapter's bind() fills 28 positions: the 26 columns, then the two WHERE keys.
    this.__updateAdapterOfEmail = new androidx.room.EntityDeletionOrUpdateAdapter<Email>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation abort this statement with an exception. That skips
        // setTransactionSuccessful() in the caller, so the whole batch is rolled back. emailId and
        // folderName appear both in SET (positions 1 and 18) and in WHERE (positions 27 and 28),
        // bound from the same fields, so an update never moves a row to a different pair.
        return "UPDATE OR ABORT `Email` SET `emailId` = ?,`isUnRead` = ?,`isFlagged` = ?,`isContainAttachment` = ?,`dateLong` = ?,`snippet` = ?,`subject` = ?,`accountEmail` = ?,`body` = ?,`date` = ?,`fromAddress` = ?,`fromName` = ?,`snoozedTime` = ?,`isSnoozedDone` = ?,`subjectRemoveAccent` = ?,`fromNameRemoveAccent` = ?,`snippetRemoveAccent` = ?,`folderName` = ?,`type` = ?,`toAddress` = ?,`ccAddress` = ?,`bccAddress` = ?,`attachFiles` = ?,`inlineFiles` = ?,`emailServerId` = ?,`syncWithServerState` = ? WHERE `emailId` = ? AND `folderName` = ?";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement statement, final Email entity) {
        // Positions 1 to 26 repeat the insertion adapter's column order exactly. The only
        // additions are the two WHERE positions at the end.
        if (entity.emailId == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.emailId);
        }
        statement.bindLong(2, entity.isUnRead ? 1L : 0L);
        statement.bindLong(3, entity.isFlagged ? 1L : 0L);
        statement.bindLong(4, entity.isContainAttachment ? 1L : 0L);
        statement.bindLong(5, entity.dateLong);
        if (entity.snippet == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.snippet);
        }
        if (entity.subject == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.subject);
        }
        if (entity.accountEmail == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.accountEmail);
        }
        if (entity.body == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.body);
        }
        if (entity.date == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.date);
        }
        if (entity.fromAddress == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.fromAddress);
        }
        if (entity.fromName == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.fromName);
        }
        statement.bindLong(13, entity.snoozedTime);
        final int _tmp;
        _tmp = entity.isSnoozedDone ? 1 : 0;
        statement.bindLong(14, _tmp);
        if (entity.subjectRemoveAccent == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.subjectRemoveAccent);
        }
        if (entity.fromNameRemoveAccent == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.fromNameRemoveAccent);
        }
        if (entity.snippetRemoveAccent == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.snippetRemoveAccent);
        }
        if (entity.folderName == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.folderName);
        }
        statement.bindLong(19, entity.type);
        final String _tmpToAddress;
        _tmpToAddress = ContactConverter.toJson(entity.toAddress);
        if (_tmpToAddress == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, _tmpToAddress);
        }
        final String _tmpCcAddress;
        _tmpCcAddress = ContactConverter.toJson(entity.ccAddress);
        if (_tmpCcAddress == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, _tmpCcAddress);
        }
        final String _tmpBccAddress;
        _tmpBccAddress = ContactConverter.toJson(entity.bccAddress);
        if (_tmpBccAddress == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, _tmpBccAddress);
        }
        final String _tmpAttachFiles;
        _tmpAttachFiles = EmailAttachmentConverter.toJson(entity.attachFiles);
        if (_tmpAttachFiles == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, _tmpAttachFiles);
        }
        final String _tmpInlineFiles;
        _tmpInlineFiles = EmailAttachmentConverter.toJson(entity.inlineFiles);
        if (_tmpInlineFiles == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, _tmpInlineFiles);
        }
        if (entity.emailServerId == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.emailServerId);
        }
        statement.bindLong(26, entity.syncWithServerState);
        // Example: an Email with emailId "m1" and folderName "Inbox" binds "m1" at positions 1 and
        // 27 and "Inbox" at positions 18 and 28. If folderName is changed on the object before
        // updating, the WHERE looks in the new folder instead. The old row is then left untouched,
        // and the count is 0 unless a row already exists there.
        if (entity.emailId == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.emailId);
        }
        if (entity.folderName == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.folderName);
        }
      }
    };
    // Unlike the entity adapters, these statements take separate values, so each caller binds its
    // arguments by position before executing.
    this.__updateBodyAndSnippetStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Five placeholders: three SET values first, then emailId and folderName for the WHERE
        // clause.
        final String _query = "UPDATE Email SET body = ? , snippet = ? , snippetRemoveAccent = ? WHERE emailId = ? AND folderName = ?";
        return _query;
      }
    };
    this.__deleteByAccountAndFolderStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // This uses exact equality, unlike the LIKE matching the read queries use on accountEmail.
        final String _query = "DELETE FROM Email WHERE accountEmail = ? AND folderName = ?";
        return _query;
      }
    };
    this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only emailId is tested, so rows with this id are removed from every folder and every
        // account.
        final String _query = "DELETE FROM Email WHERE emailId = ?";
        return _query;
      }
    };
    this.__deleteByAccountStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the account's rows across all folders and all type values.
        final String _query = "DELETE FROM Email WHERE accountEmail = ?";
        return _query;
      }
    };
    this.__deleteTypedStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No placeholders: the values 2 and 3 are fixed in the SQL, so the statement deletes the
        // same set of rows on every call and needs no binding.
        final String _query = "DELETE FROM Email WHERE type = 2 OR type = 3";
        return _query;
      }
    };
    this.__updateAttachmentsStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // isContainAttachment is bound from the caller's boolean. It is not computed from the two
        // lists bound beside it.
        final String _query = "UPDATE Email SET isContainAttachment = ? , attachFiles = ?, inlineFiles = ? WHERE emailId = ? AND folderName = ?";
        return _query;
      }
    };
    this.__deleteByIdAndFolderStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same WHERE clause as the deletion adapter, but driven by two strings instead of an Email
        // object.
        final String _query = "DELETE FROM Email WHERE emailId = ? AND folderName = ?";
        return _query;
      }
    };
    this.__markFolderAsReadStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets isUnRead to 0 on every matching row, whether or not it was unread. Placeholder 1 is
        // folderName and placeholder 2 is accountEmail.
        return "UPDATE Email SET isUnRead = 0 WHERE folderName = ? AND accountEmail = ?";
      }
    };
  }

  /**
   * The order is assertNotSuspendingTransaction(), beginTransaction(), the write, setTransactionSuccessful(), return, with endTransaction() in finally. setTransactionSuccessful() runs only after the
   * adapter call returns normally. A throw skips setTransactionSuccessful() but still reaches endTransaction(). Moving the return
   * above setTransactionSuccessful() would skip it on success too.
   */
  @Override
  public long insertEmail(final Email email) {
    // Room's check that this blocking call is not made inside a suspending transaction. It comes
    // before beginTransaction(), so a call from the wrong context fails before the bracket opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId returns the SQLite row id of the written row. With OR REPLACE, a
      // replaced row is deleted and inserted again, so its row id can differ from the one it had
      // before.
      long _result = __insertionAdapterOfEmail.insertAndReturnId(email);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The whole list is written between one beginTransaction() and one endTransaction(). A throw part way through skips setTransactionSuccessful() for
   * all of it, not just for the failing row.
   */
  @Override
  public List<Long> insertEmails(final List<Email> emails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Row ids come back in the order of the input list, one per Email. An empty list writes
      // nothing and returns an empty list.
      List<Long> _result = __insertionAdapterOfEmail.insertAndReturnIdsList(emails);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the deletion adapter once per Email inside one transaction and returns the sum of the
   * rows removed. Example: three Emails of which only two still exist return 2. An empty list
   * returns 0 without touching the table.
   */
  @Override
  public int deleteEmails(final List<Email> emails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __deletionAdapterOfEmail.handleMultiple(emails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows the UPDATE changed. It returns 0 when no row has this emailId and
   * folderName, and in that case nothing is inserted either.
   */
  @Override
  public int updateEmail(final Email email) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfEmail.handle(email);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each Email is updated in turn and the counts are added up. If one update aborts, none of the
   * earlier updates in this call are kept, because the shared transaction never reaches
   * setTransactionSuccessful().
   */
  @Override
  public int updateEmails(final List<Email> emails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = __updateAdapterOfEmail.handleMultiple(emails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData that re-runs this query whenever the Email table is invalidated while it is
   * observed. It emits rows of type 1 for one account and folder, newest dateLong first.
   * accountEmail is compared with LIKE, which in SQLite ignores ASCII case and treats % and _ in
   * the value as wildcards. folderName uses exact equality.
   */
  @Override
  public LiveData<List<Email>> observeEmailsOfType(final String accountEmail,
      final String folderName) {
    final String _sql = "SELECT * FROM Email WHERE accountEmail LIKE ? AND folderName =? AND type = 1 ORDER BY dateLong DESC";
    // The statement is bound once here and reused for every re-run of call(). It goes back to
    // Room's pool only from finalize(), when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    // The String array names Email as the only table whose changes trigger a re-run. The false
    // argument means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Email"}, false, new Callable<List<Email>>() {
      @Override
      @Nullable
      public List<Email> call() throws Exception {
        // maybeCopy is false, so the live cursor comes back, and the finally below closes it on
        // every path.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails the whole read if any entity column is missing. SELECT *
          // is expected to return all 26 columns.
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
          final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnRead");
          final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
          final int _cursorIndexOfIsContainAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "isContainAttachment");
          final int _cursorIndexOfDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLong");
          final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfSnoozedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedTime");
          final int _cursorIndexOfIsSnoozedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnoozedDone");
          final int _cursorIndexOfSubjectRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectRemoveAccent");
          final int _cursorIndexOfFromNameRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNameRemoveAccent");
          final int _cursorIndexOfSnippetRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "snippetRemoveAccent");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
          final int _cursorIndexOfCcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ccAddress");
          final int _cursorIndexOfBccAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bccAddress");
          final int _cursorIndexOfAttachFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "attachFiles");
          final int _cursorIndexOfInlineFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineFiles");
          final int _cursorIndexOfEmailServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailServerId");
          final int _cursorIndexOfSyncWithServerState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncWithServerState");
          // getCount() presizes the result list to the number of matching rows.
          final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Email _item;
            final String _tmpEmailId;
            if (_cursor.isNull(_cursorIndexOfEmailId)) {
              _tmpEmailId = null;
            } else {
              _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
            }
            // emailId goes in through the constructor, and every other field is assigned directly
            // afterwards.
            _item = new Email(_tmpEmailId);
            final boolean _tmpIsUnRead;
            // Any non-zero integer reads as true, so the 1 written by the adapters comes back as
            // true.
            _tmpIsUnRead = _cursor.getInt(_cursorIndexOfIsUnRead) != 0;
            _item.isUnRead = _tmpIsUnRead;
            final boolean _tmpIsFlagged;
            _tmpIsFlagged = _cursor.getInt(_cursorIndexOfIsFlagged) != 0;
            _item.isFlagged = _tmpIsFlagged;
            final boolean _tmpIsContainAttachment;
            _tmpIsContainAttachment = _cursor.getInt(_cursorIndexOfIsContainAttachment) != 0;
            _item.isContainAttachment = _tmpIsContainAttachment;
            _item.dateLong = _cursor.getLong(_cursorIndexOfDateLong);
            if (_cursor.isNull(_cursorIndexOfSnippet)) {
              _item.snippet = null;
            } else {
              _item.snippet = _cursor.getString(_cursorIndexOfSnippet);
            }
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _item.subject = null;
            } else {
              _item.subject = _cursor.getString(_cursorIndexOfSubject);
            }
            if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
              _item.accountEmail = null;
            } else {
              _item.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
            }
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _item.body = null;
            } else {
              _item.body = _cursor.getString(_cursorIndexOfBody);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(_cursorIndexOfDate);
            }
            if (_cursor.isNull(_cursorIndexOfFromAddress)) {
              _item.fromAddress = null;
            } else {
              _item.fromAddress = _cursor.getString(_cursorIndexOfFromAddress);
            }
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _item.fromName = null;
            } else {
              _item.fromName = _cursor.getString(_cursorIndexOfFromName);
            }
            final long _tmpSnoozedTime;
            _tmpSnoozedTime = _cursor.getLong(_cursorIndexOfSnoozedTime);
            _item.snoozedTime = _tmpSnoozedTime;
            final boolean _tmpIsSnoozedDone;
            _tmpIsSnoozedDone = _cursor.getInt(_cursorIndexOfIsSnoozedDone) != 0;
            _item.isSnoozedDone = _tmpIsSnoozedDone;
            if (_cursor.isNull(_cursorIndexOfSubjectRemoveAccent)) {
              _item.subjectRemoveAccent = null;
            } else {
              _item.subjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
            }
            if (_cursor.isNull(_cursorIndexOfFromNameRemoveAccent)) {
              _item.fromNameRemoveAccent = null;
            } else {
              _item.fromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
            }
            if (_cursor.isNull(_cursorIndexOfSnippetRemoveAccent)) {
              _item.snippetRemoveAccent = null;
            } else {
              _item.snippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
            }
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _item.folderName = null;
            } else {
              _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.type = _tmpType;
            final String _tmpToAddress;
            if (_cursor.isNull(_cursorIndexOfToAddress)) {
              _tmpToAddress = null;
            } else {
              _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
            }
            // A NULL toAddress column is handed to the converter as null, and the field takes
            // whatever fromJson returns for it.
            _item.toAddress = ContactConverter.fromJson(_tmpToAddress);
            final String _tmpCcAddress;
            if (_cursor.isNull(_cursorIndexOfCcAddress)) {
              _tmpCcAddress = null;
            } else {
              _tmpCcAddress = _cursor.getString(_cursorIndexOfCcAddress);
            }
            _item.ccAddress = ContactConverter.fromJson(_tmpCcAddress);
            final String _tmpBccAddress;
            if (_cursor.isNull(_cursorIndexOfBccAddress)) {
              _tmpBccAddress = null;
            } else {
              _tmpBccAddress = _cursor.getString(_cursorIndexOfBccAddress);
            }
            _item.bccAddress = ContactConverter.fromJson(_tmpBccAddress);
            final String _tmpAttachFiles;
            if (_cursor.isNull(_cursorIndexOfAttachFiles)) {
              _tmpAttachFiles = null;
            } else {
              _tmpAttachFiles = _cursor.getString(_cursorIndexOfAttachFiles);
            }
            // Attachment text is decoded with EmailAttachmentConverter.fromJson, the inverse of
            // the toJson used on writes. A NULL column reaches it as null.
            _item.attachFiles = EmailAttachmentConverter.fromJson(_tmpAttachFiles);
            final String _tmpInlineFiles;
            if (_cursor.isNull(_cursorIndexOfInlineFiles)) {
              _tmpInlineFiles = null;
            } else {
              _tmpInlineFiles = _cursor.getString(_cursorIndexOfInlineFiles);
            }
            _item.inlineFiles = EmailAttachmentConverter.fromJson(_tmpInlineFiles);
            if (_cursor.isNull(_cursorIndexOfEmailServerId)) {
              _item.emailServerId = null;
            } else {
              _item.emailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
            }
            final int _tmpSyncWithServerState;
            _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
            _item.syncWithServerState = _tmpSyncWithServerState;
            _result.add(_item);
          }
          // Each run returns a new list. An empty result is an empty list, never null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releasing here, and not after each call(), keeps the bound statement alive across repeated
      // re-runs. It returns to the pool only once the LiveData's callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads full rows for a set of ids within one folder, newest dateLong first. The IN list is
   * sized for each call, so the SQL text differs with the length of the list.
   */
  @Override
  public List<Email> getEmailsByIds(final List<String> ids, final String folderName) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM Email WHERE emailId IN (");
    // One placeholder per id; a null list still takes a single placeholder bound to NULL.
    final int _inputSize = ids == null ? 1 : ids.size();
    // Example: ids ["a","b","c"] give "emailId IN (?,?,?) AND folderName =? ORDER BY dateLong
    // DESC" with four arguments. An empty list gives "IN ()", which SQLite accepts and which
    // matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND folderName =");
    _stringBuilder.append("?");
    _stringBuilder.append(" ORDER BY dateLong DESC");
    final String _sql = _stringBuilder.toString();
    // One extra slot for folderName, which always comes last.
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // For a null list the single placeholder is bound to NULL. emailId IN (NULL) is never true, so
    // the result is empty.
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // A duplicate id still matches its row only once, because IN tests membership and does not
      // repeat rows.
      for (String _item : ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        // A null element binds NULL in its slot and matches nothing. The index still advances, so
        // later ids keep their positions.
        _argIndex++;
      }
    }
    // This is recomputed from the size, not taken from the loop, so folderName lands at 1 + size
    // in both the null and non-null cases. A size of 3 puts it at 4, and a null list puts it at 2.
    _argIndex = 1 + _inputSize;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    // Unlike the LiveData readers, this statement is released in the finally right after the
    // cursor closes, because it is used only once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnRead");
      final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
      final int _cursorIndexOfIsContainAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "isContainAttachment");
      final int _cursorIndexOfDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLong");
      final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfSnoozedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedTime");
      final int _cursorIndexOfIsSnoozedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnoozedDone");
      final int _cursorIndexOfSubjectRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectRemoveAccent");
      final int _cursorIndexOfFromNameRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNameRemoveAccent");
      final int _cursorIndexOfSnippetRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "snippetRemoveAccent");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
      final int _cursorIndexOfCcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ccAddress");
      final int _cursorIndexOfBccAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bccAddress");
      final int _cursorIndexOfAttachFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "attachFiles");
      final int _cursorIndexOfInlineFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineFiles");
      final int _cursorIndexOfEmailServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailServerId");
      final int _cursorIndexOfSyncWithServerState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncWithServerState");
      final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Email _email;
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        _email = new Email(_tmpEmailId);
        final boolean _tmpIsUnRead;
        _tmpIsUnRead = _cursor.getInt(_cursorIndexOfIsUnRead) != 0;
        _email.isUnRead = _tmpIsUnRead;
        final boolean _tmpIsFlagged;
        _tmpIsFlagged = _cursor.getInt(_cursorIndexOfIsFlagged) != 0;
        _email.isFlagged = _tmpIsFlagged;
        final boolean _tmpIsContainAttachment;
        _tmpIsContainAttachment = _cursor.getInt(_cursorIndexOfIsContainAttachment) != 0;
        _email.isContainAttachment = _tmpIsContainAttachment;
        _email.dateLong = _cursor.getLong(_cursorIndexOfDateLong);
        if (_cursor.isNull(_cursorIndexOfSnippet)) {
          _email.snippet = null;
        } else {
          _email.snippet = _cursor.getString(_cursorIndexOfSnippet);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _email.subject = null;
        } else {
          _email.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
          _email.accountEmail = null;
        } else {
          _email.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _email.body = null;
        } else {
          _email.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _email.date = null;
        } else {
          _email.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfFromAddress)) {
          _email.fromAddress = null;
        } else {
          _email.fromAddress = _cursor.getString(_cursorIndexOfFromAddress);
        }
        if (_cursor.isNull(_cursorIndexOfFromName)) {
          _email.fromName = null;
        } else {
          _email.fromName = _cursor.getString(_cursorIndexOfFromName);
        }
        final long _tmpSnoozedTime;
        _tmpSnoozedTime = _cursor.getLong(_cursorIndexOfSnoozedTime);
        _email.snoozedTime = _tmpSnoozedTime;
        final boolean _tmpIsSnoozedDone;
        _tmpIsSnoozedDone = _cursor.getInt(_cursorIndexOfIsSnoozedDone) != 0;
        _email.isSnoozedDone = _tmpIsSnoozedDone;
        if (_cursor.isNull(_cursorIndexOfSubjectRemoveAccent)) {
          _email.subjectRemoveAccent = null;
        } else {
          _email.subjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfFromNameRemoveAccent)) {
          _email.fromNameRemoveAccent = null;
        } else {
          _email.fromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfSnippetRemoveAccent)) {
          _email.snippetRemoveAccent = null;
        } else {
          _email.snippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _email.folderName = null;
        } else {
          _email.folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _email.type = _tmpType;
        final String _tmpToAddress;
        if (_cursor.isNull(_cursorIndexOfToAddress)) {
          _tmpToAddress = null;
        } else {
          _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
        }
        _email.toAddress = ContactConverter.fromJson(_tmpToAddress);
        final String _tmpCcAddress;
        if (_cursor.isNull(_cursorIndexOfCcAddress)) {
          _tmpCcAddress = null;
        } else {
          _tmpCcAddress = _cursor.getString(_cursorIndexOfCcAddress);
        }
        _email.ccAddress = ContactConverter.fromJson(_tmpCcAddress);
        final String _tmpBccAddress;
        if (_cursor.isNull(_cursorIndexOfBccAddress)) {
          _tmpBccAddress = null;
        } else {
          _tmpBccAddress = _cursor.getString(_cursorIndexOfBccAddress);
        }
        _email.bccAddress = ContactConverter.fromJson(_tmpBccAddress);
        final String _tmpAttachFiles;
        if (_cursor.isNull(_cursorIndexOfAttachFiles)) {
          _tmpAttachFiles = null;
        } else {
          _tmpAttachFiles = _cursor.getString(_cursorIndexOfAttachFiles);
        }
        _email.attachFiles = EmailAttachmentConverter.fromJson(_tmpAttachFiles);
        final String _tmpInlineFiles;
        if (_cursor.isNull(_cursorIndexOfInlineFiles)) {
          _tmpInlineFiles = null;
        } else {
          _tmpInlineFiles = _cursor.getString(_cursorIndexOfInlineFiles);
        }
        _email.inlineFiles = EmailAttachmentConverter.fromJson(_tmpInlineFiles);
        if (_cursor.isNull(_cursorIndexOfEmailServerId)) {
          _email.emailServerId = null;
        } else {
          _email.emailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
        }
        final int _tmpSyncWithServerState;
        _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
        _email.syncWithServerState = _tmpSyncWithServerState;
        _result.add(_email);
      }
      // Ids that are missing from the folder produce no row. The list can therefore be shorter
      // than ids, and it follows dateLong order, not the order of ids.
      return _result;
    } finally {
      _cursor.close();
      // Returns the RoomSQLiteQuery to Room's shared pool, so the statement must not be used after
      // this point.
      _statement.release();
    }
  }

  /**
   * Same filter and order as observeEmailsOfType, but read once and capped at 30 rows. The result
   * holds the type 1 rows with the 30 largest dateLong values in that account and folder. Rows
   * with equal dateLong at the cut-off are picked in no fixed order.
   */
  @Override
  public List<Email> getLatest30Emails(final String accountEmail, final String folderName) {
    // LIMIT applies after ORDER BY, so the cap keeps the newest rows and not an arbitrary 30.
    final String _sql = "SELECT * FROM Email WHERE accountEmail LIKE ? AND folderName =? AND type = 1 ORDER BY dateLong DESC LIMIT 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnRead");
      final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
      final int _cursorIndexOfIsContainAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "isContainAttachment");
      final int _cursorIndexOfDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLong");
      final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfSnoozedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedTime");
      final int _cursorIndexOfIsSnoozedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnoozedDone");
      final int _cursorIndexOfSubjectRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectRemoveAccent");
      final int _cursorIndexOfFromNameRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNameRemoveAccent");
      final int _cursorIndexOfSnippetRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "snippetRemoveAccent");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
      final int _cursorIndexOfCcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ccAddress");
      final int _cursorIndexOfBccAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bccAddress");
      final int _cursorIndexOfAttachFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "attachFiles");
      final int _cursorIndexOfInlineFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineFiles");
      final int _cursorIndexOfEmailServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailServerId");
      final int _cursorIndexOfSyncWithServerState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncWithServerState");
      final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Email _item;
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        // Each row is mapped exactly as in observeEmailsOfType, column by column through the name
        // lookups above.
        _item = new Email(_tmpEmailId);
        final boolean _tmpIsUnRead;
        _tmpIsUnRead = _cursor.getInt(_cursorIndexOfIsUnRead) != 0;
        _item.isUnRead = _tmpIsUnRead;
        final boolean _tmpIsFlagged;
        _tmpIsFlagged = _cursor.getInt(_cursorIndexOfIsFlagged) != 0;
        _item.isFlagged = _tmpIsFlagged;
        final boolean _tmpIsContainAttachment;
        _tmpIsContainAttachment = _cursor.getInt(_cursorIndexOfIsContainAttachment) != 0;
        _item.isContainAttachment = _tmpIsContainAttachment;
        _item.dateLong = _cursor.getLong(_cursorIndexOfDateLong);
        if (_cursor.isNull(_cursorIndexOfSnippet)) {
          _item.snippet = null;
        } else {
          _item.snippet = _cursor.getString(_cursorIndexOfSnippet);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
          _item.accountEmail = null;
        } else {
          _item.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.body = null;
        } else {
          _item.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfFromAddress)) {
          _item.fromAddress = null;
        } else {
          _item.fromAddress = _cursor.getString(_cursorIndexOfFromAddress);
        }
        if (_cursor.isNull(_cursorIndexOfFromName)) {
          _item.fromName = null;
        } else {
          _item.fromName = _cursor.getString(_cursorIndexOfFromName);
        }
        final long _tmpSnoozedTime;
        _tmpSnoozedTime = _cursor.getLong(_cursorIndexOfSnoozedTime);
        _item.snoozedTime = _tmpSnoozedTime;
        final boolean _tmpIsSnoozedDone;
        _tmpIsSnoozedDone = _cursor.getInt(_cursorIndexOfIsSnoozedDone) != 0;
        _item.isSnoozedDone = _tmpIsSnoozedDone;
        if (_cursor.isNull(_cursorIndexOfSubjectRemoveAccent)) {
          _item.subjectRemoveAccent = null;
        } else {
          _item.subjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfFromNameRemoveAccent)) {
          _item.fromNameRemoveAccent = null;
        } else {
          _item.fromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfSnippetRemoveAccent)) {
          _item.snippetRemoveAccent = null;
        } else {
          _item.snippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _item.folderName = null;
        } else {
          _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpToAddress;
        if (_cursor.isNull(_cursorIndexOfToAddress)) {
          _tmpToAddress = null;
        } else {
          _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
        }
        _item.toAddress = ContactConverter.fromJson(_tmpToAddress);
        final String _tmpCcAddress;
        if (_cursor.isNull(_cursorIndexOfCcAddress)) {
          _tmpCcAddress = null;
        } else {
          _tmpCcAddress = _cursor.getString(_cursorIndexOfCcAddress);
        }
        _item.ccAddress = ContactConverter.fromJson(_tmpCcAddress);
        final String _tmpBccAddress;
        if (_cursor.isNull(_cursorIndexOfBccAddress)) {
          _tmpBccAddress = null;
        } else {
          _tmpBccAddress = _cursor.getString(_cursorIndexOfBccAddress);
        }
        _item.bccAddress = ContactConverter.fromJson(_tmpBccAddress);
        final String _tmpAttachFiles;
        if (_cursor.isNull(_cursorIndexOfAttachFiles)) {
          _tmpAttachFiles = null;
        } else {
          _tmpAttachFiles = _cursor.getString(_cursorIndexOfAttachFiles);
        }
        _item.attachFiles = EmailAttachmentConverter.fromJson(_tmpAttachFiles);
        final String _tmpInlineFiles;
        if (_cursor.isNull(_cursorIndexOfInlineFiles)) {
          _tmpInlineFiles = null;
        } else {
          _tmpInlineFiles = _cursor.getString(_cursorIndexOfInlineFiles);
        }
        _item.inlineFiles = EmailAttachmentConverter.fromJson(_tmpInlineFiles);
        if (_cursor.isNull(_cursorIndexOfEmailServerId)) {
          _item.emailServerId = null;
        } else {
          _item.emailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
        }
        final int _tmpSyncWithServerState;
        _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
        _item.syncWithServerState = _tmpSyncWithServerState;
        // At most 30 Emails reach this list because of the LIMIT.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This uses the same INSERT OR REPLACE adapter as insertEmail, so each row replaces any
   * conflicting stored row. The whole list is written inside one beginTransaction()/setTransactionSuccessful()/endTransaction() bracket, and the
   * result of insert() is not returned.
   */
  @Override
  public void replaceEmails(final List<Email> emails) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insert() with a list writes each Email in order. An empty list commits an empty
      // transaction.
      __insertionAdapterOfEmail.insert(emails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Unlike the other writes, assertNotSuspendingTransaction() is not called first. The interface's default body runs between
   * beginTransaction() and endTransaction(), the same bracket the other writes use. setTransactionSuccessful() is reached only if that body returns
   * normally.
   */
  @Override
  public void moveToFolder(final List<Email> emailMoved, final String destinationFolderName) {
    __db.beginTransaction();
    try {
      // If the default body calls this DAO's write methods, their own
      // beginTransaction()/endTransaction() pairs nest inside this one. On Android, a nested
      // transaction that ends without success makes the outer transaction roll back too.
      EmailDao.super.moveToFolder(emailMoved, destinationFolderName);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * No database work happens when this method returns. The update runs when call() is invoked, and
   * it is bracketed by beginTransaction()/setTransactionSuccessful()/endTransaction() the same way as updateEmails.
   */
  @Override
  public io.reactivex.Completable updateEmailsAsync(final List<Email> emails) {
    // Completable.fromCallable is cold, so each subscription runs call() again, and subscribing
    // twice performs the update twice.
    return io.reactivex.Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // An exception from handleMultiple reaches the subscriber as onError after
        // endTransaction() has rolled back. On success the affected-row count is dropped and the
        // Completable simply completes.
        __db.beginTransaction();
        try {
          __updateAdapterOfEmail.handleMultiple(emails);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  /**
   * Runs a query built by the caller and maps each row through readEmail, which accepts missing
   * columns. Only changes to the Email table trigger a re-run, whatever tables the query itself
   * reads. The query object belongs to the caller and is never released here.
   */
  @Override
  public LiveData<List<Email>> observeEmailsByQuery(final androidx.sqlite.db.SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"Email"}, false, new Callable<List<Email>>() {
      @Override
      @Nullable
      public List<Email> call() throws Exception {
        // The query is passed as given, with whatever arguments the caller has already bound to
        // it.
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Email _item;
            // readEmail looks up the column indexes again for each row, even though the cursor's
            // columns are the same for every row.
            _item = EmailDaoImpl.this.readEmail(_cursor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Reads up to 1000 type 1 rows for one account and folder, newest first, selecting only 17 list
   * columns. body, ccAddress, bccAddress, attachFiles, inlineFiles, emailServerId and the three
   * accent-free columns are not selected, so those fields keep whatever the Email(String)
   * constructor leaves in them.
   */
  @Override
  public List<Email> getTopEmails(final String accountEmail, final String folderName) {
    // Cursor positions follow this SELECT list, not the table's column order: position 4 is
    // folderName and position 5 is dateLong. The reads below use fixed numbers, so they must
    // change whenever this list changes.
    final String _sql = "SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState,snoozedTime,isSnoozedDone FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND type = 1 ORDER BY dateLong DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Email _item;
        final String _tmpEmailId;
        // Position 0 is emailId. Reading by number skips the column-name lookups that the SELECT *
        // readers do.
        if (_cursor.isNull(0)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(0);
        }
        _item = new Email(_tmpEmailId);
        final boolean _tmpIsUnRead;
        _tmpIsUnRead = _cursor.getInt(1) != 0;
        _item.isUnRead = _tmpIsUnRead;
        final boolean _tmpIsFlagged;
        _tmpIsFlagged = _cursor.getInt(2) != 0;
        _item.isFlagged = _tmpIsFlagged;
        final boolean _tmpIsContainAttachment;
        _tmpIsContainAttachment = _cursor.getInt(3) != 0;
        _item.isContainAttachment = _tmpIsContainAttachment;
        // Example of the SELECT-list order: index 4 here is folderName, although folderName is the
        // 18th column in the table.
        if (_cursor.isNull(4)) {
          _item.folderName = null;
        } else {
          _item.folderName = _cursor.getString(4);
        }
        _item.dateLong = _cursor.getLong(5);
        if (_cursor.isNull(6)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(6);
        }
        if (_cursor.isNull(7)) {
          _item.snippet = null;
        } else {
          _item.snippet = _cursor.getString(7);
        }
        if (_cursor.isNull(8)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(8);
        }
        if (_cursor.isNull(9)) {
          _item.accountEmail = null;
        } else {
          _item.accountEmail = _cursor.getString(9);
        }
        if (_cursor.isNull(10)) {
          _item.fromAddress = null;
        } else {
          _item.fromAddress = _cursor.getString(10);
        }
        if (_cursor.isNull(11)) {
          _item.fromName = null;
        } else {
          _item.fromName = _cursor.getString(11);
        }
        final String _tmpToAddress;
        if (_cursor.isNull(12)) {
          _tmpToAddress = null;
        } else {
          _tmpToAddress = _cursor.getString(12);
        }
        // Only toAddress is decoded, because ccAddress and bccAddress are not in this SELECT.
        _item.toAddress = ContactConverter.fromJson(_tmpToAddress);
        // Indexes 13 and 14 are type and syncWithServerState. They are read before snoozedTime
        // (15) and isSnoozedDone (16), in the order the SELECT lists them.
        _item.type = _cursor.getInt(13);
        _item.syncWithServerState = _cursor.getInt(14);
        final long _tmpSnoozedTime;
        _tmpSnoozedTime = _cursor.getLong(15);
        _item.snoozedTime = _tmpSnoozedTime;
        final boolean _tmpIsSnoozedDone;
        _tmpIsSnoozedDone = _cursor.getInt(16) != 0;
        _item.isSnoozedDone = _tmpIsSnoozedDone;
        _result.add(_item);
      }
      // An account or folder with no matching rows yields an empty list, not null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData form of getTopEmails, with the same SQL and the same 17-column mapping. It re-runs on
   * each Email change while observed and holds the bound statement until finalize().
   */
  @Override
  public LiveData<List<Email>> observeTopEmails(final String accountEmail, final String folderName) {
    final String _sql = "SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState,snoozedTime,isSnoozedDone FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND type = 1 ORDER BY dateLong DESC LIMIT 1000";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Email"}, false, new Callable<List<Email>>() {
      @Override
      @Nullable
      public List<Email> call() throws Exception {
        // Re-executes the bound statement on each invalidation, and the 1000-row cap applies on
        // every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Email _item;
            final String _tmpEmailId;
            if (_cursor.isNull(0)) {
              _tmpEmailId = null;
            } else {
              _tmpEmailId = _cursor.getString(0);
            }
            _item = new Email(_tmpEmailId);
            final boolean _tmpIsUnRead;
            _tmpIsUnRead = _cursor.getInt(1) != 0;
            _item.isUnRead = _tmpIsUnRead;
            final boolean _tmpIsFlagged;
            _tmpIsFlagged = _cursor.getInt(2) != 0;
            _item.isFlagged = _tmpIsFlagged;
            final boolean _tmpIsContainAttachment;
            _tmpIsContainAttachment = _cursor.getInt(3) != 0;
            _item.isContainAttachment = _tmpIsContainAttachment;
            if (_cursor.isNull(4)) {
              _item.folderName = null;
            } else {
              _item.folderName = _cursor.getString(4);
            }
            _item.dateLong = _cursor.getLong(5);
            if (_cursor.isNull(6)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(6);
            }
            if (_cursor.isNull(7)) {
              _item.snippet = null;
            } else {
              _item.snippet = _cursor.getString(7);
            }
            if (_cursor.isNull(8)) {
              _item.subject = null;
            } else {
              _item.subject = _cursor.getString(8);
            }
            if (_cursor.isNull(9)) {
              _item.accountEmail = null;
            } else {
              _item.accountEmail = _cursor.getString(9);
            }
            if (_cursor.isNull(10)) {
              _item.fromAddress = null;
            } else {
              _item.fromAddress = _cursor.getString(10);
            }
            if (_cursor.isNull(11)) {
              _item.fromName = null;
            } else {
              _item.fromName = _cursor.getString(11);
            }
            final String _tmpToAddress;
            if (_cursor.isNull(12)) {
              _tmpToAddress = null;
            } else {
              _tmpToAddress = _cursor.getString(12);
            }
            _item.toAddress = ContactConverter.fromJson(_tmpToAddress);
            _item.type = _cursor.getInt(13);
            _item.syncWithServerState = _cursor.getInt(14);
            final long _tmpSnoozedTime;
            _tmpSnoozedTime = _cursor.getLong(15);
            _item.snoozedTime = _tmpSnoozedTime;
            final boolean _tmpIsSnoozedDone;
            _tmpIsSnoozedDone = _cursor.getInt(16) != 0;
            _item.isSnoozedDone = _tmpIsSnoozedDone;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns rows of one account and folder whose syncWithServerState is 1 and that have no server
   * id, treating NULL and the empty string alike; type is not filtered. getSyncedEmails applies
   * the opposite server-id test with the same other conditions. For a given account and folder the
   * two results never overlap, and together they cover every row with syncWithServerState 1.
   */
  @Override
  public List<Email> getUnsyncedEmails(final String accountEmail, final String folderName) {
    // Both IS NULL and = '' are needed. NULL = '' is not true in SQL, so checking only one of them
    // would miss the rows that hold the other.
    final String _sql = "SELECT * FROM Email WHERE accountEmail LIKE ? AND folderName =? AND ( emailServerId IS NULL OR emailServerId = '' ) AND syncWithServerState = 1 ORDER BY dateLong DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnRead");
      final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
      final int _cursorIndexOfIsContainAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "isContainAttachment");
      final int _cursorIndexOfDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLong");
      final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfSnoozedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedTime");
      final int _cursorIndexOfIsSnoozedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnoozedDone");
      final int _cursorIndexOfSubjectRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectRemoveAccent");
      final int _cursorIndexOfFromNameRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNameRemoveAccent");
      final int _cursorIndexOfSnippetRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "snippetRemoveAccent");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
      final int _cursorIndexOfCcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ccAddress");
      final int _cursorIndexOfBccAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bccAddress");
      final int _cursorIndexOfAttachFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "attachFiles");
      final int _cursorIndexOfInlineFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineFiles");
      final int _cursorIndexOfEmailServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailServerId");
      final int _cursorIndexOfSyncWithServerState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncWithServerState");
      final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Email _item;
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        _item = new Email(_tmpEmailId);
        final boolean _tmpIsUnRead;
        _tmpIsUnRead = _cursor.getInt(_cursorIndexOfIsUnRead) != 0;
        _item.isUnRead = _tmpIsUnRead;
        final boolean _tmpIsFlagged;
        _tmpIsFlagged = _cursor.getInt(_cursorIndexOfIsFlagged) != 0;
        _item.isFlagged = _tmpIsFlagged;
        final boolean _tmpIsContainAttachment;
        _tmpIsContainAttachment = _cursor.getInt(_cursorIndexOfIsContainAttachment) != 0;
        _item.isContainAttachment = _tmpIsContainAttachment;
        _item.dateLong = _cursor.getLong(_cursorIndexOfDateLong);
        if (_cursor.isNull(_cursorIndexOfSnippet)) {
          _item.snippet = null;
        } else {
          _item.snippet = _cursor.getString(_cursorIndexOfSnippet);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
          _item.accountEmail = null;
        } else {
          _item.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.body = null;
        } else {
          _item.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfFromAddress)) {
          _item.fromAddress = null;
        } else {
          _item.fromAddress = _cursor.getString(_cursorIndexOfFromAddress);
        }
        if (_cursor.isNull(_cursorIndexOfFromName)) {
          _item.fromName = null;
        } else {
          _item.fromName = _cursor.getString(_cursorIndexOfFromName);
        }
        final long _tmpSnoozedTime;
        _tmpSnoozedTime = _cursor.getLong(_cursorIndexOfSnoozedTime);
        _item.snoozedTime = _tmpSnoozedTime;
        final boolean _tmpIsSnoozedDone;
        _tmpIsSnoozedDone = _cursor.getInt(_cursorIndexOfIsSnoozedDone) != 0;
        _item.isSnoozedDone = _tmpIsSnoozedDone;
        if (_cursor.isNull(_cursorIndexOfSubjectRemoveAccent)) {
          _item.subjectRemoveAccent = null;
        } else {
          _item.subjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfFromNameRemoveAccent)) {
          _item.fromNameRemoveAccent = null;
        } else {
          _item.fromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfSnippetRemoveAccent)) {
          _item.snippetRemoveAccent = null;
        } else {
          _item.snippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _item.folderName = null;
        } else {
          _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpToAddress;
        if (_cursor.isNull(_cursorIndexOfToAddress)) {
          _tmpToAddress = null;
        } else {
          _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
        }
        _item.toAddress = ContactConverter.fromJson(_tmpToAddress);
        final String _tmpCcAddress;
        if (_cursor.isNull(_cursorIndexOfCcAddress)) {
          _tmpCcAddress = null;
        } else {
          _tmpCcAddress = _cursor.getString(_cursorIndexOfCcAddress);
        }
        _item.ccAddress = ContactConverter.fromJson(_tmpCcAddress);
        final String _tmpBccAddress;
        if (_cursor.isNull(_cursorIndexOfBccAddress)) {
          _tmpBccAddress = null;
        } else {
          _tmpBccAddress = _cursor.getString(_cursorIndexOfBccAddress);
        }
        _item.bccAddress = ContactConverter.fromJson(_tmpBccAddress);
        final String _tmpAttachFiles;
        if (_cursor.isNull(_cursorIndexOfAttachFiles)) {
          _tmpAttachFiles = null;
        } else {
          _tmpAttachFiles = _cursor.getString(_cursorIndexOfAttachFiles);
        }
        _item.attachFiles = EmailAttachmentConverter.fromJson(_tmpAttachFiles);
        final String _tmpInlineFiles;
        if (_cursor.isNull(_cursorIndexOfInlineFiles)) {
          _tmpInlineFiles = null;
        } else {
          _tmpInlineFiles = _cursor.getString(_cursorIndexOfInlineFiles);
        }
        _item.inlineFiles = EmailAttachmentConverter.fromJson(_tmpInlineFiles);
        // emailServerId here is NULL or the empty string on every row, as the WHERE clause
        // requires.
        if (_cursor.isNull(_cursorIndexOfEmailServerId)) {
          _item.emailServerId = null;
        } else {
          _item.emailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
        }
        final int _tmpSyncWithServerState;
        _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
        _item.syncWithServerState = _tmpSyncWithServerState;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads full rows of one account and folder that have syncWithServerState 1 and a non-empty
   * emailServerId, newest dateLong first.
   */
  @Override
  public List<Email> getSyncedEmails(final String accountEmail, final String folderName) {
    // A row with emailServerId NULL fails this filter, because NULL != '' evaluates to NULL, which
    // WHERE treats as false.
    final String _sql = "SELECT * FROM Email WHERE accountEmail LIKE ? AND folderName =? AND emailServerId IS NOT NULL AND emailServerId != '' AND syncWithServerState = 1 ORDER BY dateLong DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnRead");
      final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
      final int _cursorIndexOfIsContainAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "isContainAttachment");
      final int _cursorIndexOfDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLong");
      final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfSnoozedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedTime");
      final int _cursorIndexOfIsSnoozedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnoozedDone");
      final int _cursorIndexOfSubjectRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectRemoveAccent");
      final int _cursorIndexOfFromNameRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNameRemoveAccent");
      final int _cursorIndexOfSnippetRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "snippetRemoveAccent");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
      final int _cursorIndexOfCcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ccAddress");
      final int _cursorIndexOfBccAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bccAddress");
      final int _cursorIndexOfAttachFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "attachFiles");
      final int _cursorIndexOfInlineFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineFiles");
      final int _cursorIndexOfEmailServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailServerId");
      final int _cursorIndexOfSyncWithServerState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncWithServerState");
      final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Email _item;
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        _item = new Email(_tmpEmailId);
        final boolean _tmpIsUnRead;
        _tmpIsUnRead = _cursor.getInt(_cursorIndexOfIsUnRead) != 0;
        _item.isUnRead = _tmpIsUnRead;
        final boolean _tmpIsFlagged;
        _tmpIsFlagged = _cursor.getInt(_cursorIndexOfIsFlagged) != 0;
        _item.isFlagged = _tmpIsFlagged;
        final boolean _tmpIsContainAttachment;
        _tmpIsContainAttachment = _cursor.getInt(_cursorIndexOfIsContainAttachment) != 0;
        _item.isContainAttachment = _tmpIsContainAttachment;
        _item.dateLong = _cursor.getLong(_cursorIndexOfDateLong);
        if (_cursor.isNull(_cursorIndexOfSnippet)) {
          _item.snippet = null;
        } else {
          _item.snippet = _cursor.getString(_cursorIndexOfSnippet);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _item.subject = null;
        } else {
          _item.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
          _item.accountEmail = null;
        } else {
          _item.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _item.body = null;
        } else {
          _item.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _item.date = null;
        } else {
          _item.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfFromAddress)) {
          _item.fromAddress = null;
        } else {
          _item.fromAddress = _cursor.getString(_cursorIndexOfFromAddress);
        }
        if (_cursor.isNull(_cursorIndexOfFromName)) {
          _item.fromName = null;
        } else {
          _item.fromName = _cursor.getString(_cursorIndexOfFromName);
        }
        final long _tmpSnoozedTime;
        _tmpSnoozedTime = _cursor.getLong(_cursorIndexOfSnoozedTime);
        _item.snoozedTime = _tmpSnoozedTime;
        final boolean _tmpIsSnoozedDone;
        _tmpIsSnoozedDone = _cursor.getInt(_cursorIndexOfIsSnoozedDone) != 0;
        _item.isSnoozedDone = _tmpIsSnoozedDone;
        if (_cursor.isNull(_cursorIndexOfSubjectRemoveAccent)) {
          _item.subjectRemoveAccent = null;
        } else {
          _item.subjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfFromNameRemoveAccent)) {
          _item.fromNameRemoveAccent = null;
        } else {
          _item.fromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfSnippetRemoveAccent)) {
          _item.snippetRemoveAccent = null;
        } else {
          _item.snippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _item.folderName = null;
        } else {
          _item.folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpToAddress;
        if (_cursor.isNull(_cursorIndexOfToAddress)) {
          _tmpToAddress = null;
        } else {
          _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
        }
        _item.toAddress = ContactConverter.fromJson(_tmpToAddress);
        final String _tmpCcAddress;
        if (_cursor.isNull(_cursorIndexOfCcAddress)) {
          _tmpCcAddress = null;
        } else {
          _tmpCcAddress = _cursor.getString(_cursorIndexOfCcAddress);
        }
        _item.ccAddress = ContactConverter.fromJson(_tmpCcAddress);
        final String _tmpBccAddress;
        if (_cursor.isNull(_cursorIndexOfBccAddress)) {
          _tmpBccAddress = null;
        } else {
          _tmpBccAddress = _cursor.getString(_cursorIndexOfBccAddress);
        }
        _item.bccAddress = ContactConverter.fromJson(_tmpBccAddress);
        final String _tmpAttachFiles;
        if (_cursor.isNull(_cursorIndexOfAttachFiles)) {
          _tmpAttachFiles = null;
        } else {
          _tmpAttachFiles = _cursor.getString(_cursorIndexOfAttachFiles);
        }
        _item.attachFiles = EmailAttachmentConverter.fromJson(_tmpAttachFiles);
        final String _tmpInlineFiles;
        if (_cursor.isNull(_cursorIndexOfInlineFiles)) {
          _tmpInlineFiles = null;
        } else {
          _tmpInlineFiles = _cursor.getString(_cursorIndexOfInlineFiles);
        }
        _item.inlineFiles = EmailAttachmentConverter.fromJson(_tmpInlineFiles);
        // The WHERE clause admits only non-empty server ids, so the null branch here is never
        // taken for this query.
        if (_cursor.isNull(_cursorIndexOfEmailServerId)) {
          _item.emailServerId = null;
        } else {
          _item.emailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
        }
        final int _tmpSyncWithServerState;
        _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
        // syncWithServerState is 1 on every returned row because of the WHERE clause.
        _item.syncWithServerState = _tmpSyncWithServerState;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads one full row by emailId and folderName, or returns null when none matches. Both
   * arguments use exact equality, unlike the LIKE on accountEmail elsewhere.
   */
  @Override
  public Email getEmail(final String emailId, final String folderName) {
    final String _sql = "SELECT * FROM Email  WHERE emailId = ? AND folderName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (emailId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, emailId);
    }
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnRead");
      final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
      final int _cursorIndexOfIsContainAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "isContainAttachment");
      final int _cursorIndexOfDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLong");
      final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
      final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
      final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
      final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
      final int _cursorIndexOfSnoozedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedTime");
      final int _cursorIndexOfIsSnoozedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnoozedDone");
      final int _cursorIndexOfSubjectRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectRemoveAccent");
      final int _cursorIndexOfFromNameRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNameRemoveAccent");
      final int _cursorIndexOfSnippetRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "snippetRemoveAccent");
      final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
      final int _cursorIndexOfCcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ccAddress");
      final int _cursorIndexOfBccAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bccAddress");
      final int _cursorIndexOfAttachFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "attachFiles");
      final int _cursorIndexOfInlineFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineFiles");
      final int _cursorIndexOfEmailServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailServerId");
      final int _cursorIndexOfSyncWithServerState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncWithServerState");
      final Email _result;
      // moveToFirst() is false on an empty result, which gives null. If several rows match, only
      // the first is mapped and the rest are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpEmailId;
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _tmpEmailId = null;
        } else {
          _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        _result = new Email(_tmpEmailId);
        final boolean _tmpIsUnRead;
        _tmpIsUnRead = _cursor.getInt(_cursorIndexOfIsUnRead) != 0;
        _result.isUnRead = _tmpIsUnRead;
        final boolean _tmpIsFlagged;
        _tmpIsFlagged = _cursor.getInt(_cursorIndexOfIsFlagged) != 0;
        _result.isFlagged = _tmpIsFlagged;
        final boolean _tmpIsContainAttachment;
        _tmpIsContainAttachment = _cursor.getInt(_cursorIndexOfIsContainAttachment) != 0;
        _result.isContainAttachment = _tmpIsContainAttachment;
        _result.dateLong = _cursor.getLong(_cursorIndexOfDateLong);
        if (_cursor.isNull(_cursorIndexOfSnippet)) {
          _result.snippet = null;
        } else {
          _result.snippet = _cursor.getString(_cursorIndexOfSnippet);
        }
        if (_cursor.isNull(_cursorIndexOfSubject)) {
          _result.subject = null;
        } else {
          _result.subject = _cursor.getString(_cursorIndexOfSubject);
        }
        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
          _result.accountEmail = null;
        } else {
          _result.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
        }
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _result.body = null;
        } else {
          _result.body = _cursor.getString(_cursorIndexOfBody);
        }
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _result.date = null;
        } else {
          _result.date = _cursor.getString(_cursorIndexOfDate);
        }
        if (_cursor.isNull(_cursorIndexOfFromAddress)) {
          _result.fromAddress = null;
        } else {
          _result.fromAddress = _cursor.getString(_cursorIndexOfFromAddress);
        }
        if (_cursor.isNull(_cursorIndexOfFromName)) {
          _result.fromName = null;
        } else {
          _result.fromName = _cursor.getString(_cursorIndexOfFromName);
        }
        final long _tmpSnoozedTime;
        _tmpSnoozedTime = _cursor.getLong(_cursorIndexOfSnoozedTime);
        _result.snoozedTime = _tmpSnoozedTime;
        final boolean _tmpIsSnoozedDone;
        _tmpIsSnoozedDone = _cursor.getInt(_cursorIndexOfIsSnoozedDone) != 0;
        _result.isSnoozedDone = _tmpIsSnoozedDone;
        if (_cursor.isNull(_cursorIndexOfSubjectRemoveAccent)) {
          _result.subjectRemoveAccent = null;
        } else {
          _result.subjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfFromNameRemoveAccent)) {
          _result.fromNameRemoveAccent = null;
        } else {
          _result.fromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfSnippetRemoveAccent)) {
          _result.snippetRemoveAccent = null;
        } else {
          _result.snippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
        }
        if (_cursor.isNull(_cursorIndexOfFolderName)) {
          _result.folderName = null;
        } else {
          _result.folderName = _cursor.getString(_cursorIndexOfFolderName);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.type = _tmpType;
        final String _tmpToAddress;
        if (_cursor.isNull(_cursorIndexOfToAddress)) {
          _tmpToAddress = null;
        } else {
          _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
        }
        _result.toAddress = ContactConverter.fromJson(_tmpToAddress);
        final String _tmpCcAddress;
        if (_cursor.isNull(_cursorIndexOfCcAddress)) {
          _tmpCcAddress = null;
        } else {
          _tmpCcAddress = _cursor.getString(_cursorIndexOfCcAddress);
        }
        _result.ccAddress = ContactConverter.fromJson(_tmpCcAddress);
        final String _tmpBccAddress;
        if (_cursor.isNull(_cursorIndexOfBccAddress)) {
          _tmpBccAddress = null;
        } else {
          _tmpBccAddress = _cursor.getString(_cursorIndexOfBccAddress);
        }
        _result.bccAddress = ContactConverter.fromJson(_tmpBccAddress);
        final String _tmpAttachFiles;
        if (_cursor.isNull(_cursorIndexOfAttachFiles)) {
          _tmpAttachFiles = null;
        } else {
          _tmpAttachFiles = _cursor.getString(_cursorIndexOfAttachFiles);
        }
        _result.attachFiles = EmailAttachmentConverter.fromJson(_tmpAttachFiles);
        final String _tmpInlineFiles;
        if (_cursor.isNull(_cursorIndexOfInlineFiles)) {
          _tmpInlineFiles = null;
        } else {
          _tmpInlineFiles = _cursor.getString(_cursorIndexOfInlineFiles);
        }
        _result.inlineFiles = EmailAttachmentConverter.fromJson(_tmpInlineFiles);
        if (_cursor.isNull(_cursorIndexOfEmailServerId)) {
          _result.emailServerId = null;
        } else {
          _result.emailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
        }
        final int _tmpSyncWithServerState;
        _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
        _result.syncWithServerState = _tmpSyncWithServerState;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * LiveData form of getEmail. Each re-run after an Email change emits the current row, or null
   * once the row is gone, for example after deleteEmail on the same pair.
   */
  @Override
  public LiveData<Email> observeEmail(final String emailId, final String folderName) {
    final String _sql = "SELECT * FROM Email  WHERE emailId = ? AND folderName =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (emailId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, emailId);
    }
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Email"}, false, new Callable<Email>() {
      @Override
      @Nullable
      public Email call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
          final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnRead");
          final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
          final int _cursorIndexOfIsContainAttachment = CursorUtil.getColumnIndexOrThrow(_cursor, "isContainAttachment");
          final int _cursorIndexOfDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLong");
          final int _cursorIndexOfSnippet = CursorUtil.getColumnIndexOrThrow(_cursor, "snippet");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAddress");
          final int _cursorIndexOfFromName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromName");
          final int _cursorIndexOfSnoozedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "snoozedTime");
          final int _cursorIndexOfIsSnoozedDone = CursorUtil.getColumnIndexOrThrow(_cursor, "isSnoozedDone");
          final int _cursorIndexOfSubjectRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "subjectRemoveAccent");
          final int _cursorIndexOfFromNameRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "fromNameRemoveAccent");
          final int _cursorIndexOfSnippetRemoveAccent = CursorUtil.getColumnIndexOrThrow(_cursor, "snippetRemoveAccent");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfToAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "toAddress");
          final int _cursorIndexOfCcAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "ccAddress");
          final int _cursorIndexOfBccAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "bccAddress");
          final int _cursorIndexOfAttachFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "attachFiles");
          final int _cursorIndexOfInlineFiles = CursorUtil.getColumnIndexOrThrow(_cursor, "inlineFiles");
          final int _cursorIndexOfEmailServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailServerId");
          final int _cursorIndexOfSyncWithServerState = CursorUtil.getColumnIndexOrThrow(_cursor, "syncWithServerState");
          final Email _result;
          // An absent row makes this emit null instead of skipping the update, so observers must
          // handle a null value.
          if (_cursor.moveToFirst()) {
            final String _tmpEmailId;
            if (_cursor.isNull(_cursorIndexOfEmailId)) {
              _tmpEmailId = null;
            } else {
              _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
            }
            _result = new Email(_tmpEmailId);
            final boolean _tmpIsUnRead;
            _tmpIsUnRead = _cursor.getInt(_cursorIndexOfIsUnRead) != 0;
            _result.isUnRead = _tmpIsUnRead;
            final boolean _tmpIsFlagged;
            _tmpIsFlagged = _cursor.getInt(_cursorIndexOfIsFlagged) != 0;
            _result.isFlagged = _tmpIsFlagged;
            final boolean _tmpIsContainAttachment;
            _tmpIsContainAttachment = _cursor.getInt(_cursorIndexOfIsContainAttachment) != 0;
            _result.isContainAttachment = _tmpIsContainAttachment;
            _result.dateLong = _cursor.getLong(_cursorIndexOfDateLong);
            if (_cursor.isNull(_cursorIndexOfSnippet)) {
              _result.snippet = null;
            } else {
              _result.snippet = _cursor.getString(_cursorIndexOfSnippet);
            }
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _result.subject = null;
            } else {
              _result.subject = _cursor.getString(_cursorIndexOfSubject);
            }
            if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
              _result.accountEmail = null;
            } else {
              _result.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
            }
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _result.body = null;
            } else {
              _result.body = _cursor.getString(_cursorIndexOfBody);
            }
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _result.date = null;
            } else {
              _result.date = _cursor.getString(_cursorIndexOfDate);
            }
            if (_cursor.isNull(_cursorIndexOfFromAddress)) {
              _result.fromAddress = null;
            } else {
              _result.fromAddress = _cursor.getString(_cursorIndexOfFromAddress);
            }
            if (_cursor.isNull(_cursorIndexOfFromName)) {
              _result.fromName = null;
            } else {
              _result.fromName = _cursor.getString(_cursorIndexOfFromName);
            }
            final long _tmpSnoozedTime;
            _tmpSnoozedTime = _cursor.getLong(_cursorIndexOfSnoozedTime);
            _result.snoozedTime = _tmpSnoozedTime;
            final boolean _tmpIsSnoozedDone;
            _tmpIsSnoozedDone = _cursor.getInt(_cursorIndexOfIsSnoozedDone) != 0;
            _result.isSnoozedDone = _tmpIsSnoozedDone;
            if (_cursor.isNull(_cursorIndexOfSubjectRemoveAccent)) {
              _result.subjectRemoveAccent = null;
            } else {
              _result.subjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
            }
            if (_cursor.isNull(_cursorIndexOfFromNameRemoveAccent)) {
              _result.fromNameRemoveAccent = null;
            } else {
              _result.fromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
            }
            if (_cursor.isNull(_cursorIndexOfSnippetRemoveAccent)) {
              _result.snippetRemoveAccent = null;
            } else {
              _result.snippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
            }
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _result.folderName = null;
            } else {
              _result.folderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.type = _tmpType;
            final String _tmpToAddress;
            if (_cursor.isNull(_cursorIndexOfToAddress)) {
              _tmpToAddress = null;
            } else {
              _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
            }
            _result.toAddress = ContactConverter.fromJson(_tmpToAddress);
            final String _tmpCcAddress;
            if (_cursor.isNull(_cursorIndexOfCcAddress)) {
              _tmpCcAddress = null;
            } else {
              _tmpCcAddress = _cursor.getString(_cursorIndexOfCcAddress);
            }
            _result.ccAddress = ContactConverter.fromJson(_tmpCcAddress);
            final String _tmpBccAddress;
            if (_cursor.isNull(_cursorIndexOfBccAddress)) {
              _tmpBccAddress = null;
            } else {
              _tmpBccAddress = _cursor.getString(_cursorIndexOfBccAddress);
            }
            _result.bccAddress = ContactConverter.fromJson(_tmpBccAddress);
            final String _tmpAttachFiles;
            if (_cursor.isNull(_cursorIndexOfAttachFiles)) {
              _tmpAttachFiles = null;
            } else {
              _tmpAttachFiles = _cursor.getString(_cursorIndexOfAttachFiles);
            }
            _result.attachFiles = EmailAttachmentConverter.fromJson(_tmpAttachFiles);
            final String _tmpInlineFiles;
            if (_cursor.isNull(_cursorIndexOfInlineFiles)) {
              _tmpInlineFiles = null;
            } else {
              _tmpInlineFiles = _cursor.getString(_cursorIndexOfInlineFiles);
            }
            _result.inlineFiles = EmailAttachmentConverter.fromJson(_tmpInlineFiles);
            if (_cursor.isNull(_cursorIndexOfEmailServerId)) {
              _result.emailServerId = null;
            } else {
              _result.emailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
            }
            final int _tmpSyncWithServerState;
            _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
            _result.syncWithServerState = _tmpSyncWithServerState;
          } else {
            _result = null;
          }
          // A new Email object is built on each run, so observers get a fresh instance after every
          // change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The values are bound in SQL order: body, snippet, snippetRemoveAccent, then emailId and
   * folderName for the WHERE clause, the same order as the Java parameters. subjectRemoveAccent
   * and fromNameRemoveAccent are not touched here.
   */
  @Override
  public int updateBodyAndSnippet(final String body, final String snippet,
      final String snippetRemoveAccent, final String emailId, final String folderName) {
    __db.assertNotSuspendingTransaction();
    // The statement from acquire() is bound before beginTransaction() is called, and release(_stmt) sits in the outer
    // finally. The statement goes back through release() even when beginTransaction(), executeUpdateDelete() or setTransactionSuccessful() throws.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __updateBodyAndSnippetStatement.acquire();
    int _argIndex = 1;
    if (body == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, body);
    }
    _argIndex = 2;
    if (snippet == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, snippet);
    }
    _argIndex = 3;
    if (snippetRemoveAccent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, snippetRemoveAccent);
    }
    _argIndex = 4;
    if (emailId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailId);
    }
    _argIndex = 5;
    if (folderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderName);
    }
    // The nested try keeps the two cleanups separate. endTransaction() closes the beginTransaction() bracket, and release() hands
    // back the statement taken from acquire(). Each must run on every exit.
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete() returns the number of rows changed. A result of 0 means no row has
        // this emailId and folderName, and nothing is inserted.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __updateBodyAndSnippetStatement.release(_stmt);
    }
  }

  /**
   * Rewrites the attachment columns of one row and returns the number of rows changed. The two
   * lists go through the same EmailAttachmentConverter.toJson as the insert and update adapters,
   * so the readers decode them with fromJson.
   */
  @Override
  public int updateAttachments(final boolean isContainAttachment,
      final List<EmailAttachmentFile> attachFiles, final List<EmailAttachmentFile> inlineFiles,
      final String emailId, final String folderName) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is bound before the transaction opens and handed back in the outer
    // finally, the same pattern updateBodyAndSnippet uses.
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __updateAttachmentsStatement.acquire();
    int _argIndex = 1;
    final int _tmp;
    // Example: true binds 1 at position 1 and false binds 0, the same encoding the adapters use.
    _tmp = isContainAttachment ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final String _tmpAttachFiles;
    _tmpAttachFiles = EmailAttachmentConverter.toJson(attachFiles);
    if (_tmpAttachFiles == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmpAttachFiles);
    }
    _argIndex = 3;
    final String _tmpInlineFiles;
    _tmpInlineFiles = EmailAttachmentConverter.toJson(inlineFiles);
    if (_tmpInlineFiles == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmpInlineFiles);
    }
    _argIndex = 4;
    if (emailId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailId);
    }
    _argIndex = 5;
    if (folderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderName);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __updateAttachmentsStatement.release(_stmt);
    }
  }

  /**
   * The parameters come in the order accountEmail, folderName, the order the SQL binds them.
   */
  @Override
  public int deleteByAccountAndFolder(final String accountEmail, final String folderName) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteByAccountAndFolderStatement.acquire();
    // Position 1 is accountEmail and position 2 is folderName.
    int _argIndex = 1;
    if (accountEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountEmail);
    }
    _argIndex = 2;
    if (folderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderName);
    }
    try {
      __db.beginTransaction();
      try {
        // Returns how many rows were deleted. A folder with no rows returns 0.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteByAccountAndFolderStatement.release(_stmt);
    }
  }

  /**
   * Sets isUnRead to 0 on every row of one folder in one account and returns the count SQLite
   * reports. SQLite counts each row the WHERE matched, including rows that already had isUnRead 0,
   * so the count is the folder's row count and not the number of rows that changed from unread.
   * The parameters come as folderName then accountEmail, the reverse of deleteByAccountAndFolder.
   */
  @Override
  public int markFolderAsRead(final String folderName, final String accountEmail) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __markFolderAsReadStatement.acquire();
    // The positions are written as literals: 1 for folderName and 2 for accountEmail, matching the
    // order in the WHERE clause.
    if (folderName == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, folderName);
    }
    if (accountEmail == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, accountEmail);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __markFolderAsReadStatement.release(_stmt);
    }
  }

  /**
   * Deletes by emailId alone and returns the count. An id stored in three folders returns 3 and
   * leaves no copy behind. deleteEmail is the single-folder form.
   */
  @Override
  public int deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteByIdStatement.release(_stmt);
    }
  }

  /**
   * Removes every row of one account across all folders and types and returns the count. Exact
   * equality applies, so the value must match the stored accountEmail exactly, unlike in the LIKE
   * readers.
   */
  @Override
  public int deleteByAccount(final String accountEmail) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteByAccountStatement.acquire();
    int _argIndex = 1;
    if (accountEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountEmail);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteByAccountStatement.release(_stmt);
    }
  }

  /**
   * Deletes the rows with type 2 or 3 for every account and folder in one statement. Nothing is
   * bound.
   */
  @Override
  public void deleteCertainTypes() {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteTypedStatement.acquire();
    try {
      __db.beginTransaction();
      try {
        // The returned count is ignored because the method returns nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteTypedStatement.release(_stmt);
    }
  }

  /**
   * The row is matched on both emailId and folderName, so copies of the same id in other folders
   * stay. The affected-row count from executeUpdateDelete() is discarded.
   */
  @Override
  public void deleteEmail(final String emailId, final String folderName) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __deleteByIdAndFolderStatement.acquire();
    int _argIndex = 1;
    if (emailId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, emailId);
    }
    _argIndex = 2;
    if (folderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, folderName);
    }
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteByIdAndFolderStatement.release(_stmt);
    }
  }

  /**
   * Reads only the body column for one message. All three arguments are compared with LIKE, so
   * matching ignores ASCII case and any % or _ inside an argument acts as a wildcard. When more
   * than one row matches, the first row's body is returned.
   */
  @Override
  public String getBody(final String accountEmail, final String folder, final String emailId) {
    final String _sql = "SELECT body FROM Email WHERE accountEmail LIKE ? AND folderName LIKE ? AND emailId LIKE ?";
    // Three placeholders, bound in the order accountEmail, folder, emailId to match the three LIKE
    // tests.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    _argIndex = 2;
    if (folder == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folder);
    }
    _argIndex = 3;
    if (emailId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, emailId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null comes back both when no row matches and when the matched row's body is NULL, so
      // callers cannot tell the two cases apart from the return value.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Streams rows of one account and folder with isUnRead = 1, newest first, in the 17-column form
   * used by getTopEmails. Unlike that method, it has no type filter and no row limit. After
   * markFolderAsRead on the same folder and account, the next re-run emits an empty list.
   */
  @Override
  public LiveData<List<Email>> observeUnreadEmails(final String accountEmail, final String folderName) {
    // The column positions 0 to 16 read below follow this SELECT list, which is the same list
    // getTopEmails uses.
    final String _sql = "SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState,snoozedTime,isSnoozedDone FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND isUnRead = 1 ORDER BY dateLong DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Email"}, false, new Callable<List<Email>>() {
      @Override
      @Nullable
      public List<Email> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Email _item;
            final String _tmpEmailId;
            if (_cursor.isNull(0)) {
              _tmpEmailId = null;
            } else {
              _tmpEmailId = _cursor.getString(0);
            }
            _item = new Email(_tmpEmailId);
            final boolean _tmpIsUnRead;
            // Column 1 is 1 on every row because of the WHERE clause, so isUnRead is true on every
            // emitted item.
            _tmpIsUnRead = _cursor.getInt(1) != 0;
            _item.isUnRead = _tmpIsUnRead;
            final boolean _tmpIsFlagged;
            _tmpIsFlagged = _cursor.getInt(2) != 0;
            _item.isFlagged = _tmpIsFlagged;
            final boolean _tmpIsContainAttachment;
            _tmpIsContainAttachment = _cursor.getInt(3) != 0;
            _item.isContainAttachment = _tmpIsContainAttachment;
            if (_cursor.isNull(4)) {
              _item.folderName = null;
            } else {
              _item.folderName = _cursor.getString(4);
            }
            _item.dateLong = _cursor.getLong(5);
            if (_cursor.isNull(6)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(6);
            }
            if (_cursor.isNull(7)) {
              _item.snippet = null;
            } else {
              _item.snippet = _cursor.getString(7);
            }
            if (_cursor.isNull(8)) {
              _item.subject = null;
            } else {
              _item.subject = _cursor.getString(8);
            }
            if (_cursor.isNull(9)) {
              _item.accountEmail = null;
            } else {
              _item.accountEmail = _cursor.getString(9);
            }
            if (_cursor.isNull(10)) {
              _item.fromAddress = null;
            } else {
              _item.fromAddress = _cursor.getString(10);
            }
            if (_cursor.isNull(11)) {
              _item.fromName = null;
            } else {
              _item.fromName = _cursor.getString(11);
            }
            final String _tmpToAddress;
            if (_cursor.isNull(12)) {
              _tmpToAddress = null;
            } else {
              _tmpToAddress = _cursor.getString(12);
            }
            _item.toAddress = ContactConverter.fromJson(_tmpToAddress);
            _item.type = _cursor.getInt(13);
            _item.syncWithServerState = _cursor.getInt(14);
            final long _tmpSnoozedTime;
            _tmpSnoozedTime = _cursor.getLong(15);
            _item.snoozedTime = _tmpSnoozedTime;
            final boolean _tmpIsSnoozedDone;
            _tmpIsSnoozedDone = _cursor.getInt(16) != 0;
            _item.isSnoozedDone = _tmpIsSnoozedDone;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same shape as observeUnreadEmails, but filtered on isFlagged = 1. Flagged rows of any type are
   * included.
   */
  @Override
  public LiveData<List<Email>> observeFlaggedEmails(final String accountEmail,
      final String folderName) {
    final String _sql = "SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState,snoozedTime,isSnoozedDone FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND isFlagged = 1 ORDER BY dateLong DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Email"}, false, new Callable<List<Email>>() {
      @Override
      @Nullable
      public List<Email> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Email _item;
            final String _tmpEmailId;
            if (_cursor.isNull(0)) {
              _tmpEmailId = null;
            } else {
              _tmpEmailId = _cursor.getString(0);
            }
            _item = new Email(_tmpEmailId);
            final boolean _tmpIsUnRead;
            _tmpIsUnRead = _cursor.getInt(1) != 0;
            _item.isUnRead = _tmpIsUnRead;
            final boolean _tmpIsFlagged;
            // Column 2 is fixed at 1 by the WHERE clause, so every Email in the emitted list has
            // isFlagged true.
            _tmpIsFlagged = _cursor.getInt(2) != 0;
            _item.isFlagged = _tmpIsFlagged;
            final boolean _tmpIsContainAttachment;
            _tmpIsContainAttachment = _cursor.getInt(3) != 0;
            _item.isContainAttachment = _tmpIsContainAttachment;
            if (_cursor.isNull(4)) {
              _item.folderName = null;
            } else {
              _item.folderName = _cursor.getString(4);
            }
            _item.dateLong = _cursor.getLong(5);
            if (_cursor.isNull(6)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(6);
            }
            if (_cursor.isNull(7)) {
              _item.snippet = null;
            } else {
              _item.snippet = _cursor.getString(7);
            }
            if (_cursor.isNull(8)) {
              _item.subject = null;
            } else {
              _item.subject = _cursor.getString(8);
            }
            if (_cursor.isNull(9)) {
              _item.accountEmail = null;
            } else {
              _item.accountEmail = _cursor.getString(9);
            }
            if (_cursor.isNull(10)) {
              _item.fromAddress = null;
            } else {
              _item.fromAddress = _cursor.getString(10);
            }
            if (_cursor.isNull(11)) {
              _item.fromName = null;
            } else {
              _item.fromName = _cursor.getString(11);
            }
            final String _tmpToAddress;
            if (_cursor.isNull(12)) {
              _tmpToAddress = null;
            } else {
              _tmpToAddress = _cursor.getString(12);
            }
            _item.toAddress = ContactConverter.fromJson(_tmpToAddress);
            _item.type = _cursor.getInt(13);
            _item.syncWithServerState = _cursor.getInt(14);
            final long _tmpSnoozedTime;
            _tmpSnoozedTime = _cursor.getLong(15);
            _item.snoozedTime = _tmpSnoozedTime;
            final boolean _tmpIsSnoozedDone;
            _tmpIsSnoozedDone = _cursor.getInt(16) != 0;
            _item.isSnoozedDone = _tmpIsSnoozedDone;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same shape again, filtered on isContainAttachment = 1. The filter reads the stored flag as the
   * adapters or updateAttachments set it, and attachFiles is not selected here.
   */
  @Override
  public LiveData<List<Email>> observeEmailsWithAttachments(final String accountEmail,
      final String folderName) {
    final String _sql = "SELECT emailId, isUnRead, isFlagged, isContainAttachment, folderName, dateLong, date, snippet, subject, accountEmail, fromAddress, fromName, toAddress, type, syncWithServerState,snoozedTime,isSnoozedDone FROM Email WHERE accountEmail LIKE ? AND folderName = ? AND isContainAttachment = 1 ORDER BY dateLong DESC ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    _argIndex = 2;
    if (folderName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, folderName);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Email"}, false, new Callable<List<Email>>() {
      @Override
      @Nullable
      public List<Email> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Email> _result = new ArrayList<Email>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Email _item;
            final String _tmpEmailId;
            if (_cursor.isNull(0)) {
              _tmpEmailId = null;
            } else {
              _tmpEmailId = _cursor.getString(0);
            }
            _item = new Email(_tmpEmailId);
            final boolean _tmpIsUnRead;
            _tmpIsUnRead = _cursor.getInt(1) != 0;
            _item.isUnRead = _tmpIsUnRead;
            final boolean _tmpIsFlagged;
            _tmpIsFlagged = _cursor.getInt(2) != 0;
            _item.isFlagged = _tmpIsFlagged;
            final boolean _tmpIsContainAttachment;
            // Read back from column 3 even though the WHERE clause fixes it at 1, so every item
            // here has isContainAttachment true.
            _tmpIsContainAttachment = _cursor.getInt(3) != 0;
            _item.isContainAttachment = _tmpIsContainAttachment;
            if (_cursor.isNull(4)) {
              _item.folderName = null;
            } else {
              _item.folderName = _cursor.getString(4);
            }
            _item.dateLong = _cursor.getLong(5);
            if (_cursor.isNull(6)) {
              _item.date = null;
            } else {
              _item.date = _cursor.getString(6);
            }
            if (_cursor.isNull(7)) {
              _item.snippet = null;
            } else {
              _item.snippet = _cursor.getString(7);
            }
            if (_cursor.isNull(8)) {
              _item.subject = null;
            } else {
              _item.subject = _cursor.getString(8);
            }
            if (_cursor.isNull(9)) {
              _item.accountEmail = null;
            } else {
              _item.accountEmail = _cursor.getString(9);
            }
            if (_cursor.isNull(10)) {
              _item.fromAddress = null;
            } else {
              _item.fromAddress = _cursor.getString(10);
            }
            if (_cursor.isNull(11)) {
              _item.fromName = null;
            } else {
              _item.fromName = _cursor.getString(11);
            }
            final String _tmpToAddress;
            if (_cursor.isNull(12)) {
              _tmpToAddress = null;
            } else {
              _tmpToAddress = _cursor.getString(12);
            }
            _item.toAddress = ContactConverter.fromJson(_tmpToAddress);
            _item.type = _cursor.getInt(13);
            _item.syncWithServerState = _cursor.getInt(14);
            final long _tmpSnoozedTime;
            _tmpSnoozedTime = _cursor.getLong(15);
            _item.snoozedTime = _tmpSnoozedTime;
            final boolean _tmpIsSnoozedDone;
            _tmpIsSnoozedDone = _cursor.getInt(16) != 0;
            _item.isSnoozedDone = _tmpIsSnoozedDone;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Raw queries may omit columns, so every column is read only when present.
  private Email readEmail(@NonNull final Cursor _cursor) {
    // getColumnIndex returns -1 for a column the cursor does not have, instead of throwing like
    // getColumnIndexOrThrow does in the typed readers.
    final int _cursorIndexOfEmailId = CursorUtil.getColumnIndex(_cursor, "emailId");
    final int _cursorIndexOfIsUnRead = CursorUtil.getColumnIndex(_cursor, "isUnRead");
    final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndex(_cursor, "isFlagged");
    final int _cursorIndexOfIsContainAttachment = CursorUtil.getColumnIndex(_cursor, "isContainAttachment");
    final int _cursorIndexOfDateLong = CursorUtil.getColumnIndex(_cursor, "dateLong");
    final int _cursorIndexOfSnippet = CursorUtil.getColumnIndex(_cursor, "snippet");
    final int _cursorIndexOfSubject = CursorUtil.getColumnIndex(_cursor, "subject");
    final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndex(_cursor, "accountEmail");
    final int _cursorIndexOfBody = CursorUtil.getColumnIndex(_cursor, "body");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndex(_cursor, "date");
    final int _cursorIndexOfFromAddress = CursorUtil.getColumnIndex(_cursor, "fromAddress");
    final int _cursorIndexOfFromName = CursorUtil.getColumnIndex(_cursor, "fromName");
    final int _cursorIndexOfSnoozedTime = CursorUtil.getColumnIndex(_cursor, "snoozedTime");
    final int _cursorIndexOfIsSnoozedDone = CursorUtil.getColumnIndex(_cursor, "isSnoozedDone");
    final int _cursorIndexOfSubjectRemoveAccent = CursorUtil.getColumnIndex(_cursor, "subjectRemoveAccent");
    final int _cursorIndexOfFromNameRemoveAccent = CursorUtil.getColumnIndex(_cursor, "fromNameRemoveAccent");
    final int _cursorIndexOfSnippetRemoveAccent = CursorUtil.getColumnIndex(_cursor, "snippetRemoveAccent");
    final int _cursorIndexOfFolderName = CursorUtil.getColumnIndex(_cursor, "folderName");
    final int _cursorIndexOfType = CursorUtil.getColumnIndex(_cursor, "type");
    final int _cursorIndexOfToAddress = CursorUtil.getColumnIndex(_cursor, "toAddress");
    final int _cursorIndexOfCcAddress = CursorUtil.getColumnIndex(_cursor, "ccAddress");
    final int _cursorIndexOfBccAddress = CursorUtil.getColumnIndex(_cursor, "bccAddress");
    final int _cursorIndexOfAttachFiles = CursorUtil.getColumnIndex(_cursor, "attachFiles");
    final int _cursorIndexOfInlineFiles = CursorUtil.getColumnIndex(_cursor, "inlineFiles");
    final int _cursorIndexOfEmailServerId = CursorUtil.getColumnIndex(_cursor, "emailServerId");
    final int _cursorIndexOfSyncWithServerState = CursorUtil.getColumnIndex(_cursor, "syncWithServerState");
    final Email _result;
    final String _tmpEmailId;
    // A missing emailId column and a NULL emailId both reach the constructor as null.
    if (_cursorIndexOfEmailId == -1 || _cursor.isNull(_cursorIndexOfEmailId)) {
      _tmpEmailId = null;
    } else {
      _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
    }
    _result = new Email(_tmpEmailId);
    // Example: a query that selects only emailId and subject sets just those two fields. isUnRead,
    // dateLong and the rest keep the values the constructor gave them.
    if (_cursorIndexOfIsUnRead != -1) {
      final boolean _tmpIsUnRead;
      _tmpIsUnRead = _cursor.getInt(_cursorIndexOfIsUnRead) != 0;
      _result.isUnRead = _tmpIsUnRead;
    }
    if (_cursorIndexOfIsFlagged != -1) {
      final boolean _tmpIsFlagged;
      _tmpIsFlagged = _cursor.getInt(_cursorIndexOfIsFlagged) != 0;
      _result.isFlagged = _tmpIsFlagged;
    }
    if (_cursorIndexOfIsContainAttachment != -1) {
      final boolean _tmpIsContainAttachment;
      _tmpIsContainAttachment = _cursor.getInt(_cursorIndexOfIsContainAttachment) != 0;
      _result.isContainAttachment = _tmpIsContainAttachment;
    }
    if (_cursorIndexOfDateLong != -1) {
      _result.dateLong = _cursor.getLong(_cursorIndexOfDateLong);
    }
    if (_cursorIndexOfSnippet != -1) {
      if (_cursor.isNull(_cursorIndexOfSnippet)) {
        _result.snippet = null;
      } else {
        _result.snippet = _cursor.getString(_cursorIndexOfSnippet);
      }
    }
    if (_cursorIndexOfSubject != -1) {
      if (_cursor.isNull(_cursorIndexOfSubject)) {
        _result.subject = null;
      } else {
        _result.subject = _cursor.getString(_cursorIndexOfSubject);
      }
    }
    if (_cursorIndexOfAccountEmail != -1) {
      if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
        _result.accountEmail = null;
      } else {
        _result.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
      }
    }
    if (_cursorIndexOfBody != -1) {
      if (_cursor.isNull(_cursorIndexOfBody)) {
        _result.body = null;
      } else {
        _result.body = _cursor.getString(_cursorIndexOfBody);
      }
    }
    if (_cursorIndexOfDate != -1) {
      if (_cursor.isNull(_cursorIndexOfDate)) {
        _result.date = null;
      } else {
        _result.date = _cursor.getString(_cursorIndexOfDate);
      }
    }
    if (_cursorIndexOfFromAddress != -1) {
      if (_cursor.isNull(_cursorIndexOfFromAddress)) {
        _result.fromAddress = null;
      } else {
        _result.fromAddress = _cursor.getString(_cursorIndexOfFromAddress);
      }
    }
    if (_cursorIndexOfFromName != -1) {
      if (_cursor.isNull(_cursorIndexOfFromName)) {
        _result.fromName = null;
      } else {
        _result.fromName = _cursor.getString(_cursorIndexOfFromName);
      }
    }
    if (_cursorIndexOfSnoozedTime != -1) {
      final long _tmpSnoozedTime;
      _tmpSnoozedTime = _cursor.getLong(_cursorIndexOfSnoozedTime);
      _result.snoozedTime = _tmpSnoozedTime;
    }
    if (_cursorIndexOfIsSnoozedDone != -1) {
      final boolean _tmpIsSnoozedDone;
      _tmpIsSnoozedDone = _cursor.getInt(_cursorIndexOfIsSnoozedDone) != 0;
      _result.isSnoozedDone = _tmpIsSnoozedDone;
    }
    if (_cursorIndexOfSubjectRemoveAccent != -1) {
      if (_cursor.isNull(_cursorIndexOfSubjectRemoveAccent)) {
        _result.subjectRemoveAccent = null;
      } else {
        _result.subjectRemoveAccent = _cursor.getString(_cursorIndexOfSubjectRemoveAccent);
      }
    }
    if (_cursorIndexOfFromNameRemoveAccent != -1) {
      if (_cursor.isNull(_cursorIndexOfFromNameRemoveAccent)) {
        _result.fromNameRemoveAccent = null;
      } else {
        _result.fromNameRemoveAccent = _cursor.getString(_cursorIndexOfFromNameRemoveAccent);
      }
    }
    if (_cursorIndexOfSnippetRemoveAccent != -1) {
      if (_cursor.isNull(_cursorIndexOfSnippetRemoveAccent)) {
        _result.snippetRemoveAccent = null;
      } else {
        _result.snippetRemoveAccent = _cursor.getString(_cursorIndexOfSnippetRemoveAccent);
      }
    }
    if (_cursorIndexOfFolderName != -1) {
      if (_cursor.isNull(_cursorIndexOfFolderName)) {
        _result.folderName = null;
      } else {
        _result.folderName = _cursor.getString(_cursorIndexOfFolderName);
      }
    }
    if (_cursorIndexOfType != -1) {
      final int _tmpType;
      _tmpType = _cursor.getInt(_cursorIndexOfType);
      _result.type = _tmpType;
    }
    if (_cursorIndexOfToAddress != -1) {
      final String _tmpToAddress;
      if (_cursor.isNull(_cursorIndexOfToAddress)) {
        _tmpToAddress = null;
      } else {
        _tmpToAddress = _cursor.getString(_cursorIndexOfToAddress);
      }
      // A selected toAddress column is passed through the converter even when it holds NULL, so
      // fromJson sees null in that case.
      _result.toAddress = ContactConverter.fromJson(_tmpToAddress);
    }
    if (_cursorIndexOfCcAddress != -1) {
      final String _tmpCcAddress;
      if (_cursor.isNull(_cursorIndexOfCcAddress)) {
        _tmpCcAddress = null;
      } else {
        _tmpCcAddress = _cursor.getString(_cursorIndexOfCcAddress);
      }
      _result.ccAddress = ContactConverter.fromJson(_tmpCcAddress);
    }
    if (_cursorIndexOfBccAddress != -1) {
      final String _tmpBccAddress;
      if (_cursor.isNull(_cursorIndexOfBccAddress)) {
        _tmpBccAddress = null;
      } else {
        _tmpBccAddress = _cursor.getString(_cursorIndexOfBccAddress);
      }
      _result.bccAddress = ContactConverter.fromJson(_tmpBccAddress);
    }
    if (_cursorIndexOfAttachFiles != -1) {
      final String _tmpAttachFiles;
      if (_cursor.isNull(_cursorIndexOfAttachFiles)) {
        _tmpAttachFiles = null;
      } else {
        _tmpAttachFiles = _cursor.getString(_cursorIndexOfAttachFiles);
      }
      // attachFiles and inlineFiles are decoded only when the query selected them. Otherwise those
      // fields stay as constructed.
      _result.attachFiles = EmailAttachmentConverter.fromJson(_tmpAttachFiles);
    }
    if (_cursorIndexOfInlineFiles != -1) {
      final String _tmpInlineFiles;
      if (_cursor.isNull(_cursorIndexOfInlineFiles)) {
        _tmpInlineFiles = null;
      } else {
        _tmpInlineFiles = _cursor.getString(_cursorIndexOfInlineFiles);
      }
      _result.inlineFiles = EmailAttachmentConverter.fromJson(_tmpInlineFiles);
    }
    if (_cursorIndexOfEmailServerId != -1) {
      if (_cursor.isNull(_cursorIndexOfEmailServerId)) {
        _result.emailServerId = null;
      } else {
        _result.emailServerId = _cursor.getString(_cursorIndexOfEmailServerId);
      }
    }
    if (_cursorIndexOfSyncWithServerState != -1) {
      final int _tmpSyncWithServerState;
      _tmpSyncWithServerState = _cursor.getInt(_cursorIndexOfSyncWithServerState);
      _result.syncWithServerState = _tmpSyncWithServerState;
    }
    // The Email is returned even when the cursor had none of these columns, in which case it
    // carries a null emailId.
    return _result;
  }

  /**
   * Empty because ContactConverter and EmailAttachmentConverter are used through static calls in
   * this class, so no converter instance has to be provided to the database.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
