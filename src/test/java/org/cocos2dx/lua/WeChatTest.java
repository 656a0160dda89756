package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.selnevik.sjyy.mj1.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelpay.PayResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {

    private static final String PAY = "{\"appid\":\"wx1\",\"partnerid\":\"p1\",\"prepayid\":\"pp1\",\"noncestr\":\"n\","
            + "\"timestamp\":\"1\",\"package\":\"Sign=WXPay\",\"sign\":\"s\"}";

    @After
    public void resetWeChat() {
        WXAPIFactory.setPayAnswer(-2);
        WXAPIFactory.installWeChat(0x27000D00);
    }

    @Test
    public void loginGivesLuaTheCodeAndReleasesTheFunction() throws Exception {
        AppActivity app = App.launch();
        App.lua.clear();
        int login = App.lua("login");
        AppActivity.wxLogin(login);
        Activity entry = App.next(app);

        assertEquals(WXEntryActivity.class, entry.getClass());
        assertTrue(entry.isFinishing());
        JSONObject answer = new JSONObject(App.lua.get(0).substring("login: ".length()));
        assertEquals("0", answer.getString("errCode"));
        assertEquals(32, answer.getString("code").length());
        assertEquals(-1, Cocos2dxLuaJavaBridge.callLuaFunctionWithString(login, "again"));

        // any other answer reaching the entry activity gives the bare errCode
        AppActivity._luaFunctionId = App.lua("other");
        PayResp resp = new PayResp();
        resp.errCode = -1;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        App.start(new Intent(app, WXEntryActivity.class).putExtras(bundle));
        assertEquals("other: -1", App.lua.get(1));
    }

    private static Activity pay(String content) {
        AppActivity app = App.launch();
        App.lua.clear();
        AppActivity.wxPay(content, App.lua("pay"));
        return App.next(app);
    }

    @Test
    public void payIsUnpaidUnlessWeChatSaysOtherwise() {
        Activity payScreen = pay(PAY);
        Activity answer = App.next(payScreen);
        assertEquals("[pay: -2user cancelled]", App.lua.toString());
        assertTrue(payScreen.isFinishing());
        assertTrue(answer.isFinishing());

        WXAPIFactory.setPayAnswer(0);
        App.next(pay(PAY));
        assertEquals("[pay: 0null]", App.lua.toString());
    }

    @Test
    public void payContentWithRetcodeShowsTheErrorAndCloses() {
        Activity payScreen = pay("{\"retcode\":-1,\"retmsg\":\"bad order\"}");
        assertEquals("返回错误bad order", ShadowToast.getTextOfLatestToast());
        assertTrue(payScreen.isFinishing());
        assertNull(shadowOf(payScreen).getNextStartedActivity());
        assertTrue(App.lua.isEmpty());
    }

    @Test
    public void tooOldWeChatTellsLua() {
        WXAPIFactory.installWeChat(553779200);
        Activity payScreen = pay(PAY);
        assertEquals("[pay: 4000,null]", App.lua.toString());
        assertTrue(payScreen.isFinishing());
    }
}
