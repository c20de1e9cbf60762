/*
 * Declares Room queries over the Account table: blocking reads, LiveData streams that re-emit when
 * the table changes, a row count, inserts, updates, and deletes by entity, for all rows, or by
 * accountEmail.
 */
package com.email.outlookmail.hotmail.data.local;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.email.outlookmail.hotmail.data.object.Account;

import java.util.List;

@Dao
public interface AccountDao {

    @Query("SELECT * FROM Account")
    List<Account> getAll();

    @Query("SELECT * FROM Account")
    LiveData<List<Account>> observeAll();

    @Query("SELECT COUNT(accountEmail) FROM Account")
    int count();

    /**
     * LIKE ignores ASCII case and treats % and _ in the argument as wildcards. Room returns the
     * first matching row, or null when none match.
     */
    @Query("SELECT * FROM Account WHERE accountEmail LIKE :email")
    Account findByEmail(String email);

    @Query("SELECT * FROM Account WHERE accountEmail = :email")
    LiveData<Account> observeByEmail(String email);

    @Insert
    void insertAccounts(Account... accounts);

    /**
     * REPLACE removes any conflicting row before inserting, so this call never fails on a
     * duplicate key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertAccount(Account account);

    @Delete
    int deleteAccount(Account account);

    @Update
    int updateAccountRows(Account account); // return affected rows

    @Delete
    void removeAccount(Account account);

    @Query("DELETE FROM Account")
    void deleteAll();

    @Query("DELETE FROM Account WHERE accountEmail = :accountMail")
    void deleteByEmail(String accountMail);

}
