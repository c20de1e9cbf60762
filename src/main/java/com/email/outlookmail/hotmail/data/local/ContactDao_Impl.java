/*
 * Implements ContactDao with one reusable OR REPLACE insertion adapter over the Contact email and
 * name columns. Both insert methods run that adapter inside a transaction that commits only after
 * every row is written. getAll reads the whole table into Contact objects, building each from its
 * email and setting name afterwards.
 */
package com.email.outlookmail.hotmail.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.email.outlookmail.hotmail.data.object.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl implements ContactDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

    public ContactDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // The adapter is built once here and reused, so each insert call only binds values to an
        // already prepared statement.
        this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // OR REPLACE removes any row that conflicts on a unique key before inserting, so
                // inserting a contact that is already stored overwrites it and does not fail.
                return "INSERT OR REPLACE INTO `Contact` (`email`,`name`) VALUES (?,?)";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement stmt, final Contact value) {
                // Values are bound in the INSERT column order, 1 email and 2 name. Null strings
                // are bound as SQL NULL.
                if (value.email == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.email);
                }
                if (value.name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.name);
                }
            }
        };
    }

    @Override
    public List<Long> insertAll(final List<Contact> emails) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns one row id per contact, in input order. An empty input list gives an empty
            // result.
            final List<Long> _result = __insertionAdapterOfContact.insertAndReturnIdsList(emails);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public long insert(final Contact contact) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfContact.insertAndReturnId(contact);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<Contact> getAll() {
        final String _sql = "SELECT * FROM Contact";
        // The query takes no arguments, so nothing is bound before it runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            // getCount sizes the list up front. An empty table yields an empty list, never null.
            final List<Contact> _result = new ArrayList<Contact>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Contact _item;
                final String _tmpEmail;
                if (_cursor.isNull(_cursorIndexOfEmail)) {
                    _tmpEmail = null;
                } else {
                    _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
                }
                // name is not a constructor argument, so it is set after construction. A NULL
                // column leaves it null.
                _item = new Contact(_tmpEmail);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.name = _tmpName;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing returns the pooled query object for reuse, and the finally block does this
            // even if row mapping throws.
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
