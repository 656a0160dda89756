package cn.zenbedex.android.runtime.config;

public class ProfilerSettings {
    public static int SETTING_01 = 3000;
    public static String SETTING_02 = ConfigStrings.CONST_17;
    public static String SETTING_03 = ConfigStrings.CONST_18;
    public static String SETTING_04 = ConfigStrings.CONST_16;
    public static String SETTING_05 = ConfigStrings.CONST_15;
    public static boolean SETTING_06 = false;
    public static boolean SETTING_07 = false;
    public static boolean SETTING_08 = false;
    public static int SETTING_09 = Integer.MAX_VALUE;
    public static String SETTING_10 = ConfigStrings.CONST_20;
    public static String SETTING_11 = ConfigStrings.CONST_23;
    public static boolean SETTING_12 = false;
    public static boolean SETTING_13 = true;
    public static boolean SETTING_14 = true;
    public static boolean SETTING_15 = false;
    public static boolean SETTING_16 = true;
    public static boolean SETTING_17 = true;
    public static String SETTING_18 = null;
    public static String SETTING_19 = ConfigStrings.CONST_19;
    public static String SETTING_20 = ConfigStrings.CONST_22;
    public static boolean SETTING_21 = true;
    public static boolean SETTING_22 = true;
    public static boolean SETTING_23 = false;
}
