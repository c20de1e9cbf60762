package com.email.outlookmail.hotmail.data.object;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A blocked sender of one account, blocked from dateLong on. The key joins account and sender, so
 * the same sender blocked again replaces (or, through insert, keeps) the one row.
 */
@Entity(tableName = "BlackContact")
public class BlackContact {
    @NonNull
    @PrimaryKey
    public String primaryKey;
    public String blackEmail;
    public String accountEmail;
    public long dateLong;

    public BlackContact(String blackEmail, String accountEmail, long dateLong) {
        this.blackEmail = blackEmail;
        this.accountEmail = accountEmail;
        this.dateLong = dateLong;
        this.primaryKey = accountEmail + "_" + blackEmail;
    }
}
