package cn.zenbedex.android.config;

import cn.zenbedex.android.common.util.LogUtil;
import cn.zenbedex.android.response.ResponseHandler;
import cn.zenbedex.android.risk.RiskCollector;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.util.Observable;

/**
 * Fetches a configuration (from its URL, or as given) and hands it to the registered handler;
 * observers are told the resulting collector.
 */
class ConfigNotifier extends Observable {

    private ResponseHandler handler;

    void register(ResponseHandler handler) {
        this.handler = handler;
    }

    RiskCollector fetch(String source, PublicKey publicKey, PrivateKey privateKey, String version) {
        String result = source;
        if (source.startsWith("http")) {
            try {
                result = get(source);
            } catch (Exception e) {
                LogUtil.dev("Collect config failed: " + e);
                return ConfigCollector.createHolder();
            }
        }
        RiskCollector collector = handler.parse(result, publicKey, privateKey, version);
        setChanged();
        notifyObservers(collector);
        return collector;
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
