package net.torvifen.rnd.iotgateway.DataStruct;

/**
 * One charted analog item: its row id and name, the value span per percent (rate) and |min|, and
 * the latest value received for it.
 */
public class ChartValue_Data {

    int _id;
    String name;
    int number;
    boolean select;
    double rate;
    double min;
    double data;

    public ChartValue_Data(int _id, String name, int number, boolean select, double rate, double min) {
        this._id = _id;
        this.name = name;
        this.number = number;
        this.select = select;
        this.rate = rate;
        this.min = min;
    }

    public int get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public double getRate() {
        return rate;
    }

    public double getMin() {
        return min;
    }

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }
}
