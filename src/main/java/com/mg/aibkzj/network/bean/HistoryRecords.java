package com.mg.aibkzj.network.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "HistoryRecords")
public class HistoryRecords {
    /**
     * With autoGenerate, an insert with recordID left at 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "recordID")
    public int recordID;
    /**
     * 时间戳
     */
    @ColumnInfo(name = "timeStamp")
    public long timeStamp = System.currentTimeMillis();

    /**
     * Starts as an empty string rather than null.
     */
    @ColumnInfo(name = "record")
    public String record = "";
}
