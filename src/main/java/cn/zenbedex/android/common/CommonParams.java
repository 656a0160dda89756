package cn.zenbedex.android.common;

import cn.zenbedex.android.runtime.config.ConfigStrings;

/**
 * Parameters common to the SDK's requests. The config server's address is the setting
 * "zenbedex.config.url", by default the production one.
 */
public class CommonParams {
    public static String channelCode = "";
    public static String endpoint = System.getProperty("zenbedex.config.url", ConfigStrings.CONST_11);
}
