package cn.zenbedex.android.device;

import cn.zenbedex.android.crypto.CryptoHelper;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * 由 HelperJNI 原生方法实现的 CryptoHelper
 */
final class JniBridge implements CryptoHelper {

    @Override
    public Object generateKeyPair() {
        return HelperJNI.exprot(13, new Object[0]);
    }

    @Override
    public Object parsePublicKey(byte[] src) {
        return HelperJNI.exprot(14, new Object[]{src});
    }

    @Override
    public Object parsePrivateKey(byte[] src) {
        return HelperJNI.exprot(15, new Object[]{src});
    }

    @Override
    public Object computeSharedSecret(PrivateKey key, PublicKey pubKey) {
        return HelperJNI.exprot(16, new Object[]{key, pubKey});
    }

}
