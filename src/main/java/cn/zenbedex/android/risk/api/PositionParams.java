/*
 * Stores three float readings in one JSON object, under keys turned back into text by this class's
 * own variant of the hex decode routine. Each setPosition call overwrites the same three entries.
 */
package cn.zenbedex.android.risk.api;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *Holds three float readings in a JSON object
 */
public class PositionParams extends ParamBase {
    private static final String KEY_ALPHA = decode("2c78746f6b7266", 56);
    private static final String KEY_BETA = decode("2c736c6e707e7c6169", 56);

    private JSONObject json = new JSONObject();

    public void setPosition(float alpha, float beta, float gamma){
        // Each key here is a single hex byte, so decode only applies the first-byte XOR with 75,
        // and the second argument has no effect.
        try {
            // The floats are widened to double. A NaN or infinite value makes org.json throw, and
            // the empty catch keeps the puts already done in this call, so the object can hold a
            // mix of new and old readings.
            json.put(decode("33", 34), alpha);
            json.put(decode("32", 123), beta);
            json.put(decode("31", 120), gamma);
        } catch (JSONException e) {
        }
    }

    // Turns an obfuscated hex string back into text; returns "" on failure.
    public static String decode(String c, int b) {
        try{
            int i;
            int len = c.length();
            byte[] x = new byte[len/2];
            char[] thischar = c.toCharArray();
            // This variant XORs b with 85 and the first byte with 75. With single-byte input, the
            // loop below never runs.
            for (i=0; i+1<len; i+=2)  {
                int position1 = thischar[i];
                int position2 = "0123456789abcdef".indexOf(position1);
                position2 <<= 4;
                int position3 = thischar[i+1];
                int position4 ="0123456789abcdef".indexOf(position3);
                x[i/2] = ((byte)(position2|position4));
            }
            b = (byte)(b ^ 85);
            int length = x.length;
            x[0] = (byte)(x[0] ^ 75);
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
