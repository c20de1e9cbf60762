/*
 * Carries out the RecentSearch operations against a Room database. The two insert statements
 * differ only in how they handle conflicts: insertAndReturnId replaces a conflicting row, while
 * insertAll aborts on one. Deletion matches rows by searchString alone. Each write opens its own
 * transaction and must run off the main thread, while getRecentSearches returns a LiveData that
 * queries the newest 30 rows again whenever the table changes.
 */
package com.email.outlookmail.hotmail.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.email.outlookmail.hotmail.data.object.RecentSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSearchDaoImpl implements RecentSearchDao {
  private final RoomDatabase __db;

  // Backs insertAndReturnId. With OR REPLACE, an entry that conflicts with a stored row takes that
  // row's place instead of failing.
  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  // Backs insertAll. With OR ABORT, a conflicting row raises a constraint error instead of
  // replacing the stored one.
  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch_1;

  // Matches only on searchString, so the time field of the passed object plays no part in which
  // row is removed.
  private final EntityDeletionOrUpdateAdapter<RecentSearch> __deletionAdapterOfRecentSearch;

  public RecentSearchDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `RecentSearch` (`searchString`,`time`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final RecentSearch value) {
        if (value.searchString == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.searchString);
        }
        statement.bindLong(2, value.time);
      }
    };
    this.__insertionAdapterOfRecentSearch_1 = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `RecentSearch` (`searchString`,`time`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final RecentSearch value) {
        if (value.searchString == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.searchString);
        }
        statement.bindLong(2, value.time);
      }
    };
    this.__deletionAdapterOfRecentSearch = new EntityDeletionOrUpdateAdapter<RecentSearch>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `RecentSearch` WHERE `searchString` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final RecentSearch value) {
        // A null searchString binds NULL, and in SQL "= NULL" matches no row, so such a delete
        // removes nothing.
        if (value.searchString == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.searchString);
        }
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertAndReturnId(final RecentSearch recentSearch) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // Returns the row id of the row just written, including when it replaced an older one.
      final long _result = __insertionAdapterOfRecentSearch.insertAndReturnId(recentSearch);
      this.__db.setTransactionSuccessful();
      return _result;
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void insertAll(final RecentSearch... todos) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // All entries of the array are inserted in this one transaction. A conflict on any entry
      // throws before setTransactionSuccessful, so endTransaction rolls back the entries already
      // inserted. An empty array inserts nothing and still commits.
      __insertionAdapterOfRecentSearch_1.insert(todos);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentSearch todo) {
    this.__db.assertNotMainThread();
    this.__db.beginTransaction();
    try {
      // handle runs the delete for this single object; the number of deleted rows is not passed
      // back to the caller.
      __deletionAdapterOfRecentSearch.handle(todo);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RecentSearch>> getRecentSearches() {
    // Sorted newest first by time and capped at 30 rows; older rows stay in the table but are
    // never returned here.
    final String _sql = "SELECT * FROM RecentSearch ORDER BY time DESC LIMIT 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Because the RecentSearch table is tracked, each insert or delete through this class makes
    // active observers rerun call() and receive the updated list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"RecentSearch"}, false, new Callable<List<RecentSearch>>() {
      @Override
      @Nullable
      public List<RecentSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSearchString = CursorUtil.getColumnIndexOrThrow(_cursor, "searchString");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentSearch _item;
            _item = new RecentSearch();
            if (_cursor.isNull(_cursorIndexOfSearchString)) {
              _item.searchString = null;
            } else {
              _item.searchString = _cursor.getString(_cursorIndexOfSearchString);
            }
            _item.time = _cursor.getLong(_cursorIndexOfTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is garbage-collected, since every rerun reuses the same
        // query statement.
        _statement.release();
      }
    });
  }
}
