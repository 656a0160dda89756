package cn.zenbedex.android.crypto;

import java.security.PrivateKey;
import java.security.PublicKey;

public interface CryptoHelper {

    Object generateKeyPair();

    Object computeSharedSecret(PrivateKey privateKey, PublicKey publicKey);

    Object parsePublicKey(byte[] data);

    Object parsePrivateKey(byte[] data);

}
