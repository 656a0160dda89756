package cn.zenbedex.android.device.config;

import cn.zenbedex.android.runtime.config.ConfigStrings;

/**
 * The profile server's addresses and the SDK's version (ConfigStrings holds them).
 */
public class ServerConfig {
    public static String productKey = ConfigStrings.CONST_01;
    public static String productionUrl = ConfigStrings.CONST_09;
    public static String sandboxUrl = ConfigStrings.CONST_13;
    public static String urlSuffix = ConfigStrings.CONST_10;
    public static String tokenKey = ConfigStrings.CONST_06;
    public static String prefix = ConfigStrings.CONST_24;
    public static String charset = ConfigStrings.CONST_08;
}
