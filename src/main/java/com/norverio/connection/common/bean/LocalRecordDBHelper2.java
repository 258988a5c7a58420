/*
 * Opens the SQLite database through ORMLite, creating the serial-number table on first open and
 * dropping and recreating it on a version change. getInstance lazily builds one shared helper with
 * double-checked locking, and DeviceSnDao uses that helper to obtain its Dao.
 */
package com.norverio.connection.common.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

class LocalRecordDBHelper2 extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "saj_sn_db";//数据库名称

    private static final int DB_VERSION = 1;//数据库版本

    /**
     * volatile makes the unsynchronized first null check see a fully built instance.
     */
    public static volatile LocalRecordDBHelper2 instance;

    public static LocalRecordDBHelper2 getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalRecordDBHelper2.class) {
                if (instance == null) {
                    // Stores the application context, not the caller's own context.
                    instance = new LocalRecordDBHelper2(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public LocalRecordDBHelper2(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, DeviceSnBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Raising DB_VERSION leads here and discards every stored serial, since the table is
            // dropped before onCreate rebuilds it empty.
            TableUtils.dropTable(connectionSource, DeviceSnBean.class, true);
            onCreate(database, connectionSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
