package cn.zenbedex.android.service.binding.identifier;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import cn.zenbedex.android.collect.core.CollectListener;
import cn.zenbedex.android.service.binding.ServiceBinder;
import remote.identifier.service.aidl.IdentifierService;
import remote.identifier.service.aidl.IdentifierServiceStub;

public class IdentifierBinding extends ServiceBinder {

    private IdentifierService service;

    public IdentifierBinding(Context context, CollectListener callback) {
        super(context, callback);
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent();
        intent.setClassName(decodeHexString("023661753c67307936623f2b70247a3267346a7e207f33603966356b227d35792a732c", 36), decodeHexString("023161723c60307e36653f2c70237a3567336a79207833673961356c227a357e2a742c3f461e55015f07732a441c53184c124a", 35));
        return intent;
    }

    @Override
    protected void onServiceConnected(ComponentName name, IBinder service) {
        this.service = IdentifierServiceStub.asInterface(service);
        callback.onCollect(this);
    }

    @Override
    public String getOaid() {
        if (service != null) {
            try {
                return service.getOaid();
            } catch (Throwable e) {
                log(decodeHexString("276b4e6e476f033b18745f764e22012c09214d67597a5b3708211f25002f06", 82));
            }
        }
        return null;
    }

    @Override
    public String getAaid() {
        if (service != null) {
            String pkgName = context.getPackageName();
            try {
                return service.queryAaid(pkgName);
            } catch (Throwable e) {
                log(decodeHexString("27734e7647770323186c5f6e4e3a0f3a07374371576c5521063711330e3908", 74));
            }
        }
        return null;
    }

    @Override
    public String getVaid() {
        if (service != null) {
            String pkgName = context.getPackageName();
            try {
                return service.queryVaid(pkgName);
            } catch (Throwable e) {
                log(decodeHexString("27414e4447450311185e5f5c4e08181f101254544049420411120616191c1f", 120));
            }
        }
        return null;
    }

    @Override
    public boolean isSupported() {
        return service != null;
    }

    @Override
    public String getTag() {
        return decodeHexString("32605f7e596550", 108);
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
            byte F = (byte) (key ^ 0x1e);
            int len = data.length;
            data[0] = (byte) ((byte) 0x61 ^ data[0]);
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
