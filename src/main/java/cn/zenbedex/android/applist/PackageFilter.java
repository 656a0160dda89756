package cn.zenbedex.android.applist;

import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageFilter {
    private static final String PACKAGE_NAME = decode("0678613b2e362b3d283e2b716868702a3323277d627170656373", 103);

    private static final String KEYWORD = decode("087975383d25313426282925", 115);

    public static boolean isTarget(PackageManager pm, String packageName) {
        boolean isTarget = false;
        isTarget = null != SystemInfo.getPackageInfo(pm, PACKAGE_NAME);
        if (!isTarget) {
            isTarget = !TextUtils.isEmpty(packageName) && packageName.contains(KEYWORD);
        }

        return isTarget;
    }

    // Decodes a hex string whose bytes are chained with XOR
    public static String decode(String psString, int offset) {
        try {
            int elementcount = psString.length() / 2;
            char[] charset2 = psString.toCharArray();
            byte abyte0[] = new byte[elementcount];
            for (int k = 0; k < elementcount; k++) {
                char charactor0 = charset2[(k * 2)];
                char charactor1 = charset2[(k * 2 + 1)];
                int tmpInt0 = "0123456789abcdef".indexOf(charactor0);
                int tmpInt1 = "0123456789abcdef".indexOf(charactor1);
                abyte0[k] = (byte) (tmpInt0 << 4 | tmpInt1);
            }
            byte byte0 = (byte) (0x13 ^ offset);
            int i = abyte0.length;
            byte byte1;
            byte1 = abyte0[0];
            abyte0[0] = (byte) (byte1 ^ 0x65);
            byte1 = abyte0[0];
            for (int x = 1; x < i; x++) {
                byte byte2 = abyte0[x];
                abyte0[x] = (byte) (abyte0[x] ^ byte1 ^ byte0);
                byte1 = byte2;
            }
            return new String(abyte0, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";

    }
}
