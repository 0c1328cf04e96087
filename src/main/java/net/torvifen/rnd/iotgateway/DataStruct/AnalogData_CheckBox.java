/*
 * Holds one analog item's id, name and min..max range, together with a select flag.
 */
package net.torvifen.rnd.iotgateway.DataStruct;

/**
 * One analog row of Analog.DB: id, name, range and whether its checkbox is ticked.
 */
public class AnalogData_CheckBox {

    int _id;
    String name;
    double min;
    double max;
    /**
     * The select flag is the only field that can change after construction, and setSelect changes
     * it only in this object.
     */
    boolean select;

    public AnalogData_CheckBox(int _id, String name, double min, double max, boolean select) {
        this._id = _id;
        this.name = name;
        this.min = min;
        this.max = max;
        this.select = select;
    }

    public int get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
