/*
 * Room operations on HistoryRecords: the inherited insert, update and delete, plus delete by id,
 * delete everything and an existence check by record text. Its LiveData reads reuse the favorites
 * row type. Paged reads sort by newest timeStamp first, and the delete methods resolve to the
 * number of rows removed.
 */
package com.mg.app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.aibkzj.network.bean.HistoryRecords;

import java.util.List;

@Dao
public interface HistoryRecordsDao extends BaseDao<HistoryRecords>{
    @Query("select recordID, timeStamp, record from HistoryRecords")
    LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryAllRecords();

    /**
     * Resolves to 0 when no row has that id.
     */
    @Query("delete from HistoryRecords where recordID = :recordID")
    ListenableFuture<Integer> deleteById(long recordID);

    @Query("delete from HistoryRecords")
    ListenableFuture<Integer> deleteAll();

    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity offset :start")
    LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryRecordsOffset(long start, long queryQuantity);

    /**
     * Equivalent to queryRecordsOffset, since LIMIT start, count is SQLite's offset form.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :start, :queryQuantity")
    LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryRecordsRange(long start, long queryQuantity);

    @Query("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit :queryQuantity")
    LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryRecordsLimit(long queryQuantity);

    /**
     * The LiveData holds null while no row has this id.
     */
    @Query("select recordID, timeStamp, record from HistoryRecords where recordID = :recordID")
    LiveData<HistoryRecordBean.FavoriteRecordRow> getRecordById(long recordID);

    @Query("select exists (select 1 from HistoryRecords where record = :record)")
    ListenableFuture<Boolean> existsByRecord(String record);
}
