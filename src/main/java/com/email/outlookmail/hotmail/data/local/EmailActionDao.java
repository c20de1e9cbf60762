/*
 * Declares Room access to the EmailAction table: replace-on-conflict inserts, id lookup by
 * emailId, a per-account listing ordered by createTime, and deletes by entity, by entity list or
 * by id.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.email.outlookmail.hotmail.data.object.EmailAction;

import java.util.List;

@Dao
public interface EmailActionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<EmailAction> emails);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(EmailAction email);

    /**
     * Both lookups use LIKE, so matching ignores ASCII case and treats % or _ in the argument as
     * wildcards.
     */
    @Query("SELECT emailActionID FROM EmailAction WHERE emailId LIKE :emailID")
    List<Integer> findIdsByEmailId(String emailID);

    @Query("SELECT * FROM EmailAction WHERE accountEmail LIKE :accountEmail ORDER BY createTime ASC")
    List<EmailAction> findByAccountEmail(String accountEmail);

    @Delete
    int delete(EmailAction emailAction);

    @Delete
    int deleteAll(List<EmailAction> emailActions);

    @Query("DELETE FROM EmailAction WHERE emailActionID = :emailActionID ")
    int deleteById(int emailActionID);

}
