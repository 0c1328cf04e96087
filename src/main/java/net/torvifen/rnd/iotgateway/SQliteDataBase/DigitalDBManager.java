/*
 * Keeps a list of named digital signal bits in a private SQLite database, seeds it once, and then
 * serves reads and updates. The private constructor, reached only through getInstance, builds the
 * name list and creates the table. When the row with _id 1 is missing, it inserts one row per name
 * with a group number, a bit number and selected set to 0. Every query or update method opens the
 * database by file name through the stored Context, does its work and closes it again, so no
 * connection is held between calls. Rows come back as Setup_DigitalData objects or plain names,
 * and the selected flag decides whether getname returns a name.
 */
package net.torvifen.rnd.iotgateway.SQliteDataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;

import net.torvifen.rnd.iotgateway.DataStruct.Setup_DigitalData;

public class DigitalDBManager {

    static final int DB_VERSION = 1;
    static final String DB_Digital = "Digital.DB";
    static final String TABLE_Digital = "Digital";
    /**
     * Single shared instance, created on the first getInstance call and reused afterwards.
     */
    private static DigitalDBManager mdigitalDBManager = null;

    // 16 bits per group
    String [] names1 ={
            "Load Generator ON","PREHEAT TEMP. Not Reach.","Automatic Shutdown","Feedback Alarm Reset",
            "Feedback CAN Mode Sw.","Priming Pump On","","",
            "External Stop Activated","Speed Demand Fail Mode", "Feedback Increase Speed", "Feedback Decrease Speed",
            "Override Feedback for ECU", "Engine Running", "Cylinder Cutout",""
    };

    /**
     * Each of these arrays holds exactly 16 entries, one per bit of a group; empty strings mark
     * bits with no name, but those bits still get a row.
     */
    String [] names2 ={
            "HI T-Coolant", "HI T-Charge Air", "HI T-Coolant Intercooler", "HI T-Lube Oil",
            "HI T-ECU", "SS Engine Speed Low", "AL Prelubrication Fault", "AL Start Spd. Not Reach.",
            "AL Combined Alarm Yellow", "LO P-Lube Oil", "LO Coolant Level", "LO Intercooler Cool.t Lev.",
            "AL ECU Defect", "AL Speed Demand Defect", "LO Power Supply", "HI Power Supply"
    };
    String [] names3 ={
            "","","","","","","","",
            "AL Combined Alarm Red","SS Overspeed", "LOLO P-Lube Oil", "HIHI T-Coolant",
            "HIHI T-Lube Oil", "HIHI T-Charge Air", "HIHI ECU Pow. Sup. Volt.",""
    };
    String [] names4 ={
            "HI T-Coolant", "HI T-Charge Air", "HI T-Coolant Intercooler", "HI T-Lube Oil",
            "HI T-ECU", "SS Engine Speed Low", "AL Prelubrication Fault", "AL Start Spd. Not Reach.",
            "AL Combined Alarm Yellow", "LO P-Lube Oil", "", "LO Intercooler Cool.t Lev.",
            "AL ECU Defect", "AL Speed Demand Defect", "LO Power Supply", "HI Power Supply"
    };
    String [] names5 ={
            "","","","","","","","",
            "HI Level Holding-Tank", "LO Level Holding-Tank", "HI T-Winding 1", "HI T-Winding 2",
            "HI T-Winding 3", "HI T-Ambient", "AL Water In Fuel Prefilter 1", "AL Water In Fuel Prefilter 2",
    };
    String [] names6 ={
            "LOLO ECU Pow. Sup. Volt.", "HI T-Fuel", "HI T-Exhaust A", "HI T-Exhaust B",
            "HI Pressure 1(HI Temperature Geno DE)", "HI Pressure 2(HI Temperature Geno NDE)", "HI Level Day-Tank", "LO Level Day-Tank",
            "AL Runup Spd. Not Reach.","AL Idle Speed Not Reached", "", "",
            "", "", "", "T-Generator Warning"
    };


    /**
     * Flat list of all names in insertion order, filled by addarrayList; a name's index decides
     * its row's group and bit when the table is seeded.
     */
    ArrayList<String> arrayList =null;
    /**
     * Context kept from the first getInstance call and used by every method to reopen the
     * database.
     */
    Context mContext = null;
    /**
     * Reassigned on each open and closed at the end of every method, so it is only valid inside a
     * single method call.
     */
    private SQLiteDatabase mDatabase = null;

    private DigitalDBManager(Context context)
    {
        mContext = context;
        // The name list must exist before the seeding loop below reads it.
        addarrayList();
        mDatabase = context.openOrCreateDatabase(
                DB_Digital ,Context.MODE_PRIVATE,null
        );
        // Column order here fixes the cursor indexes used by the readers: 0 is _id, 1 is _group, 2
        // is bit, 3 is name and 4 is selected.
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_Digital + "("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "_group   INTEGER, "
                +  "bit   INTEGER, "
                + "name   TEXT,"
                +"selected INTEGER" + ");";

        mDatabase.execSQL(sql);

         // A row with _id 1 exists only after seeding, so its absence marks a fresh table and
         // keeps rows from being inserted twice on later starts.
         sql = "select * from " +
                TABLE_Digital +
                " where _id = 1;";

        Cursor result = mDatabase.rawQuery(sql, null);
        if(!result.moveToFirst())
        {
            int groupnum =0;
            int bitnum = 1;
            // Groups and bits both count from 1, and a new group starts every 16 names: i 0 gives
            // group 1 bit 1, i 15 gives group 1 bit 16, and i 16 gives group 2 bit 1. The 160
            // names fill groups 1 to 10.
            for(int i = 0; i<arrayList.size(); i++)
            {
                if (i % 16 == 0)
                {
                    groupnum++;
                    bitnum = 1;
                }
                ContentValues addRowValue = new ContentValues();
                addRowValue.put("_group", groupnum);
                addRowValue.put("bit", bitnum);
                addRowValue.put("name", arrayList.get(i));
                addRowValue.put("selected",0);
                bitnum++;
                mDatabase.insert(TABLE_Digital, null, addRowValue);
            }
        }
        result.close();
        // The database is closed here and reopened by each method that needs it.
        mDatabase.close();

    }

    /**
     * Appends the arrays in this fixed order, some of them more than once, so several groups share
     * the same names. Changing the order changes which group and bit each name is stored under on
     * a fresh database.
     */
    void addarrayList() {
        arrayList = new ArrayList<>();
        Collections.addAll(arrayList, names1);
        Collections.addAll(arrayList, names1);
        Collections.addAll(arrayList, names2);
        Collections.addAll(arrayList, names3);
        Collections.addAll(arrayList, names4);
        Collections.addAll(arrayList, names3);
        Collections.addAll(arrayList, names5);
        Collections.addAll(arrayList, names6);
        Collections.addAll(arrayList, names5);
        Collections.addAll(arrayList, names6);
    }

    /**
     * Returns the shared instance; only the Context of the first call is kept, and later arguments
     * are ignored.
     */
    public static DigitalDBManager getInstance(Context context){
        if(mdigitalDBManager == null )
        {
            mdigitalDBManager = new DigitalDBManager(context);
        }
        return mdigitalDBManager;
    }

    /**
     * Returns the name column of every row in query order, including empty names, so the list has
     * one entry per stored bit.
     */
    public ArrayList<String> AllgetName()
    {
        mDatabase = mContext.openOrCreateDatabase(
                DB_Digital ,Context.MODE_PRIVATE,null
        );
        String selectsql = "select * from " +
                TABLE_Digital + ";";

        Cursor c = mDatabase.rawQuery(selectsql,null);
        ArrayList<String> AllNameArrayList = null;
        if (c != null) {
            AllNameArrayList = new ArrayList<>();
            while (c.moveToNext()) {
                String name = c.getString(3);
                AllNameArrayList.add(name);
            }
        }
        c.close();
        mDatabase.close();
        return AllNameArrayList;
    }
    /**
     * Returns the stored name for the given group and bit only when that row is selected. An
     * unselected or missing row gives an empty string, and if several rows match, the last
     * selected one wins.
     */
    public String getname(int group, int bit) {
        mDatabase = mContext.openOrCreateDatabase(
                DB_Digital ,Context.MODE_PRIVATE,null
        );
        String name ="";
        String sql = "select * from " +
                TABLE_Digital +
                " where _group = " + group + " AND bit = " + bit + ";";

        Cursor c = mDatabase.rawQuery(sql,null);
        if (c != null) {
            while (c.moveToNext()) {
                int selectedNum = c.getInt(4);
                boolean selected = (selectedNum != 0);
                if(selected  == true)
                {
                    name = c.getString(3);
                }
            }
        }
        mDatabase.close();
        c.close();
        return name;

    }

    /**
     * Reads every row into a Setup_DigitalData and turns the stored selected integer into a
     * boolean, where any non-zero value counts as true.
     */
    public ArrayList<Setup_DigitalData> AllselectedItem() {

        mDatabase = mContext.openOrCreateDatabase(
                DB_Digital ,Context.MODE_PRIVATE,null
        );
        String selectsql = "select * from " +
                TABLE_Digital + ";";

        Cursor c = mDatabase.rawQuery(selectsql,null);
        ArrayList<Setup_DigitalData> sub_setupDigitalDataArrayList = null;
        if (c != null) {
            sub_setupDigitalDataArrayList = new ArrayList<>();
            while (c.moveToNext()) {
                int id = c.getInt(0);
                int group = c.getInt(1);
                int bit = c.getInt(2);
                String name = c.getString(3);
                int selectedNum = c.getInt(4);
                boolean selected = (selectedNum != 0);
                Setup_DigitalData setup_digitalData = new Setup_DigitalData(id, group, bit, name, selected);
                sub_setupDigitalDataArrayList.add(setup_digitalData);
            }
        }
        c.close();
        mDatabase.close();
        return sub_setupDigitalDataArrayList;
    }

    /**
     * Returns the row whose _id equals the argument, or null when there is none.
     */
    public Setup_DigitalData Select_id(int position) {
        mDatabase = mContext.openOrCreateDatabase(
                DB_Digital ,Context.MODE_PRIVATE,null
        );
        String selectsql = "select * from  Digital  where _id = " + position + ";";
        Cursor c = mDatabase.rawQuery(selectsql,null);
        Setup_DigitalData setup_digitalData = null;
        if (c.moveToNext())
        {
            int id = c.getInt(0);
            int group = c.getInt(1);
            int bit = c.getInt(2);
            String name = c.getString(3);
            int selectedNum = c.getInt(4);
            boolean selected = (selectedNum != 0);
            setup_digitalData = new Setup_DigitalData(id, group,bit,name,selected);
        }
        c.close();
        mDatabase.close();
        return setup_digitalData;
    }

    /**
     * Rewrites the group, bit and name of the row with the given _id and leaves its selected flag
     * unchanged.
     */
    public void update(int id, int group, int bit, String name) {

        mDatabase = mContext.openOrCreateDatabase(
                DB_Digital ,Context.MODE_PRIVATE,null
        );
        ContentValues updateValues = new ContentValues();
        updateValues.put("_group", group);
        updateValues.put("bit",bit);
        updateValues.put("name",name);

        mDatabase.update(TABLE_Digital,updateValues
                ,"_id = " + id ,null);
        mDatabase.close();
    }
    /**
     * Sets only the selected flag of the row with the given _id; the readers treat 0 as unselected
     * and any other value as selected.
     */
    public void update(int id, int selected) {
        mDatabase = mContext.openOrCreateDatabase(
                DB_Digital ,Context.MODE_PRIVATE,null
        );
        ContentValues updateValues = new ContentValues();
        updateValues.put("selected",selected);
        mDatabase.update(TABLE_Digital,updateValues
                ,"_id = " + id ,null);
        mDatabase.close();
    }
}
