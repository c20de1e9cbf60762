/*
 * Maps Event objects to rows of the Event table in a Room database and back again. Writes go
 * through one insertion adapter whose statement replaces any row with a conflicting key. Each
 * write runs inside its own transaction and may not run on the main thread. Reads use the same
 * column-to-field mapping twice: once for a one-shot list, and once inside a callable that a
 * LiveData reruns whenever the Event table changes. Calendar fields are stored as strings through
 * EventDateConverter, and the completion flag is stored as 1 or 0.
 */
package com.email.outlookmail.hotmail.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.email.outlookmail.hotmail.data.object.Event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDaoImpl implements EventDao {
  // Database that every query and transaction runs against; the insertion adapter built in the
  // constructor shares it.
  private final RoomDatabase __db;

  // Binds one Event to the seven placeholders of the insert statement; both insert methods reuse
  // it.
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  public EventDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an Event whose unique or primary key collides with a stored row deletes
        // that row and is inserted in its place, so saving an existing event again updates it
        // instead of failing.
        return "INSERT OR REPLACE INTO `Event` (`mID`,`accountEmail`,`mTitle`,`DateFrom`,`DateTo`,`mColor`,`isCompleted`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Event value) {
        // Placeholder positions follow the column list of the query: 1 mID, 2 accountEmail, 3
        // mTitle, 4 DateFrom, 5 DateTo, 6 mColor, 7 isCompleted. Null strings are bound as SQL
        // NULL because bindString does not accept null.
        if (value.getID() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getID());
        }
        if (value.getAccountEmail() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getAccountEmail());
        }
        if (value.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getTitle());
        }
        // Dates are stored as text. A null result from the converter is stored as NULL, and the
        // read path passes that NULL back through stringToDate.
        final String _tmp = EventDateConverter.dateToString(value.getDateFrom());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        final String _tmp_1 = EventDateConverter.dateToString(value.getDateTo());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        statement.bindLong(6, value.getColor());
        // Booleans are stored as integers: true becomes 1 and false becomes 0.
        final int _tmp_2 = value.isCompleted() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertEvents(final List<Event> list) {
    // Room rejects this call on the main thread, so callers must run it on a background thread.
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // Every element is inserted inside this one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the whole list back. The
      // returned list holds one row id per event, in list order.
      final List<Long> _result = __insertionAdapterOfEvent.insertAndReturnIdsList(list);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on success and on exception alike; if setTransactionSuccessful was not reached first,
      // the transaction is rolled back.
      this.__db.endTransaction();
    }
  }

  @Override
  public long insertEvent(final Event it) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row, or of the row that replaced an older one.
      final long _result = __insertionAdapterOfEvent.insertAndReturnId(it);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  // Reads every row synchronously on the calling thread. There is no ORDER BY, so the list order
  // is whatever SQLite returns, and an empty table gives an empty list.
  @Override
  public List<Event> getAllEvents() {
    final String _sql = "SELECT * FROM Event";
    // The zero means the query has no placeholders. The pooled statement must be released
    // afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // rather than yielding -1.
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
      final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
      final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DateFrom");
      final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DateTo");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mColor");
      final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
      // getCount serves only as the initial capacity of the list.
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Event _item;
        _item = new Event();
        final String _tmpID;
        if (_cursor.isNull(_cursorIndexOfID)) {
          _tmpID = null;
        } else {
          _tmpID = _cursor.getString(_cursorIndexOfID);
        }
        _item.setID(_tmpID);
        final String _tmpAccountEmail;
        if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
          _tmpAccountEmail = null;
        } else {
          _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
        }
        _item.setAccountEmail(_tmpAccountEmail);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final Calendar _tmpDateFrom;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfDateFrom);
        }
        // The stored string, or null for SQL NULL, goes through EventDateConverter to become a
        // Calendar.
        _tmpDateFrom = EventDateConverter.stringToDate(_tmp);
        _item.setDateFrom(_tmpDateFrom);
        final Calendar _tmpDateTo;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDateTo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDateTo);
        }
        _tmpDateTo = EventDateConverter.stringToDate(_tmp_1);
        _item.setDateTo(_tmpDateTo);
        // Color and completion are read without the null check that the string and date columns
        // get.
        _item.setColor(_cursor.getInt(_cursorIndexOfColor));
        final boolean _tmpIsCompleted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted);
        // Any non-zero value counts as completed; for example, a stored 1 reads as true and a
        // stored 0 reads as false.
        _tmpIsCompleted = _tmp_2 != 0;
        _item.setCompleted(_tmpIsCompleted);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is returned even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Unlike getAllEvents, this method does no thread check, because the query runs later inside the
  // returned LiveData when it is observed.
  @Override
  public LiveData<List<Event>> observeAllEvents() {
    final String _sql = "SELECT * FROM Event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Registers the Event table with the invalidation tracker, so each change to that table makes
    // an active observer rerun call() and receive a fresh list. The false flag means the query
    // does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Event"}, false, new Callable<List<Event>>() {
      @Override
      @Nullable
      public List<Event> call() throws Exception {
        // The statement captured by the outer method is reused on every rerun, so only the cursor
        // is closed after each run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "mID");
          final int _cursorIndexOfAccountEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "accountEmail");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "mTitle");
          final int _cursorIndexOfDateFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "DateFrom");
          final int _cursorIndexOfDateTo = CursorUtil.getColumnIndexOrThrow(_cursor, "DateTo");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "mColor");
          final int _cursorIndexOfIsCompleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompleted");
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Event _item;
            _item = new Event();
            final String _tmpID;
            if (_cursor.isNull(_cursorIndexOfID)) {
              _tmpID = null;
            } else {
              _tmpID = _cursor.getString(_cursorIndexOfID);
            }
            _item.setID(_tmpID);
            final String _tmpAccountEmail;
            if (_cursor.isNull(_cursorIndexOfAccountEmail)) {
              _tmpAccountEmail = null;
            } else {
              _tmpAccountEmail = _cursor.getString(_cursorIndexOfAccountEmail);
            }
            _item.setAccountEmail(_tmpAccountEmail);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            _item.setTitle(_tmpTitle);
            final Calendar _tmpDateFrom;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDateFrom)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDateFrom);
            }
            _tmpDateFrom = EventDateConverter.stringToDate(_tmp);
            _item.setDateFrom(_tmpDateFrom);
            final Calendar _tmpDateTo;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDateTo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDateTo);
            }
            _tmpDateTo = EventDateConverter.stringToDate(_tmp_1);
            _item.setDateTo(_tmpDateTo);
            _item.setColor(_cursor.getInt(_cursorIndexOfColor));
            final boolean _tmpIsCompleted;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsCompleted);
            _tmpIsCompleted = _tmp_2 != 0;
            _item.setCompleted(_tmpIsCompleted);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected, because any
      // later invalidation may need it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
