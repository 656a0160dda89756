/*
 * Drives an interstitial ad for Lua scripts. preLoadInteral creates the ATInterstitial through
 * init and loads it, loadInteral reloads an existing one, and showInteral shows it when the SDK
 * reports it ready, otherwise reporting 2. Listener results go either to reLoadInterCall through
 * callPreInterAds or to _InterstitialADluaFunc through closeInterAds, depending on bLoad. Both
 * paths reset click and bLoad after queuing the Lua call. The Lua calls run on the GL thread, and
 * each stored function is released after one use.
 */
package com.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAdActivity {
    private static String TAG = "topon InterstitialAdActivity";
    ATInterstitial mInterstitialAd;
    private String placeCode = "your_interstitial_placement_id";
    int mCurrentSelectIndex;
    /**
     * Becomes 1 after a click and is cleared after each report. It is the second field of
     * AdsInteralInfo.
     */
    private int click;
    /**
     * The toString of the latest shown, video-started or closed ad info, parsed by AdsInteralInfo.
     */
    String interalInfo;
    private boolean bLoad;
    ATAdStatusInfo adsInfo;


    //预加载广告
    public void preLoadInteral(String code) {
        // An empty code selects the default placement id. A null code throws on equals.
        if (!code.equals("")) {
            placeCode = code;
        } else {
            placeCode = "your_interstitial_placement_id";
        }

        mCurrentSelectIndex = 1;
        click = 0;
        bLoad = false;

        // init has to run first, because it creates the mInterstitialAd that load is called on.
        init(placeCode);
        mInterstitialAd.load();
    }

    //加载广告
    public void loadInteral(String code) {
        // An existing ad object is reused. Only a missing one goes through the full preload path.
        if (mInterstitialAd != null) {
            mInterstitialAd.load();
        } else {
            preLoadInteral(code);
        }
    }

    public void showInteral(String code) {
        click = 0;
        bLoad = false;
        // Clearing the info and click makes a failed show report "2:0:0:0:0:0".
        interalInfo = null;
        if (!code.equals("")) {
            placeCode = code;
        } else {
            placeCode = "your_interstitial_placement_id";
        }
        // Refreshes adsInfo with the current status whenever an ad object exists.
        if (mInterstitialAd != null) {
            adsInfo = mInterstitialAd.checkAdStatus();
        }
        // isAdReady decides between showing and reporting code 2 to _InterstitialADluaFunc. The
        // show call passes the caller's code string.
        if (mInterstitialAd != null && mInterstitialAd.isAdReady()) {
            mInterstitialAd.show(AppActivity.instance, code);
        } else {
            closeInterAds(2);
        }
    }

    //判断广告是否加载成功
    public int judgeInteralLoading() {
        // Maps the status to 0 for ready, 1 for loading, and 2 for no ad or any other state.
        if (mInterstitialAd != null) {
            adsInfo = mInterstitialAd.checkAdStatus();
            if (adsInfo.isReady()) {
                return 0;
            } else if (adsInfo.isLoading()) {
                return 1;
            }
        }
        return 2;
    }

    public void clearInteral(){
        mInterstitialAd = null;
        // Also clears the static AppActivity.interalAds reference.
        AppActivity.interalAds = null;
    }

    //是否加载成功回调
    public void callPreInterAds(final int num) {
        try {
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    // num arrives in Lua as text: 0 for loaded, 2 for a failed load or a video
                    // error.
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.reLoadInterCall, "" + num);
                    // 释放 lua function
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.reLoadInterCall);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
        click = 0;
        bLoad = false;
    }

    //关闭广告后，并传递到lua脚本
    public void closeInterAds(int num) {
        // Formats the info before queuing, because click and interalInfo are reset right after.
        String InterAds = AdsInteralInfo(num);
        try {
            Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._InterstitialADluaFunc, InterAds);
                    // 释放 lua function
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._InterstitialADluaFunc);
                }
            });
        } catch (Throwable t) {
            t.printStackTrace();
        }
        click = 0;
        bLoad = false;
    }

    private void init(String code) {
        //初始化ATInterstitial
        mInterstitialAd = new ATInterstitial(AppActivity.instance, code);
        //对广告监听进行设置
        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            //广告加载完成
            @Override
            public void onInterstitialAdLoaded() {
                if (bLoad) {
                    showInteral(placeCode);
                } else {
                    // A preload result goes to reLoadInterCall, with 0 meaning the ad is ready.
                    callPreInterAds(0);
                }
            }

            //广告加载失败
            @Override
            public void onInterstitialAdLoadFail(AdError errorCode) {
                if (bLoad) {
                    closeInterAds(0);
                } else {
                    callPreInterAds(2);
                }

            }

            //广告被点击
            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                click = 1;
            }

            //广告展示
            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                interalInfo = entity.toString();
            }

            //广告关闭
            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                // Records the info at close and reports result 0 with the click flag.
                interalInfo = entity.toString();
                closeInterAds(0);
            }

            //视频播放出错
            @Override
            public void onInterstitialAdVideoError(AdError errorCode) {
                if (bLoad) {
                    closeInterAds(0);
                } else {
                    callPreInterAds(2);
                }
            }

            //视频播放开始，部分广告会展示视频
            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                // Records info as soon as video starts, so a later report has it.
                interalInfo = entity.toString();
            }

            //视频播放结束
            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {

            }
        });
    }

    private String AdsInteralInfo(int num) {
        String place_ID = "";
        String firm_id = "";
        String price = "";
        String id = "";

        // Without info, only num and click are real: a click and then a close with no info gives
        // "0:1:0:0:0:0".
        if (interalInfo == null || interalInfo == "") {
            return num + ":" + click + ":0:0:0:0";
        }
        // If a key is missing, getString throws; the values read before it are kept and the rest
        // stay empty.
        try {
            JSONObject jsonObj = new JSONObject(interalInfo);
            place_ID = jsonObj.getString("network_placement_id");
            firm_id = jsonObj.getString("network_firm_id");
            price = jsonObj.getString("adsource_price");
            id = jsonObj.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return num + ":" + click + ":" + place_ID + ":" + firm_id + ":" + price + ":" + id;
    }

}
