/*
 * Declares Room access to BlackContact rows kept per accountEmail: blocking and RxJava Completable
 * forms of bulk insert and delete, a single insert, and a lookup by account.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.email.outlookmail.hotmail.data.object.BlackContact;

import java.util.List;

import io.reactivex.Completable;

@Dao
public interface BlackContactDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<BlackContact> emails);

    /**
     * IGNORE keeps the stored row on a key conflict, so unlike insertAll this never overwrites an
     * existing entry.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(BlackContact blackContact);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertAllAsync(List<BlackContact> blackContacts);

    @SuppressWarnings({"unused", "WeakerAccess"})
    @Query("SELECT * FROM BlackContact WHERE accountEmail LIKE :accountEmail")
    List<BlackContact> findByAccountEmail(String accountEmail);

    @Delete
    int delete(BlackContact blackContact);

    @Delete
    int deleteAll(List<BlackContact> blackContacts);

    @Delete
    Completable deleteAllAsync(List<BlackContact> blackContacts);

}
