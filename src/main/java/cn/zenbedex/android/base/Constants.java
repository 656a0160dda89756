package cn.zenbedex.android.base;

public class Constants {
    public static final String CHARSET = "UTF-8";
}
