package cn.zenbedex.android.runtime.config;

public class ConfigStrings {

    public static final String CONST_01 = decode("4a7625603b7d45", 122);
    public static final String CONST_02 = decode("18716b6776617b", 111);
    public static final String CONST_03 = decode("1815612b4e2746", 21);
    public static final String CONST_04 = decode("0d393d7732723e792420602d2933", 56);
    public static final String CONST_05 = decode("2d584f44434447464b4a46", 89);
    public static final String CONST_06 = decode("0d1b3d42204f", 26);
    public static final String CONST_07 = decode("57393e7020", 114);
    public static final String CONST_08 = decode("0c14675f72", 4);
    public static final String CONST_09 = decode("1139683d6b747e743762693872397b3a6a212a6121707a3e7534632965243248555f0a5d17541851111a55034902", 52);
    public static final String CONST_10 = decode("564b2041365c3051673d002a5f2842214d24446f00761c77", 20);
    public static final String CONST_11 = decode("114c68486b017e013717694d724c7b4f6a542a1421057a4b7541635c65512e1d221c2a1324", 65);
    public static final String CONST_12 = decode("5656205c3641304c7b0077017f0e71", 9);
    public static final String CONST_13 = decode("1128682c6b657e653773336225657f3f643e6d3d7c263c6637776c396333752e7323244f43581c5a01530e56071d43045f05", 37);
    public static final String CONST_14 = decode("116b686f6b267e263730332125267f7c647d6d7e7c653c2537346c7a6370756d7360382c342d3c2232", 102);
    public static final String CONST_15 = null;
    public static final String CONST_16 = null;
    public static final String CONST_17 = null;
    public static final String CONST_18 = null;
    public static final String CONST_19 = null;
    public static final String CONST_20 = null;
    public static final String CONST_21 = null;
    public static final String CONST_22 = null;
    public static final String CONST_23 = null;
    public static final String CONST_24 = decode("0d267630", 39);

    /** 解码十六进制并经过异或混淆的字符串 */
    public static String decode(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                bytes[i2] = (byte) (("0123456789abcdef".indexOf(chars[i2 * 2]) << 4) | "0123456789abcdef".indexOf(chars[(i2 * 2) + 1]));
            }
            byte mask = (byte) (i ^ 17);
            int count = bytes.length;
            bytes[0] = (byte) (bytes[0] ^ 121);
            byte previous = bytes[0];
            for (int i3 = 1; i3 < count; i3++) {
                byte current = bytes[i3];
                bytes[i3] = (byte) ((previous ^ bytes[i3]) ^ mask);
                previous = current;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
