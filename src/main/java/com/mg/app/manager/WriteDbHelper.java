/*
 * Opens write.db under the voice data path and creates the WriteData table when the database is
 * first made. One helper, built on the application context, is shared through getInstance.
 */
package com.mg.app.manager;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

import com.mg.aiassistant.BaseApplication;
import com.mg.aibkzj.utils.CommonConfig;

public class WriteDbHelper extends SQLiteOpenHelper {

    private static WriteDbHelper instance;
    public WriteDbHelper(@Nullable Context context) {
        // At version 1 with an empty onUpgrade, the schema comes only from createTable.
        super(context, CommonConfig.getVoiceDataPath()+"write.db", null, 1);
    }
    private void createTable(SQLiteDatabase db){
        // IF NOT EXISTS makes a repeat call leave an existing table and its rows untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS WriteData (ID INTEGER PRIMARY KEY AUTOINCREMENT,type INTEGER,title TEXT,time TEXT,question_title TEXT,question TEXT,answer TEXT,size INTEGER)");
    }
    public static synchronized WriteDbHelper getInstance() {
        if (instance == null) {
            instance = new WriteDbHelper(BaseApplication.getInstance());
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        createTable(sqLiteDatabase);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
