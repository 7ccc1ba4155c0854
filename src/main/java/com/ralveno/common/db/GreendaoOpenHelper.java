package com.ralveno.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralveno.common.db.dao.DaoMaster;

import org.greenrobot.greendao.database.Database;

/**
 * Open helper of the app database: creates all tables; a schema upgrade recreates them.
 */
public class GreendaoOpenHelper extends DaoMaster.OpenHelper {

    public GreendaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }
}
