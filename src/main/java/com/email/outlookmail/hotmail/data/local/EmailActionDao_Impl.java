/*
 * Implements EmailActionDao for the EmailAction table. The constructor prepares three reusable
 * statements: an OR REPLACE insert that leaves the id to SQLite when emailActionID is 0, a delete
 * keyed on emailActionID for entity deletes, and a shared DELETE statement for deleteById. Every
 * write runs its statement inside a transaction that commits only if it completes. The two queries
 * map cursor rows back to ids or to full EmailAction objects, turning the integer flag columns
 * into booleans.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.email.outlookmail.hotmail.data.object.EmailAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmailActionDao_Impl implements EmailActionDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<EmailAction> __insertionAdapterOfEmailAction;

    private final EntityDeletionOrUpdateAdapter<EmailAction> __deletionAdapterOfEmailAction;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public EmailActionDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEmailAction = new EntityInsertionAdapter<EmailAction>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // nullif(?, 0) turns a bound emailActionID of 0 into NULL so that SQLite assigns
                // the id. An action with id 0 is therefore stored under a new id returned by
                // insert, while one with id 5 replaces any existing row 5.
                return "INSERT OR REPLACE INTO `EmailAction` (`emailActionID`,`emailId`,`action`,`isRead`,`isFlagged`,`fromFolder`,`toFolder`,`createTime`,`accountEmail`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, final EmailAction value) {
                stmt.bindLong(1, value.emailActionID);
                if (value.emailId == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.emailId);
                }
                stmt.bindLong(3, value.action);
                final int _tmp;
                // SQLite has no boolean type, so isRead and isFlagged are stored as 1 or 0.
                _tmp = value.isRead ? 1 : 0;
                stmt.bindLong(4, _tmp);
                final int _tmp_1;
                _tmp_1 = value.isFlagged ? 1 : 0;
                stmt.bindLong(5, _tmp_1);
                if (value.fromFolder == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.fromFolder);
                }
                if (value.toFolder == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.toFolder);
                }
                // createTime and action are primitives, so they are bound directly with no null
                // check.
                stmt.bindLong(8, value.createTime);
                if (value.accountEmail == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.accountEmail);
                }
            }
        };
        this.__deletionAdapterOfEmailAction = new EntityDeletionOrUpdateAdapter<EmailAction>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "DELETE FROM `EmailAction` WHERE `emailActionID` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, final EmailAction value) {
                // Only the id is bound, so delete and deleteAll remove rows by emailActionID
                // whatever the other fields hold.
                stmt.bindLong(1, value.emailActionID);
            }
        };
        // SharedSQLiteStatement compiles this DELETE once and reuses it while it is free. Every
        // acquire must be followed by a release.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE FROM EmailAction WHERE emailActionID = ? ";
                return _query;
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<EmailAction> emails) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The list holds the row id SQLite reports for each action, in input order, including
            // the ids generated for actions inserted with id 0.
            final List<Long> _result = __insertionAdapterOfEmailAction.insertAndReturnIdsList(emails);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final EmailAction email) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the row id SQLite reports for this insert. With 0 bound as the id, that is
            // the newly generated value.
            final long _result = __insertionAdapterOfEmailAction.insertAndReturnId(email);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int delete(final EmailAction emailAction) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final int _total = __deletionAdapterOfEmailAction.handle(emailAction);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll(final List<EmailAction> emailActions) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the total number of rows removed across the list. An action whose id is
            // absent from the table adds 0.
            final int _total = __deletionAdapterOfEmailAction.handleMultiple(emailActions);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteById(final int emailActionID) {
        __db.assertNotSuspendingTransaction();
        // The statement is bound before the transaction opens and released in the outer finally,
        // so it returns to the shared slot even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, emailActionID);
        try {
            __db.beginTransaction();
            try {
                // executeUpdateDelete returns the number of rows removed, which is 0 when no row
                // has that id.
                final int _result = _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
                return _result;
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public List<Integer> findIdsByEmailId(final String emailID) {
        // LIKE compares as text and ignores ASCII case, and % or _ in emailID act as wildcards
        // that can match rows with several different emailId values.
        final String _sql = "SELECT emailActionID FROM EmailAction WHERE emailId LIKE ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (emailID == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, emailID);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The one selected column is read at index 0. A NULL id is added to the list as null
            // rather than skipped.
            final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _item;
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getInt(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EmailAction> findByAccountEmail(final String accountEmail) {
        // Rows come back in ascending createTime order. The order among rows with equal createTime
        // is not fixed by the query.
        final String _sql = "SELECT * FROM EmailAction WHERE accountEmail LIKE ? ORDER BY createTime ASC";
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
            // Each column index is resolved by name before the loop, so a missing column fails
            // once here and not on every row.
            final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "emailActionID");
            final int _cursorIndexOfEmailId = CursorUtil.getColumnIndexOrThrow(_cursor, "emailId");
            final int _cursorIndexOfAction_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
            final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "isRead");
            final int _cursorIndexOfIsFlagged = CursorUtil.getColumnIndexOrThrow(_cursor, "isFlagged");
            final int _cursorIndexOfFromFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "fromFolder");
            final int _cursorIndexOfToFolder = CursorUtil.getColumnIndexOrThrow(_cursor, "toFolder");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
            final List<EmailAction> _result = new ArrayList<EmailAction>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EmailAction _item;
                // EmailAction is built with its no-argument constructor, and every field,
                // including emailActionID, is then assigned from the row.
                _item = new EmailAction();
                _item.emailActionID = _cursor.getInt(_cursorIndexOfAction);
                if (_cursor.isNull(_cursorIndexOfEmailId)) {
                    _item.emailId = null;
                } else {
                    _item.emailId = _cursor.getString(_cursorIndexOfEmailId);
                }
                _item.action = _cursor.getInt(_cursorIndexOfAction_1);
                final boolean _tmpIsRead;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsRead);
                // Any nonzero stored value reads as true, so both 1 and 2 give isRead = true.
                _tmpIsRead = _tmp != 0;
                _item.isRead = _tmpIsRead;
                final boolean _tmpIsFlagged;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsFlagged);
                _tmpIsFlagged = _tmp_1 != 0;
                _item.isFlagged = _tmpIsFlagged;
                if (_cursor.isNull(_cursorIndexOfFromFolder)) {
                    _item.fromFolder = null;
                } else {
                    _item.fromFolder = _cursor.getString(_cursorIndexOfFromFolder);
                }
                if (_cursor.isNull(_cursorIndexOfToFolder)) {
                    _item.toFolder = null;
                } else {
                    _item.toFolder = _cursor.getString(_cursorIndexOfToFolder);
                }
                _item.createTime = _cursor.getLong(_cursorIndexOfCreateTime);
                if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
                    _item.accountEmail = null;
                } else {
                    _item.accountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
                }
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
        return Collections.emptyList();
    }
}
