/*
 * Implements EmailDeleteDao with SQL statements bound explicitly on the Room database. Each write
 * runs in its own transaction. setTransactionSuccessful is reached only when the statement
 * succeeds, so endTransaction in finally commits on success and rolls back on an exception.
 * Inserts and deletes go through entity adapters that bind fields by column position,
 * deleteEmailDeleteById reuses one shared prepared statement, and getEmailDeletes copies each
 * cursor row into a new EmailDelete. Pooled statements and cursors are released in finally blocks,
 * so a failed call does not leak them.
 */
package com.email.outlookmail.hotmail.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.email.outlookmail.hotmail.data.object.EmailDelete;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EmailDeleteDaoImpl implements EmailDeleteDao {
  private final RoomDatabase __db;

  /**
   * Writes with INSERT OR REPLACE; both insert methods use it.
   */
  private final EntityInsertionAdapter<EmailDelete> __insertionAdapter;

  /**
   * Deletes by emailDeleteID; both deleteEmailDelete and deleteEmailDeletes use it.
   */
  private final EntityDeletionOrUpdateAdapter<EmailDelete> __deletionAdapter;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEmailDeleteById;

  public EmailDeleteDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<EmailDelete>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an unset id of 0 into NULL so SQLite picks a new key, while any other
        // id replaces the row with that id. For example, a record with emailDeleteID 0 gets a
        // fresh id, and one with 7 overwrites record 7.
        return "INSERT OR REPLACE INTO `EmailDelete` (`emailDeleteID`,`emailId`,`accountEmail`,`apiFolder`,`deleteTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt, final EmailDelete value) {
        // Placeholders follow the column order above, and null strings are bound as SQL NULL.
        stmt.bindLong(1, value.emailDeleteID);
        if (value.emailId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.emailId);
        }
        if (value.accountEmail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.accountEmail);
        }
        if (value.apiFolder == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.apiFolder);
        }
        stmt.bindLong(5, value.deleteTime);
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<EmailDelete>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `EmailDelete` WHERE `emailDeleteID` = ?";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt, final EmailDelete value) {
        stmt.bindLong(1, value.emailDeleteID);
      }
    };
    this.__preparedStmtOfDeleteEmailDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Reused by deleteEmailDeleteById, where acquire and release bracket each use.
        final String _query = "DELETE FROM EmailDelete WHERE emailDeleteID = ? ";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a plain number or string, so no type converters are required.
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertEmailDeletes(final List<EmailDelete> emails) {
    // Room check that this blocking call is not made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Ids come back in the same order as the input list.
      List<Long> _result = __insertionAdapter.insertAndReturnIdsList(emails);
      // Marks the transaction for commit. If insertion throws, this step is skipped and
      // endTransaction rolls every row back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteEmailDeletes(final List<EmailDelete> emails) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Sums the rows removed for each record; a record with no matching id adds 0.
      _total +=__deletionAdapter.handleMultiple(emails);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteEmailDeleteById(final int emailDeleteID) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEmailDeleteById.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens, and the outer finally releases the statement
    // whether or not the delete throws.
    _stmt.bindLong(_argIndex, emailDeleteID);
    try {
      __db.beginTransaction();
      try {
        // Number of rows deleted, 0 when no record has that id.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteEmailDeleteById.release(_stmt);
    }
  }

  @Override
  public List<EmailDelete> getEmailDeletes(final String accountEmail) {
    final String _sql = "SELECT * FROM EmailDelete WHERE accountEmail LIKE ? ORDER BY deleteTime ASC ";
    // Takes a pooled query with one argument slot, which the finally below releases.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null accountEmail binds NULL, and LIKE NULL matches no row, so the result is empty.
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name, so a missing column throws before any row is
      // read.
      final int _cursorIndexOfEmailDeleteID = CursorUtil.getColumnIndexOrThrow(_cursor, "emailDeleteID");
      final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
      final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
      final int _cursorIndexOfApiFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "apiFolder");
      final int _cursorIndexOfDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "deleteTime");
      // Presized to the row count; no rows gives an empty list, not null.
      final List<EmailDelete> _result = new ArrayList<EmailDelete>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EmailDelete _item;
        _item = new com.email.outlookmail.hotmail.data.object.EmailDelete();
        // emailDeleteID and deleteTime are numeric and read directly, while the three string
        // columns keep SQL NULL as null.
        _item.emailDeleteID = _cursor.getInt(_cursorIndexOfEmailDeleteID);
        if (_cursor.isNull(_cursorIndexOfEmailId)) {
          _item.emailId = null;
        } else {
          _item.emailId = _cursor.getString(_cursorIndexOfEmailId);
        }
        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
          _item.accountEmail = null;
        } else {
          _item.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
        }
        if (_cursor.isNull(_cursorIndexOfApiFolder)) {
          _item.apiFolder = null;
        } else {
          _item.apiFolder = _cursor.getString(_cursorIndexOfApiFolder);
        }
        _item.deleteTime = _cursor.getLong(_cursorIndexOfDeleteTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released whether or not mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteEmailDelete(final EmailDelete email) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns 1 when a record with this emailDeleteID was removed and 0 otherwise.
      _total +=__deletionAdapter.handle(email);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertEmailDelete(final EmailDelete email) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the written record.
      long _result = __insertionAdapter.insertAndReturnId(email);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }
}
