package cn.zenbedex.android.shell.utils;

import android.content.Context;

import cn.zenbedex.android.common.util.PreferenceHelper;
import cn.zenbedex.android.device.config.ServerConfig;

/**
 * The profile an earlier run stored, as stored.
 */
public class ProfileCache {

    public static String load(Context context) {
        return (String) PreferenceHelper.get(context, ServerConfig.tokenKey, "");
    }
}
