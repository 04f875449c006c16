/*
 * Implements HistoryRecordsDao over a RoomDatabase passed in at construction. Writes go through
 * adapters and shared statements built in the constructor, and each runs inside an explicit
 * transaction in a callable wrapped as a ListenableFuture. Reads acquire a RoomSQLiteQuery and
 * bind its arguments. They then either run once through a cancellable future, or back a LiveData
 * from the invalidation tracker that re-runs the query when HistoryRecords changes. Every cursor
 * is closed in a finally block, and each row maps columns 0 to 2 to recordID, timeStamp and
 * record.
 */
package com.mg.app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.app.db.dao.HistoryRecordBean.FavoriteRecordRow;
import com.mg.aibkzj.network.bean.HistoryRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HistoryRecordsDaoImpl implements HistoryRecordsDao {
   /**
    * Database that every statement, transaction and invalidation-tracker LiveData of this DAO runs
    * against.
    */
   private final RoomDatabase db;

   /**
    * Reused by insert; binds all three columns of the entity.
    */
   private final EntityInsertionAdapter<HistoryRecords> insertAdapter;

   /**
    * Deletes by recordID alone, so only the key of the passed entity matters.
    */
   private final EntityDeletionOrUpdateAdapter<HistoryRecords> deleteAdapter;

   /**
    * Rewrites all three columns of the row whose recordID matches the entity.
    */
   private final EntityDeletionOrUpdateAdapter<HistoryRecords> updateAdapter;

   /**
    * Shared statements reused across calls; each use must acquire the statement and later release
    * it.
    */
   private final SharedSQLiteStatement deleteByIdStatement;

   private final SharedSQLiteStatement deleteAllStatement;

   public HistoryRecordsDaoImpl(RoomDatabase __db) {
      this.db = __db;
      this.insertAdapter = new EntityInsertionAdapter<HistoryRecords>(__db) {
         @Override
         public String createQuery() {
            // nullif turns a recordID of 0 into NULL, so an entity that has no id yet is inserted
            // without one. OR REPLACE overwrites a row whose key already exists instead of
            // failing.
            return "INSERT OR REPLACE INTO `HistoryRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, HistoryRecords entity) {
            statement.bindLong(1, entity.recordID);
            statement.bindLong(2, entity.timeStamp);
            if (entity.record == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.record);
            }
         }
      };
      this.deleteAdapter = new EntityDeletionOrUpdateAdapter<HistoryRecords>(__db) {
         @Override
         public String createQuery() {
            return "DELETE FROM `HistoryRecords` WHERE `recordID` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, HistoryRecords entity) {
            statement.bindLong(1, entity.recordID);
         }
      };
      this.updateAdapter = new EntityDeletionOrUpdateAdapter<HistoryRecords>(__db) {
         @Override
         public String createQuery() {
            // The recordID is bound twice: parameter 1 sets the column and parameter 4 picks the
            // row. With the same value in both, the key itself never changes.
            return "UPDATE OR ABORT `HistoryRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
         }

         @Override
         public void bind(SupportSQLiteStatement statement, HistoryRecords entity) {
            statement.bindLong(1, entity.recordID);
            statement.bindLong(2, entity.timeStamp);
            if (entity.record == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.record);
            }

            statement.bindLong(4, entity.recordID);
         }
      };
      this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "delete from HistoryRecords where recordID = ?";
         }
      };
      this.deleteAllStatement = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            return "delete from HistoryRecords";
         }
      };
   }

   /**
    * No type converters are needed, because every bound and read value is a long or a string.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }

   @Override
   public ListenableFuture<Boolean> existsByRecord(final String record) {
      // The statement is passed with a true release flag to createListenableFuture, so the future
      // releases it once the query is done.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select exists (select 1 from HistoryRecords where record = ?)", 1);
      int _argIndex = 1;
      // A null record still binds, but record = NULL is never true in SQL, so EXISTS gives 0 and
      // the result is false.
      if (record == null) {
         _statement.bindNull(_argIndex);
      } else {
         _statement.bindString(_argIndex, record);
      }

      // The signal goes to both the query and the future, so cancelling the future can abort a
      // running query.
      final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
      return androidx.room.guava.GuavaRoom.createListenableFuture(this.db, false, new Callable<Boolean>() {
         @Override
         public Boolean call() throws Exception {
            final Cursor _cursor = androidx.room.util.DBUtil.query(HistoryRecordsDaoImpl.this.db, _statement, false, _cancellationSignal);
            try {
               final Boolean _result;
               // EXISTS yields one row holding 0 or 1, and 1 maps to true. The null branches cover
               // only a missing row or a NULL column.
               if (_cursor.moveToFirst()) {
                  final Integer _tmp;
                  if (_cursor.isNull(0)) {
                     _tmp = null;
                  } else {
                     _tmp = _cursor.getInt(0);
                  }
                  if (_tmp == null) {
                     _result = null;
                  } else {
                     _result = _tmp != 0;
                  }
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
            }
         }
      }, _statement, true, _cancellationSignal);
   }

   @Override
   public LiveData<FavoriteRecordRow> getRecordById(final long recordID) {
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select recordID, timeStamp, record from HistoryRecords where recordID = ?", 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, recordID);
      // The LiveData re-runs this callable whenever HistoryRecords is invalidated and reuses the
      // same bound statement each time. That is why the statement is released in finalize rather
      // than after the query.
      return this.db.getInvalidationTracker().createLiveData(new String[] {"HistoryRecords"}, false, new Callable<FavoriteRecordRow>() {
         @Override
         public FavoriteRecordRow call() throws Exception {
            final Cursor _cursor = androidx.room.util.DBUtil.query(HistoryRecordsDaoImpl.this.db, _statement, false, null);
            try {
               final FavoriteRecordRow _result;
               // When no row has the id, the LiveData value is null rather than an empty row.
               if (_cursor.moveToFirst()) {
                  _result = new FavoriteRecordRow();
                  _result.recordID = _cursor.getInt(0);
                  _result.timeStamp = _cursor.getLong(1);
                  if (_cursor.isNull(2)) {
                     _result.record = null;
                  } else {
                     _result.record = _cursor.getString(2);
                  }
               } else {
                  _result = null;
               }
               return _result;
            } finally {
               _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            _statement.release();
          }
      });
   }

   @Override
   public LiveData<List<FavoriteRecordRow>> queryRecordsOffset(final long start, final long queryQuantity) {
      // Arguments are bound in SQL order, count first and then offset. Start 20 with queryQuantity
      // 10 returns the 21st to 30th newest rows.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ? offset ?", 2);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, queryQuantity);
      _argIndex = 2;
      _statement.bindLong(_argIndex, start);
      return this.db.getInvalidationTracker().createLiveData(new String[] {"HistoryRecords"}, false, new Callable<List<FavoriteRecordRow>>() {
         @Override
         public List<FavoriteRecordRow> call() throws Exception {
            final Cursor _cursor = androidx.room.util.DBUtil.query(HistoryRecordsDaoImpl.this.db, _statement, false, null);
            try {
               // Sized from the cursor's row count, so the list does not need to grow while it
               // fills.
               final List<FavoriteRecordRow> _result = new ArrayList<FavoriteRecordRow>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final FavoriteRecordRow _item;
                  _item = new FavoriteRecordRow();
                  _item.recordID = _cursor.getInt(0);
                  _item.timeStamp = _cursor.getLong(1);
                  if (_cursor.isNull(2)) {
                     _item.record = null;
                  } else {
                     _item.record = _cursor.getString(2);
                  }
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
          }

          // Runs when the callable is garbage collected, once the LiveData no longer holds it, and
          // only then returns the statement to Room's pool.
          @Override
          protected void finalize() {
            _statement.release();
          }
      });
   }

   @Override
   public LiveData<List<FavoriteRecordRow>> queryRecordsRange(final long start, final long queryQuantity) {
      // In LIMIT ?, ? SQLite treats the first value as the offset, so start binds first. The same
      // arguments give the same rows as queryRecordsOffset.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?, ?", 2);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, start);
      _argIndex = 2;
      _statement.bindLong(_argIndex, queryQuantity);
      return this.db.getInvalidationTracker().createLiveData(new String[] {"HistoryRecords"}, false, new Callable<List<FavoriteRecordRow>>() {
         @Override
         public List<FavoriteRecordRow> call() throws Exception {
            final Cursor _cursor = androidx.room.util.DBUtil.query(HistoryRecordsDaoImpl.this.db, _statement, false, null);
            try {
               final List<FavoriteRecordRow> _result = new ArrayList<FavoriteRecordRow>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final FavoriteRecordRow _item;
                  _item = new FavoriteRecordRow();
                  _item.recordID = _cursor.getInt(0);
                  _item.timeStamp = _cursor.getLong(1);
                  if (_cursor.isNull(2)) {
                     _item.record = null;
                  } else {
                     _item.record = _cursor.getString(2);
                  }
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            _statement.release();
          }
      });
   }

   @Override
   public ListenableFuture<Long> insert(final HistoryRecords obj) {
      // The true flag marks the work as transactional, so Room runs the callable on its
      // transaction executor rather than on the caller's thread.
      return androidx.room.guava.GuavaRoom.createListenableFuture(this.db, true, new Callable<Long>() {
         @Override
         public Long call() throws Exception {
            // All writes here share this transaction pattern. setTransactionSuccessful is reached
            // only if the statement did not throw, and endTransaction in finally then commits, or
            // rolls back after a failure.
            HistoryRecordsDaoImpl.this.db.beginTransaction();
            try {
               // Resolves to the row id SQLite reports for this insert.
               final Long _result = HistoryRecordsDaoImpl.this.insertAdapter.insertAndReturnId(obj);
               HistoryRecordsDaoImpl.this.db.setTransactionSuccessful();
               return _result;
            } finally {
               HistoryRecordsDaoImpl.this.db.endTransaction();
            }
         }
      });
   }

   @Override
   public ListenableFuture<Integer> deleteById(final long recordID) {
      return androidx.room.guava.GuavaRoom.createListenableFuture(this.db, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            // The shared statement is acquired before the transaction and released in finally
            // after the transaction ends, so it goes back to the pool even when the delete throws.
            final SupportSQLiteStatement _stmt = HistoryRecordsDaoImpl.this.deleteByIdStatement.acquire();
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, recordID);
            HistoryRecordsDaoImpl.this.db.beginTransaction();
            try {
               // Number of rows deleted, which is 0 when no row has this id.
               final Integer _result = _stmt.executeUpdateDelete();
               HistoryRecordsDaoImpl.this.db.setTransactionSuccessful();
               return _result;
            } finally {
               HistoryRecordsDaoImpl.this.db.endTransaction();
               HistoryRecordsDaoImpl.this.deleteByIdStatement.release(_stmt);
            }
         }
      });
   }

   @Override   
   public ListenableFuture<Integer> update(final HistoryRecords obj) {
      return androidx.room.guava.GuavaRoom.createListenableFuture(this.db, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            HistoryRecordsDaoImpl.this.db.beginTransaction();
            try {
               // handle runs the update and returns the number of rows changed, which is 0 when no
               // row has the entity's recordID.
               final Integer _result = HistoryRecordsDaoImpl.this.updateAdapter.handle(obj);
               HistoryRecordsDaoImpl.this.db.setTransactionSuccessful();
               return _result;
            } finally {
               HistoryRecordsDaoImpl.this.db.endTransaction();
            }
         }
      });
   }

   @Override
   public LiveData<List<FavoriteRecordRow>> queryAllRecords() {
      // No arguments, so the query has zero slots. Without an ORDER BY, rows come back in whatever
      // order SQLite returns them.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select recordID, timeStamp, record from HistoryRecords", 0);
      return this.db.getInvalidationTracker().createLiveData(new String[] {"HistoryRecords"}, false, new Callable<List<FavoriteRecordRow>>() {
         @Override
         public List<FavoriteRecordRow> call() throws Exception {
            final Cursor _cursor = androidx.room.util.DBUtil.query(HistoryRecordsDaoImpl.this.db, _statement, false, null);
            try {
               final List<FavoriteRecordRow> _result = new ArrayList<FavoriteRecordRow>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final FavoriteRecordRow _item;
                  _item = new FavoriteRecordRow();
                  _item.recordID = _cursor.getInt(0);
                  _item.timeStamp = _cursor.getLong(1);
                  if (_cursor.isNull(2)) {
                     _item.record = null;
                  } else {
                     _item.record = _cursor.getString(2);
                  }
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            _statement.release();
          }
      });
   }

   @Override
   public ListenableFuture<Integer> deleteAll() {
      return androidx.room.guava.GuavaRoom.createListenableFuture(this.db, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            // With no WHERE clause every row is removed, and an empty table yields 0.
            final SupportSQLiteStatement _stmt = HistoryRecordsDaoImpl.this.deleteAllStatement.acquire();
            HistoryRecordsDaoImpl.this.db.beginTransaction();
            try {
               final Integer _result = _stmt.executeUpdateDelete();
               HistoryRecordsDaoImpl.this.db.setTransactionSuccessful();
               return _result;
            } finally {
               HistoryRecordsDaoImpl.this.db.endTransaction();
               HistoryRecordsDaoImpl.this.deleteAllStatement.release(_stmt);
            }
         }
      });
   }

   @Override
   public ListenableFuture<Integer> delete(final HistoryRecords obj) {
      return androidx.room.guava.GuavaRoom.createListenableFuture(this.db, true, new Callable<Integer>() {
         @Override
         public Integer call() throws Exception {
            HistoryRecordsDaoImpl.this.db.beginTransaction();
            try {
               // Only the entity's recordID is bound, so its other fields need not match the
               // stored row.
               final Integer _result = HistoryRecordsDaoImpl.this.deleteAdapter.handle(obj);
               HistoryRecordsDaoImpl.this.db.setTransactionSuccessful();
               return _result;
            } finally {
               HistoryRecordsDaoImpl.this.db.endTransaction();
            }
         }
      });
   }

   @Override
   public LiveData<List<FavoriteRecordRow>> queryRecordsLimit(final long queryQuantity) {
      // Returns only the newest queryQuantity rows by timeStamp. A count of 0 gives an empty list,
      // and a negative count lifts the limit in SQLite.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select recordID, timeStamp, record from HistoryRecords order by timeStamp desc limit ?", 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, queryQuantity);
      return this.db.getInvalidationTracker().createLiveData(new String[] {"HistoryRecords"}, false, new Callable<List<FavoriteRecordRow>>() {
         @Override
         public List<FavoriteRecordRow> call() throws Exception {
            final Cursor _cursor = androidx.room.util.DBUtil.query(HistoryRecordsDaoImpl.this.db, _statement, false, null);
            try {
               final List<FavoriteRecordRow> _result = new ArrayList<FavoriteRecordRow>(_cursor.getCount());
               while (_cursor.moveToNext()) {
                  final FavoriteRecordRow _item;
                  _item = new FavoriteRecordRow();
                  _item.recordID = _cursor.getInt(0);
                  _item.timeStamp = _cursor.getLong(1);
                  if (_cursor.isNull(2)) {
                     _item.record = null;
                  } else {
                     _item.record = _cursor.getString(2);
                  }
                  _result.add(_item);
               }
               return _result;
            } finally {
               _cursor.close();
            }
          }

          @Override
          protected void finalize() {
            _statement.release();
          }
      });
   }
}
