/*
 * Keeps one device id in memory and mirrors it across three stores: shared preferences, a file in
 * the app's private files directory, and a location handled by StorageUtils. getDeviceId fills the
 * in-memory field by trying those stores in that order. setDeviceId replaces the field.
 * saveDeviceId passes this store and a context to a DeviceIdWriter on a new thread. An id must be
 * set or read before saving, because saving with no id in memory does nothing.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import cn.zenbedex.android.applist.StorageUtils;
import cn.zenbedex.android.common.util.PreferenceHelper;

/**
 * Stores device-id in preferences, a private file and a further storage location.
 *
 * @exclude
 */
public class DeviceIdStore {

    /**
     * Keys and the file name are decoded once at class load; if decoding fails the constant
     * becomes an empty string.
     */
    private static final String KEY_DEVICE_ID = decrypt("69704f6c436c476e4b6246", 43);
    private static final String KEY_LEGACY = decrypt("69364f2c523d5f", 109);
    /**
     * Filename in private storage.
     */
    private static final String FILE_NAME = decrypt("13473e4036", 86);
    /**
     * One shared instance, so the cached deviceId field is common to every caller.
     */
    private static final DeviceIdStore INSTANCE = new DeviceIdStore();
    /**
     * Device id stored in memory.
     */
    String deviceId = null;

    private DeviceIdStore() {
    }

    public static DeviceIdStore getInstance() {
        return INSTANCE;
    }

    /**
     * Gets stored device-id.
     *
     * @param context
     *            A valid context.
     *
     * @return Aready stored device-id; <code>null</code> if not found.
     */
    public String getDeviceId(Context context) {
        // A null context returns null even when an id is already held in memory.
        if (context == null) {
            return null;
        }

        // Each lookup runs only while the id is still empty, so the first store giving a non-empty
        // value is kept in memory and later calls skip all reads.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readFromPreference(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readFromFile(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readFromSettings(context);
        }
        return deviceId;
    }

    public void setDeviceId(String id) {
        // Null or empty input is ignored, so an existing id cannot be cleared this way.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        deviceId = id;
    }

    /**
     * Saves stored device-id in memory into multiple locations on a background thread.
     *
     * @param context
     *            A valid context.
     */
    public void saveDeviceId(Context context) {
        // With no id in memory no thread is started and nothing is written.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        // Returns before the write finishes, so an immediate read of the stores may still see old
        // values.
        Thread thread = new Thread(new DeviceIdWriter(this, context));
        thread.setName(decrypt("490d750476156d49", 93));
        thread.start();
    }

    private static String readFromPreference(Context context) {
        String deviceId = (String) PreferenceHelper.get(context, KEY_DEVICE_ID, "");

        // Maps the empty default to null, so getDeviceId's emptiness checks fall through to the
        // next store.
        return TextUtils.isEmpty(deviceId) ? null : deviceId;
    }

    static void writeToPreference(Context context, String deviceId) {
        PreferenceHelper.put(context, KEY_DEVICE_ID, deviceId);
    }

    private static String readFromFile(Context context) {
        return StorageUtils.readFileHead(new File(context.getFilesDir().getAbsolutePath(), FILE_NAME));
    }

    static void writeToFile(Context context, String deviceId) {
        StorageUtils.writeTextFile(new File(context.getFilesDir().getAbsolutePath(), FILE_NAME), deviceId);
    }

    private static String readFromSettings(Context context) {
        // Uses the same 0 argument as writeToSettings, so reads and writes go to the same place.
        return StorageUtils.getStoragePath(context, 0);
    }

    static void writeToSettings(Context context, String deviceId) {
        StorageUtils.saveToStorage(context, deviceId, 0);
    }

    /**
     * Decodes a hex-encoded, xor-chained string; returns "" on failure.
     */
    public static String decrypt(String cipher, int key) {
        try {
            // An odd trailing hex digit is dropped.
            int len = cipher.length() / 2;
            char[] charArray = cipher.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                // Each two lowercase hex digits form one byte, e.g. "4a" gives 4 << 4 | 10 = 74;
                // an uppercase or non-hex digit yields -1 and corrupts the byte.
                bytes[i] = (byte) ("0123456789abcdef".indexOf(charArray[2 * i]) << 4
                        | "0123456789abcdef".indexOf(charArray[2 * i + 1]));
            }

            byte k = (byte) (key ^ 75);
            int lens = bytes.length;
            // The first byte uses the fixed value 61 instead of the key, e.g. "3d" decodes to 0;
            // empty input throws here and ends in "".
            bytes[0] = (byte) (bytes[0] ^ 61);
            byte tmp = bytes[0];
            for (int i = 1; i < lens; i++) {
                byte current = bytes[i];
                // tmp holds the previous encoded byte, not the decoded one, so each output depends
                // on its neighbour in the input.
                bytes[i] = (byte) (tmp ^ bytes[i] ^ k);
                tmp = current;
            }

            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
