package com.email.outlookmail.hotmail.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Update;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Delete;

import com.email.outlookmail.hotmail.data.object.Signature;

import java.util.List;

@Dao
public interface SignatureDao {

    @Query("SELECT * FROM Signature")
    List<Signature> getAll();

    /**
     * Exact '=' match on the address, so '%' and '_' are literal and case is significant.
     * Only one Signature is returned even if several rows match.
     */
    @Query("SELECT * FROM Signature WHERE accountEmail = :email")
    Signature getByAccountEmail(String email);

    @Insert
    void insert(Signature... signature);

    @Delete
    void delete(Signature signature);

    @Update
    int update(Signature signature);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insertOrReplace(Signature signature);

    /**
     * Exact '=' match, like getByAccountEmail. Returns the number of rows changed, 0 when no row
     * has that address.
     */
    @Query("UPDATE Signature SET signature = :signature WHERE accountEmail = :accountEmail")
    int updateSignature(String accountEmail, String signature);
}
