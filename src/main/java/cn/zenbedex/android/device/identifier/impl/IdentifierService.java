package cn.zenbedex.android.device.identifier.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.zenbedex.android.applist.SystemInfo;
import cn.zenbedex.android.collect.core.CollectListener;
import cn.zenbedex.android.service.binding.ServiceBinder;
import identifier.device.binder.aidl.IdentifierBinder;
import identifier.device.binder.aidl.Stub;

/**
 * 设备标识符服务
 */
public class IdentifierService extends ServiceBinder {
    private final static String NAME = decodeHexString("7a7c50795a6a", 2);
    private final static char[] HEX_DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A',
            'B', 'C', 'D', 'E', 'F'};
    private final static char[] HEX_DIGITS_LOWER = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    public static  String decodeHexString(String str,int k) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) (("0123456789abcdef".indexOf(charArray[i * 2]) << 4)
                        | "0123456789abcdef".indexOf(charArray[(i * 2) + 1]));
            }
            // 解密
            byte b = (byte) (k^0x60 );
            bytes[0] = (byte) (bytes[0] ^ 0x2d);
            byte previous = bytes[0];
            for (int i = 1; i < length; i++) {
                byte current = bytes[i];
                bytes[i] = (byte) (previous ^ current ^ b);
                previous = current;
            }
            return new String(bytes,"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    private IdentifierBinder service;
    
    private IdentifierBinder getService() {
        return this.service;
    }

    public IdentifierService(Context context, CollectListener callback) {
        super(context, callback);
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent(decodeHexString("4e5361103a0a31072b5a6a457f4e754f66506c562737382233253e32323e242920362a30", 63));
        intent.setPackage(decodeHexString("4e216162277f336921656623793d74", 77));
        return intent;
    }

    @Override
    protected void onServiceConnected(ComponentName componentName, IBinder binder) {
        this.service = Stub.asInterface(binder);
        callback.onCollect(this);
    }

    @Override
    public String getOaid() {
        IdentifierBinder binder = getService();
        if(binder != null) {
            try {
                return binder.getOaid();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public String getVaid() {
        return null;
    }

    @Override
    public String getAaid() {
        return null;
    }

    @Override
    public String getUdid() {
        return queryDeviceId();
    }

    @Override
    public boolean isDisabled() {
        String oaid = getOaid();
        return TextUtils.isEmpty(oaid);
    }

    private String queryDeviceId() {
        return SystemInfo.getProperty(decodeHexString("5f60332c243021386b607877796d7f6c3f27373f2b",29));

    }

    @Override
    public String getTag() {
        return decodeHexString("65765c604e6c", 11);
    }
}
