/*
 * Encrypts and decrypts byte arrays with javax.crypto and stores the ciphertext as ByteCodec text.
 * The algorithm, charset and transformation names are kept as hex and turned back into text by
 * decode. encrypt turns any Exception into null, while decrypt lets failures propagate.
 */
package cn.zenbedex.android.device.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static final String ALGORITHM = decode("071657", 50);
    private static final String CHARSET = decode("3310675b72", 49);

    public static byte[] encrypt(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }

        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);
            // The transformation is decoded on each call. A key that does not fit the algorithm
            // makes init throw, and this method then returns null.
            Cipher cipher = Cipher.getInstance(decode("070d57713d773c1a43014b112d741c711c7c1b75", 41));
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] encryptedData = cipher.doFinal(data);
            // The result is ByteCodec text as CHARSET bytes, not raw ciphertext, so decrypt
            // expects exactly this form.
            return ByteCodec.encode(encryptedData).getBytes(CHARSET);
        } catch (Exception e) {
            return null;
        }

    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        if (data == null || key == null) {
            return null;
        }
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);
        Cipher cipher = Cipher.getInstance(decode("072f57533d553c3843234b332d561c531c5e1b57", 11));
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
        // Undoes the last step of encrypt: the data is read as CHARSET text and ByteCodec.decode
        // turns it back into cipher bytes.
        byte[] decodedData = ByteCodec.decode(new String(data, CHARSET));
        return cipher.doFinal(decodedData);
    }

    // Turns an obfuscated hex string back into text; returns "" on failure.
    public static String decode(String c, int b) {
        try{
            int i;
            int len = c.length();
            byte[] x = new byte[len/2];
            char[] thischar = c.toCharArray();
            // Each pair of lowercase hex digits becomes one byte, and an odd trailing character is
            // ignored. Empty input fails at x[0] and falls to the catch.
            for (i=0; i+1<len; i+=2)  {
                int position1 = thischar[i];
                int position2 = "0123456789abcdef".indexOf(position1);
                position2 <<= 4;
                int position3 = thischar[i+1];
                int position4 ="0123456789abcdef".indexOf(position3);
                x[i/2] = ((byte)(position2|position4));
            }
            b = (byte)(b ^ 32);
            int length = x.length;
            x[0] = (byte)(x[0] ^ 0x46);
            byte temp = x[0];
            // Each later byte is XORed with b, narrowed after XOR with 32, and with the previous
            // input byte, which temp holds because x[i] is overwritten.
            for(i=1; i<length; i++) {
                byte temp2 = x[i];
                x[i] = (byte)(temp ^ x[i] ^ b);
                temp = temp2;
            }
            return new String(x, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
