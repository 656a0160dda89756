package cn.zenbedex.android.device.net;

import android.util.Base64;

import cn.zenbedex.android.common.RequestSigner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

/**
 * Posts the payload to the profile server: mode 0 as it is, 1 encoded (base64), 2 gzip-compressed;
 * the header X-Payload-Mode says which.
 */
public class Transport {

    public static String buildUrl(String url, Map<String, String> params) {
        return RequestSigner.buildUrl(url, params);
    }

    public static String request(String url, Map<String, String> params, byte[] payload, int mode) throws Exception {
        byte[] body = payload;
        if (mode == 1) {
            body = Base64.encode(payload, Base64.NO_WRAP);
        } else if (mode == 2) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(zipped);
            gzip.write(payload);
            gzip.close();
            body = zipped.toByteArray();
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(buildUrl(url, params)).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("X-Payload-Mode", String.valueOf(mode));
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                answer.write(buffer, 0, n);
            }
            return answer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
