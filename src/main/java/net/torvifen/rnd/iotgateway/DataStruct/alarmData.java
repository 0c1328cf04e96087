/*
 * Holds one alarm record: an int devicename, three pairs of int name and value, and a receive-time
 * string. All of these are set through one constructor and exposed through getters and setters.
 * The class is serializable under a fixed version id.
 */
package net.torvifen.rnd.iotgateway.DataStruct;

import java.io.Serializable;

public class alarmData implements Serializable{

    private static final long serialVersionUID = 5195286594223675777L;
    /**
     * Only devicename is private; the other fields are package-private and can be written directly
     * from within this package.
     */
    private int devicename;

    int dataname1;

    int datavalue1;

    int dataname2;

    public int getDevicename() {
        return devicename;
    }

    public void setDevicename(int devicename) {
        this.devicename = devicename;
    }

    public int getDataname1() {
        return dataname1;
    }

    public void setDataname1(int dataname1) {
        this.dataname1 = dataname1;
    }

    public int getDatavalue1() {
        return datavalue1;
    }

    public void setDatavalue1(int datavalue1) {
        this.datavalue1 = datavalue1;
    }

    public int getDataname2() {
        return dataname2;
    }

    public void setDataname2(int dataname2) {
        this.dataname2 = dataname2;
    }

    public int getDatavalue2() {
        return datavalue2;
    }

    public void setDatavalue2(int datavalue2) {
        this.datavalue2 = datavalue2;
    }

    public int getDataname3() {
        return dataname3;
    }

    public void setDataname3(int dataname3) {
        this.dataname3 = dataname3;
    }

    public String getReceivetime() {
        return receivetime;
    }

    public void setReceivetime(String receivetime) {
        this.receivetime = receivetime;
    }



    /**
     * Fields declared after the accessors are still ordinary instance fields; Java allows
     * declarations anywhere in the class body, so the accessors above compile against them.
     */
    int datavalue2;

    int dataname3;

    String receivetime;

    /**
     * The parameters alternate name and value for each of the three pairs, with the receive time
     * last, so swapping a name with its value still compiles.
     */
    public alarmData(int devicename, int dataname1, int datavalue1, int dataname2, int datavalue2, int dataname3, int datavalue3, String receivetime) {
        this.devicename = devicename;
        this.dataname1 = dataname1;
        this.datavalue1 = datavalue1;
        this.dataname2 = dataname2;
        this.datavalue2 = datavalue2;
        this.dataname3 = dataname3;
        this.datavalue3 = datavalue3;
        this.receivetime = receivetime;

    }

    public int getDatavalue3() {
        return datavalue3;
    }

    public void setDatavalue3(int datavalue3) {
        this.datavalue3 = datavalue3;
    }

    int datavalue3;



}
