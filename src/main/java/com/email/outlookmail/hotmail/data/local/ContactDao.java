/*
 * Declares Room access to the Contact table: single and batched replace-on-conflict inserts that
 * return row ids, and a read of the whole table.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.email.outlookmail.hotmail.data.object.Contact;

import java.util.List;

@Dao
public interface ContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<Contact> emails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(Contact contact);

    @SuppressWarnings({"unused", "WeakerAccess"})
    @Query("SELECT * FROM Contact")
    List<Contact> getAll();
}
