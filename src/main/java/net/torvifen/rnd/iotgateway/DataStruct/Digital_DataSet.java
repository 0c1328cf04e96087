/*
 * Holds one snapshot of twenty integer readings, datavalue101 through datavalue120, as a mutable,
 * serializable value object. A caller fills all twenty at once through the positional constructor.
 * It can then read or overwrite each value through that value's own getter and setter pair. No
 * field is derived from another and nothing is checked, so any int, including negative numbers and
 * zero, is stored as given.
 */
package net.torvifen.rnd.iotgateway.DataStruct;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java object serialization; none of the
 * twenty int fields is transient, so each one is part of the serialized form.
 */
public class Digital_DataSet implements Serializable{

    /**
     * Keeping this number fixed lets streams written earlier still deserialize after compatible
     * edits to the class; changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -700486786384188190L;

    /**
     * The fields are package-private, so other classes in this package can read or write them
     * directly without going through the accessors below.
     */
    int datavalue101;
    int datavalue102;
    int datavalue103;
    int datavalue104;
    int datavalue105;
    int datavalue106;
    int datavalue107;
    int datavalue108;
    int datavalue109;
    int datavalue110;
    int datavalue111;
    int datavalue112;
    int datavalue113;
    int datavalue114;
    int datavalue115;
    int datavalue116;
    int datavalue117;
    int datavalue118;
    int datavalue119;
    int datavalue120;

    /**
     * The arguments are purely positional and all have type int, so passing two in the wrong order
     * still compiles and silently stores values in the wrong fields; argument n lands in
     * datavalue(100+n), e.g. the third argument goes into datavalue103.
     */
    public Digital_DataSet(int datavalue101, int datavalue102, int datavalue103, int datavalue104, int datavalue105, int datavalue106, int datavalue107, int datavalue108, int datavalue109, int datavalue110, int datavalue111, int datavalue112, int datavalue113, int datavalue114, int datavalue115, int datavalue116, int datavalue117, int datavalue118, int datavalue119, int datavalue120) {
        this.datavalue101 = datavalue101;
        this.datavalue102 = datavalue102;
        this.datavalue103 = datavalue103;
        this.datavalue104 = datavalue104;
        this.datavalue105 = datavalue105;
        this.datavalue106 = datavalue106;
        this.datavalue107 = datavalue107;
        this.datavalue108 = datavalue108;
        this.datavalue109 = datavalue109;
        this.datavalue110 = datavalue110;
        this.datavalue111 = datavalue111;
        this.datavalue112 = datavalue112;
        this.datavalue113 = datavalue113;
        this.datavalue114 = datavalue114;
        this.datavalue115 = datavalue115;
        this.datavalue116 = datavalue116;
        this.datavalue117 = datavalue117;
        this.datavalue118 = datavalue118;
        this.datavalue119 = datavalue119;
        this.datavalue120 = datavalue120;
    }

    /**
     * Each getter returns the field's current value, so it shows any later setter call and not
     * only what the constructor received.
     */
    public int getDatavalue101() {
        return datavalue101;
    }

    /**
     * Setters overwrite the stored value with no range check, so a shared instance changes for
     * every holder of its reference.
     */
    public void setDatavalue101(int datavalue101) {
        this.datavalue101 = datavalue101;
    }

    public int getDatavalue102() {
        return datavalue102;
    }

    public void setDatavalue102(int datavalue102) {
        this.datavalue102 = datavalue102;
    }

    public int getDatavalue103() {
        return datavalue103;
    }

    public void setDatavalue103(int datavalue103) {
        this.datavalue103 = datavalue103;
    }

    public int getDatavalue104() {
        return datavalue104;
    }

    public void setDatavalue104(int datavalue104) {
        this.datavalue104 = datavalue104;
    }

    public int getDatavalue105() {
        return datavalue105;
    }

    public void setDatavalue105(int datavalue105) {
        this.datavalue105 = datavalue105;
    }

    public int getDatavalue106() {
        return datavalue106;
    }

    public void setDatavalue106(int datavalue106) {
        this.datavalue106 = datavalue106;
    }

    public int getDatavalue107() {
        return datavalue107;
    }

    public void setDatavalue107(int datavalue107) {
        this.datavalue107 = datavalue107;
    }

    public int getDatavalue108() {
        return datavalue108;
    }

    public void setDatavalue108(int datavalue108) {
        this.datavalue108 = datavalue108;
    }

    public int getDatavalue109() {
        return datavalue109;
    }

    public void setDatavalue109(int datavalue109) {
        this.datavalue109 = datavalue109;
    }

    public int getDatavalue110() {
        return datavalue110;
    }

    public void setDatavalue110(int datavalue110) {
        this.datavalue110 = datavalue110;
    }

    public int getDatavalue111() {
        return datavalue111;
    }

    public void setDatavalue111(int datavalue111) {
        this.datavalue111 = datavalue111;
    }

    public int getDatavalue112() {
        return datavalue112;
    }

    public void setDatavalue112(int datavalue112) {
        this.datavalue112 = datavalue112;
    }

    public int getDatavalue113() {
        return datavalue113;
    }

    public void setDatavalue113(int datavalue113) {
        this.datavalue113 = datavalue113;
    }

    public int getDatavalue114() {
        return datavalue114;
    }

    public void setDatavalue114(int datavalue114) {
        this.datavalue114 = datavalue114;
    }

    public int getDatavalue115() {
        return datavalue115;
    }

    public void setDatavalue115(int datavalue115) {
        this.datavalue115 = datavalue115;
    }

    public int getDatavalue116() {
        return datavalue116;
    }

    public void setDatavalue116(int datavalue116) {
        this.datavalue116 = datavalue116;
    }

    public int getDatavalue117() {
        return datavalue117;
    }

    public void setDatavalue117(int datavalue117) {
        this.datavalue117 = datavalue117;
    }

    public int getDatavalue118() {
        return datavalue118;
    }

    public void setDatavalue118(int datavalue118) {
        this.datavalue118 = datavalue118;
    }

    public int getDatavalue119() {
        return datavalue119;
    }

    public void setDatavalue119(int datavalue119) {
        this.datavalue119 = datavalue119;
    }

    public int getDatavalue120() {
        return datavalue120;
    }

    /**
     * The last pair follows the same pattern as the others; a twenty-first value would need a new
     * field, a new constructor argument and its own accessor pair.
     */
    public void setDatavalue120(int datavalue120) {
        this.datavalue120 = datavalue120;
    }
}
