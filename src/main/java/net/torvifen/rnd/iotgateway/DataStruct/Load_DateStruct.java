package net.torvifen.rnd.iotgateway.DataStruct;

/**
 * A picked date and time; every part is 0 until it is set, so a year, month and day of 0 mean
 * "not picked yet".
 */
public class Load_DateStruct {

    int year;
    int month;
    int day;
    int hour;
    int minute;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
