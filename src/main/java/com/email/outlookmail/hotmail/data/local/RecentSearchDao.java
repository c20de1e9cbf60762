/*
 * Declares the Room operations on the RecentSearch table: a LiveData of the 30 newest searches by
 * time, a batch insert, a delete, and an insert that replaces on conflict and returns the row id.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.email.outlookmail.hotmail.data.object.RecentSearch;

import java.util.List;

@Dao
public interface RecentSearchDao {
    @Query("SELECT * FROM RecentSearch ORDER BY time DESC LIMIT 30")
    LiveData<List<RecentSearch>> getRecentSearches();

    @Insert
    void insertAll(RecentSearch... todos);

    @Delete
    void delete(RecentSearch todo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertAndReturnId(RecentSearch recentSearch);
}
