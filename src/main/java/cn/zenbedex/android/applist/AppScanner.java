package cn.zenbedex.android.applist;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AppScanner {

    private static final String PACKAGE_0 = decode("7c3c617f0c50095c02462363104f1b4e", 54);

    private static final String PACKAGE_1 = decode("72022655320d3612790379", 12);

    private static final String PACKAGE_2 = decode("7c28616b2a76337a2e66272d782b64", 34);

    private static final String PACKAGE_3 = decode("7c3061733b6e3361306d2174267d35683d2f6a256921", 58);

    private static final String PACKAGE_4 = decode("77386028706f3d633f20623e7c3b6f2c74237b29793c643a6537693c68", 55);

    private static final String PACKAGE_5 = decode("660372087e4535582c54314838036f15641e681c791c7a", 19);

    private static final String PACKAGE_6 = decode("7c3e617d22713a61327032", 52);

    private static final String PACKAGE_7 = decode("7c1b61582b49314b351035", 17);

    private static final String PACKAGE_8 = decode("7c216162024e0d4705", 43);

    private static final String PACKAGE_9 = decode("7c2f616c27713d67317c", 37);

    private static final String PACKAGE_10 = decode("7c3e617d0c52095e024435683e69", 52);

    private static final String PACKAGE_11 = decode("7c4761042a1933152e0927426a496b4e640120022c0a20", 77);

    private static final AppScanner INSTANCE = new AppScanner();

    public static AppScanner getInstance() {
        return INSTANCE;
    }

    private List packageNames = null;

    private AppScanner() {
        packageNames = new ArrayList<String>();
        packageNames.add(PACKAGE_0);
        packageNames.add(PACKAGE_1);
        packageNames.add(PACKAGE_2);
        packageNames.add(PACKAGE_3);
        packageNames.add(PACKAGE_4);
        packageNames.add(PACKAGE_5);
        packageNames.add(PACKAGE_6);
        packageNames.add(PACKAGE_7);
        packageNames.add(PACKAGE_8);
        packageNames.add(PACKAGE_9);
        packageNames.add(PACKAGE_10);
        packageNames.add(PACKAGE_11);
    }

    public String scan(PackageManager pm) {
        JSONArray array = new JSONArray();
        if (packageNames != null) {
            int size = packageNames.size();
            for (int i = 0; i < size; i++) {
                String packageName = (String) packageNames.get(i);
                if (SystemInfo.getPackageInfo(pm, packageName) != null) {
                    array.put(i);
                }
            }
        }
        return array.toString();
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
            byte byte0 = (byte) (0x6 ^ offset);
            int i = abyte0.length;
            byte byte1;
            byte1 = abyte0[0];
            abyte0[0] = (byte) (byte1 ^ 0x1f);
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
