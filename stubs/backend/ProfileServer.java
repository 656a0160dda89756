// Stand-in for the SDK's profile server, its backend, which is not rebuilt: a small HTTP server on this
// machine doing the real work. It decodes the posted payload (X-Payload-Mode 0 as it is, 1 base64, 2 gzip),
// reads it as the device's info JSON, and answers with the code it was started with: for "000" a token
// derived from what it received, for any other code that code alone.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

public class ProfileServer {

    private final HttpServer server;
    private final String code;
    /** The info JSON of each payload it received. */
    public final List<JSONObject> received = new CopyOnWriteArrayList<JSONObject>();

    public ProfileServer(String code) throws Exception {
        this.code = code;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/android3_8/profile.json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                try {
                    String mode = exchange.getRequestHeaders().getFirst("X-Payload-Mode");
                    byte[] body = answer(exchange.getRequestBody().readAllBytes(), mode).getBytes(StandardCharsets.UTF_8);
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

    /** The base URL the SDK's Config.baseUrl takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    String answer(byte[] body, String mode) throws Exception {
        byte[] payload = body;
        if ("1".equals(mode)) {
            payload = Base64.getDecoder().decode(body);
        } else if ("2".equals(mode)) {
            payload = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
        }
        JSONObject info;
        try {
            info = new JSONObject(new String(payload, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return "{\"code\":\"101\",\"msg\":\"bad payload\"}";
        }
        received.add(info);
        if (!"000".equals(code)) {
            return "{\"code\":\"" + code + "\"}";
        }
        StringBuilder token = new StringBuilder("td");
        for (byte b : MessageDigest.getInstance("SHA-256").digest(payload)) {
            token.append(String.format("%02x", b & 0xff));
        }
        return "{\"code\":\"000\",\"result\":{\"tokenId\":\"" + token.substring(0, 34) + "\"}}";
    }
}
