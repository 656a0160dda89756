/*
 * Builds text reports of what is installed and running on the device. scanInstalledApps walks the
 * installed packages, or the activities resolved for an encoded intent when that list is empty. It
 * lists non-system packages with their labels, counts system packages per known prefix, and
 * appends the larger groups at the end. scanRunningTasks lists the base package of each running
 * task. Every embedded constant, including separators and labels, is stored as hex and turned into
 * text by decode at run time.
 */
package cn.zenbedex.android.applist;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class InstalledAppScanner {
    /**
     * Package prefixes of non-system apps that are left out of the report.
     */
    private static final String IGNORED_PREFIXES[] = new String[] {
        decode("18694e654b597e527741624925", 64),
    };

    /**
     * Package prefixes used to group system packages.
     */
    private static final String SYSTEM_PREFIXES[] = new String[] {
        decode("381061532e5c244a394c3406", 30),
        decode("3829616a2862286a236368", 39),
        decode("383061733e772a7a2576277664", 62),
        decode("3c0e67066c0f2740284a3e57385a72", 4),
        decode("384c610f27123304210866", 66),
        decode("3831617222763e6a79", 63),
        decode("3803614037513f5f3d5b7a", 13),
        decode("38726131392e263767", 124),
        decode("380a61492056204961", 4),
        decode("380a61493c5b3045365e3f17", 4),
        decode("385a61193c0f3a42754d7f5b625d6f17", 84),
        decode("38246167236e286f317670", 42),
        decode("3839617a36762f752e7c67", 55),
        decode("387e613d28332e3225326e", 112),
        decode("38776134233d323f6a", 121),
        decode("387361302e3d2b2d273667", 125),
        decode("38556116361a2d1b3146", 91),
        decode("385761143c083d1f", 89),
        decode("38446107271b3056", 74),
        decode("383f617c35722439", 49),
        decode("38346177227f2e622f39", 58),
        decode("381661552259315d22542216", 24),
        decode("38066145234e2105", 8),
        decode("386061232b282b31", 110),
        decode("3803614020412b54374d3110", 13),
        decode("3842610122092e1a2141", 76),
        decode("3864612727263d30362d2066", 106),
        decode("3808614b3e533c4d67", 6),
        decode("38016142385c3f552c442a4f6c", 15),
        decode("386161222220393b2426272b68", 111),
        decode("380e234e385933517c", 1),
        decode("382a61693b7e34", 36),
        decode("380d614e3f4c245f3b14", 3),
        decode("382461673c79306a36772c6523", 42),
        decode("380561463549290e", 11),
        decode("380b6148285d3f5d345c294f2646240d", 5),
        decode("380761442a57395c204e294e6b", 9),
        decode("385d611e3e063c1867", 83),
        decode("3802614129553e55365d7d", 12),
        decode("384461072e15281375", 74),
        decode("387161323d2539203f2d297a", 127),
        decode("381461572c5c25532c5c2b5d2214", 26),
        decode("384c610f2c032c183d1678", 66),
        decode("383261712e7d2a732232", 60),
        decode("38016142224a23472b523a5c7f", 15),
    };

    /**
     * Package suffixes that mark a system package as matched.
     */
    private static final String SYSTEM_SUFFIXES[] = new String[] {
            decode("750b200520", 68),
    };

    /**
     * Synchronized on the class, so concurrent scans run one after another. Returns null when
     * PermissionCheck blocks the scan and otherwise a string that may be empty, so callers must
     * tell the two apart.
     */
    public synchronized static String scanInstalledApps(Context context) {
        if (PermissionCheck.isBlocked(context)) {
            return null;
        }

        PackageManager pm = context.getPackageManager();
        StringBuilder buffer = new StringBuilder();
        int scount = 0;
        List<?> infos = pm.getInstalledPackages(0);
        // fall back to resolving activities when no packages are returned
        if (infos.size() == 0) {
            Intent mainApp = new Intent(decode("3a6e6b78767e7b343c3326222d3877777560686669260a2a022d", 99));
            mainApp.addCategory(decode("3a6e6b78767e7b343c3326222d387775756064626c7f67280525113e1c351122", 99));
            // The fallback list holds ResolveInfo items rather than PackageInfo, which is why the
            // loop below tests for both types.
            infos = pm.queryIntentActivities(mainApp, 0);
        }

        // Sort suspected system packages into groups by the prefix patterns above.
        // Groups with more than five matches are reported by prefix and count.
        Map<String
                ,String> suspectSystemPackages = new HashMap<String, String>();

        Iterator<?> iter = infos.iterator();
        while (iter.hasNext()) {
            Object info = iter.next();
            ApplicationInfo ai = null;
            String pn = null;

            if (info instanceof ResolveInfo) {
                ai = ((ResolveInfo)info).activityInfo.applicationInfo;
                pn = ((ResolveInfo)info).activityInfo.packageName;
            }
            if (info instanceof PackageInfo) {
                ai = ((PackageInfo)info).applicationInfo;
                pn = ai.packageName;
            }
            // Items of neither type are skipped.
            if (null == ai) {
                continue;
            }

            // Identify potential system packages and group by prefix pattern.
            if (0 < (ai.flags & ApplicationInfo.FLAG_SYSTEM)) {
                boolean isPotentialSystem = false;
                // check if it matches one of our built-in prefixes
                for (String prefix : SYSTEM_PREFIXES) {
                    // The first matching prefix wins, so a package counts toward one group only,
                    // and the order of SYSTEM_PREFIXES matters when prefixes overlap.
                    if (pn.startsWith(prefix)) {
                        isPotentialSystem = true;
                        // increment the found prefix group
                        String prefixCount = suspectSystemPackages.get(prefix);
                        if (null == prefixCount) {
                            // Counts are kept as strings and the encoded start value is later read
                            // back with Integer.parseInt, so every stored value must stay numeric.
                            suspectSystemPackages.put(prefix, decode("6a", 32));
                        } else {
                            suspectSystemPackages.put(prefix, Integer.toString(Integer.parseInt(prefixCount) + 1));
                        }
                        break;
                    }
                }
                // A suffix match only marks the package for skipping; it adds nothing to any
                // prefix group.
                for (String suffix : SYSTEM_SUFFIXES) {
                    if (pn.endsWith(suffix)) {
                        isPotentialSystem = true;
                        break;
                    }
                }
                // skip matched system packages and one specific package name
                if (isPotentialSystem || decode("3a726b6476627b", 127).equals(pn)) {
                    continue;
                }
            }

            // identify not-system packages
            if (0 >= (ai.flags & ApplicationInfo.FLAG_SYSTEM)) {
                // skip any with the ignored prefixes
                boolean hit = false;
                for (String pref : IGNORED_PREFIXES) {
                    if (pn.startsWith(pref)) {
                        hit = true;
                        break;
                    }
                }
                if (hit) {
                    continue;
                }

                // report package names together with application labels
                String label = decode("76", 23);
                // only the first 20 packages get their real app labels
                if (scount < 20) {
                    try {
                        label = pm.getApplicationLabel(ai).toString();
                    } catch (Throwable th) {
                        // keep the fallback label
                    }
                } else {
                    label = decode("76", 69);
                }
                // The pre-increment makes the 101st candidate end the whole loop. At most 100
                // packages are listed, and packages after that point are not counted into prefix
                // groups either.
                if (++scount > 100) {
                    break;
                }
                if (buffer.length() > 0) {
                    buffer.append(decode("77", 95));
                }
                buffer.append(pn).append(decode("61", 72)).append(label);
            }
        }

        // HashMap iteration order is unspecified, so group entries may come out in any order. A
        // prefix hit 6 times is appended as prefix, encoded separator and 6, while one hit 5 times
        // is left out.
        for (String key : suspectSystemPackages.keySet()) {
            int prefixCount = Integer.parseInt(suspectSystemPackages.get(key));
            if (prefixCount > 5) {
                if (buffer.length() > 0) {
                    buffer.append(decode("77", 83));
                }
                buffer.append(key).append(decode("71", 24)).append(suspectSystemPackages.get(key));
            }
        }

        return buffer.toString();
    }

    /**
     * Unlike scanInstalledApps, this method is not synchronized and takes its ActivityManager from
     * the caller. Package names are joined in the order getRunningTasks returns them.
     */
    public static String scanRunningTasks(Context context, ActivityManager am) {
        // without the permission a fixed value is returned
        if (!PermissionCheck.hasPermission(context, "android.permission.GET_TASKS")) {
            // A fixed encoded value is returned here instead of null, so callers always get a
            // string.
            return decode("363477345b1b4605", 50);
        }

        StringBuilder buffer = new StringBuilder();
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(Integer.MAX_VALUE);
        for (ActivityManager.RunningTaskInfo taskInfo : taskInfos) {
            String pn = taskInfo.baseActivity.getPackageName();
            if (buffer.length() > 0) {
                buffer.append(decode("77", 45));
            }
            buffer.append(pn);
        }
        return buffer.toString();
    }

    /**
     * Turns a lowercase hex string into bytes, then undoes a chained XOR with v = vt ^ 2. Byte 0
     * is XORed with 0x5b, byte 1 with the decoded byte 0 and v, and each later byte with the raw
     * byte before it and v. For vt = 4, v = 6, so raw bytes b0, b1 and b2 become b0^0x5b,
     * (b0^0x5b)^b1^6 and b1^b2^6, which are then read as UTF-8.
     */
    public static String decode(String src, int vt) {
        try {
            // A trailing odd hex digit is dropped by the integer division. Characters outside
            // 0-9a-f, uppercase included, give indexOf -1 and corrupt the byte.
            int size = src.length() / 2;
            char[] chars = src.toCharArray();
            byte[] buffer = new byte[size];
            String str = "0123456789abcdef";
            for (int i = 0; i < size; i++) {
                buffer[i] = (byte) ((str.indexOf(chars[i * 2]) << 4) | str.indexOf(chars[i * 2 + 1]));
            }
            byte v = (byte) (vt ^ 0x2);
            int len = buffer.length;
            // An empty input leaves buffer empty, so this access throws; the exception is caught
            // below and an empty string is returned.
            byte r = (byte) (buffer[0] ^ 0x5b);
            buffer[0] = r;
            for (int i = 1; i < len; i++) {
                byte b = r;
                // r is read before buffer[i] is overwritten, so from byte 2 on each step uses the
                // previous raw byte, not the decoded one.
                r = buffer[i];
                buffer[i] = (byte) (b ^ r ^ v);
            }
            return new String(buffer, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
