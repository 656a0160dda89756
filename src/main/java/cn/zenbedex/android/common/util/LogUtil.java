package cn.zenbedex.android.common.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "zenbedex";

    public static void dev(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
