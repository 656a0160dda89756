package cn.zenbedex.android.config;

import android.text.TextUtils;

import cn.zenbedex.android.crypto.KeyManager;
import cn.zenbedex.android.device.crypto.AesCipher;
import cn.zenbedex.android.risk.RiskCollector;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Arrays;

/**
 * Turns the server's encrypted configuration into a collector whose checker has the disabled keys.
 */
public class ConfigPusher {

    /**
     * @param config     the configuration, AES-encrypted with the first 16 bytes of the shared secret
     * @param publicKey  the server's public key
     * @param privateKey our private key
     * @param version    the configuration's version
     */
    public static RiskCollector parse(String config, PublicKey publicKey, PrivateKey privateKey, String version) {
        ConfigHolder holder = new ConfigHolder();
        if (TextUtils.isEmpty(config) || "null".equals(config) || publicKey == null || privateKey == null) {
            return holder;
        }
        try {
            byte[] secret = KeyManager.computeSharedSecret(privateKey, publicKey);
            byte[] plain = AesCipher.decrypt(config.getBytes("UTF-8"), Arrays.copyOf(secret, 16));
            JSONArray disabled = new JSONObject(new String(plain, "UTF-8")).getJSONArray("disabled");
            RiskFlags flags = new RiskFlags();
            for (int i = 0; i < disabled.length(); i++) {
                flags.disable(disabled.getInt(i));
            }
            holder.setChecker(flags);
        } catch (Exception e) {
            return holder;
        }
        return holder;
    }
}
