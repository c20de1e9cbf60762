/*
 * Implements BlackContactDao against a RoomDatabase with the SQL and parameter binding written
 * out. The constructor builds three reusable statement adapters once: two inserts that differ only
 * in their conflict clause, and one delete by primaryKey. Each blocking method wraps one adapter
 * call in a transaction that commits only when setTransactionSuccessful is reached. The
 * Completable methods build the same transaction lazily, so nothing touches the database until a
 * subscriber runs them on the scheduler the caller chooses. findByAccountEmail maps cursor rows
 * back into BlackContact objects.
 */
package com.email.outlookmail.hotmail.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.email.outlookmail.hotmail.data.object.BlackContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Completable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BlackContactDao_Impl implements BlackContactDao {
    private final RoomDatabase __db;

    // Used only by insert(). Its OR IGNORE clause leaves an existing row with the same key
    // untouched.
    private final EntityInsertionAdapter<BlackContact> __insertionAdapterOfBlackContact;

    // Shared by insertAll and insertAllAsync. OR REPLACE removes a conflicting row before writing
    // the new one.
    private final EntityInsertionAdapter<BlackContact> __insertionAdapterOfBlackContact_1;

    // Deletes match on primaryKey alone, so the other fields of the passed object need not equal
    // the stored row.
    private final EntityDeletionOrUpdateAdapter<BlackContact> __deletionAdapterOfBlackContact;

    public BlackContactDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBlackContact = new EntityInsertionAdapter<BlackContact>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR IGNORE INTO `BlackContact` (`primaryKey`,`blackEmail`,`accountEmail`,`dateLong`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, final BlackContact value) {
                // The bind order must follow the placeholders in createQuery: 1 primaryKey, 2
                // blackEmail, 3 accountEmail, 4 dateLong. A null String is bound as SQL NULL
                // because bindString does not accept null.
                if (value.primaryKey == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.primaryKey);
                }
                if (value.blackEmail == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.blackEmail);
                }
                if (value.accountEmail == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.accountEmail);
                }
                // dateLong is a primitive long, so it needs no null check.
                stmt.bindLong(4, value.dateLong);
            }
        };
        this.__insertionAdapterOfBlackContact_1 = new EntityInsertionAdapter<BlackContact>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `BlackContact` (`primaryKey`,`blackEmail`,`accountEmail`,`dateLong`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, final BlackContact value) {
                if (value.primaryKey == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.primaryKey);
                }
                if (value.blackEmail == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.blackEmail);
                }
                if (value.accountEmail == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.accountEmail);
                }
                stmt.bindLong(4, value.dateLong);
            }
        };
        this.__deletionAdapterOfBlackContact = new EntityDeletionOrUpdateAdapter<BlackContact>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `BlackContact` WHERE `primaryKey` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, final BlackContact value) {
                // A null primaryKey binds NULL. Because NULL = NULL is never true in SQL, such an
                // object deletes nothing and handle returns 0.
                if (value.primaryKey == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.primaryKey);
                }
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<BlackContact> emails) {
        // Rejects use from inside a suspending Room transaction before opening a blocking one.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one row id per input element, in list order. All rows share one transaction,
            // so an exception partway through skips setTransactionSuccessful and rolls back the
            // whole batch.
            final List<Long> _result = __insertionAdapterOfBlackContact_1.insertAndReturnIdsList(emails);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final BlackContact blackContact) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Under OR IGNORE a conflicting insert changes nothing, and the returned id is -1.
            final long _result = __insertionAdapterOfBlackContact.insertAndReturnId(blackContact);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final BlackContact blackContact) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows removed, which is 0 when no row has that
            // primaryKey.
            final int _total = __deletionAdapterOfBlackContact.handle(blackContact);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll(final List<BlackContact> blackContacts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handleMultiple sums the rows removed for each element. For example, three contacts
            // of which two are stored give 2.
            final int _total = __deletionAdapterOfBlackContact.handleMultiple(blackContacts);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public Completable insertAllAsync(final List<BlackContact> blackContacts) {
        // fromCallable defers the work: the transaction opens each time the Completable is
        // subscribed, and an exception inside call() reaches the subscriber as onError instead of
        // being thrown here.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    __insertionAdapterOfBlackContact_1.insert(blackContacts);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAllAsync(final List<BlackContact> blackContacts) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            @Nullable
            public Void call() throws Exception {
                __db.beginTransaction();
                try {
                    // The deleted-row count is dropped, since a Completable reports only
                    // completion or error.
                    __deletionAdapterOfBlackContact.handleMultiple(blackContacts);
                    __db.setTransactionSuccessful();
                    return null;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    @Override
    public List<BlackContact> findByAccountEmail(final String accountEmail) {
        // LIKE ignores ASCII case and treats % and _ as wildcards, so an argument of "%" matches
        // rows for every account.
        final String _sql = "SELECT * FROM BlackContact WHERE accountEmail LIKE ?";
        // acquire borrows a pooled query sized for one argument. The finally block releases it
        // after closing the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument binds NULL, and LIKE NULL matches no row, giving an empty list.
        if (accountEmail == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, accountEmail);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // fails at once if a column is absent.
            final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
            final int _cursorIndexOfBlackEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "blackEmail");
            final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
            final int _cursorIndexOfDateLong = CursorUtil.getColumnIndexOrThrow(_cursor, "dateLong");
            final List<BlackContact> _result = new ArrayList<BlackContact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BlackContact _item;
                final String _tmpBlackEmail;
                if (_cursor.isNull(_cursorIndexOfBlackEmail)) {
                    _tmpBlackEmail = null;
                } else {
                    _tmpBlackEmail = _cursor.getString(_cursorIndexOfBlackEmail);
                }
                final String _tmpAccountEmail;
                if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
                    _tmpAccountEmail = null;
                } else {
                    _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                }
                final long _tmpDateLong;
                _tmpDateLong = _cursor.getLong(_cursorIndexOfDateLong);
                // primaryKey is not a constructor argument, so it is assigned after construction
                // and replaces whatever the constructor left in that field.
                _item = new BlackContact(_tmpBlackEmail,_tmpAccountEmail,_tmpDateLong);
                final String _tmpPrimaryKey;
                if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
                    _tmpPrimaryKey = null;
                } else {
                    _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
                }
                _item.primaryKey = _tmpPrimaryKey;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are listed because every BlackContact column maps to a String or a
        // long.
        return Collections.emptyList();
    }
}
