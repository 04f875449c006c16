/*
 * Data access for the FavoriteRecords table, built on Room. The constructor creates three
 * statement adapters that turn a FavoriteRecords object into bound INSERT, DELETE and UPDATE
 * statements, and the write methods run these inside a transaction and return a ListenableFuture.
 * The list queries share one cursor-to-row mapping and return LiveData, which the invalidation
 * tracker re-runs whenever FavoriteRecords changes, so observers get fresh rows after writes made
 * through this database. existsByRecord is a one-shot query whose future can be cancelled.
 */
package com.mg.app.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.guava.GuavaRoom;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.common.util.concurrent.ListenableFuture;
import com.mg.aibkzj.network.bean.FavoriteRecords;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteRecordsDaoImpl implements FavoriteRecordsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FavoriteRecords> __insertionAdapterOfFavoriteRecords;

  private final EntityDeletionOrUpdateAdapter<FavoriteRecords> __deletionAdapterOfFavoriteRecords;

  private final EntityDeletionOrUpdateAdapter<FavoriteRecords> __updateAdapterOfFavoriteRecords;

  public FavoriteRecordsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteRecords = new EntityInsertionAdapter<FavoriteRecords>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a recordID of 0 into NULL, so when recordID is the table's INTEGER PRIMARY
        // KEY, SQLite assigns a fresh rowid to an object whose id was left at 0. OR REPLACE makes
        // a row that clashes on a unique key be overwritten instead of failing.
        return "INSERT OR REPLACE INTO `FavoriteRecords` (`recordID`,`timeStamp`,`record`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRecords value) {
        stmt.bindLong(1, value.recordID);
        stmt.bindLong(2, value.timeStamp);
        // record may be null, so it is bound explicitly as SQL NULL rather than as a string.
        if (value.record == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.record);
        }
      }
    };
    this.__deletionAdapterOfFavoriteRecords = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by recordID; the object's other fields play no part in a delete.
        return "DELETE FROM `FavoriteRecords` WHERE `recordID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRecords value) {
        stmt.bindLong(1, value.recordID);
      }
    };
    this.__updateAdapterOfFavoriteRecords = new EntityDeletionOrUpdateAdapter<FavoriteRecords>(__db) {
      @Override
      public String createQuery() {
        // Placeholder 4 repeats recordID in the WHERE clause, so the row is found by its id and
        // every column, including record, is overwritten from the object. OR ABORT makes a
        // constraint clash fail the statement instead of replacing rows.
        return "UPDATE OR ABORT `FavoriteRecords` SET `recordID` = ?,`timeStamp` = ?,`record` = ? WHERE `recordID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteRecords value) {
        stmt.bindLong(1, value.recordID);
        stmt.bindLong(2, value.timeStamp);
        if (value.record == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.record);
        }
        stmt.bindLong(4, value.recordID);
      }
    };
  }

  /**
   * Empty because no column of this table needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryRecordsOffset(final long start,
      final long queryQuantity) {
    // Bind order follows the SQL text, with limit first and offset second, so queryQuantity goes
    // to 1 and start to 2. For example, start 20 and queryQuantity 10 yield the 21st to 30th
    // newest rows.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    // The callable runs again each time FavoriteRecords is invalidated; false means it is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<HistoryRecordBean.FavoriteRecordRow>>() {
      @Override
      public List<HistoryRecordBean.FavoriteRecordRow> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          // Columns map by position: 0 is recordID (read as int), 1 is timeStamp and 2 is record,
          // which keeps a SQL NULL as null. An empty result gives an empty list, not null.
          final List<HistoryRecordBean.FavoriteRecordRow> _result = new ArrayList<HistoryRecordBean.FavoriteRecordRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecordBean.FavoriteRecordRow _item;
            _item = new HistoryRecordBean.FavoriteRecordRow();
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

      // The pooled statement stays bound for every re-run of the query and goes back to the pool
      // only when this callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ListenableFuture<Integer> update(final FavoriteRecords favoriteRecords) {
    // The true flag runs the work on the database's transaction executor, off the calling thread.
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // setTransactionSuccessful must come before endTransaction. If handle throws, that call is
        // skipped and endTransaction rolls the update back.
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is 0 when no row has this recordID.
          final int _result = __updateAdapterOfFavoriteRecords.handle(favoriteRecords);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryRecordsRange(final long start,
      final long queryQuantity) {
    // In SQLite, "limit a, b" means offset a and then count b, so start binds first and
    // queryQuantity second. With the same arguments this returns the same rows as
    // queryRecordsOffset.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?, ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, queryQuantity);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<HistoryRecordBean.FavoriteRecordRow>>() {
      @Override
      public List<HistoryRecordBean.FavoriteRecordRow> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final List<HistoryRecordBean.FavoriteRecordRow> _result = new ArrayList<HistoryRecordBean.FavoriteRecordRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecordBean.FavoriteRecordRow _item;
            _item = new HistoryRecordBean.FavoriteRecordRow();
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
  public LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryAllRecords() {
    // There is no order by here, so rows come in whatever order SQLite reads them, not by
    // timeStamp.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<HistoryRecordBean.FavoriteRecordRow>>() {
      @Override
      public List<HistoryRecordBean.FavoriteRecordRow> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final List<HistoryRecordBean.FavoriteRecordRow> _result = new ArrayList<HistoryRecordBean.FavoriteRecordRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecordBean.FavoriteRecordRow _item;
            _item = new HistoryRecordBean.FavoriteRecordRow();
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
  public ListenableFuture<Integer> delete(final FavoriteRecords favoriteRecords) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the count of deleted rows, which is 0 if no row matches recordID.
          final int _result = __deletionAdapterOfFavoriteRecords.handle(favoriteRecords);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public ListenableFuture<Long> insert(final FavoriteRecords favoriteRecords) {
    return GuavaRoom.createListenableFuture(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the rowid of the inserted or replacing row.
          final long _result = __insertionAdapterOfFavoriteRecords.insertAndReturnId(favoriteRecords);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public LiveData<List<HistoryRecordBean.FavoriteRecordRow>> queryRecordsLimit(final long queryQuantity) {
    // Newest first, so a queryQuantity of 5 gives the five rows with the largest timeStamp values.
    final String _sql = "select recordID, timeStamp, record from FavoriteRecords order by timeStamp desc limit ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, queryQuantity);
    return __db.getInvalidationTracker().createLiveData(new String[]{"FavoriteRecords"}, false, new Callable<List<HistoryRecordBean.FavoriteRecordRow>>() {
      @Override
      public List<HistoryRecordBean.FavoriteRecordRow> call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
          final List<HistoryRecordBean.FavoriteRecordRow> _result = new ArrayList<HistoryRecordBean.FavoriteRecordRow>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryRecordBean.FavoriteRecordRow _item;
            _item = new HistoryRecordBean.FavoriteRecordRow();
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
  public ListenableFuture<Boolean> existsByRecord(final String record) {
    // EXISTS always yields one row holding 1 or 0. A null record binds NULL, and because record =
    // NULL is never true, the answer is then false.
    final String _sql = "select exists (select 1 from FavoriteRecords where record = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (record == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, record);
    }
    // The signal lets cancelling the returned future stop a query that is already running.
    final CancellationSignal _cancellationSignal = androidx.room.util.DBUtil.createCancellationSignal();
    // false runs the query outside a transaction; the trailing true releases the statement once
    // the future completes.
    return GuavaRoom.createListenableFuture(__db, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // 0 maps to false and any other value to true.
            _result = _tmp == null ? null : _tmp != 0;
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
}
