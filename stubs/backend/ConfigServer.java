// Stand-in for the SDK's config server, its backend, which is not rebuilt: a small HTTP server on this
// machine doing the real work. It checks the request's sign, has its own EC (secp256r1) key pair, agrees
// the shared secret with the client's public key "s" (ECDH), encrypts the configuration {"disabled": [...]}
// with AES/ECB/PKCS5Padding under the secret's first 16 bytes, and signs the answer with SHA-256 over the
// client's key, its own key "k", the version "v" and the config "c". With no configuration it answers an
// empty version and "null" config.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.spec.SecretKeySpec;

public class ConfigServer {

    private final HttpServer server;
    private final KeyPair keys;
    private final String code;
    private final int[] disabledKeys;

    /** Starts a server answering with the code and, for "000", a configuration disabling the keys (null: none). */
    public ConfigServer(String code, int[] disabledKeys) throws Exception {
        this.code = code;
        this.disabledKeys = disabledKeys;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
        generator.initialize(new ECGenParameterSpec("secp256r1"));
        keys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/android/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                try {
                    byte[] body = answer(exchange.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(200, body.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(body);
                    out.close();
                } catch (Exception e) {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/android/config";
    }

    public void stop() {
        server.stop(0);
    }

    String answer(String query) throws Exception {
        int signAt = query.lastIndexOf("&sign=");
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
        }
        if (signAt < 0 || !sha256(url() + "?" + query.substring(0, signAt)).equals(params.get("sign"))) {
            return "{\"code\":\"101\",\"msg\":\"bad sign\"}";
        }
        if (!"000".equals(code)) {
            return "{\"code\":\"" + code + "\"}";
        }
        String clientKey = params.get("s");
        String k = Base64.getUrlEncoder().encodeToString(keys.getPublic().getEncoded());
        String v = disabledKeys == null ? "" : "1";
        String c = disabledKeys == null ? "null" : encrypt(clientKey, "{\"disabled\":" + Arrays.toString(disabledKeys) + "}");
        String s = sha256(clientKey + k + v + c);
        return "{\"code\":\"000\",\"result\":{\"v\":\"" + v + "\",\"s\":\"" + s + "\",\"k\":\"" + k + "\",\"c\":\"" + c + "\"}}";
    }

    private String encrypt(String clientKey, String config) throws Exception {
        PublicKey client = KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(Base64.getUrlDecoder().decode(clientKey)));
        KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
        agreement.init(keys.getPrivate());
        agreement.doPhase(client, true);
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(agreement.generateSecret(), 16), "AES"));
        return Base64.getEncoder().encodeToString(cipher.doFinal(config.getBytes(StandardCharsets.UTF_8)));
    }

    private static String sha256(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
