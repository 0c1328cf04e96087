/*
 * Stores a palette of RGB colours in a private SQLite table, one row per colour with red, green
 * and blue integers. The constructor runs once via getInstance, creates the table and, on first
 * run, inserts ten rows built index by index from the three seed arrays. After that, callers read
 * one colour by _id, read all of them, or overwrite one. Each method opens the database and closes
 * it before returning.
 */
package net.torvifen.rnd.iotgateway.SQliteDataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;

import net.torvifen.rnd.iotgateway.DataStruct.Color_Struct;

public class ColorDBManager {
    static final String DB_COLOR = "Color.DB";
    static final String TABLE_COLOR = "Color";
    static final int DB_VERSION = 1;

    /**
     * The single instance is created on the first getInstance call, and its Context is kept for
     * all later calls.
     */
    private static ColorDBManager mcolorDBManager = null;
    Context mContext = null;
    private SQLiteDatabase mDatabase = null;
    ArrayList<Integer> Red = new ArrayList<>();
    ArrayList<Integer> Green = new ArrayList<>();
    ArrayList<Integer> Blue = new ArrayList<>();
    /**
     * The seed components are read in parallel, so entry i of each array forms the colour stored
     * at _id i+1 on a fresh table. Each array has ten entries, matching the fixed loop bound of 10
     * in the constructor; a shorter array would throw there.
     */
    Integer[] redarr = {255, 0, 41, 41, 204, 255, 204, 255, 102, 0};
    Integer[] greenarr = {255, 0, 41, 204, 102, 255, 204, 0, 255, 0};
    Integer[] bluearr = {255, 0, 255, 41, 204, 102, 102, 0, 255, 255};


    private ColorDBManager(Context context) {
        mContext = context;
        addarrayList();
        mDatabase = context.openOrCreateDatabase(DB_COLOR, Context.MODE_PRIVATE, null);

        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_COLOR +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, red INTEGER,green INTEGER,blue INTEGER);");
        // An existing row 1 means seeding already happened, so a restart never adds a second set
        // of ten.
        String sql = "select * from " + TABLE_COLOR + " where _id = 1;";
        Cursor result = mDatabase.rawQuery(sql, null);

        if (!result.moveToFirst()) { //해당 데이터가 없으면 추가
            for (int i = 0; i < 10; i++) {
                ContentValues addRowValue = new ContentValues();
                addRowValue.put("red", Red.get(i));
                addRowValue.put("green", Green.get(i));
                addRowValue.put("blue", Blue.get(i));

                mDatabase.insert(TABLE_COLOR, null, addRowValue);

            }
        }
        result.close();
        mDatabase.close();
    }


    void addarrayList() {
        Red = new ArrayList<>();
        Green = new ArrayList<>();
        Blue = new ArrayList<>();
        Collections.addAll(Red, redarr);
        Collections.addAll(Green, greenarr);
        Collections.addAll(Blue, bluearr);
    }

    public static ColorDBManager getInstance(Context context) {
        if (mcolorDBManager == null) {
            mcolorDBManager = new ColorDBManager(context);
        }
        return mcolorDBManager;
    }


    /**
     * Writes all three components from color_struct into the row with this _id; an id with no row
     * leaves the table unchanged.
     */
    public void updateColor(int id, Color_Struct color_struct) {
        mDatabase = mContext.openOrCreateDatabase(DB_COLOR, Context.MODE_PRIVATE, null);
        ContentValues updateValues = new ContentValues();
        updateValues.put("red", color_struct.getRed());
        updateValues.put("green", color_struct.getGreen());
        updateValues.put("blue", color_struct.getBlue());


        mDatabase.update(TABLE_COLOR, updateValues, "_id = " + id, null);
        mDatabase.close();
    }

    /**
     * Returns null when no row has this _id, so callers must handle that case.
     */
    public Color_Struct getColor(int id) {
        mDatabase = mContext.openOrCreateDatabase(DB_COLOR, Context.MODE_PRIVATE, null);

        Color_Struct color_struct = null;
        String selectsql = "select * from " + TABLE_COLOR + " where _id = " + id + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);

        if (c.moveToNext()) {
            int red = c.getInt(1);
            int green = c.getInt(2);
            int blue = c.getInt(3);

            color_struct = new Color_Struct(red, green, blue);
        }
        c.close();
        mDatabase.close();
        return color_struct;

    }


    /**
     * Builds one Color_Struct per row. The list holds only the components, so a colour's position
     * in it is the only link back to its row's _id.
     */
    public ArrayList<Color_Struct> getAllColor() {
        mDatabase = mContext.openOrCreateDatabase(DB_COLOR, Context.MODE_PRIVATE, null);

        ArrayList<Color_Struct> color_structArrayList = new ArrayList<>();
        String selectsql = "select * from " + TABLE_COLOR + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);

        if (c != null) {
            while (c.moveToNext()) {
                int red = c.getInt(1);
                int green = c.getInt(2);
                int blue = c.getInt(3);
                Color_Struct color_struct = new Color_Struct(red, green, blue);
                color_structArrayList.add(color_struct);
            }
        }
        c.close();
        mDatabase.close();
        return color_structArrayList;
    }
}
