/*
 * Reads the same three identifiers from a vendor content provider at a fixed URI instead of a
 * bound service. isSupported asks the provider whether it supports the query and caches the answer
 * in available; every getter returns null until that call has returned true, so isSupported must
 * run first. bind does no connecting and notifies the listener at once. Each getter calls a
 * provider method, accepts the reply only when its status code is 0, and reads the value under a
 * per-identifier key; the VAID and AAID calls also pass this app's package name.
 */
package cn.zenbedex.android.device.identifier.oaid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.zenbedex.android.service.binding.AbstractLogger;
import cn.zenbedex.android.collect.core.CollectListener;

public class ProviderOaidClient extends AbstractLogger {

    private static final Uri providerUri = Uri.parse(decodeHexString("7f096213731869567c56305b701b6b0c60042f4322422958344539137f1e7e1564087905", 23));
    /**
     * Set only by isSupported; false by default, which makes every getter return null.
     */
    private boolean available;

    public ProviderOaidClient(Context context, CollectListener callback) {
        super(context, callback);
    }

    // Calls the provider's method through an unstable client, closed or released after the call
    private Bundle callProvider(String method, String arg) throws RemoteException {
        // Unstable clients exist from API 17; if the provider's process dies, the call fails with
        // an exception that callers catch instead of taking this process down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(providerUri);
            if (client == null) {
                return null;
            }
            try {
                return client.call(method, arg, null);
            } finally {
                // close replaced release from API 24; the finally block frees the client even when
                // call throws.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    client.close();
                } else {
                    client.release();
                }
            }
        }
        // Below API 17 the resolver's own call is used directly.
        return context.getContentResolver().call(providerUri, method, arg, null);
    }

    private String queryProvider(String methodName, String key, String arg) {
        try {
            Bundle bundle = callProvider(methodName, arg);
            // A missing status reads as -1, so only an explicit 0 counts as success.
            if (bundle != null && bundle.getInt(decodeHexString("7f286829", 54), -1) == 0) {
                return bundle.getString(key);
            }
        } catch (Exception e) {
            log(e);
        }
        return null;
    }

    private boolean checkSupport() {
        String method = decodeHexString("757b495d4c5d534055", 115);
        String result = decodeHexString("756769616c61737c75", 111);
        try {
            Bundle bundle = callProvider(method, null);
            if (bundle != null && bundle.getInt(decodeHexString("7f796878", 103), -1) == 0) {
                // With status 0 but no support flag in the reply, the default true treats the
                // provider as supporting.
                return bundle.getBoolean(result, true);
            }
        } catch (Exception ex) {
            log(ex);
        }
        // Null replies, non-zero status and exceptions all count as unsupported.
        return false;
    }

    private String resolvePackageName() {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Prefers the application info's package name, falling back to getPackageName when that is
        // null or empty.
        if (applicationInfo != null && !TextUtils.isEmpty(applicationInfo.packageName)) {
            return applicationInfo.packageName;
        }
        return context.getPackageName();
    }

    @Override
    public String getOaid() {
        if (!available) {
            return null;
        }
        return queryProvider(decodeHexString("7b797642784a75", 105), decodeHexString("756b", 116), null);
    }

    @Override
    public String getVaid() {
        if (!available) {
            return null;
        }
        return queryProvider(decodeHexString("7b6c765976517b", 124), decodeHexString("7563", 124), resolvePackageName());
    }

    @Override
    public String getAaid() {
        if (!available) {
            return null;
        }
        return queryProvider(decodeHexString("7b717653615b6c", 97), decodeHexString("754d", 82), resolvePackageName());
    }

    @Override
    public String getTag() {
        return decodeHexString("523e593551", 55);
    }

    @Override
    public boolean isSupported() {
        // Assigns and returns in one step, so each call re-queries the provider and refreshes
        // available.
        return available = checkSupport();
    }

    @Override
    public void bind() {
        // A provider needs no connection, so the listener is told immediately.
        callback.onCollect(this);
    }

    /**
     * Same scheme as OaidServiceClient.decodeHexString but with other constants: the key is seed ^
     * 0x12, so seed 23 gives 0x05, and the first byte is XORed with 0x1c.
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

            byte primeDecodeKey = (byte) (seed ^ 0x12);
            int bytesLen = bytes.length;
            // Empty input fails here and the method returns an empty string.
            bytes[0] ^= 0x1c;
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
