/*
 * Reads and writes WriteInfo records in the WriteData table through the shared WriteDbHelper. Each
 * method opens a database, runs one query or change, and closes it before returning, so no
 * connection is held between calls. Errors are caught inside each method: queries return whatever
 * rows were read, insert reports failure as false, and the other changes return nothing.
 */
package com.mg.app.manager;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.mg.aibkzj.manager.bean.WriteInfo;

import java.util.ArrayList;
import java.util.List;

public class WriteDataManager {
    private static WriteDataManager instance;
    /**
     * Taken from the WriteDbHelper singleton, so every manager, including one rebuilt after
     * clearInstance, shares one helper.
     */
    WriteDbHelper dbHelper = WriteDbHelper.getInstance();

    public static synchronized WriteDataManager getInstance() {
        if (instance == null) {
            instance = new WriteDataManager();
        }
        return instance;
    }

    public void clearInstance() {
        // The next getInstance call then builds a fresh manager.
        instance = null;
    }

    /**
     * 查询全部
     */
    public List<WriteInfo> queryAll() {
        List<WriteInfo> camaras = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            try {
                // IDs autoincrement, so descending ID order lists the newest rows first.
                cursor = db.rawQuery("SELECT * FROM WriteData order by ID DESC", null);
                while (cursor != null && cursor.moveToNext()) {
                    WriteInfo sub = new WriteInfo();
                    // Columns are looked up by name, so their order in the table does not matter
                    // here.
                    sub.ID = cursor.getInt(cursor.getColumnIndex("ID"));
                    sub.type = cursor.getInt(cursor.getColumnIndex("type"));
                    sub.size = cursor.getInt(cursor.getColumnIndex("size"));
                    sub.title = cursor.getString(cursor.getColumnIndex("title"));
                    sub.time = cursor.getString(cursor.getColumnIndex("time"));
                    sub.question_title = cursor.getString(cursor.getColumnIndex("question_title"));
                    sub.question = cursor.getString(cursor.getColumnIndex("question"));
                    sub.answer = cursor.getString(cursor.getColumnIndex("answer"));
                    camaras.add(sub);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        // Closing runs after both try blocks, so it also happens when the query failed partway,
        // leaving a partial or empty list.
        try {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception e1) {
        }
        return camaras;
    }

    //根据type查询
    public List<WriteInfo> queryByType(String type) {
        List<WriteInfo> camaras = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            try {
                // The type is bound as an argument rather than joined into the SQL; rows come back
                // in the table's default order.
                cursor = db.rawQuery("SELECT * FROM WriteData where type = ?", new String[]{type});
                while (cursor != null && cursor.moveToNext()) {
                    WriteInfo sub = new WriteInfo();
                    sub.ID = cursor.getInt(cursor.getColumnIndex("ID"));
                    sub.type = cursor.getInt(cursor.getColumnIndex("type"));
                    sub.size = cursor.getInt(cursor.getColumnIndex("size"));
                    sub.title = cursor.getString(cursor.getColumnIndex("title"));
                    sub.time = cursor.getString(cursor.getColumnIndex("time"));
                    sub.question_title = cursor.getString(cursor.getColumnIndex("question_title"));
                    sub.question = cursor.getString(cursor.getColumnIndex("question"));
                    sub.answer = cursor.getString(cursor.getColumnIndex("answer"));
                    camaras.add(sub);
                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        }
        try {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        } catch (Exception e1) {
        }
        return camaras;
    }

    /**
     * 插入单个
     *
     * @param write
     * @return false when the row was not written
     */
    public boolean insert(WriteInfo write) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            //声明ContentValues存储器
            ContentValues contentValues = new ContentValues();
            // ID is left out so SQLite assigns the next autoincrement value.
            contentValues.put("type", write.type);
            contentValues.put("title", write.title);
            contentValues.put("time", write.time);
            contentValues.put("question_title", write.question_title);
            contentValues.put("question", write.question);
            contentValues.put("answer", write.answer);
            contentValues.put("size", write.size);
            // SQLiteDatabase.insert returns -1 when the row was not written, which maps to false.
            return db.insert("WriteData", null, contentValues) != -1;
        } catch (Exception ex) {
            return false;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * 删除所有
     *
     */
    public void deleteAll() {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            String cmd = "delete from WriteData";
            // Removes every row but keeps the table, so later inserts still work.
            db.execSQL(cmd);
        } catch (Exception ex) {
        } finally {
            db.close();
        }
    }

    /**
     * 更新数据
     *
     */
    public void update(WriteInfo write) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("ID", write.ID);
            contentValues.put("type", write.type);
            contentValues.put("title", write.title);
            contentValues.put("time", write.time);
            contentValues.put("question_title", write.question_title);
            contentValues.put("question", write.question);
            contentValues.put("answer", write.answer);
            contentValues.put("size", write.size);
            // Matches on ID alone, so only the row with write.ID changes; putting ID in the values
            // rewrites it with the same number.
            db.update("WriteData", contentValues, "ID=" + write.ID, null);
        } catch (Exception ex) {
        } finally {
            db.close();
        }
    }

    /**
     * 删除单个
     *
     */
    public void delete(WriteInfo write) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            // Removes at most one row, since ID is the primary key.
            db.delete("WriteData", "ID=" + write.ID, null);
        } catch (Exception ex) {
        } finally {
            db.close();
        }
    }
}
