package cn.zenbedex.android.core.config;

public class Encodings {
    public static final String UTF8 = "UTF-8";
}
