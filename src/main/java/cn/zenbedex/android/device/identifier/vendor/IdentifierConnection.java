package cn.zenbedex.android.device.identifier.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.zenbedex.android.collect.core.CollectListener;
import cn.zenbedex.android.service.binding.ServiceBinder;

public class IdentifierConnection extends ServiceBinder {

    private static deviceid.service.aidl.IdentifierInterface identifier;

    public IdentifierConnection(Context context, CollectListener callback) {
        super(context, callback);
    }

    @Override
    protected Intent createIntent() {
        Intent result = null;
        try {
            result = new Intent();
            result.setClassName(decodeHexString("63006143354c290b630a70157a13761e6108760c69066f", 83), decodeHexString("636c612f35202967636670797a7f767261647660696a6f210500161f1c191014272230262f2c29", 63));
        } catch (Exception ignored) {
            result = null;
        }
        return result;
    }

    @Override
    protected void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        identifier = deviceid.service.aidl.Stub.asInterface(iBinder);
        callback.onCollect(this);
    }

    @Override
    public String getId() {
        if (null == identifier) {
            return null;
        }
        try {
            return identifier.getId();
        } catch (Throwable ignore) {
        }
        return null;
    }

    @Override
    public String getDeviceInfo() {
        return queryPackage();
    }

    @Override
    public boolean isSupported() {
        if (null == identifier) {
            return false;
        }
        try {
            return identifier.isSupported();
        } catch (Throwable ignore) {
        }
        return false;
    }

    private String queryPackage() {
        return cn.zenbedex.android.applist.SystemInfo.getProperty(decodeHexString("7269332b3a203b3922786062663c3e2f292e332832", 43));
    }

    @Override
    public String getName() {
        if (null == identifier) {
            return null;
        }
        try {
            return identifier.getName(context.getPackageName());
        } catch (Throwable ignore) {
        }
        return null;
    }

    @Override
    public String getToken() {
        if (null == identifier) {
            return null;
        }
        try {
            return identifier.getToken(context.getPackageName());
        } catch (Throwable ignore) {
        }
        return null;
    }

    @Override
    public String getTag() {
        return decodeHexString("4c2c472d5e34", 122);
    }

    /**
     * Hex-decodes the input and undoes the chained XOR with the given key.
     */
    public static String decodeHexString(String string, int key) {
        try {
            byte data[] = new byte[string.length() / 2];
            char dataChars[] = string.toCharArray();
            String b16 = "0123456789abcdef";
            int pos = 0;
            for (int i = 0; i < data.length; i++) {
                data[i] = (byte) (((b16.indexOf(dataChars[pos]) << 4)) | b16.indexOf(dataChars[pos + 1]));
                pos += 2;
            }
            final byte keyByte = (byte) (key ^ '_');
            int length = data.length;
            data[0] ^= 0;
            byte previous = data[0];
            for (int i = 1; i < length; i++) {
                byte current = data[i];
                data[i] = (byte) (previous ^ current ^ keyByte);
                previous = current;
            }
            return new String(data, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
