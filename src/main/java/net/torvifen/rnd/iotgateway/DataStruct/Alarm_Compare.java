package net.torvifen.rnd.iotgateway.DataStruct;

import java.util.Date;

/**
 * One active alarm: digital group and bit, its name and the time it was first seen.
 */
public class Alarm_Compare {

    int group;
    int bit;
    String name;
    Date date;

    public Alarm_Compare(int group, int bit, String name, Date date) {
        this.group = group;
        this.bit = bit;
        this.name = name;
        this.date = date;
    }

    public int getGroup() {
        return group;
    }

    public int getBit() {
        return bit;
    }

    public String getName() {
        return name;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
