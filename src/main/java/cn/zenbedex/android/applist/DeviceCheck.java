package cn.zenbedex.android.applist;

import android.os.Build;

public class DeviceCheck {

    private static final String DEVICE_NAME = decodeString("2d4360476c795076536c42785e7546", 82);

    public static boolean isTargetDevice() {
        String productName = Build.PRODUCT;
        String deviceName = Build.DEVICE;

        return DEVICE_NAME.equals(productName) || DEVICE_NAME.equals(deviceName);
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
            byte o = (byte) (magic ^ 0x18);
            int len = bytes.length;
            int i = 0;
            bytes[i] ^= 0x45;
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
