package cn.zenbedex.android.response;

import cn.zenbedex.android.risk.RiskCollector;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * Turns a configuration answer into a collector.
 */
public interface ResponseHandler {
    RiskCollector parse(String result, PublicKey publicKey, PrivateKey privateKey, String vk);
}
