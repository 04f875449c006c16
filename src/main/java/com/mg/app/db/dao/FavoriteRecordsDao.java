/*
 * Room queries over FavoriteRecords, each projecting recordID, timeStamp and record. The list
 * queries return LiveData, and the paged ones sort by newest timeStamp first.
 */
package com.mg.app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.aibkzj.network.bean.FavoriteRecords;

import java.util.List;

@Dao
public interface FavoriteRecordsDao extends BaseDao<FavoriteRecords>{
    @Query("select recordID, timeStamp, record from FavoriteRecords")
    LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryAllRecords();

    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryRecordsOffset(long start, long queryQuantity);

    /**
     * SQLite reads LIMIT a, b as offset a and then count b, so this returns the same rows as
     * queryRecordsOffset. Start 20 with quantity 10 yields the 21st to 30th newest rows.
     */
    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryRecordsRange(long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryRecordsLimit(long queryQuantity);

    /**
     * Resolves to true when at least one row's record equals the argument exactly.
     */
    @Query("select exists (select 1 from FavoriteRecords where record = :record)")
    ListenableFuture<Boolean> existsByRecord(String record);
}
