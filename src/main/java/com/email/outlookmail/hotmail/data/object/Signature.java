/*
 * Room entity holding one signature text per account, keyed by account email.
 */
package com.email.outlookmail.hotmail.data.object;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Signature")
public class Signature {

    @PrimaryKey
    @NonNull
    public String accountEmail;

    public String signature;


}
