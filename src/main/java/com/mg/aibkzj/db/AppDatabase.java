/*
 * Room database with a history table and a favourites table, built once through a double-checked
 * singleton on the application context. History operations are instance methods that forward to
 * historyRecordsDao, while favourite pages come from FavoriteQueries via recordDao. Both paths map
 * DAO rows through toRecord, so callers get FavoriteRecord objects from either table.
 */
package com.mg.aibkzj.db;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.aiassistant.BaseApplication;
import com.mg.aibkzj.network.bean.FavoriteRecords;
import com.mg.aibkzj.network.bean.HistoryRecords;
import com.mg.app.db.dao.FavoriteRecordsDao;
import com.mg.app.db.dao.HistoryRecordBean.FavoriteRecord;
import com.mg.app.db.dao.HistoryRecordBean.FavoriteRecordRow;
import com.mg.app.db.dao.HistoryRecordsDao;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved texts (历史记录) and favourites (收藏记录). Writes and lookups are futures that run off
 * the main thread; lists are LiveData that follow every change of their table.
 */
@Database(entities = {HistoryRecords.class, FavoriteRecords.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static final String DB_NAME = "records.db";

    // volatile makes a fully built instance visible to other threads after the locked check in
    // getInstance.
    private static volatile AppDatabase instance;

    public abstract HistoryRecordsDao historyRecordsDao();

    public abstract FavoriteRecordsDao favoriteRecordsDao();

    // The second null check inside the lock stops two threads that both saw null from building two
    // databases.
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(BaseApplication.getInstance(), AppDatabase.class, DB_NAME).build();
                }
            }
        }
        return instance;
    }

    // Same singleton as getInstance.
    public static AppDatabase getDatabase() {
        return getInstance();
    }

    // Each call wraps the favourites DAO of the shared database in a new FavoriteQueries object.
    public static FavoriteQueries recordDao() {
        return new FavoriteQueries(getInstance().favoriteRecordsDao());
    }

    public ListenableFuture<Long> insert(HistoryRecords record) {
        return historyRecordsDao().insert(record);
    }

    // The overloads are picked by argument type, so a FavoriteRecords goes to the favourites table
    // and never to history.
    public ListenableFuture<Long> insert(FavoriteRecords record) {
        return favoriteRecordsDao().insert(record);
    }

    /**
     * True when a history record holds exactly this text.
     */
    public ListenableFuture<Boolean> isSaved(String record) {
        return historyRecordsDao().existsByRecord(record);
    }

    /**
     * True when a favourite holds exactly this text.
     */
    public ListenableFuture<Boolean> isCollected(String record) {
        return favoriteRecordsDao().existsByRecord(record);
    }

    /**
     * Every history record, newest first (a limit of -1 is no limit).
     */
    public LiveData<List<FavoriteRecord>> getAllRecords() {
        return Transformations.map(historyRecordsDao().queryRecordsLimit(-1), AppDatabase::toRecords);
    }

    // Emits null while no row has this id, because toRecord turns a missing row into null.
    public LiveData<FavoriteRecord> getRecord(long recordID) {
        return Transformations.map(historyRecordsDao().getRecordById(recordID), AppDatabase::toRecord);
    }

    public ListenableFuture<Integer> deleteRecord(long recordID) {
        return historyRecordsDao().deleteById(recordID);
    }

    public ListenableFuture<Integer> deleteAllRecords() {
        return historyRecordsDao().deleteAll();
    }

    // Copies recordID to id, record to content and timeStamp to time; null in gives null out.
    static FavoriteRecord toRecord(FavoriteRecordRow row) {
        if (row == null) {
            return null;
        }
        FavoriteRecord record = new FavoriteRecord();
        record.id = row.recordID;
        record.content = row.record;
        record.time = row.timeStamp;
        return record;
    }

    // rows must not be null; the output keeps the input order and size.
    static List<FavoriteRecord> toRecords(List<FavoriteRecordRow> rows) {
        List<FavoriteRecord> records = new ArrayList<>(rows.size());
        for (FavoriteRecordRow row : rows) {
            records.add(toRecord(row));
        }
        return records;
    }

    /**
     * Pages of favourites, newest first.
     */
    public static class FavoriteQueries {
        private final FavoriteRecordsDao dao;

        FavoriteQueries(FavoriteRecordsDao dao) {
            this.dao = dao;
        }

        public LiveData<List<FavoriteRecord>> query(long count) {
            return Transformations.map(dao.queryRecordsLimit(count), AppDatabase::toRecords);
        }

        /**
         * offset counts skipped rows from the newest, so with 20 per page the third page is
         * queryFrom(40, 20).
         */
        public LiveData<List<FavoriteRecord>> queryFrom(long offset, long count) {
            return Transformations.map(dao.queryRecordsOffset(offset, count), AppDatabase::toRecords);
        }
    }
}
