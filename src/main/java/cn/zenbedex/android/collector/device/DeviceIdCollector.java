/*
 * Settles on a device id from three encrypted copies, kept in shared preferences, in a file under
 * the app's files directory, and in a StorageUtils slot. collect() reads and decrypts all three
 * and records gaps and failures in errorFlags. It then either makes a fresh id through HelperJNI
 * or picks the id that CountComparator orders first, and hands the result to an IdUploadTask on a
 * new thread. The static fields are overwritten by collect(), so getDeviceId and getErrorFlags
 * report its latest run. The write methods store an already encrypted id back into each place.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.collector.applist.IdStateChecker;
import cn.zenbedex.android.applist.StorageUtils;
import cn.zenbedex.android.common.util.PreferenceHelper;
import cn.zenbedex.android.collector.constant.Constants;
import cn.zenbedex.android.device.crypto.AesCipher;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class DeviceIdCollector{

    /**
     * Set only when an existing id is kept: it holds the three decrypted ids joined by a decoded
     * separator. It stays null until such a run.
     */
    private static String deviceId;

    /**
     * How many of the sources hold each decrypted id
     */
    static Map sourceCounts;

    /**
     * A bit mask. Bits 1 to 3 mark a missing source, bits 5 to 7 (4 + keyType) a source that
     * failed to decrypt, and bits 9 and 10 mean the preference or file id differs from the chosen
     * one.
     */
    private static int errorFlags;

    public static String collect(Context context){
        errorFlags = 0;
        // Index 0 is a placeholder in both arrays, so source i lines up with key type i and with
        // flag bit i.
        String[] ids = new String[4];
        String[] encryptedIds = {"", readPreferenceId(context), readFileId(context), readStorageId(context)};
        String encryptedId;
        for(int i = 1 ; i < encryptedIds.length;i++){
            encryptedId = encryptedIds[i];
            if (encryptedId == null  || encryptedId.length() == 0){
                // For example, a missing file copy gives i = 2, which adds 1 << 2 = 4 to
                // errorFlags.
                errorFlags |= 1 << i;
            }
        }
        String id1 = decrypt(1, encryptedIds[1]);
        String id2 = decrypt(2, encryptedIds[2]);
        String id3 = decrypt(3, encryptedIds[3]);
        ids[1] = id1;
        ids[2] = id2;
        ids[3] = id3;
        // Missing or failed sources reach IdStateChecker as empty strings. This branch leaves
        // deviceId and sourceCounts as they were.
        if(IdStateChecker.needsNewId(ids)){
            String newUuid = newUuid();
            Thread updateThread = new Thread(new IdUploadTask(context, newUuid));
            updateThread.setName(decode("4246754f765e6d01", 0x26));
            updateThread.start();
            return newUuid;
        }else{
            //Collect times of difference ids
            sourceCounts = new HashMap();
            for(String id: ids){
                // Skips empty ids, including the null at index 0, and one fixed decoded value.
                if(!TextUtils.isEmpty(id) && !decode("58017701", 0x61).equals(id)){
                    if(sourceCounts.containsKey(id)){
                        sourceCounts.put(id, (Integer)sourceCounts.get(id) + 1);
                    }else{
                        sourceCounts.put(id, 1);
                    }
                }
            }
            // The id that CountComparator orders first becomes the returned and uploaded id.
            TreeMap sortedSourceCounts = new TreeMap(new CountComparator());
            sortedSourceCounts.putAll(sourceCounts);
            String sortedMax = (String) sortedSourceCounts.firstKey();

            Thread updateThread = new Thread(new IdUploadTask(context, sortedMax));
            updateThread.setName(decode("422f752676376d68", 0x4f));
            updateThread.start();

            // decrypt never returns null, so an empty preference or file copy also differs from
            // sortedMax and sets its bit.
            if(ids[1] != null && !sortedMax.equals(ids[1])){
                errorFlags |= 1 << 9;
            }
            if(ids[2] != null && !sortedMax.equals(ids[2])){
                errorFlags |= 1 << 10;
            }
            // Every source keeps its position, with empty ones left blank: ids A, empty, C give A,
            // separator, separator, C.
            StringBuilder sb = new StringBuilder();
            if(!TextUtils.isEmpty(id1)){
                sb.append(id1);
            }
            sb.append(decode("15", 0x10));
            if(!TextUtils.isEmpty(id2)){
                sb.append(id2);
            }
            sb.append(decode("15", 0x67));
            if(!TextUtils.isEmpty(id3)){
                sb.append(id3);
            }
            deviceId = sb.toString();
            return sortedMax;
        }
    }

    static int getErrorFlags() {
        return errorFlags;
    }

    private static String newUuid(){
        // The String result of HelperJNI call 2, not the raw UUID text, is returned.
        String result = (String) HelperJNI.exprot(2, new Object[]{UUID.randomUUID().toString()});
        return result;
    }

    static String encrypt(int keyType, String text) {
        if(text==null)return "";
        // Each source's key comes from HelperJNI call 3 with its key type. Null text, a null key
        // or any exception yields "" rather than a throw.
        String key = (String) HelperJNI.exprot(3, new Object[]{keyType});
        if(key==null)return "";
        try {
            byte[] cipherText = AesCipher.encrypt(text.getBytes(Constants.CHARSET), key.getBytes(Constants.CHARSET));
            return new String(cipherText, Constants.CHARSET);
        } catch (Exception e) {
            return "";
        }

    }

    private static String decrypt(int keyType, String text) {

        String key = (String) HelperJNI.exprot(3, new Object[]{keyType});
        if(key==null)return "";
        // The key is fetched before the empty check, so the HelperJNI call runs even for missing
        // sources.
        if(TextUtils.isEmpty(text))return "";

        try {
            byte[] cipherText = AesCipher.decrypt(text.getBytes(Constants.CHARSET), key.getBytes(Constants.CHARSET));
            return new String(cipherText, Constants.CHARSET);
        } catch (Exception e) {
            // For example, a failure with key type 2 sets bit 6, which has the value 64.
            errorFlags = errorFlags | (1 << (4 + keyType));
            return "";
        }

    }

    public static String getDeviceId() {
        return deviceId;
    }

    private static String readPreferenceId(Context context){
        String prefId = (String) PreferenceHelper.get(context, Constants.PREF_KEY, "");
        // An unset preference comes back as the default "" and is turned into null, so collect()
        // flags it as missing.
        if(prefId.equals("")){
            return null;
        }
        return prefId;
    }

    static void writePreferenceId(Context context, String encryptedId){
        PreferenceHelper.put(context, Constants.PREF_KEY, encryptedId);
    }



    private static String readFileId(Context context){
        // Reading and writeFileId build the same path, so the two must stay in step.
        return StorageUtils.readFileHead(new File(context.getFilesDir().getAbsolutePath(), Constants.FILE_NAME));
    }

    static void writeFileId(Context context, String encryptedId){
        StorageUtils.writeTextFile(new File(context.getFilesDir().getAbsolutePath(), Constants.FILE_NAME), encryptedId);
    }



    private static String readStorageId(Context context){
        // Both read and write pass 1 to StorageUtils, which ties them to the same slot.
        return StorageUtils.getStoragePath(context, 1);
    }

    static void writeStorageId(Context context, String encryptedId){
        StorageUtils.saveToStorage(context, encryptedId, 1);
    }
    
    
    // Turns a hex string back into text, undoing a chained XOR keyed by the second argument
    public static String decode(String str, int birthday) {
        String temp = "";

        try {
            int len = str.length();
            len = len / 2;

            char[] r = str.toCharArray();

            byte[] buf = new byte[len];

            int l = 0;

            for(int i = 0; i < len; l += 2) {
                // Each pair of lowercase hex digits becomes one byte, and an odd length drops the
                // last digit.
                int l1 = "0123456789abcdef".indexOf(r[l]) << 4;
                buf[i] = (byte)(l1 | "0123456789abcdef".indexOf(r[l + 1]));
                ++i;
            }

            // The first byte is XORed with 54 alone. Each later byte is XORed with the previous
            // still-encoded byte and with b2, so birthday 0x10 gives b2 = 0x6b.
            byte b2 = (byte)(birthday ^ 123);

            int len2 = buf.length;
            buf[0] ^= 54;
            byte b3 = buf[0];

            for(int y = 1; y < len2; ++y) {
                byte b4 = buf[y];
                buf[y] = (byte)(b3 ^ buf[y] ^ b2);
                b3 = b4;
            }

            temp = new String(buf, "utf-8");
        } catch (Exception e) {
            // Any failure, such as empty input making buf[0] throw, prints the trace and returns
            // "".
            e.printStackTrace();
        }

        return temp;
    }

}
