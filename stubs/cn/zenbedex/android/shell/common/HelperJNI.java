// Stand-in for the SDK's native library behind HelperJNI.exprot(code, args): the plainest Java doing
// the work of each code the SDK calls.
// Keys are elliptic-curve (secp256r1) keys; the shared secret is their ECDH agreement. The native library itself is not rebuilt.
package cn.zenbedex.android.shell.common;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.KeyAgreement;

public class HelperJNI {

    /** The state the collection last told the native side (code 11). */
    static int collectState;
    /** The app's context the native side was given (code 21). */
    static Object context;

    public static Object exprot(int code, Object[] args) {
        try {
            switch (code) {
                case 2: // a new device id from a random UUID
                    return args[0];
                case 3: // the AES key of an id source
                    return hex(MessageDigest.getInstance("MD5").digest(("zenbedex-source-" + args[0]).getBytes(StandardCharsets.UTF_8))).substring(0, 16);
                case 28: // read the shared storage slot args[2] in folder args[0]
                    File slot = storageSlot(args);
                    return slot.exists() ? new String(Files.readAllBytes(slot.toPath()), StandardCharsets.UTF_8) : "";
                case 29: // write args[3] into the shared storage slot args[2] in folder args[0]
                    Files.write(storageSlot(args).toPath(), ((String) args[3]).getBytes(StandardCharsets.UTF_8));
                    return null;
                case 11: // the collection tells the native side its state
                    collectState = (Integer) args[0];
                    return null;
                case 20: // the hash of some bytes
                    return hex(MessageDigest.getInstance("MD5").digest((byte[]) args[0]));
                case 22: // the device's two instruction sets, comma separated
                    String[] abis = android.os.Build.SUPPORTED_ABIS;
                    return abis.length > 1 ? abis[0] + "," + abis[1] : abis.length == 1 ? abis[0] : "";
                case 31: // the integer the native side keeps under a key: none is kept but the key's default
                    return args[0];
                case 21: // the native side is given the app's context
                    context = args[0];
                    return null;
                case 13: // a key pair
                    KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
                    generator.initialize(new ECGenParameterSpec("secp256r1"));
                    return generator.generateKeyPair();
                case 14: // parse an X.509 encoded public key
                    return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec((byte[]) args[0]));
                case 15: // parse a PKCS#8 encoded private key
                    return KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec((byte[]) args[0]));
                case 16: // the shared secret of our private key and their public key
                    KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
                    agreement.init((PrivateKey) args[0]);
                    agreement.doPhase((PublicKey) args[1], true);
                    return agreement.generateSecret();
                default:
                    throw new IllegalArgumentException("no native code " + code);
            }
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (Exception e) {
            return null;
        }
    }

    private static File storageSlot(Object[] args) {
        return new File((String) args[0], ".zd" + args[1] + "_" + args[2]);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
