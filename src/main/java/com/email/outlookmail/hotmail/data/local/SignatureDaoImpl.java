/*
 * Implements SignatureDao over the Signature table, whose rows pair an accountEmail with its
 * signature text; every delete and update is keyed on accountEmail. The two insertion adapters
 * bind the same columns but differ on conflict: insertOrReplace overwrites an existing row, while
 * insert fails. Each write runs in its own transaction and commits only when
 * setTransactionSuccessful is reached. Reads bind the account, copy cursor rows into new Signature
 * objects, and release the cursor and pooled query in finally.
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

import com.email.outlookmail.hotmail.data.object.Signature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SignatureDaoImpl implements SignatureDao {
  private final RoomDatabase __db;

  /**
   * insertOrReplace uses this adapter: a row with the same key is removed and the new one written
   * in its place.
   */
  private final EntityInsertionAdapter<Signature> __insertionAdapter;

  /**
   * Used by insert. A conflicting row aborts the statement instead of replacing it.
   */
  private final EntityInsertionAdapter<Signature> __abortInsertionAdapter;

  /**
   * Deletes by accountEmail alone; the signature field of the passed object is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Signature> __deletionAdapter;

  /**
   * Full-row update keyed by accountEmail. The same field supplies both the new value and the
   * WHERE key, so this update cannot move a signature to another account.
   */
  private final EntityDeletionOrUpdateAdapter<Signature> __updateAdapter;

  /**
   * Compiled once and shared across updateSignature calls; each call acquires it and must release
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSignature;

  public SignatureDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapter = new EntityInsertionAdapter<Signature>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Signature` (`accountEmail`,`signature`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt, final Signature value) {
        if (value.accountEmail == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.accountEmail);
        }
        if (value.signature == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.signature);
        }
      }
    };
    this.__abortInsertionAdapter = new EntityInsertionAdapter<Signature>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // On a duplicate key SQLite raises a constraint error, which surfaces as an exception from
        // insert and rolls back every signature passed in that call.
        return "INSERT OR ABORT INTO `Signature` (`accountEmail`,`signature`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt, final Signature value) {
        if (value.accountEmail == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.accountEmail);
        }
        if (value.signature == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.signature);
        }
      }
    };
    this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<Signature>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `Signature` WHERE `accountEmail` = ?";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt, final Signature value) {
        if (value.accountEmail == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.accountEmail);
        }
      }
    };
    this.__updateAdapter = new EntityDeletionOrUpdateAdapter<Signature>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw and undo this statement rather than being
        // skipped.
        return "UPDATE OR ABORT `Signature` SET `accountEmail` = ?,`signature` = ? WHERE `accountEmail` = ?";
      }

      @Override
      protected void bind(@NonNull final androidx.sqlite.db.SupportSQLiteStatement stmt, final Signature value) {
        if (value.accountEmail == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.accountEmail);
        }
        if (value.signature == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.signature);
        }
        // The third placeholder is the WHERE key, bound from accountEmail again.
        if (value.accountEmail == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.accountEmail);
        }
      }
    };
    this.__preparedStmtOfUpdateSignature = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders are signature first, then accountEmail, the reverse of updateSignature's
        // parameter order.
        final String _query = "UPDATE Signature SET signature = ? WHERE accountEmail = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns are plain strings, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public Signature getByAccountEmail(final String accountEmail) {
    // Exact '=' match, so '%' and '_' in accountEmail are literal. Only the first matching row is
    // returned, and null is returned when none matches.
    final String _sql = "SELECT * FROM Signature WHERE accountEmail = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountEmail);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final Signature _result;
      if(_cursor.moveToFirst()) {
        _result = new com.email.outlookmail.hotmail.data.object.Signature();
        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
          _result.accountEmail = null;
        } else {
          _result.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _result.signature = null;
        } else {
          _result.signature = _cursor.getString(_cursorIndexOfSignature);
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
   * The query has no ORDER BY, so the row order is whatever SQLite returns and must not be relied
   * on.
   */
  @Override
  public List<Signature> getAll() {
    final String _sql = "SELECT * FROM Signature";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<Signature> _result = new ArrayList<Signature>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Signature _item;
        _item = new com.email.outlookmail.hotmail.data.object.Signature();
        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
          _item.accountEmail = null;
        } else {
          _item.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
        }
        if (_cursor.isNull(_cursorIndexOfSignature)) {
          _item.signature = null;
        } else {
          _item.signature = _cursor.getString(_cursorIndexOfSignature);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All given signatures go into one transaction, so if any insert throws, none of them are kept.
   * An empty call writes nothing.
   */
  @Override
  public void insert(final Signature... signatures) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __abortInsertionAdapter.insert(signatures);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns 1 when a row with this accountEmail existed and was rewritten, 0 otherwise; a missing
   * row is not created.
   */
  @Override
  public int update(final Signature signature) {
    int _total = 0;
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      _total +=__updateAdapter.handle(signature);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the row id SQLite assigns to the inserted row, including when it replaces an existing
   * one.
   */
  @Override
  public long insertOrReplace(final Signature signature) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapter.insertAndReturnId(signature);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Here Signature is the String parameter, not the entity type. Returns the number of rows
   * changed, 0 when the account has no stored signature, and never inserts one.
   */
  @Override
  public int updateSignature(final String accountEmail, final String Signature) {
    __db.assertNotSuspendingTransaction();
    final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSignature.acquire();
    int _argIndex = 1;
    // Binds the new text to placeholder 1; a null stores SQL NULL as the signature.
    if (Signature == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, Signature);
    }
    _argIndex = 2;
    if (accountEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, accountEmail);
    }
    try {
      // The transaction opens only after binding, inside the try that guarantees the statement is
      // released.
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the statement to the shared slot even if the update throws, so the next call can
      // reuse it.
      __preparedStmtOfUpdateSignature.release(_stmt);
    }
  }

  /**
   * The deleted-row count is discarded, so deleting a signature that is not stored does nothing
   * and reports nothing.
   */
  @Override
  public void delete(final Signature signature) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapter.handle(signature);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
