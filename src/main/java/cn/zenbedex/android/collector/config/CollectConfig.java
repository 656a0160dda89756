package cn.zenbedex.android.collector.config;

/**
 * What the telephony collection may read.
 */
public class CollectConfig {
    public static boolean DEVICE_ID_ENABLED = true;
    public static boolean LOCATION_DISABLED = false;
}
