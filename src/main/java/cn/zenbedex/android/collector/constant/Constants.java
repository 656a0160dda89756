package cn.zenbedex.android.collector.constant;

/**
 * Where the encrypted device id is kept.
 */
public class Constants {
    public static final String CHARSET = "UTF-8";
    public static final String PREF_KEY = "td_device_id";
    public static final String FILE_NAME = ".tddid";
}
