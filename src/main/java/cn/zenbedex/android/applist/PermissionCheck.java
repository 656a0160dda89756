package cn.zenbedex.android.applist;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * The SDK's permission and API level checks.
 */
public class PermissionCheck {

    public static boolean isApiLevelAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    public static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Package visibility keeps the installed apps from an app targeting R and up without QUERY_ALL_PACKAGES. */
    public static boolean isBlocked(Context context) {
        return isApiLevelAtLeast(30) && context.getApplicationInfo().targetSdkVersion >= 30
                && !hasPermission(context, "android.permission.QUERY_ALL_PACKAGES");
    }

    public static boolean hasAll(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /** The phone's state may be read. */
    public static boolean canCollect(Context context) {
        return hasPermission(context, "android.permission.READ_PHONE_STATE");
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
    }

    public static boolean hasWritePermission(Context context) {
        return hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
    }
}
