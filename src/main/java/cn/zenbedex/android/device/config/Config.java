package cn.zenbedex.android.device.config;

import cn.zenbedex.android.runtime.config.ProfilerSettings;

/**
 * The profile's settings (ProfilerSettings holds their defaults): the partner, the URLs that take the place
 * of the server's (base, api, backup, fallback), whether the payload goes encrypted, whether the profile is
 * demoted to the box, whether a cached profile is kept, whether sensors are read, and the box's length.
 */
public class Config {
    public static String partnerCode = ProfilerSettings.SETTING_02;
    public static String baseUrl = ProfilerSettings.SETTING_03;
    public static String apiUrl = ProfilerSettings.SETTING_04;
    public static String backupUrl = ProfilerSettings.SETTING_05;
    public static String fallbackUrl = ProfilerSettings.SETTING_10;
    public static boolean encrypted = ProfilerSettings.SETTING_06;
    public static boolean demoted = ProfilerSettings.SETTING_07;
    public static boolean cacheEnabled = ProfilerSettings.SETTING_08;
    public static boolean sensorsEnabled = ProfilerSettings.SETTING_13;
    public static int limit = ProfilerSettings.SETTING_01;
}
