/*
 * Declares Room access to EmailDelete records, each holding an emailId, accountEmail, apiFolder
 * and deleteTime: they are read per account in time order, inserted with replace-on-conflict, and
 * removed by id, by object or in bulk.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.email.outlookmail.hotmail.data.object.EmailDelete;

import java.util.List;

/**
 * Data Access Object for the EmailDelete table.
 */
@Dao
public interface EmailDeleteDao {

    /**
     * LIKE matches accountEmail case-insensitively for ASCII and treats % and _ as wildcards.
     * Ascending deleteTime puts the earliest records first.
     */
    @Query("SELECT * FROM EmailDelete WHERE accountEmail LIKE :accountEmail ORDER BY deleteTime ASC ")
    List<EmailDelete> getEmailDeletes(String accountEmail);

    /**
     * Returns 0 when no record has that id.
     */
    @Query("DELETE FROM EmailDelete WHERE emailDeleteID = :emailDeleteID ")
    int deleteEmailDeleteById(int emailDeleteID);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertEmailDelete(EmailDelete email);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertEmailDeletes(List<EmailDelete> emails);

    @Delete
    int deleteEmailDelete(EmailDelete email);

    @Delete
    int deleteEmailDeletes(List<EmailDelete> emails);

}
