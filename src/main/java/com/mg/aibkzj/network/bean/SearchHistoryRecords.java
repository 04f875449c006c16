/*
 * Room entity for one row of the SearchHistoryRecords table, holding a search string and when it
 * was made.
 */
package com.mg.aibkzj.network.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "SearchHistoryRecords")
public class SearchHistoryRecords {
    /**
     * While left at 0, Room treats the key as unset and assigns the next one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordID;

    /**
     * Defaults to the construction time in epoch milliseconds, not the insert time.
     */
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();

    @ColumnInfo(name = "record")
    public String record = "";
}
