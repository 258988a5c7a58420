/*
 * Keeps one process-wide SQLite helper for the "saj_sn_db" database through double-checked locking
 * on a volatile field. On first creation it builds the DeviceSnBean table. On a version change it
 * drops that table and rebuilds it, so stored serials are lost on upgrade.
 */
package com.norverio.localconnection.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

class LocalRecordDBHelper2 extends OrmLiteSqliteOpenHelper {
    public static volatile LocalRecordDBHelper2 instance = null;
    private static final String DB_NAME = "saj_sn_db";
    private static final int DB_VERSION = 1;

    public LocalRecordDBHelper2(Context context) {
        super(context, DB_NAME, null, DB_VERSION);

    }

    /**
     * Passing the application context keeps the singleton from holding onto an activity. The
     * second null check inside the lock stops two threads from each creating a helper.
     */
    public static LocalRecordDBHelper2 getInstance(Context context) {

        if (instance == null) {
            synchronized (LocalRecordDBHelper2.class) {
                if (instance == null) {
                    instance = new LocalRecordDBHelper2(context.getApplicationContext());
                }
            }
        }
        return instance;

    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DeviceSnBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * dropTable with true ignores errors such as a missing table, and calling onCreate afterwards
     * recreates the table empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            TableUtils.dropTable(connectionSource, DeviceSnBean.class, true);
            onCreate(database, connectionSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
