/*
 * Builds one JSON array of parameter items. Each add call chooses an item class from the type and
 * the number of values, fills missing fields with defaults and appends the item's JSON, passing
 * this object as the item's first argument. toJsonString serializes what has been collected. The
 * class also has its own variant of the hex decode routine.
 */
package cn.zenbedex.android.risk.api;

import org.json.JSONArray;

/**
 *Collects parameter items into a JSON array.
 */
public class DeviceParams extends ParamBase {
    /**
     * Entries keep call order, and nothing here removes them.
     */
    private JSONArray array = new JSONArray();
    private int mode;

    public void add(int type, int ... values) {
        /**
         *A first value of Integer.MAX_VALUE is skipped
         */
        if (values[0] == Integer.MAX_VALUE) {
            return;
        }
        // Calling add with no values throws ArrayIndexOutOfBoundsException at the check above.
        // mode is set even when no branch below matches, and any other type or count adds nothing,
        // with no error.
        mode = type;
        ParamItem item = null;
        // Six values map straight to the six item fields. Three values are a short form with -1 in
        // front and two zeros before the last value: add(2, 10, 20, 30) builds Type2Item(this, -1,
        // 10, 20, 0, 0, 30).
        if (type == 0 && values.length == 6) {
            item = new Type0Item(this, values[0], values[1], values[2], values[3], values[4], values[5]);
            array.put(item.toJson());
        } else if (type == 0 && values.length == 3) {
            item = new Type0Item(this, -1, values[0], values[1], 0, 0, values[2]);
            array.put(item.toJson());
        } else if (type == 1 && values.length == 6) {
            item = new Type1Item(this, values[0], values[1], values[2], values[3], values[4], values[5]);
            array.put(item.toJson());
        } else if (type == 2 && values.length == 6) {
            item = new Type2Item(this, values[0], values[1], values[2], values[3], values[4], values[5]);
            array.put(item.toJson());
        } else if (type == 2 && values.length == 3) {
            item = new Type2Item(this, -1, values[0], values[1], 0, 0, values[2]);
            array.put(item.toJson());
        } else if (type == 3 && values.length == 6) {
            item = new Type3Item(this, values[0], values[1], values[2], values[3], values[4], values[5]);
            array.put(item.toJson());
        } else if (type == 3 && values.length == 3) {
            item = new Type3Item(this, -1, values[0], values[1], 0, 0, values[2]);
            array.put(item.toJson());
        } else if (type == 0 && values.length == 5) {
            item = new Type0Item(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE);
            array.put(item.toJson());
        } else if (type == 0 && values.length == 2) {
            item = new Type0Item(this, -1, values[0], values[1], 0, 0, Integer.MIN_VALUE);
            array.put(item.toJson());
        } else if (type == 1 && values.length == 5) {
            item = new Type1Item(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE);
            array.put(item.toJson());
        } else if (type == 2 && values.length == 5) {
            item = new Type2Item(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE);
            array.put(item.toJson());
        } else if (type == 2 && values.length == 2) {
            item = new Type2Item(this, -1, values[0], values[1], 0, 0, Integer.MIN_VALUE);
            array.put(item.toJson());
        } else if (type == 3 && values.length == 5) {
            item = new Type3Item(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE);
            array.put(item.toJson());
        } else if (type == 3 && values.length == 2) {
            item = new Type3Item(this, -1, values[0], values[1], 0, 0, Integer.MIN_VALUE);
            array.put(item.toJson());
        }
    }

    public String toJsonString() {
        // Returns the JSON text of every item added so far. The array is left intact for later
        // adds.
        return array.toString();
    }

    // Turns an obfuscated hex string back into text; returns "" on failure.
    public static String decode(String c, int b) {
        try{
            int i;
            int len = c.length();
            byte[] x = new byte[len/2];
            char[] thischar = c.toCharArray();
            // Same routine as in AesCipher, but b is XORed with 121 and the first byte with 47.
            // For the same non-empty input, the first output byte therefore differs between the
            // two classes.
            for (i=0; i+1<len; i+=2)  {
                int position1 = thischar[i];
                int position2 = "0123456789abcdef".indexOf(position1);
                position2 <<= 4;
                int position3 = thischar[i+1];
                int position4 ="0123456789abcdef".indexOf(position3);
                x[i/2] = ((byte)(position2|position4));
            }
            b = (byte)(b ^ 121);
            int length = x.length;
            x[0] = (byte)(x[0] ^ 47);
            byte temp = x[0];
            for(i=1; i<length; i++) {
                byte temp2 = x[i];
                x[i] = (byte)(temp ^ x[i] ^ b);
                temp = temp2;
            }
            return new String(x, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
