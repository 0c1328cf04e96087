/*
 * Persists a single integer setting, interval, in row _id 1 of a private SQLite table. The
 * constructor runs once via getInstance, creates the table, and inserts that row with the value 15
 * if it is missing. Both update and getinterval always address _id 1, opening and closing the
 * database on each call.
 */
package net.torvifen.rnd.iotgateway.SQliteDataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DeviceDBManager {
    static final String DB_DEVICE = "Device.DB";
    static final String TABLE_DEVICE = "Device";
    static final int DB_VERSION = 1;

    private static DeviceDBManager mdeviceDBManager = null;
    Context mContext = null;
    private SQLiteDatabase mDatabase = null;


    private DeviceDBManager(Context context) {
        mContext = context;
        mDatabase = context.openOrCreateDatabase(DB_DEVICE, Context.MODE_PRIVATE, null);
        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_DEVICE +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, interval INTEGER);");

        String sql = "select * from " + TABLE_DEVICE + " where _id = 1;";
        Cursor result = mDatabase.rawQuery(sql, null);

        // The row is inserted only when row 1 is absent, so a stored interval survives restarts.
        if (!result.moveToFirst()) { //해당 데이터가 없으면 추가

            ContentValues addRowValue = new ContentValues();
            addRowValue.put("interval", 15);
            mDatabase.insert(TABLE_DEVICE, null, addRowValue);
        }
        result.close();
        mDatabase.close();
    }

    public static DeviceDBManager getInstance(Context context) {
        if (mdeviceDBManager == null) {
            mdeviceDBManager = new DeviceDBManager(context);
        }
        return mdeviceDBManager;
    }


    public void update(int interval) {
        mDatabase = mContext.openOrCreateDatabase(DB_DEVICE, Context.MODE_PRIVATE, null);
        ContentValues updateValues = new ContentValues();
        updateValues.put("interval", interval);

        // Targets row 1 only, the row the constructor guarantees to exist.
        mDatabase.update(TABLE_DEVICE, updateValues, "_id = 1", null);
        mDatabase.close();
    }


    public int getinterval() {
        mDatabase = mContext.openOrCreateDatabase(DB_DEVICE, Context.MODE_PRIVATE, null);
        // This default is returned if row 1 cannot be found, and it matches the seeded value.
        int interval = 15;
        String selectsql = "select * from " + TABLE_DEVICE + " where _id = 1;";
        Cursor c = mDatabase.rawQuery(selectsql, null);

        if (c.moveToNext()) {
            interval = c.getInt(1);
        }
        c.close();
        mDatabase.close();
        return interval;
    }

}
