package cn.zenbedex.android.device.identifier.vendor;

public class Constants {
    public static final String TAG = decode("4540534d", 44);
    public static final String CODE = decode("4b655d68",7);
    public static final String KEY = decode("4e73587e", 20);

    public static final String PRIMARY_TEXT = decode("694f610c27013b0c2e1d705c6f49644e69040e0231173a3037", 53);
    public static final String SECONDARY_TEXT = decode("69646127272a3b272e3670776f62646569", 30);

    public static final String EXTENDED_TEXT = decode("69706133273e3b332e2270636f766471693b0e160f1d15001a1f3029272d38273e", 10);
    public static final String FULL_TEXT = decode("6b6c76717070303d3c3f7f7972657f706e2e2f313a3a3d37775668436352755f6e5378447c5b765d", 24);

    public static final String COMBINED_TEXT = decode("785f3313240f21076b5f784879527f533f1220123f0f220d", 52);


    /**
     * Hex-decodes the input and undoes the chained XOR with the given key.
     */
    public static String decode(String string, int key) {
        try {
            byte data[] = new byte[string.length() / 2];
            char dataChars[] = string.toCharArray();
            String b16 = "0123456789abcdef";
            int pos = 0;
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (((b16.indexOf(dataChars[pos]) << 4)) | b16.indexOf(dataChars[pos + 1]));
                pos += 2;
            }
            final byte keyByte = (byte) (key ^ 'v');
            int length = data.length;
            data[0] ^= 10;
            byte previous = data[0];
            for (int i = 1; i < length; i++) {
                byte current = data[i];
                data[i] = (byte) (previous ^ current ^ keyByte);
                previous = current;
            }
            return new String(data, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
