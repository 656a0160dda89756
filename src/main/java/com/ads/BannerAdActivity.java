/*
 * Shows a bottom-of-screen banner ad for the Cocos2d-x Lua game and reports its results to Lua.
 * preLoadBanner builds an ATBannerView sized to the screen width, attaches a listener and starts
 * loading. showBanner puts that view into a FrameLayout pinned to the bottom edge, and closeBanner
 * detaches both views and drops the banner. The listener callbacks update the shared fields
 * reward, bclick, bLoad and AdsInfo. Lua results go through queueEvent to the GL thread, and each
 * stored Lua function is released after its single call.
 */
package com.ads;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.text.SimpleDateFormat;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdActivity {
    private static String TAG = "topon BannerAd";
    public ATBannerView mBannerView;
    /**
     * Set to 2 by preLoadBanner and by a failed load, and to 0 once a banner is shown. callInfo
     * takes its own reward argument and does not read this field.
     */
    public int reward;
    /**
     * True from showBanner until closeBanner runs.
     */
    public boolean exist;
    FrameLayout frameLayout;
    /**
     * Becomes 1 after a click and is reset to 0 by preLoadBanner and showBanner. It is the second
     * field of the callInfo string.
     */
    private int bclick;
    /**
     * False while the banner is only preloading. showBanner sets it true, and from then on the
     * loaded and failed callbacks no longer report to reLoadBannerCall.
     */
    private boolean bLoad;
    private String placeCode;
    /**
     * Holds the toString of the most recent shown or auto-refreshed ad info.
     */
    public String AdsInfo;


    //预加载广告
    public void preLoadBanner(String code) {
        // An empty code falls back to the default placement id. A null code throws
        // NullPointerException on equals.
        if (!code.equals("")) {
            placeCode = code;
        } else {
            placeCode = "your_banner_placement_id";
        }
        reward = 2;
        bclick = 0;
        exist = false;
        bLoad = false;
        // An existing banner is torn down first. Passing "" makes closeBanner skip the Lua
        // notification.
        if (mBannerView != null) {
            closeBanner("");
        }

        mBannerView = new ATBannerView(AppActivity.instance);
        mBannerView.setPlacementId(placeCode);

        int w = AppActivity.instance.getResources().getDisplayMetrics().widthPixels;
        // Height is the width divided by 6.4 and truncated: a 1080 px screen gives 1080 / 6.4 =
        // 168.75, so 168 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, (int) (w / 6.4));
        mBannerView.setLayoutParams(params);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                if (!bLoad) {
                    try {
                        // Lua functions must be called on the GL thread, so the call is queued.
                        // Releasing the function afterwards means this result is delivered once
                        // per registered callback.
                        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.reLoadBannerCall, "0");
                                // 释放 lua function
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.reLoadBannerCall);
                            }
                        });
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }

            }

            @Override
            public void onBannerFailed(AdError errMsg) {
                reward = 2;
                if (!bLoad) {
                    try {
                        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                // "2" reports a failed load to Lua, where the loaded callback
                                // sends "0".
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.reLoadBannerCall, "2");
                                // 释放 lua function
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.reLoadBannerCall);
                            }
                        });
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                bclick = 1;
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                AdsInfo = entity.toString();
                reward = 0;
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // A user close is reported with reward 0. The resulting string is never empty, so
                // closeBanner goes on to notify _BannerADluaFunc.
                String adsInfo = callInfo(0, entity.toString());
                closeBanner(adsInfo);
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                AdsInfo = entity.toString();
            }

            @Override
            public void onBannerAutoRefreshFail(AdError errMsg) {

            }
        });
        mBannerView.loadAd();
    }

    //显示横幅广告
    public void showBanner(String code, int w) {
        bclick = 0;
        bLoad = false;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (frameLayout == null) {
            frameLayout = new FrameLayout(AppActivity.instance);
        }
        // With no banner yet, the banner is preloaded here. bLoad is set true straight after, so
        // load results that arrive later are not sent to reLoadBannerCall.
        if(mBannerView==null){
            preLoadBanner(code);
        }
        bLoad = true;

        exist = true;
        try {
            // A view can have only one parent, and addView throws if it already has one, so both
            // views are detached before being re-added.
            ViewParent vp1 = mBannerView.getParent();
            if (vp1 != null) {
                ViewGroup vp = (ViewGroup) vp1;
                vp.removeView(mBannerView);
            }

            ViewParent vpx1 = frameLayout.getParent();
            if (vpx1 != null) {
                ViewGroup vpx = (ViewGroup) vpx1;
                vpx.removeView(frameLayout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // w comes from the caller: a w of 720 gives a height of 112 px.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, (int) (w / 6.4));// 设置广告展示布局的宽和高，不能比控件的宽高大
        frameLayout.addView(mBannerView, params);
        // Places the top edge one banner height above the screen bottom: with a ScreenHeight of
        // 1280 and a height of 112, Y is 1168.
        frameLayout.setY(Cocos2dxRenderer.ScreenHeight - (int) (w / 6.4));
        frameLayout.setLayoutParams(params);
        AppActivity.instance.addContentView(frameLayout, params);
    }

    //判断广告条目是否存在
    public boolean jdujeBanner() {
        // True only while a banner view exists, that is between preLoadBanner and closeBanner.
        if (mBannerView == null) {
            return false;
        }
        return true;
    }


    //关闭横幅
    public void closeBanner(String adsInfo) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        exist = false;
        if (mBannerView != null) {
            mBannerView.removeAllViews();

            ViewParent vp1 = this.mBannerView.getParent();
            if (vp1 != null) {
                ViewGroup vp = (ViewGroup) vp1;
                vp.removeView(this.mBannerView);
            }
        }

        if (frameLayout != null) {
            frameLayout.removeAllViews();

            ViewParent vpx1 = this.frameLayout.getParent();
            if (vpx1 != null) {
                ViewGroup vpx = (ViewGroup) vpx1;
                vpx.removeView(this.frameLayout);
            }
        }


        // With the field cleared, the next showBanner has to preload again.
        mBannerView = null;
        // Lua is notified only for non-empty info, so the internal teardown in preLoadBanner stays
        // silent.
        if (adsInfo != null && !adsInfo.equals("")) {
            try {
                Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._BannerADluaFunc, adsInfo);
                        // 释放 lua function
                        Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._BannerADluaFunc);
                    }
                });
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public int dip2px(float dpValue) {
        // The extra 0.5 rounds to the nearest pixel: 10 dp at density 2.0 gives 20.5, which
        // truncates to 20.
        final float scale = AppActivity.instance.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Builds "reward:click:placement:firm:price:id" from the ad-info JSON. Empty input gives zeros
     * in the last four fields. If a key is missing, getString throws; the fields read before it
     * keep their values, and the rest stay empty.
     */
    public String callInfo(int reward, String json) {
        String id = "";
        String place_ID = "";
        String firm_id = "";
        String price = "";

        if (json != null && json != "") {
            try {
                JSONObject jsonObj = new JSONObject(json);
                place_ID = jsonObj.getString("network_placement_id");
                firm_id = jsonObj.getString("network_firm_id");
                price = jsonObj.getString("adsource_price");
                id = jsonObj.getString("id");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            return reward + ":" + bclick + ":0:0:0:0";
        }

        return reward + ":" + bclick + ":" + place_ID + ":" + firm_id + ":" + price + ":" + id;
    }
}
