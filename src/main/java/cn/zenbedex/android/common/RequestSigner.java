package cn.zenbedex.android.common;

import cn.zenbedex.android.common.util.StringHasher;

import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds request URLs and signs them.
 */
public class RequestSigner {

    /** The endpoint with the parameters as a query, in key order. */
    public static String buildUrl(String endpoint, Map map) {
        StringBuilder url = new StringBuilder(endpoint);
        char separator = endpoint.contains("?") ? '&' : '?';
        for (Object entry : new TreeMap(map).entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            try {
                url.append(separator).append(e.getKey()).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue() == null ? "" : e.getValue()), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException ignored) {
            }
            separator = '&';
        }
        return url.toString();
    }

    /** The URL with its hash appended as "sign". */
    public static String sign(String url) {
        return url + (url.contains("?") ? "&" : "?") + "sign=" + StringHasher.hash(url);
    }

    /** The HMAC-SHA256 of src with the key, in hex; the map goes to the handler. */
    public static String sign(String src, Map map, byte[] key, int pointer, MapHandler handler) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        String signature = StringHasher.hex(mac.doFinal(src.getBytes("UTF-8")));
        handler.handle(map);
        return signature;
    }
}
