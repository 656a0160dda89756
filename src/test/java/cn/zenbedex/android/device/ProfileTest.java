package cn.zenbedex.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import backend.ProfileServer;

import cn.zenbedex.android.common.util.PreferenceHelper;
import cn.zenbedex.android.config.ConfigCollector;
import cn.zenbedex.android.device.config.Config;
import cn.zenbedex.android.device.config.ServerConfig;
import cn.zenbedex.android.device.util.AppListCodec;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;

import org.cocos2dx.lua.SdkExample;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ProfileServer server;

    @Before
    public void start() {
        FMAgent.mStartInitTime = System.currentTimeMillis();
    }

    @After
    public void reset() {
        if (server != null) {
            server.stop();
        }
        Config.demoted = false;
        for (CollectorError.TYPE type : CollectorError.TYPE.values()) {
            CollectorError.remove(type);
        }
    }

    private String profile(String code) throws Exception {
        server = new ProfileServer(code);
        return SdkExample.profile(context, server.baseUrl());
    }

    /** The box a profile stands for until the server answers. */
    private static JSONObject box(String profile) throws Exception {
        assertTrue(profile, profile.startsWith(ServerConfig.prefix));
        return new JSONObject(new String(Base64.decode(profile.substring(ServerConfig.prefix.length()), Base64.URL_SAFE)));
    }

    @Test
    public void profileIsTheTokenTheServerGivesForThePayload() throws Exception {
        String token = profile("000");
        assertEquals(FMAgent.STATUS_SUCCESSFUL, FMAgent.mStatus);
        assertTrue(token, token.matches("td[0-9a-f]{32}"));
        assertEquals(1, server.received.size());
        assertTrue(server.received.get(0).toString().contains("\"" + Build.MODEL + "\""));
        assertEquals(token, AppListCodec.decrypt((String) PreferenceHelper.get(context, ServerConfig.tokenKey, "")));
    }

    @Test
    public void answer104IsKeptAsTheLastResult() throws Exception {
        assertEquals("{\"code\":\"104\"}", profile("104"));
        assertEquals(FMAgent.STATUS_FAILED, FMAgent.mStatus);
    }

    @Test
    public void failedRequestGivesTheBoxWithItsError() throws Exception {
        server = new ProfileServer("000");
        server.stop();
        JSONObject box = box(SdkExample.profile(context, server.baseUrl()));
        server = null;
        assertEquals(FMAgent.STATUS_FAILED, FMAgent.mStatus);
        assertTrue(box.getString("msg"), box.getString("msg").contains("ERROR_PROFILE_FAILED"));
        assertEquals(ServerConfig.productKey, box.getString("productKey"));
        assertTrue(new JSONObject(box.getString("data")).length() > 60);
    }

    @Test
    public void demotedConfigSendsNothingAndGivesTheBox() throws Exception {
        Config.demoted = true;
        JSONObject box = box(profile("000"));
        assertEquals(0, server.received.size());
        assertTrue(box.getString("msg"), box.getString("msg").contains("Always demotion"));
        // the private type leaves out the excluded keys
        assertTrue(!new JSONObject(box.getString("data")).has("92"));
    }

    @Test
    public void profileBeforeAnyProfileIsTheBoxAndTriesAgain() throws Exception {
        DeviceProfiler.init();
        DeviceProfiler profiler = new DeviceProfiler();
        server = new ProfileServer("000");
        server.stop();
        Config.baseUrl = server.baseUrl();
        profiler.collect(context, ServerConfig.productKey, null, ConfigCollector.collectLocal());
        box(profiler.getProfile(context));

        ProfileServer again = new ProfileServer("000");
        Config.baseUrl = again.baseUrl();
        try {
            box(profiler.getProfile(context));
            for (int i = 0; i < 100 && again.received.isEmpty(); i++) {
                Thread.sleep(50);
            }
            for (int i = 0; i < 100 && FMAgent.mStatus != FMAgent.STATUS_SUCCESSFUL; i++) {
                Thread.sleep(50);
            }
            assertTrue(profiler.getProfile(context).matches("td[0-9a-f]{32}"));
        } finally {
            again.stop();
        }
    }
}
