package cn.zenbedex.android.device.util;

/**
 * The codec the profile token is kept in: each character xor-ed with a key, so decrypting twice gives
 * the text back.
 */
public class AppListCodec {

    private static final int[] KEY = {3, 1, 4, 1, 5, 2, 6};

    public static String decrypt(String text) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            chars[i] ^= KEY[i % KEY.length];
        }
        return new String(chars);
    }
}
