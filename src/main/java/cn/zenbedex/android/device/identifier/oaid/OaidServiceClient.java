/*
 * Reads advertising-related identifiers from a vendor service reached by binding to a fixed
 * component with a fixed action, as built in createIntent. Once the binding connects, the service
 * interface is stored in a static field shared by all instances, and the listener is told through
 * onCollect; until then every identifier getter returns null. Each query passes the app's package
 * name, a lowercase hex digest of its first signing certificate and a per-identifier key; the name
 * and digest are computed once and cached in static fields. Support is judged by whether the
 * vendor package is installed with a version code of at least 1.
 */
package cn.zenbedex.android.device.identifier.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import cn.zenbedex.android.applist.SystemInfo;
import cn.zenbedex.android.collect.core.CollectListener;
import cn.zenbedex.android.device.identifier.vendor.Constants;
import cn.zenbedex.android.service.binding.IIdentifierService;
import cn.zenbedex.android.service.binding.IdentifierServiceStub;
import cn.zenbedex.android.service.binding.ServiceBinder;

import java.security.MessageDigest;

public class OaidServiceClient extends ServiceBinder {

    /**
     * Starts empty so the first queryOaid fills it from the given context; later calls reuse it
     * whatever context they pass.
     */
    private static String cachedPackageName = "";
    /**
     * Hex digest of the first signing certificate; stays null when the package reports no
     * signatures, so the digest is attempted again on each query.
     */
    private static String signature;

    // ==================== OAID ====================

    private static IIdentifierService oaidService;

    public OaidServiceClient(Context ctx, CollectListener callback) {
        super(ctx, callback);
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName(Constants.SECONDARY_TEXT, Constants.EXTENDED_TEXT);
        intent.setComponent(componentName);
        intent.setAction(Constants.FULL_TEXT);
        return intent;
    }

    @Override
    protected void onServiceConnected(ComponentName name, IBinder service) {
        // Stored statically, so any instance's getters use the connection made by whichever
        // instance connected last.
        oaidService = IdentifierServiceStub.asInterface(service);
        // The listener is notified only after the interface is stored, so getters called from the
        // callback see a live service.
        callback.onCollect(this);
    }

    @Override
    public String getOaid() {
        return getOaidOrNull(context, Constants.TAG);
    }

    @Override
    public String getVaid() {
        return getOaidOrNull(context, Constants.KEY);
    }

    @Override
    public String getAaid() {
        return getOaidOrNull(context, Constants.CODE);
    }

    @Override
    public String getDeviceInfo() {
        return readSystemProp();
    }

    /**
     * 是否能够接通OAID服务
     *
     * @return 是否支持OAID服务
     */
    @Override
    public boolean isSupported() {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(Constants.SECONDARY_TEXT, 0);
            // API 28 and later read the long version code; older releases use the int field.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return info != null && info.getLongVersionCode() >= 1;
            } else {
                return info != null && info.versionCode >= 1;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Without the vendor package the service cannot be bound.
            return false;
        }
    }

    private String readSystemProp() {
        return SystemInfo.getProperty(Constants.COMBINED_TEXT);
    }

    static String queryOaid(Context context, String key) {
        try {
            if (TextUtils.isEmpty(cachedPackageName)) {
                cachedPackageName = context.getPackageName();
            }
            if (TextUtils.isEmpty(signature)) {
                Signature[] signatures = context.getPackageManager().getPackageInfo(cachedPackageName, PackageManager.GET_SIGNATURES).signatures;
                if (signatures != null && signatures.length > 0) {
                    // If the decoded algorithm name is unusable, getInstance throws and the catch
                    // below returns null.
                    String algorithm = decodeHexString("223c5a4c", 9);
                    byte[] bytes = signatures[0].toByteArray();
                    MessageDigest md = MessageDigest.getInstance(algorithm);
                    bytes = md.digest(bytes);
                    StringBuilder sb = new StringBuilder();
                    for (byte b : bytes) {
                        // Or-ing 0x100 forces three hex digits so substring(1, 3) keeps a leading
                        // zero: byte 0x0a gives 0x10a, "10a", then "0a"; byte -1 gives 0x1ff, then
                        // "ff".
                        String output = Integer.toHexString((b & 0xFF) | 0x100);
                        output = output.substring(1, 3);
                        sb.append(output);
                    }
                    signature = sb.toString();
                }
            }
            String identifier = ((IIdentifierService) oaidService).getIdentifier(cachedPackageName, signature, key);
            // A blank identifier is reported as null, as is any Throwable raised while querying.
            return TextUtils.isEmpty(identifier) ? null : identifier;
        } catch (Throwable ignored) {
            return null;
        }
    }

    @Override
    public String getTag() {
        return decodeHexString("3e274f38", 22);
    }

    String getOaidOrNull(Context context, String key) {
        // Guards the query until onServiceConnected has stored the interface.
        if (oaidService == null)
            return null;
        return queryOaid(context, key);
    }

    /**
     * Turns pairs of lowercase hex digits into bytes, unmixes them and reads the result as UTF-8;
     * uppercase digits are not recognised and an odd trailing digit is dropped.
     */
    public static String decodeHexString(String encoded, int seed) {
        try {
            int len = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int index = i * 2;
                int temp = "0123456789abcdef".indexOf(chars[index]) << 4;
                temp |= "0123456789abcdef".indexOf(chars[index + 1]);
                bytes[i] = (byte) temp;
            }

            // Seed 9 gives key 9 ^ 0x2e = 0x27; each byte after the first is XORed with the
            // previous still-mixed byte and this key, so every byte depends on its predecessor.
            byte primeDecodeKey = (byte) (seed ^ 0x2e);
            int bytesLen = bytes.length;
            // An empty input leaves no byte at index 0, so this throws and the method returns an
            // empty string.
            bytes[0] ^= 0x71;
            byte tmp = bytes[0];
            for (int i = 1; i < bytesLen; i++) {
                byte secTmp = bytes[i];
                bytes[i] ^= (byte) (tmp ^ primeDecodeKey);
                tmp = secTmp;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
