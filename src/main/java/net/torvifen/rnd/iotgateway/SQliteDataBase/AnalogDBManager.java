/*
 * Keeps the settings of analog channels in a private SQLite database, where each row has a name, a
 * min/max range and two independent on/off flags, selected and loadselected. The constructor runs
 * once through getInstance, creates the table and seeds it on first run. Every later method opens
 * the database, reads or writes, and closes it again before returning. Readers turn the flags into
 * name lists, counts, AnalogData_CheckBox rows or ChartValue_Data scale values, while the update
 * methods change one row chosen by _id. In select * results the columns follow the table
 * definition: 0 _id, 1 name, 2 min, 3 max, 4 selected, 5 loadselected.
 */
package net.torvifen.rnd.iotgateway.SQliteDataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;

import net.torvifen.rnd.iotgateway.DataStruct.AnalogData_CheckBox;
import net.torvifen.rnd.iotgateway.DataStruct.ChartValue_Data;

public class AnalogDBManager {
    static final String DB_ANALOG = "Analog.DB";
    static final String TABLE_ANALOG = "Analog";
    static final int DB_VERSION = 1;


    /**
     * The single shared instance is built on the first getInstance call and kept for the process,
     * so the Context passed first is the one every later query reopens the database with.
     */
    private static AnalogDBManager mAnalogDBManager = null;

    /**
     * These hold working copies of the three seed arrays, refilled by addarrayList before seeding,
     * and only the constructor reads them.
     */
    ArrayList<String> analogName = new ArrayList<>();
    ArrayList<Double> analogMin = new ArrayList<>();
    ArrayList<Double> analogMax = new ArrayList<>();


    /**
     * Seed names are read together with minarr and maxarr by index, so entry i becomes the row
     * with _id i+1 on a fresh table. All three arrays hold 38 entries, and they must stay the same
     * length because the seeding loop takes its bound from the name list alone.
     */
    String[] namearr = {"T-Lube Oil", "T-Coolant", "Engine Speed", "Nominal Speed", "ECU Operating Hours", "Idle Speed", "P-Lube Oil",
            "P-Charge Air", "T-Charge Air", "T-Fuel", "P-Fuel", "Actual Droop", "T-Coolant Intercooler", "T-ECU", "Speed Demand Source", "Actual Failure Codes", "Rated Engine Power",
            "Requested Torque", "Actual Engine Power", "Daily Fuel Consumption",
            "ECU Operating Hours(sec)", "ECU Power Supply Voltage-age", "Level Day-Tank %","Level Holding-Tank %",
            "T-Bearing Geno DE", "T-Bearing Geno NDE","AIN T-Exhaust A", "AIN T-Exhaust B", "AIN T-Winding1", "AIN T-Winding2",
            "AIN T-Winding3", "AIN T-Ambi-ent", "Selected Speed Demand", "Actual Fuel Consumption",
            "Effective Engine Speed Demand", "Mean Trip Fuel Con-sumption", "Spare", "Total Fuel Consumption"};
    Double[] minarr = {-40.0, -40.0, 0.0, 0.0, 0.0, 0.0, -10.0,
            -4.5, -40.0, -40.0, -15.0, 0.0, -40.0, -40.0, 0.0, 0.0, -10000.0, -10000.0,
            -10000.0, -10000000.0, 0.0, 0.0, -150.0, -150.0,
            -150.0, -150.0, -40.0, -40.0, -40.0, -40.0,
            -40.0, -40.0, 0.0, -1000.0, 0.0, -10000000.0, 0.0, -10000000.0};
    Double[] maxarr = {150.0, 150.0, 3000.0, 3000.0, 20000.0, 3000.0, 10.0, 4.5,
            150.0, 150.0, 15.0, 15.0, 150.0, 150.0, 7.0, 1000.0,
            10000.0, 10000.0, 10000.0, 10000000.0, 10000000000.0,
            35.0, 150.0, 150.0, 150.0, 500.0, 800.0, 800.0, 200.0, 200.0, 200.0, 150.0, 3000.0, 1000.0, 3000.0, 10000000.0, 0.0, 10000000.0};

    /**
     * This Context is reused by every method to reopen the database. mDatabase is reassigned on
     * each call and closed before that call returns, so it is valid only within one call.
     */
    Context mContext = null;
    private SQLiteDatabase mDatabase = null;


    private AnalogDBManager(Context context) {
        mContext = context;

        addarrayList();
        // MODE_PRIVATE keeps the database file within this app, and every method reopens the file
        // under the same name.
        mDatabase = context.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);

        mDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_ANALOG +
                "(_id INTEGER PRIMARY KEY AUTOINCREMENT, name   TEXT,min    DOUBLE,max    DOUBLE,selected INTEGER,loadselected INTEGER);");

        // Row _id 1 stands for the whole seed: if it exists, the table was filled before and
        // nothing is inserted, so later changes to the seed arrays never reach an existing
        // database.
        String sql = "select * from " + TABLE_ANALOG + " where _id = 1;";
        Cursor result = mDatabase.rawQuery(sql, null);

        if (!result.moveToFirst()) { //해당 데이터가 없으면 추가
            // This loop seeds the named channels with both flags cleared, and on a fresh table
            // AUTOINCREMENT gives them _id 1 to 38 in this order.
            for (int i = 0; i < analogName.size(); i++) {
                ContentValues addRowValue = new ContentValues();
                addRowValue.put("name", analogName.get(i));
                addRowValue.put("min", analogMin.get(i));
                addRowValue.put("max", analogMax.get(i));
                addRowValue.put("selected", 0);
                addRowValue.put("loadselected", 0);
                mDatabase.insert(TABLE_ANALOG, null, addRowValue);
            }
            // The table is padded to 100 rows with placeholder channels ranged 0 to 100; with 38
            // names this adds _id 39 to 100.
            for (int i = analogName.size(); i < 100; i++) {
                ContentValues addRowValue = new ContentValues();
                addRowValue.put("name", "Spare");
                addRowValue.put("min", 0);
                addRowValue.put("max", 100);
                addRowValue.put("selected", 0);
                addRowValue.put("loadselected", 0);
                mDatabase.insert(TABLE_ANALOG, null, addRowValue);
            }

        }
        result.close();
        // The database is closed here as in every method, and later calls reopen it through
        // mContext.
        mDatabase.close();
    }

    /**
     * The fixed arrays are copied into fresh lists so the constructor can read name, min and max
     * by the same index.
     */
    void addarrayList() {
        analogName = new ArrayList<>();
        analogMin = new ArrayList<>();
        analogMax = new ArrayList<>();
        Collections.addAll(analogName, namearr);
        Collections.addAll(analogMin, minarr);
        Collections.addAll(analogMax, maxarr);
    }

    public static AnalogDBManager getInstance(Context context) {
        if (mAnalogDBManager == null) {
            mAnalogDBManager = new AnalogDBManager(context);
        }
        return mAnalogDBManager;
    }


    /**
     * Returns the names of rows whose selected column (index 4) is non-zero; any non-zero value
     * counts, not only 1.
     */
    public ArrayList<String> CompareName() { // selected 항목의 이름 전달
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        String selectsql = "select * from " + TABLE_ANALOG + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);
        ArrayList<String> CompareArrayList = new ArrayList<>();
        if (c != null) {
            while (c.moveToNext()) {
                String name = c.getString(1);
                int selectedNum = c.getInt(4);
                boolean selected = false;
                if (selectedNum != 0) {
                    selected = true;
                }
                if (selected == true)
                    CompareArrayList.add(name);
            }
        }
        c.close();
        mDatabase.close();
        return CompareArrayList;


    }


    /**
     * Returns the name of every row, selected or not, including the Spare padding rows.
     */
    public ArrayList<String> AllgetName() { // 전체 이름 전달
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        String selectsql = "select * from " + TABLE_ANALOG + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);
        ArrayList<String> AllNameArrayList = new ArrayList<>();
        if (c != null) {
            while (c.moveToNext()) {
                String name = c.getString(1);
                AllNameArrayList.add(name);
            }
        }
        c.close();
        mDatabase.close();
        return AllNameArrayList;
    }


    /**
     * Builds one AnalogData_CheckBox per row, carrying its id, name, range and the selected flag
     * read from column 4.
     */
    public ArrayList<AnalogData_CheckBox> AllselectedItem() {
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        String selectsql = "select * from " + TABLE_ANALOG + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);

        ArrayList<AnalogData_CheckBox> sub_setupAnalogDataArrayList = null;
        if (c != null) {
            sub_setupAnalogDataArrayList = new ArrayList<>();
            while (c.moveToNext()) {
                int id = c.getInt(0);
                String name = c.getString(1);
                double min = c.getDouble(2);
                double max = c.getDouble(3);
                int selectedNum = c.getInt(4);
                boolean selected = false;
                if (selectedNum != 0) {
                    selected = true;
                }
                AnalogData_CheckBox setupAnalogData = new AnalogData_CheckBox(id, name, min, max, selected);
                sub_setupAnalogDataArrayList.add(setupAnalogData);
            }
        }
        c.close();
        mDatabase.close();
        return sub_setupAnalogDataArrayList;
    }


    /**
     * Returns scale data for selected rows only, skipping the others.
     */
    public ArrayList<ChartValue_Data> ChartValue_Init() { // selected 항목의 차트 정보 가져오기
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        String selectsql = "select * from " + TABLE_ANALOG + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);


        ArrayList<ChartValue_Data> sub_setupDataArrayList = new ArrayList<>();
        if (c != null) {
            while (c.moveToNext()) {
                int id = c.getInt(0);
                String name = c.getString(1);
                double min = c.getDouble(2);
                double max = c.getDouble(3);

                int selectedNum = c.getInt(4);
                boolean selected = false;
                if (selectedNum != 0) {
                    selected = true;
                }
                if (selected) {
                    // For a range whose min is at or below zero, max + |min| is its span, and rate
                    // is one hundredth of that span. For the seeded T-Lube Oil row, min -40 and
                    // max 150 give minabs 40 and rate (150 + 40) / 100 = 1.9.
                    double minabs = Math.abs(min);
                    double rate = (max + minabs) / 100.0;
                    // The row id fills both the first and the third constructor argument.
                    ChartValue_Data realPageValueData = new ChartValue_Data(id, name, id, selected, rate, minabs);
                    sub_setupDataArrayList.add(realPageValueData);
                }
            }
        }
        c.close();
        mDatabase.close();
        return sub_setupDataArrayList;
    }


    /**
     * Counts the rows with a non-zero selected column by scanning the whole table.
     */
    public int selectedCount() { // selected count
        int count = 0;
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        String selectsql = "select * from " + TABLE_ANALOG + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);
        while (c.moveToNext()) {
            int selectedNum = c.getInt(4);
            boolean selected = false;
            if (selectedNum != 0) {
                selected = true;
            }
            if (selected == true)
                count++;
        }
        c.close();
        mDatabase.close();
        return count;

    }


    /**
     * Looks up the row whose _id equals position, so callers pass the 1-based _id rather than a
     * 0-based list index. It returns null when no row has that id.
     */
    public AnalogData_CheckBox Select_id(int position) { // select_id

        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        AnalogData_CheckBox setupAnalogData = null;

        String selectsql = "select * from " + TABLE_ANALOG + " where _id = " + position + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);

        if (c.moveToNext()) {
            int id = c.getInt(0);
            String name = c.getString(1);
            double min = c.getDouble(2);
            double max = c.getDouble(3);
            int selectedNum = c.getInt(4);
            boolean selected = false;
            if (selectedNum != 0) {
                selected = true;
            }
            setupAnalogData = new AnalogData_CheckBox(id, name, min, max, selected);
        }
        c.close();
        mDatabase.close();
        return setupAnalogData;
    }

    /**
     * Overwrites the name and range of one row and leaves both flags as they were; an id with no
     * row changes nothing.
     */
    public void update(int id, String name, double min, double max) { // 이름, min, max 수정
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        ContentValues updateValues = new ContentValues();
        updateValues.put("max", max);
        updateValues.put("min", min);
        updateValues.put("name", name);

        mDatabase.update(TABLE_ANALOG, updateValues, "_id = " + id, null);
        mDatabase.close();
    }


    /**
     * Sets the selected column of one row, and the readers treat any non-zero value as selected.
     */
    public void update(int id, int selected) { // selected 갱신
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        ContentValues updateValues = new ContentValues();
        updateValues.put("selected", selected);

        mDatabase.update(TABLE_ANALOG, updateValues, "_id = " + id, null);
        mDatabase.close();
    }


    /**
     * Runs the same scan as selectedCount, but on loadselected (column 5), a flag kept apart from
     * selected.
     */
    public int loadselectedCount() { // loadselected count
        int count = 0;
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        String selectsql = "select * from " + TABLE_ANALOG + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);
        while (c.moveToNext()) {
            int selectedNum = c.getInt(5);
            boolean selected = false;
            if (selectedNum != 0) {
                selected = true;
            }
            if (selected == true)
                count++;
        }
        c.close();
        mDatabase.close();
        return count;

    }


    /**
     * Sets loadselected of one row and leaves selected untouched.
     */
    public void loadupdate(int id, int loadselected) { // loadselected 갱신
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        ContentValues updateValues = new ContentValues();
        updateValues.put("loadselected", loadselected);

        mDatabase.update(TABLE_ANALOG, updateValues, "_id = " + id, null);
        mDatabase.close();
    }


    /**
     * Works like AllselectedItem, except that the boolean handed to AnalogData_CheckBox comes from
     * loadselected (column 5) instead of selected.
     */
    public ArrayList<AnalogData_CheckBox> AllLoadItem() {
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        String selectsql = "select * from " + TABLE_ANALOG + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);

        ArrayList<AnalogData_CheckBox> sub_setupAnalogDataArrayList = null;
        if (c != null) {
            sub_setupAnalogDataArrayList = new ArrayList<>();
            while (c.moveToNext()) {
                int id = c.getInt(0);
                String name = c.getString(1);
                double min = c.getDouble(2);
                double max = c.getDouble(3);
                int selectedNum = c.getInt(5);
                boolean selected = false;
                if (selectedNum != 0) {
                    selected = true;
                }
                AnalogData_CheckBox setupAnalogData = new AnalogData_CheckBox(id, name, min, max, selected);
                sub_setupAnalogDataArrayList.add(setupAnalogData);
            }
        }
        c.close();
        mDatabase.close();
        return sub_setupAnalogDataArrayList;
    }


    /**
     * Collects the _id of every row whose loadselected is non-zero. Column 0 is read as text and
     * parsed, which yields the same number as getInt.
     */
    public ArrayList<Integer> LoadSelect_id() {
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        String selectsql = "select * from " + TABLE_ANALOG + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);
        ArrayList<Integer> selectArrayList = new ArrayList<>();

        if (c != null) {
            while (c.moveToNext()) {
                int id = Integer.parseInt(c.getString(0));
                int selectedNum = c.getInt(5);
                boolean selected = false;
                if (selectedNum != 0) {
                    selected = true;
                }
                if (selected)
                    selectArrayList.add(id);
            }
        }
        c.close();
        mDatabase.close();
        return selectArrayList;
    }


    /**
     * Returns the names of rows with loadselected set, the counterpart of CompareName for the
     * second flag.
     */
    public ArrayList<String> LoadSelect_Name() { // loadselected 항목의 이름 전달
        mDatabase = mContext.openOrCreateDatabase(DB_ANALOG, Context.MODE_PRIVATE, null);
        String selectsql = "select * from " + TABLE_ANALOG + ";";
        Cursor c = mDatabase.rawQuery(selectsql, null);
        ArrayList<String> CompareArrayList = new ArrayList<>();
        if (c != null) {
            while (c.moveToNext()) {
                String name = c.getString(1);
                int selectedNum = c.getInt(5);
                boolean selected = false;
                if (selectedNum != 0) {
                    selected = true;
                }
                if (selected == true)
                    CompareArrayList.add(name);
            }
        }
        c.close();
        mDatabase.close();
        return CompareArrayList;


    }

}
