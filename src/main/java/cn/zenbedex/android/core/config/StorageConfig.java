package cn.zenbedex.android.core.config;

/**
 * Where the shared storage lives: a configured folder, or a folder on external storage named from the seed.
 */
public class StorageConfig {
    public static String DIR_NAME = "";
    public static String SEED = "zenbedex";
}
