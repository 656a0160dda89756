package cn.zenbedex.android.risk.api;

import java.io.Serializable;

/**
 * One collected value: masked when it was read, else rawValue holds the error; type is 1 boolean,
 * 2 text, 3 integer, 4 long.
 */
public class CollectedValue implements Serializable {
    public Object value;
    public String rawValue;
    public boolean masked;
    public int type;
    public int id;
    public String name;

    /** A copy of the value as it is sent. */
    public static CollectedValue decode(CollectedValue collected) {
        CollectedValue copy = new CollectedValue();
        copy.value = collected.value;
        copy.rawValue = collected.rawValue;
        copy.masked = collected.masked;
        copy.type = collected.type;
        copy.id = collected.id;
        copy.name = collected.name;
        return copy;
    }
}
