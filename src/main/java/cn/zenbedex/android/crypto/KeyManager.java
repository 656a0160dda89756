package cn.zenbedex.android.crypto;

import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * 密钥管理：生成和解析密钥，计算共享秘钥
 */
public class KeyManager {
    private static CryptoHelper cryptoHelper;

    /**
     * 设置算法实现类
     * @param helper
     */
    public static void setCryptoHelper(CryptoHelper helper){
        cryptoHelper = helper;
    }

    /**
     * new一组密钥对
     */
    public static KeyPair generateKeyPair(){
        Object and = cryptoHelper.generateKeyPair();
        return (KeyPair) and;
    }

    /**
     * 解析公钥
     * @param encodeKey 公钥的encode值
     */
    public static PublicKey parsePublicKey(byte[] encodeKey){
        Object o = cryptoHelper.parsePublicKey(encodeKey);
        return (PublicKey) o;
    }

    /**
     * 解析私钥
     * @param encodeKey 私钥的encode值
     */
    public static PrivateKey parsePrivateKey(byte[] encodeKey){
        Object o = cryptoHelper.parsePrivateKey(encodeKey);
        return (PrivateKey)o;
    }

    /**
     * 根据一端的私钥，另一端的公钥，计算共享秘钥
     * @param preKey1
     * @param preKey2
     */
    public static byte[] computeSharedSecret(PrivateKey preKey1, PublicKey preKey2){
        Object secret = cryptoHelper.computeSharedSecret(preKey1, preKey2);
        return (byte[]) secret;
    }
}
