package cn.zenbedex.android.service.binding.identifier;

import android.content.Context;
import android.text.TextUtils;
import cn.zenbedex.android.applist.SystemInfo;
import cn.zenbedex.android.service.binding.AbstractLogger;
import cn.zenbedex.android.collect.core.CollectListener;

public class ReflectiveDeviceIdProvider extends AbstractLogger {
    @Override
    public String getDeviceInfo() {
        return buildDeviceInfo();
    }
    @Override
    public boolean isSupported() {
        return instance != null;
    }

    @Override
    public void bind() {
        callback.onCollect(this);
    }

    private  String buildDeviceInfo(){
        String firstProperty = SystemInfo.getProperty(decodeHexString("767a333937252b62707e37262431252b232a636a6c6664", 71));
        String secondProperty = SystemInfo.getProperty(decodeHexString("76143357374b2b0c731f641e7e187f5832543955037e1e7a16", 41));
        String thirdProperty = SystemInfo.getProperty(decodeHexString("76553316370a2b4d70513709241e2504230563486f436e", 104));
        if (TextUtils.isEmpty(thirdProperty) && TextUtils.isEmpty(secondProperty) && TextUtils.isEmpty(firstProperty)) {
            return null;
        }
        String fourthProperty = SystemInfo.getProperty(decodeHexString("760e3342245e21566b0e781979037f023f453848295f21572a4d3f40", 51));
        return thirdProperty + decodeHexString("78", 89) + fourthProperty + decodeHexString("78", 102) + firstProperty + decodeHexString("78", 7) + secondProperty;
    }

    private Class clazz;
    private Object instance;

    private void init() {
        try {
            clazz = Class.forName(decodeHexString("6708614b2e4424523954341e731339543d49210b462672046f1d701071074a23573f", 36));
            instance = clazz.newInstance();
        } catch (Throwable e) {
        }
    }

    public ReflectiveDeviceIdProvider(Context context, CollectListener callback) {
        super(context, callback);
        init();
    }

    @Override
    public String getOaid() {
        if (instance == null) return null;
        try {
            return (String) clazz.getDeclaredMethod(decodeHexString("6315762e782675", 55), Context.class).invoke(instance, context);
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public String getVaid() {
        if (instance == null) return null;
        try {
            return (String) clazz.getDeclaredMethod(decodeHexString("636c764e61466c", 78), Context.class).invoke(instance, context);
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public String getAaid() {
        if (instance == null) return null;
        try {
            return (String) clazz.getDeclaredMethod(decodeHexString("637e764b76437b", 92), Context.class).invoke(instance, context);
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public String getTag() {
        return decodeHexString("5c20502e522a", 17);
    }

    public static String decodeHexString(String hex, int key) {
        try {
            /** 字节数组 **/
            byte[] data = new byte[hex.length() / 2];
            char[] hexChars = hex.toCharArray();
            for (int i = 0; i < data.length; i++) {
                int pos = i * 2;
                data[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos]) << 4 | "0123456789abcdef".indexOf(hexChars[pos + 1]));
            }

            /*-------------* 异或运算解密-解码*-------------*/
            byte F = (byte) (key ^ 0x20);
            int len = data.length;
            data[0] = (byte) ((byte) 0x4 ^ data[0]);
            byte Eprev = data[0];
            for (int k = 1; k < len; k++) {
                byte Ec = data[k];
                data[k] = (byte) (Eprev ^ data[k] ^ F);
                Eprev = Ec;
            }
            /*-------------* 异或运算解密-解码*-------------*/

            String str = new String(data,"utf-8");
            return str;
        } catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

}
