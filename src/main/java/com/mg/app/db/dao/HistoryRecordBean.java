package com.mg.app.db.dao;

/**
 * Row types of the record tables. The DAOs fill FavoriteRecordRow from the columns; the lists
 * show FavoriteRecord (id, content, time), which AppDatabase builds from a row.
 */
public class HistoryRecordBean {

    public static class FavoriteRecordRow {
        public int recordID;
        public long timeStamp;
        public String record;
    }

    public static class FavoriteRecord {
        public int id;
        public String content;
        public long time;
    }
}
