package cn.zenbedex.android.runtime.parse;

import cn.zenbedex.android.common.MapHandler;
import cn.zenbedex.android.common.RequestSigner;

import java.util.Map;

public class ParamSigner extends RequestSigner {
    private static MapHandler sMapHandler = new ParamHandler();

    public static String sign(String src, Map map, byte[] key, int pointer) throws Exception {
        return sign(src, map, key, pointer, sMapHandler);
    }

    /** 解码十六进制并经过异或混淆的字符串 */
    public static String decode(String in, int pointer) {
        try {
            int len = in.length() / 2;
            char[] ins = in.toCharArray();
            byte[] bs = new byte[len];
            for (int i = 0; i < len; i++) {
                bs[i] = (byte) (("0123456789abcdef".indexOf(ins[i * 2]) << 4) | "0123456789abcdef".indexOf(ins[(i * 2) + 1]));
            }
            byte rand = (byte) (9 ^ pointer);
            int bsLen = bs.length;
            bs[0] = (byte) (bs[0] ^ 83);
            byte old = bs[0];
            for (int i2 = 1; i2 < bsLen; i2++) {
                byte b = bs[i2];
                bs[i2] = (byte) ((old ^ bs[i2]) ^ rand);
                old = b;
            }
            return new String(bs, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
