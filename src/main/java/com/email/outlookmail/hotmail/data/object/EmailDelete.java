/*
 * Room table row noting an email removed from a server folder, with its account and deletion time.
 */
package com.email.outlookmail.hotmail.data.object;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "EmailDelete")
public class EmailDelete {

    @PrimaryKey(autoGenerate = true)
    public int emailDeleteID;
    public String emailId;
    public String apiFolder;
    public String accountEmail;
    public long deleteTime;

}
