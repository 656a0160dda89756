/*
 * Keeps a static table of Android and Java method signatures, each tagged with an integer index,
 * and maps text that describes a call back to that index. The static initializer fills REGISTRY
 * once, in order, when the class is first used. Class names come from class literals or decoded
 * strings, method names from decode, and each entry has a parameter type array. find scans the
 * table for the first entry whose names all appear in a given text. An instance can also act as a
 * recorder that gathers those indexes under source keys and prints them as JSON through toString.
 */
package cn.zenbedex.android.risk.api;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * One class plays two roles: each REGISTRY element is an instance used only for its four public
 * fields, while a separate instance uses only the indexes map through record, clear and toString.
 */
public class SensitiveApiRegistry {

    /**
     * Raw list of SensitiveApiRegistry entries, in insertion order. That order matters because
     * find returns the first entry that matches, not the one with the best match.
     */
    public static final List REGISTRY = new ArrayList<>();

    static {
        // Class.getName gives the binary name, so a nested class such as Settings.System shows up
        // with a '$' separator. Text passed to find has to use that same form for the entry to
        // match.
        REGISTRY.add(new SensitiveApiRegistry(0, Settings.System.class.getName(),
                decode("4578765f51594a5e43", 49), new Class[]{ContentResolver.class, String.class}));
        REGISTRY.add(new SensitiveApiRegistry(1, SharedPreferences.Editor.class.getName(),
                decode("526c714b564d4d4a44", 34), new Class[]{String.class, String.class}));
        // The index passed in is the value find reports. It does not follow list position: indexes
        // skip around, and 64 comes after 62.
        REGISTRY.add(new SensitiveApiRegistry(3, TelephonyManager.class.getName(),
                decode("452d760a501d410d50165b114c2a61", 100), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(4, TelephonyManager.class.getName(),
                decode("4547767f5378582c27173f18380f", 14), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(5, TelephonyManager.class.getName(),
                decode("457676465755485f4e7363", 63), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(6, TelephonyManager.class.getName(),
                decode("4518763a4f3c453a6d16651347285f275830", 81), new Class[0]));

        REGISTRY.add(new SensitiveApiRegistry(7, TelephonyManager.class.getName(),
                decode("456c764b4c4f727965626d6f4f54575b504c", 37), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(8, TelephonyManager.class.getName(),
                decode("450e76345d255e3d43246b0871136b1560255a39", 71), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(9, TelephonyManager.class.getName(),
                decode("452e76145d055e1d4304673b722c61397a24460b4a03", 103), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(10, TelephonyManager.class.getName(),
                decode("454d766a4c6e6e517b466853734e4f614369", 4), new Class[0]));

        REGISTRY.add(new SensitiveApiRegistry(11, TelephonyManager.class.getName(),
                decode("456c76484e4f4f447e69777c", 37), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(12, TelephonyManager.class.getName(),
                decode("457b76415d505e4843517c7c7569", 50), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(13, TelephonyManager.class.getName(),
                decode("45107627502e500e730271176c116d", 89), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(14, TelephonyManager.class.getName(),
                decode("454d767d576e48644e52725b6058764b6178526f53755574", 4), new Class[0]));

        REGISTRY.add(new SensitiveApiRegistry(15, WifiInfo.class.getName(),
                decode("453a76035a01782478326f246f", 115), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(16, WifiInfo.class.getName(),
                decode("457f76424f736a737c646a64", 54), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(17, WifiInfo.class.getName(),
                decode("45217606761c7b", 104), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(18, WifiInfo.class.getName(),
                decode("4546767067707d7d", 15), new Class[0]));

        REGISTRY.add(new SensitiveApiRegistry(19, WifiManager.class.getName(),
                decode("451376245a255a2e5c39413f401867106e", 90), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(20, WifiManager.class.getName(),
                decode("456376535a5849616e6967", 42), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(21, WifiManager.class.getName(),
                decode("455276754677494b7e5d78446043", 27), new Class[0]));

        REGISTRY.add(new SensitiveApiRegistry(22, NetworkInterface.class.getName(),
                decode("452a76105d015e19430061277b366c226b206d36", 99), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(23, Proxy.class.getName(),
                decode("457f7643515f56", 54), new Class[]{Context.class}));
        REGISTRY.add(new SensitiveApiRegistry(24, Proxy.class.getName(),
                decode("45727656494b4f", 59), new Class[]{Context.class}));
        REGISTRY.add(new SensitiveApiRegistry(25, System.class.getName(),
                decode("45527676546b4b7e5c7851", 27), new Class[]{String.class}));

        REGISTRY.add(new SensitiveApiRegistry(26, PackageManager.class.getName(),
                decode("456e7653514e565b5b5b524c707d727578737a5855545d", 39), new Class[]{String.class}));
        REGISTRY.add(new SensitiveApiRegistry(27, PackageManager.class.getName(),
                decode("4566764247404f4a4948656f6d66", 47), new Class[]{String.class, int.class}));
        REGISTRY.add(new SensitiveApiRegistry(28, PackageManager.class.getName(),
                decode("453b7606511b560e5b0e520f663e64366e306c26", 114), new Class[]{int.class}));
        REGISTRY.add(new SensitiveApiRegistry(29, File.class.getName(),
                decode("456d76585549494a504b417e706b6c", 36), new Class[0]));

        REGISTRY.add(new SensitiveApiRegistry(30, ActivityManager.class.getName(),
                decode("451476325129512e56276512770a6f", 93), new Class[]{int.class}));
        REGISTRY.add(new SensitiveApiRegistry(31, ComponentName.class.getName(),
                decode("4517763347314f3b493962166e1e", 94), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(32, Modifier.class.getName(),
                decode("4b43546c41715e62", 18), new Class[]{int.class}));
        REGISTRY.add(new SensitiveApiRegistry(33, Debug.class.getName(),
                decode("4b2e5e0f59184b18490f782379237225653464", 127), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(34, android.os.Process.class.getName(),
                decode("4f32440b49", 109), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(35, TimeZone.class.getName(),
                decode("4579765f45497d607d756b64", 48), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(36, TimeZone.class.getName(),
                decode("4544767461736641715e765762", 13), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(37, Locale.class.getName(),
                decode("4553766b5b645276467044", 26), new Class[0]));

        REGISTRY.add(new SensitiveApiRegistry(38, Intent.class.getName(),
                decode("45587665517f40745a", 17), new Class[]{String.class}));

        // Indexes 39, 2 and 63 exist only when the device runs below API level 28. On newer
        // devices find can never return them.
        if (Build.VERSION.SDK_INT < 28) {
            REGISTRY.add(new SensitiveApiRegistry(39, Intent.class.getName(),
                    decode("456976584b544d47", 32), new Class[]{String.class}));
            // This class name comes from decode rather than from a class literal. The entry
            // therefore matches on decoded text only, and the named class is never loaded here.
            REGISTRY.add(new SensitiveApiRegistry(2,
                    decode("43136b0576037b493a5567284d224a33420e60137f066800750c63", 87),
                    decode("451f76", 86), new Class[]{String.class, String.class}));
            REGISTRY.add(new SensitiveApiRegistry(63,
                    decode("431d6b0b760d7b473a5b67264d2c4a3d4200601d7f08680e750263", 89),
                    decode("455e76", 23), new Class[]{String.class}));
        }
        // Overloads that share a method name differ only in their parameter type list. find checks
        // the joined type names too, so each overload here keeps its own index.
        REGISTRY.add(new SensitiveApiRegistry(40, Intent.class.getName(),
                decode("457b764d5b4d58445c4b77767b7068", 50), new Class[]{String.class, boolean.class}));
        REGISTRY.add(new SensitiveApiRegistry(41, Intent.class.getName(),
                decode("453b760d4d005c20612c673f", 114), new Class[]{String.class, byte.class}));
        REGISTRY.add(new SensitiveApiRegistry(42, Intent.class.getName(),
                decode("452276054d02500461396d3f7e", 107), new Class[]{String.class, short.class}));
        REGISTRY.add(new SensitiveApiRegistry(43, Intent.class.getName(),
                decode("452d761a5d134e247328753b", 100), new Class[]{String.class, char.class}));
        REGISTRY.add(new SensitiveApiRegistry(44, Intent.class.getName(),
                decode("456e7653514960746c727f", 39), new Class[]{String.class, int.class}));
        REGISTRY.add(new SensitiveApiRegistry(45, Intent.class.getName(),
                decode("4521761955185c3a61366725", 104), new Class[]{String.class, long.class}));
        REGISTRY.add(new SensitiveApiRegistry(46, Intent.class.getName(),
                decode("453a76085c0b521e63236f257c", 115), new Class[]{String.class, float.class}));
        REGISTRY.add(new SensitiveApiRegistry(47, Intent.class.getName(),
                decode("454676765d6c4a6243427e4e785d", 15), new Class[]{String.class, double.class}));
        REGISTRY.add(new SensitiveApiRegistry(48, Intent.class.getName(),
                decode("456e7649514f4a48436a7e667875", 39), new Class[]{String.class}));

        REGISTRY.add(new SensitiveApiRegistry(49, Display.class.getName(),
                decode("4537761448195805", 126), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(50, Display.class.getName(),
                decode("457d76415b4d554249", 52), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(51, BluetoothAdapter.class.getName(),
                decode("450a763f533f45285328", 67), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(52, Settings.Secure.class.getName(),
                decode("451f7638513e4a3943", 86), new Class[]{ContentResolver.class, String.class}));

        REGISTRY.add(new SensitiveApiRegistry(53, ActivityManager.class.getName(),
                decode("453176085e005c1d572d702579", 120), new Class[]{ActivityManager.MemoryInfo.class}));

        REGISTRY.add(new SensitiveApiRegistry(54, StatFs.class.getName(),
                decode("454276745877547f6c457f5a", 11), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(55, StatFs.class.getName(),
                decode("456776515852545a6c607f7f565c5755", 46), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(56, StatFs.class.getName(),
                decode("453c760a580954017c2d66367c", 117), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(57, StatFs.class.getName(),
                decode("45247612581154197c35662e7c165f1756", 109), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(58, StatFs.class.getName(),
                decode("452376164101490444074a0e6d206e2c6634", 106), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(59, StatFs.class.getName(),
                decode("450d7638412f492a44294a206d0e6e02661a59395830", 68), new Class[0]));

        REGISTRY.add(new SensitiveApiRegistry(60, Location.class.getName(),
                decode("457e76465b53464e475f46", 55), new Class[0]));
        REGISTRY.add(new SensitiveApiRegistry(61, Location.class.getName(),
                decode("4560765855595c5741565057", 41), new Class[0]));

        REGISTRY.add(new SensitiveApiRegistry(62, InetAddress.class.getName(),
                decode("4b19563a56254426462e6c0b6c1d7b0b7b", 72), new Class[0]));
        // Last entry added. Any new entry must get an index not already in use, or find cannot
        // tell the two entries apart.
        REGISTRY.add(new SensitiveApiRegistry(64, LocationManager.class.getName(),
                decode("453076085b1a5c257924613d431e4f1c5a015c00", 121), new Class[]{String.class}));
    }

    /**
     * Stores the given array reference as is. Changing that array later changes which texts the
     * entry matches.
     */
    public SensitiveApiRegistry(int index, String className,
                                String methodName, Class[] paramTypes) {
        this.index = index;
        this.className = className;
        this.methodName = methodName;
        this.paramTypes = paramTypes;
    }

    /**
     * Creates an empty recorder: the entry fields keep their defaults (0 and null), and only the
     * indexes map is meant to be used.
     */
    public SensitiveApiRegistry() {
    }

    public int index;
    public String className;
    public String methodName;
    /**
     * Zero-length arrays mean the entry takes no arguments. joinNames then yields an empty string,
     * and String.contains("") is true, so only the class and method names decide the match.
     */
    public Class[] paramTypes;

    /**
     * Maps each source key to a raw List of Integer indexes. Every instance, including each
     * REGISTRY entry, gets its own map, and this map is the only state record, clear and toString
     * share.
     */
    private Map indexes = new HashMap<>();

    /**
     * Removes every source key and its list, so the next toString prints an empty JSON object.
     */
    public void clear() {
        indexes.clear();
    }

    // Appends the index to the list kept for the given source key.
    public void record(String source, int index) {
        // The first index for a new key creates its list. Later calls append to it without
        // checking for duplicates, so recording 3, 7 and 3 under one key keeps all three in that
        // order.
        if (indexes.containsKey(source)) {
            List items = (List) indexes.get(source);
            items.add(index);
        } else {
            List items = new ArrayList<>();
            items.add(index);
            indexes.put(source, items);
        }
    }

    @Override
    public String toString() {
        // JSONObject copies the map and turns each List into a JSON array, giving for example
        // {"src":[3,7,3]}. Key order follows HashMap iteration and is not guaranteed.
        JSONObject object = new JSONObject(indexes);
        return object.toString();
    }

    // Returns the index of the first registered entry whose class, method and
    // parameter type names all occur in the given text, or -1.
    public static int find(String api) {
        // Linear scan over the whole table on every call. A null api throws NullPointerException
        // at the first contains call.
        for (int i = 0; i < REGISTRY.size(); i++) {
            SensitiveApiRegistry sapi = (SensitiveApiRegistry) REGISTRY.get(i);
            // Each part is a plain substring test, with no check of position or order. A text
            // matches as long as the class name, method name and joined parameter names each
            // appear somewhere in it.
            if (api.contains(sapi.className)
                   && api.contains(sapi.methodName)
                   && api.contains(joinNames(sapi.paramTypes)))
                return sapi.index;
        }
        // Returned when no entry matches, including when REGISTRY is empty.
        return -1;
    }

    /**
     * Joins the binary names of the parameter types so they can be searched for in a signature
     * text. Primitives give names such as int or boolean.
     */
    private static String joinNames(Class[] classes) {
        StringBuilder names = new StringBuilder();
        for (Class clazz : classes) {
            // The separator goes only between names, so a single type yields just its name and an
            // empty array yields an empty string.
            if (names.length() > 0) {
                // The separator string itself comes from decode, so it is rebuilt on every call
                // for every entry that has two or more parameters.
                names.append(decode("0e", 57));
            }
            names.append(clazz.getName());
        }
        return names.toString();
    }

    // Decodes a hex string whose bytes are chained-XORed with a key derived from m.
    public static String decode(String p, int m) {
        try {
            int i;
            // Two hex digits make one byte. With an odd-length input the final character is
            // ignored.
            int l = p.length() / 2;
            char[] chars = p.toCharArray();
            byte[] bytes = new byte[l];
            for (i = 0; i < l; i++) {
                // Only lowercase digits are recognized. Any other character gives indexOf -1, and
                // -1 shifted left by 4 is -16, which corrupts the byte instead of throwing.
                int highIndex = "0123456789abcdef".indexOf(chars[2 * i]) << 4;
                int lowIndex = "0123456789abcdef".indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) (highIndex | lowIndex);
            }
            // Folds the caller's number into a one-byte key. For example, m = 1 gives 1 ^ 75 = 74.
            // Values above 127 wrap when cast to byte.
            m = (byte) (m ^ 75);
            l = bytes.length;
            // The first byte is unmasked with a fixed constant alone. An empty input fails here
            // with ArrayIndexOutOfBoundsException, which the catch below turns into an empty
            // result.
            bytes[0] = (byte) (bytes[0] ^ 34);
            // For byte 1 the chain value is the already-decoded byte 0. From byte 2 on it is the
            // previous still-encoded byte, saved in temp.
            byte lastv = bytes[0];
            for (i = 1; i < l; i++) {
                // Keeps the encoded byte before it is overwritten. Without this, the next step
                // would XOR with a decoded value and every later byte would come out wrong.
                byte temp = bytes[i];
                // Each byte is XORed with the chain value and the key. For example, with encoded
                // byte 0x10, chain value 0x05 and key 74 (0x4A), the output is 0x10 ^ 0x05 ^ 0x4A
                // = 0x5F.
                bytes[i] = (byte) (bytes[i] ^ lastv ^ m);
                lastv = temp;
            }
            // The result bytes are read as UTF-8. Naming the charset as a string raises a checked
            // exception, which is one reason for the try block.
            String result = new String(bytes, "utf-8");
            return result;
        } catch (Exception e) {
            // Failures are only printed, never rethrown, so callers such as the static initializer
            // keep going and get the empty string below.
            e.printStackTrace();
        }
        // Reached only after an exception. Callers cannot tell this result apart from a decoded
        // string that happens to be empty.
        return "";
    }
}
