/*
 * Manages the local SQLite database ride.db at schema version 33, which holds announcements, two
 * order-track tables and two place-search history tables. A new install runs onCreate, which
 * builds every table with its current columns. An existing database runs onUpgrade, which applies
 * each pending step in ascending version order so an older file ends up with the same columns.
 * Every statement goes through execSqlSafely, so a failing statement is logged and the remaining
 * steps still run.
 */
package com.peltelin.driver.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;
import android.util.Log;

import com.peltelin.driver.sdk.log.DriverLogger;

class RideDbHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "ride.db";
    /**
     * These are schema version thresholds: onUpgrade runs a step only when the stored version is
     * below that step's threshold.
     */
    private static final int VERSION_1 = 1;
    private static final int VERSION_4 = 4;
    private static final int VERSION_22 = 22;
    private static final int VERSION_26 = 26;
    private static final int VERSION_27 = 27;
    private static final int VERSION_28 = 28;
    private static final int VERSION_29 = 29;
    private static final int VERSION_30 = 30;
    private static final int VERSION_31 = 31;
    private static final int VERSION_32 = 32;
    private static final int VERSION_33 = 33;
    private static final int VERSION_33B = 33;

    public static final String TABLE_ANNOUNCE = "tbl_announce";
    // 订单轨迹
    public static final String TABLE_ORDER_TRACK = "tbl_order_track";
    // 订单N状态轨迹
    public static final String TABLE_ORDER_TRACK_N = "tbl_order_track_n";
    // 地址搜索历史
    public static final String TABLE_POI_HISTORY = "tbl_poi_history";
    // 热力图地址搜索历史
    public static final String TABLE_HOT_MAP_POI_HISTORY = "hot_map_poi_history";
    /**
     * This is the new-install form of the announce table. It already holds read_flag, bc_type,
     * h5_txt, msg_id and extend_value, which onUpgrade adds one at a time to older files, so both
     * paths end with the same columns.
     */
    private static final String SQL_CREATE_ANNOUNCE = "CREATE TABLE IF NOT EXISTS tbl_announce(_id INTEGER PRIMARY KEY AUTOINCREMENT,did TEXT, type INTEGER DEFAULT 0,portal_type INTEGER DEFAULT -1,push_time INT8,expire_time INT8,read INTEGER DEFAULT 0,data TEXT NOT NULL,read_flag INTEGER DEFAULT 0,bc_type INTEGER DEFAULT 0,h5_txt TEXT, msg_id TEXT, extend_value TEXT );";
    /**
     * Joins the shared track columns to the extra columns that each track table appends.
     */
    private static final String COLUMN_SEPARATOR = " , ";
    /**
     * Columns common to both track tables; each CREATE below appends its own extra columns through
     * COLUMN_SEPARATOR.
     */
    private static final String SQL_ORDER_TRACK_COLUMNS = "_id INTEGER PRIMARY KEY AUTOINCREMENT," + "track_id TEXT, driver_id TEXT, upload_id TEXT DEFAULT -1, lat DOUBLE, " + "lng DOUBLE, gps_time LONG, speed FLOAT, accuracy FLOAT, direction FLOAT, " + "gps_type TEXT, ax FLOAT, ay FLOAT, az FLOAT , o_y FLOAT, o_r FLOAT, o_p FLOAT";

    /**
     * Track-N table without status and map_extra_message_data. The upgrade path creates this form,
     * and the later VERSION_32 and VERSION_33 steps add those two columns, so an upgraded table
     * matches SQL_CREATE_ORDER_TRACK_N.
     */
    private static final String SQL_CREATE_ORDER_TRACK_N_LEGACY = "CREATE TABLE IF NOT EXISTS " + "tbl_order_track_n" + "(" + SQL_ORDER_TRACK_COLUMNS + ");";
    private static final String SQL_CREATE_ORDER_TRACK = "CREATE TABLE IF NOT EXISTS " + "tbl_order_track" + "(" + SQL_ORDER_TRACK_COLUMNS + COLUMN_SEPARATOR + "f_upload INTEGER);";
    private static final String SQL_CREATE_ORDER_TRACK_N = "CREATE TABLE IF NOT EXISTS " + "tbl_order_track_n" + "(" + SQL_ORDER_TRACK_COLUMNS + COLUMN_SEPARATOR + "status INTEGER default 0,map_extra_message_data BLOB);";

    public static final String SQL_CREATE_POI_HISTORY = "CREATE TABLE IF NOT EXISTS " + TABLE_POI_HISTORY + "(" + PoiHistoryColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + PoiHistoryColumns.CO_TYPE + " INTEGER DEFAULT 0," + PoiHistoryColumns.POI_CITY + " TEXT," + PoiHistoryColumns.POI_NAME + " TEXT," + PoiHistoryColumns.LONGITUDE + " DOUBLE DEFAULT 0," + PoiHistoryColumns.LATITUDE + " DOUBLE DEFAULT 0," + PoiHistoryColumns.POI_ADDRESS + " TEXT" + ");";

    /**
     * Same columns as the POI history table under a separate table name; both use the
     * PoiHistoryColumns names.
     */
    public static final String SQL_CREATE_HOT_MAP_POI_HISTORY = "CREATE TABLE IF NOT EXISTS " + TABLE_HOT_MAP_POI_HISTORY
            + "(" + PoiHistoryColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + PoiHistoryColumns.CO_TYPE + " INTEGER DEFAULT 0,"
            + PoiHistoryColumns.POI_CITY + " TEXT,"
            + PoiHistoryColumns.POI_NAME + " TEXT,"
            + PoiHistoryColumns.LONGITUDE + " DOUBLE DEFAULT 0,"
            + PoiHistoryColumns.LATITUDE + " DOUBLE DEFAULT 0,"
            + PoiHistoryColumns.POI_ADDRESS + " TEXT" + ");";

    /**
     * this is a safe encapsulation while executing sql statement,
     * failures are logged instead of thrown.
     */
    private static void execSqlSafely(SQLiteDatabase db, String sql, Object... bindArgs) {
        // Exceptions are logged with their stack trace and not rethrown, so callers get no signal
        // of failure. An upgrade ALTER that fails, for example on a column that already exists,
        // only logs, and the next step still runs.
        try {
            db.execSQL(sql, bindArgs);
        } catch (Exception e) {
            DriverLogger.getInstance().error(Log.getStackTraceString(e));
        }
    }

    public RideDbHelper(Context context) {
        // Passing VERSION_33 makes the framework call onCreate for a new file and onUpgrade when
        // the stored version is lower.
        super(context, DATABASE_NAME, null, VERSION_33);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all five tables and rebuilds them, then returns early so no incremental step runs
        // against the fresh tables.
        if (oldVersion < VERSION_1) {
            dropTables(db);
            onCreate(db);
            return;
        }

        // The steps are separate ifs, not else-if, so an old database runs every later step as
        // well. For example, from version 28 it runs the 29, 31, 32 and 33 steps in that order: it
        // creates the track-N table in legacy form, then adds status, then adds
        // map_extra_message_data.
        if (oldVersion < VERSION_4) {
            execSqlSafely(db, "ALTER TABLE tbl_announce ADD read_flag INTEGER default 0");
        }

        if (oldVersion < VERSION_22) {
            execSqlSafely(db, "ALTER TABLE tbl_announce ADD bc_type INTEGER default 0");
            execSqlSafely(db, "ALTER TABLE tbl_announce ADD h5_txt TEXT");
        }
        if (oldVersion < VERSION_26) {
            execSqlSafely(db, "ALTER TABLE tbl_announce ADD msg_id TEXT");
        }
        if (oldVersion < VERSION_27) {
            execSqlSafely(db, "ALTER TABLE tbl_announce ADD extend_value TEXT");
        }
        if (oldVersion < VERSION_28) {
            execSqlSafely(db, SQL_CREATE_POI_HISTORY);
        }
        if (oldVersion < VERSION_29) {
            execSqlSafely(db, SQL_CREATE_ORDER_TRACK_N_LEGACY);
        }
        if (oldVersion < VERSION_31) {
            execSqlSafely(db, SQL_CREATE_HOT_MAP_POI_HISTORY);
        }
        if (oldVersion < VERSION_32) {
            // Must run after the VERSION_29 step, because it alters the table that step creates.
            execSqlSafely(db, "ALTER TABLE tbl_order_track_n ADD status  INTEGER default 0");
        }
        if (oldVersion < VERSION_33) {
            execSqlSafely(db, "ALTER TABLE tbl_order_track_n ADD map_extra_message_data  BLOB");
        }
    }

    /**
     * Uses the full current schemas, so a new database needs none of the ALTER steps.
     */
    private void createTables(SQLiteDatabase db) {
        execSqlSafely(db, SQL_CREATE_ANNOUNCE);
        execSqlSafely(db, SQL_CREATE_ORDER_TRACK);
        execSqlSafely(db, SQL_CREATE_ORDER_TRACK_N);
        execSqlSafely(db, SQL_CREATE_POI_HISTORY);
        execSqlSafely(db, SQL_CREATE_HOT_MAP_POI_HISTORY);
    }

    private void dropTables(SQLiteDatabase db) {
        execSqlSafely(db, "DROP TABLE IF EXISTS " + TABLE_ANNOUNCE);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + TABLE_ORDER_TRACK);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + TABLE_ORDER_TRACK_N);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + TABLE_POI_HISTORY);
        execSqlSafely(db, "DROP TABLE IF EXISTS " + TABLE_HOT_MAP_POI_HISTORY);
    }

    public interface PoiHistoryColumns extends BaseColumns {
        String CO_TYPE = "coType";
        String POI_CITY = "poiCity";
        String POI_NAME = "poiName";
        String LONGITUDE = "longitude";
        String LATITUDE = "latitude";
        String POI_ADDRESS = "poiAddress";
    }
}
