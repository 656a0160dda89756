package cn.zenbedex.android.service.binding;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.zenbedex.android.collect.core.CollectListener;
import device.id.service.aidl.IDidInterface;
import device.id.service.aidl.Stub;

public class AsusIdentifier extends ServiceBinder {
    private IDidInterface service;

    public AsusIdentifier(Context context, CollectListener callback) {
        super(context, callback);
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent(decodeHexString("697e613d2e2f2829756a6b78243726203b263a665564556243624f794274", 43));
        intent.setComponent(new ComponentName(decodeHexString("696461272e35283375706b62241f021a02060b0e030519100a1b37163a", 49), decodeHexString("697561362e24282275616b73240e020b02170b1f031419010a0a37073a6d474b424b5e42564a5d504843437e4e7359454e41514b57", 32)));
        return intent;
    }

    @Override
    protected void onServiceConnected(ComponentName name, IBinder binder) {
        this.service = Stub.asInterface(binder);
        callback.onCollect(this);
    }

    @Override
    public String getOaid() {
        if (this.service != null) {
            try {
                return this.service.getOaid();
            } catch (Throwable th) {
            }
        }
        return null;
    }

    @Override
    public String getAaid() {
        if (this.service != null) {
            try {
                return this.service.getAaid();
            } catch (Throwable th) {
            }
        }
        return null;
    }

    @Override
    public String getVaid() {
        if (this.service != null) {
            try {
                return this.service.getVaid();
            } catch (Throwable th) {
            }
        }
        return null;
    }

    @Override
    public String getTag() {
        return decodeHexString("4b744772", 63);
    }

    @Override
    public boolean isSupported() {
        if (this.service != null) {
            try {
                return this.service.isSupported();
            } catch (Throwable th) {
            }
        }
        return false;
    }

    // Parses the hex text into bytes and reverses a chained XOR keyed by the given value.
    public static String decodeHexString(String str, int i) {
        String str2 = "";
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                bArr[i2] = (byte) ((("0123456789abcdef".indexOf(charArray[i2 * 2]) << 4) | "0123456789abcdef".indexOf(charArray[(i2 * 2) + 1])) & 255);
            }
            byte b = (byte) ((i ^ 89) & 255);
            int length2 = bArr.length;
            int i3 = 1;
            bArr[0] = (byte) (bArr[0] ^ 10);
            byte b2 = bArr[0];
            while (i3 < length2) {
                byte b3 = bArr[i3];
                bArr[i3] = (byte) (bArr[i3] ^ (b2 ^ b));
                i3++;
                b2 = b3;
            }
            return new String(bArr, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return str2;
        }
    }
}
