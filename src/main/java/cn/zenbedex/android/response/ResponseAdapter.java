/*
 * Hands the reply string straight to ConfigPusher.parse as the configuration, with no JSON
 * unwrapping or signature check of its own.
 */
package cn.zenbedex.android.response;

import cn.zenbedex.android.config.ConfigPusher;
import cn.zenbedex.android.risk.RiskCollector;

import java.security.PrivateKey;
import java.security.PublicKey;

public class ResponseAdapter implements ResponseHandler {

    @Override
    public RiskCollector parse(String result, PublicKey publicKey, PrivateKey privateKey, String vk) {

        return ConfigPusher.parse(result, publicKey, privateKey, vk);
    }
}
