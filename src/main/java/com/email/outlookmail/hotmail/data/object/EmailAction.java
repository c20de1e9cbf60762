/*
 * Room table row recording one email change to apply later: its source and target folder, read and
 * flag state, an action code, creation time and account.
 */
package com.email.outlookmail.hotmail.data.object;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "EmailAction")
public class EmailAction {
    /**
     * Room generates this key on insert when the field is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    public int emailActionID;
    @NonNull
    public String emailId;
    public String fromFolder;
    public String toFolder;
    public boolean isRead;
    public boolean isFlagged;
    public int action;
    public long createTime;
    public String accountEmail;
}
