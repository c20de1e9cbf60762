/*
 * Room entity that keeps each search string once, with a time value.
 */
package com.email.outlookmail.hotmail.data.object;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RecentSearch {

    /**
     * The search text is the key, so repeating a search maps to the same row.
     */
    @NonNull
    @PrimaryKey
    public String searchString;

    public long time;

    public RecentSearch() {
    }

    public RecentSearch(String searchString, long time) {
        this.searchString = searchString;
        this.time = time;
    }
}
