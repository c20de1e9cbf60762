/*
 * Declares Room reads of every Event row, either as a one-off list or as LiveData that re-emits on
 * changes, plus inserts that replace any event with a conflicting key.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.email.outlookmail.hotmail.data.object.Event;

import java.util.List;

@Dao
public interface EventDao {

    @Query("SELECT * FROM Event")
    LiveData<List<Event>> observeAllEvents();

    @Query("SELECT * FROM Event")
    List<Event> getAllEvents();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertEvent(Event event);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertEvents(List<Event> events);


}
