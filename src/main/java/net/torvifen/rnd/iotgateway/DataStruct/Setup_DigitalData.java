/*
 * Holds one digital item: its id, the group and bit that locate it, its name, and a select flag.
 */
package net.torvifen.rnd.iotgateway.DataStruct;

/**
 * One digital row of Digital.DB: id, group (word), bit (1..16), name and whether it is ticked.
 */
public class Setup_DigitalData {

    int _id;
    int group;
    /**
     * Nothing here checks that the bit is in range, and select is the only field that can change
     * later.
     */
    int bit;
    String name;
    boolean select;

    public Setup_DigitalData(int _id, int group, int bit, String name, boolean select) {
        this._id = _id;
        this.group = group;
        this.bit = bit;
        this.name = name;
        this.select = select;
    }

    public int get_id() {
        return _id;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
