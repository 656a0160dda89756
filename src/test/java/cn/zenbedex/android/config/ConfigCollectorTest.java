package cn.zenbedex.android.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import backend.ConfigServer;

import cn.zenbedex.android.common.util.PreferenceHelper;
import cn.zenbedex.android.risk.RiskChecker;
import cn.zenbedex.android.risk.RiskCollector;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.cocos2dx.lua.SdkExample;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConfigCollectorTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static RiskCollector collect(String code, int[] disabled) throws Exception {
        ConfigServer server = new ConfigServer(code, disabled);
        try {
            return SdkExample.collectConfig("partner1", server.url());
        } finally {
            server.stop();
        }
    }

    private String stored() {
        return PreferenceHelper.get(context, "bk", "") + "|" + PreferenceHelper.get(context, "ik", "") + "|"
                + PreferenceHelper.get(context, "ck", "") + "|" + PreferenceHelper.get(context, "vk", "");
    }

    @Test
    public void collectGetsTheServersDisabledKeysAndStoresTheKeys() throws Exception {
        RiskCollector collector = collect("000", new int[]{26, 102});
        assertTrue(collector.isCollected());
        RiskChecker checker = collector.getChecker();
        assertEquals(Arrays.asList(26, 102), checker.getDisabledKeys());
        assertFalse(checker.isFlag26());
        assertTrue(checker.isFlag28());
        assertTrue(stored(), stored().matches("[\\w=-]+\\|[\\w=-]+\\|[\\w+/=]+\\|1"));

        RiskCollector local = ConfigCollector.collectLocal();
        assertTrue(local.isCollected());
        assertEquals(Arrays.asList(26, 102), local.getChecker().getDisabledKeys());
    }

    @Test
    public void disableTurnsOffTheFlagOfThatKey() {
        RiskFlags flags = new RiskFlags();
        flags.disable(105);
        flags.disable(7);
        assertFalse(flags.isFlag105());
        assertTrue(flags.isFlag9());
        assertEquals(Arrays.asList(105, 7), flags.getDisabledKeys());
    }

    @Test
    public void noStoredKeysGiveTheEmptyHolder() {
        RiskCollector local = ConfigCollector.collectLocal();
        assertFalse(local.isCollected());
        assertTrue(local.getChecker() instanceof EmptyChecker);
        assertTrue(local.getChecker().isFlag26());
        assertTrue(local.getChecker().getDisabledKeys().isEmpty());
    }

    @Test
    public void otherCodeGivesTheEmptyHolder() throws Exception {
        assertFalse(collect("104", new int[]{26}).isCollected());
        assertEquals("|||", stored());
    }

    @Test
    public void emptyConfigClearsTheStoredKeys() throws Exception {
        collect("000", new int[]{26});
        assertFalse(stored().startsWith("|"));
        assertFalse(collect("000", null).isCollected());
        assertEquals("|||", stored());
    }

    @Test
    public void tamperedSignatureIsRefused() throws Exception {
        final ConfigServer real = new ConfigServer("000", new int[]{26});
        HttpServer tampering = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tampering.createContext("/android/config", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                String query = exchange.getRequestURI().getRawQuery();
                String sign = query.substring(query.lastIndexOf("&sign="));
                String unsigned = query.substring(0, query.lastIndexOf("&sign="));
                String resigned = "&sign=" + cn.zenbedex.android.common.util.StringHasher.hash(real.url() + "?" + unsigned);
                InputStream in = new URL(real.url() + "?" + unsigned + resigned).openStream();
                String answer = new String(in.readAllBytes(), "UTF-8").replaceFirst("\"s\":\"(.)", "\"s\":\"x");
                byte[] body = answer.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        tampering.start();
        try {
            RiskCollector collector = SdkExample.collectConfig("partner1",
                    "http://127.0.0.1:" + tampering.getAddress().getPort() + "/android/config");
            assertFalse(collector.isCollected());
            assertEquals("|||", stored());
        } finally {
            tampering.stop(0);
            real.stop();
        }
    }
}
