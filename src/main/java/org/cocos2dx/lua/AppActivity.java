package org.cocos2dx.lua;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ads.BannerAdActivity;
import com.ads.FullVideoAdActivity;
import com.ads.InterstitialAdActivity;
import com.ads.RewardVideoAdActivity;
import com.ads.SplashAdActivity;
import com.ads.SplashAdShowActivity;
import com.selnevik.sjyy.R;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * The game's activity: the cocos2d-x surface, and the static methods that the Lua game calls.
 */
public class AppActivity extends Cocos2dxActivity {

    public static AppActivity instance = null;

    // Lua function ids handed in by the game
    public static int _luaFunctionId = 0;
    public static int _interactiveAdluaFunc = 0;
    public static int _SplashADluaFunc = 0;
    public static int _RewardVideoluaFunc = 0;
    public static int _BannerADluaFunc = 0;
    public static int _FullscreenVideoADluaFunc = 0;
    public static int _InterstitialADluaFunc = 0;
    public static int reLoadCall = 0;
    public static int reLoadBannerCall = 0;
    public static int reLoadFullCall = 0;
    public static int reLoadInterCall = 0;

    public static String _interactiveAdContent = null;

    public static SplashAdActivity splashAds = null;
    public static BannerAdActivity bannerAds = null;
    public static RewardVideoAdActivity rewardAds = null;
    public static FullVideoAdActivity fullAds = null;
    public static InterstitialAdActivity interalAds = null;
    private static String splashCode = "";
    private static String[] rewardArgs = {"", "", ""};

    // 后台通知
    public static boolean isEnterBackGround = false;
    public static String NotifyHtmlStr = null;
    public static long SystemTimeMills = 0;
    public static long NotifyCountDown = 0;

    private static String content = "";
    private static IWXAPI api = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        api = WXAPIFactory.createWXAPI(this, "");
        splashAds = new SplashAdActivity();
        bannerAds = new BannerAdActivity();
        rewardAds = new RewardVideoAdActivity();
        fullAds = new FullVideoAdActivity();
        interalAds = new InterstitialAdActivity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isEnterBackGround = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isEnterBackGround = true;
        SystemTimeMills = System.currentTimeMillis();
        if (NotifyHtmlStr != null) {
            startService(new Intent(this, NotifyService.class));
        }
    }

    public static String get_content() {
        return content;
    }

    public static IWXAPI getApi() {
        return api;
    }

    private static void onUiThread(Runnable r) {
        instance.runOnUiThread(r);
    }

    private static void open(Class<?> screen, String extra, String value) {
        Intent intent = new Intent(instance, screen);
        if (extra != null) {
            intent.putExtra(extra, value);
        }
        instance.startActivity(intent);
    }

    // ---- screens ----

    public static void showUpdate() {
        onUiThread(new Runnable() {
            @Override
            public void run() {
                UpdateActivity.instance.init();
            }
        });
    }

    public static void openWebView(String url, String adContent, int luaFunctionId, int adLuaFunctionId) {
        _luaFunctionId = luaFunctionId;
        _interactiveAdContent = adContent.length() > 0 ? adContent : null;
        _interactiveAdluaFunc = adLuaFunctionId;
        open(WebViewActivity.class, "webUrl", url);
    }

    public static void setNotify(String htmlStr, int countDownMillis) {
        NotifyHtmlStr = htmlStr;
        NotifyCountDown = countDownMillis;
    }

    public static void showTips(final String jsonData) {
        onUiThread(new Runnable() {
            @Override
            public void run() {
                JavaTips tips = new JavaTips(instance);
                tips.setData(jsonData);
                instance.addContentView(tips, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    public static void openJubao(String jsonData) {
        content = jsonData;
        open(JubaoActivity.class, null, null);
    }

    // ---- WeChat ----

    public static void wxLogin(int luaFunctionId) {
        _luaFunctionId = luaFunctionId;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_login";
        api.sendReq(req);
    }

    public static void wxPay(String payJson, int luaFunctionId) {
        content = payJson;
        _luaFunctionId = luaFunctionId;
        open(WXPayActivity.class, null, null);
    }

    // ---- ads ----

    public static void callSplashAdsLuaFunc(final String info) {
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(_SplashADluaFunc, info);
                Cocos2dxLuaJavaBridge.releaseLuaFunction(_SplashADluaFunc);
            }
        });
    }

    public void preLoadSplash(boolean preLoad) {
        if (preLoad) {
            splashAds.initSplash(splashCode, false);
            splashAds.reLoadSplash();
        }
    }

    public void reLoadAds() {
        rewardAds.loadReward(rewardArgs[0], rewardArgs[1], rewardArgs[2]);
    }

    public void showTestImage() {
        ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.logo);
        addContentView(image, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void initSplash(final String code) {
        splashCode = code;
        onUiThread(new Runnable() {
            @Override
            public void run() {
                splashAds.initSplash(code, false);
            }
        });
    }

    public static void showSplash(int luaFunctionId) {
        _SplashADluaFunc = luaFunctionId;
        onUiThread(new Runnable() {
            @Override
            public void run() {
                splashAds.showSplash();
            }
        });
    }

    public static void reLoadSplash() {
        onUiThread(new Runnable() {
            @Override
            public void run() {
                splashAds.reLoadSplash();
            }
        });
    }

    public static void showSplashScreen(String code, int luaFunctionId) {
        _SplashADluaFunc = luaFunctionId;
        open(SplashAdShowActivity.class, "postCode", code);
    }

    public static void preLoadBanner(final String code, int luaFunctionId) {
        reLoadBannerCall = luaFunctionId;
        onUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAds.preLoadBanner(code);
            }
        });
    }

    public static void showBanner(final String code, int luaFunctionId) {
        _BannerADluaFunc = luaFunctionId;
        onUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAds.showBanner(code, instance.getResources().getDisplayMetrics().widthPixels);
            }
        });
    }

    public static boolean jdujeBanner() {
        return bannerAds.jdujeBanner();
    }

    public static void closeBanner() {
        onUiThread(new Runnable() {
            @Override
            public void run() {
                bannerAds.closeBanner("");
            }
        });
    }

    public static void preLoadInteral(final String code, int luaFunctionId) {
        reLoadInterCall = luaFunctionId;
        onUiThread(new Runnable() {
            @Override
            public void run() {
                if (interalAds == null) {
                    interalAds = new InterstitialAdActivity();
                }
                interalAds.preLoadInteral(code);
            }
        });
    }

    public static void loadInteral(final String code, int luaFunctionId) {
        reLoadInterCall = luaFunctionId;
        onUiThread(new Runnable() {
            @Override
            public void run() {
                interalAds.loadInteral(code);
            }
        });
    }

    public static void showInteral(final String code, int luaFunctionId) {
        _InterstitialADluaFunc = luaFunctionId;
        onUiThread(new Runnable() {
            @Override
            public void run() {
                interalAds.showInteral(code);
            }
        });
    }

    public static int judgeInteralLoading() {
        return interalAds.judgeInteralLoading();
    }

    public static void clearInteral() {
        interalAds.clearInteral();
    }

    public static void preLoadFull(final String code, int luaFunctionId) {
        reLoadFullCall = luaFunctionId;
        onUiThread(new Runnable() {
            @Override
            public void run() {
                if (fullAds == null) {
                    fullAds = new FullVideoAdActivity();
                }
                fullAds.preLoadFull(code);
            }
        });
    }

    public static void loadFull(final String code, int luaFunctionId) {
        reLoadFullCall = luaFunctionId;
        onUiThread(new Runnable() {
            @Override
            public void run() {
                fullAds.loadFull(code);
            }
        });
    }

    public static void showFull(final String code, int luaFunctionId) {
        _FullscreenVideoADluaFunc = luaFunctionId;
        onUiThread(new Runnable() {
            @Override
            public void run() {
                fullAds.showFull(code);
            }
        });
    }

    public static int judgeFullLoading() {
        return fullAds.judgeFullLoading();
    }

    public static void clearFull() {
        fullAds.clearFull();
    }

    public static void reLoadReward(final String code, final String userid, final String userData, int luaFunctionId) {
        reLoadCall = luaFunctionId;
        rewardArgs = new String[]{code, userid, userData};
        onUiThread(new Runnable() {
            @Override
            public void run() {
                if (rewardAds == null) {
                    rewardAds = new RewardVideoAdActivity();
                }
                rewardAds.reLoadReward(code, userid, userData);
            }
        });
    }

    public static void loadReward(final String code, final String userid, final String userData, int luaFunctionId) {
        reLoadCall = luaFunctionId;
        rewardArgs = new String[]{code, userid, userData};
        onUiThread(new Runnable() {
            @Override
            public void run() {
                rewardAds.loadReward(code, userid, userData);
            }
        });
    }

    public static void showReward(final String code, final String userid, final String userData, int luaFunctionId) {
        _RewardVideoluaFunc = luaFunctionId;
        rewardArgs = new String[]{code, userid, userData};
        onUiThread(new Runnable() {
            @Override
            public void run() {
                rewardAds.showReward(code, userid, userData);
            }
        });
    }

    public static int judgmentRewardLoding() {
        return rewardAds.judgmentRewardLoding();
    }

    public static void clearReward() {
        rewardAds.clearReward();
    }
}
