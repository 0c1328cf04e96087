package net.torvifen.rnd.iotgateway.DataStruct;

/**
 * A label and its value as text, one row of the Real tab's text list.
 */
public class TextValue_Data {

    String name;
    String value;

    public TextValue_Data(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
