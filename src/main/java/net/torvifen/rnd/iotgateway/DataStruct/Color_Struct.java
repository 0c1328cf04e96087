/*
 * Holds one colour's red, green and blue parts, which are set once in the constructor and only
 * read afterwards.
 */
package net.torvifen.rnd.iotgateway.DataStruct;

/**
 * One channel colour of Color.DB, each part 0..255.
 */
public class Color_Struct {

    int red;
    int green;
    int blue;

    public Color_Struct(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public int getRed() {
        return red;
    }

    public int getGreen() {
        return green;
    }

    public int getBlue() {
        return blue;
    }
}
