package cn.zenbedex.android.device.config;

/**
 * Keys of the box that stands for the profile until the server answers.
 */
public class BoxKeys {
    public static final String version = "version";
    public static final String productKey = "productKey";
    public static final String data = "data";
}
