/*
 * Carries one timestamp string together with five double readings; both constructors fill the
 * readings, but only the first one also sets the time.
 */
package net.torvifen.rnd.iotgateway.DataStruct;

public class PHP_LoadData {

    /**
     * The readings are package-private doubles; unlike the other value holders in this package,
     * this class is not Serializable.
     */
    double datavalue1;
    double datavalue2;
    double datavalue3;
    double datavalue4;
    double datavalue5;
    /**
     * Stays null when the five-argument constructor is used, until setTime assigns it.
     */
    String time;

    /**
     * The time argument comes first, ahead of the readings in the order datavalue1 to datavalue5.
     */
    public PHP_LoadData(String time,double datavalue1, double datavalue2, double datavalue3, double datavalue4, double datavalue5) {

        this.time = time;
        this.datavalue1 = datavalue1;
        this.datavalue2 = datavalue2;
        this.datavalue3 = datavalue3;
        this.datavalue4 = datavalue4;
        this.datavalue5 = datavalue5;
    }

    /**
     * Leaves time unset, so getTime returns null for instances built here unless setTime is called
     * afterwards.
     */
    public PHP_LoadData(double datavalue1, double datavalue2, double datavalue3, double datavalue4, double datavalue5) {
        this.datavalue1 = datavalue1;
        this.datavalue2 = datavalue2;
        this.datavalue3 = datavalue3;
        this.datavalue4 = datavalue4;
        this.datavalue5 = datavalue5;
    }

    public double getDatavalue1() {
        return datavalue1;
    }

    public String getTime() {
        return time;
    }

    /**
     * Accepts any string, including null; no format is checked.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public void setDatavalue1(double datavalue1) {
        this.datavalue1 = datavalue1;
    }

    public double getDatavalue2() {
        return datavalue2;
    }

    public void setDatavalue2(double datavalue2) {
        this.datavalue2 = datavalue2;
    }

    public double getDatavalue3() {
        return datavalue3;
    }

    public void setDatavalue3(double datavalue3) {
        this.datavalue3 = datavalue3;
    }

    public double getDatavalue4() {
        return datavalue4;
    }

    public void setDatavalue4(double datavalue4) {
        this.datavalue4 = datavalue4;
    }

    public double getDatavalue5() {
        return datavalue5;
    }

    public void setDatavalue5(double datavalue5) {
        this.datavalue5 = datavalue5;
    }
}
