package cn.zenbedex.android.applist;

import android.text.TextUtils;

public class MarkerCheck {

    private static final String MARKER = decodeString("7e0d5f00590b43523a632c64144917", 110);

    public static boolean hasMarker(String line) {
        return !TextUtils.isEmpty(line) && line.contains(MARKER);
    }

    /**
     * Decodes a hex string whose bytes are chained with xor.
     */
    public static String decodeString(String str, int magic) {
        try {
            char[] hex_chars = str.toCharArray();
            byte[] bytes = new byte[hex_chars.length / 2];
            for (int i = 0; i < bytes.length; i++) {
                int byte_int = "0123456789abcdef".indexOf(hex_chars[i * 2]) << 4;
                byte_int = byte_int | ("0123456789abcdef".indexOf(hex_chars[i * 2 + 1]));
                bytes[i] = (byte) (byte_int);
            }
            byte o = (byte) (magic ^ 0x52);
            int len = bytes.length;
            int i = 0;
            bytes[i] ^= 0x2a;
            byte forNext = bytes[i];
            for (i++; i < len; i++) {
                byte curr = bytes[i];
                bytes[i] ^= forNext;
                bytes[i] ^= o;
                forNext = curr;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
