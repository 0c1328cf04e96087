package net.torvifen.rnd.iotgateway.DataStruct;

/**
 * A load item's name with its value at one logged time. The time-less constructor leaves time null.
 */
public class LoadValue_DataStruct {

    String name;
    String time;
    double value;

    public LoadValue_DataStruct(String name, String time, double value) {
        this.name = name;
        this.time = time;
        this.value = value;
    }

    public LoadValue_DataStruct(String name, double value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public double getValue() {
        return value;
    }
}
