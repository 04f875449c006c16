/*
 * Shared insert, delete and update operations inherited by the DAOs below; each returns a
 * ListenableFuture, and insert replaces any row whose key already exists.
 */
package com.mg.app.db.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Update;

import com.google.common.util.concurrent.ListenableFuture;

public interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    ListenableFuture<Long> insert(T obj);//返回值为插入数据的自增id

    @Delete
    ListenableFuture<Integer> delete(T obj);//泛型传入单个对象为单个删除，成功返回1，失败返回0

    @Update
    ListenableFuture<Integer> update(T obj);  //返回 修改的条数

}
