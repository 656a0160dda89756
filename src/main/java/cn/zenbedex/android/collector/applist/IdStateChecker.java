package cn.zenbedex.android.collector.applist;

import android.text.TextUtils;

/**
 * Tells whether none of the stored device ids can be used.
 */
public class IdStateChecker {

    public static boolean needsNewId(String[] ids) {
        for (String id : ids) {
            if (!TextUtils.isEmpty(id) && !"null".equals(id)) {
                return false;
            }
        }
        return true;
    }
}
