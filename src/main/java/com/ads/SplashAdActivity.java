/*
 * Shows a splash ad inside a full-screen FrameLayout overlay added to the running Cocos activity
 * and reports results to Lua through AppActivity.callSplashAdsLuaFunc. initSplash must run first,
 * because it creates the container and stores the placement id. showSplash loads and shows the ad,
 * while reLoadSplash only loads it (bshow false). On API 23 and later, both go through
 * checkAndRequestPermission, which creates an ad only when all four permissions are already
 * granted. Once per showSplash, jumpToMainActivity destroys the ad, detaches the overlay and hands
 * control back through AppActivity.preLoadSplash.
 */
package com.ads;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdActivity implements ATSplashAdListener {
    private String TAG = "topon SplashAdActivity";
    private FrameLayout container;
    private String unitId;

    ATSplashAd splashAd;
    private boolean bshow;
    /**
     * 1 once onAdClick fires; the second field of the Lua result string.
     */
    int click;
    /**
     * Text of the last ATAdInfo, which AdsSplashInfo parses as JSON.
     */
    String SplashInfo;

    /**
     * Sizes the overlay to the display width and the Cocos renderer's screen height, attaches it
     * over the activity content and forces sensor portrait. Every later show draws into this
     * container.
     */
    public void initSplash(String code, boolean bshow) {
        click = 0;
        SplashInfo = "";
        unitId = code;
        FrameLayout.LayoutParams lps = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT); //获取屏幕方向
        Configuration conf = AppActivity.instance.getResources().getConfiguration();
        int ori = conf.orientation;
        container = new FrameLayout(AppActivity.instance);
        lps.width = AppActivity.instance.getResources().getDisplayMetrics().widthPixels;
        lps.height = Cocos2dxRenderer.ScreenHeight;
        AppActivity.instance.addContentView(container, lps);
        AppActivity.instance.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    public void showSplash() {
        bshow = true;
        // Re-arms the single-run guard in jumpToMainActivity for this show.
        hasHandleJump = false;
        if (Build.VERSION.SDK_INT >= 23) {
            checkAndRequestPermission(2);
        } else {
            splashAd = new ATSplashAd(AppActivity.instance, unitId, null, this, 3000);
            ATSplashAd.checkSplashDefaultConfigList(AppActivity.instance, unitId, null);
            if (splashAd.isAdReady()) {
                splashAd.show(AppActivity.instance, container);
            } else {
                if (!splashAd.checkAdStatus().isLoading()) {
                    splashAd.loadAd();
                }
            }
        }
    }

    public void reLoadSplash() {
        bshow = false;
        if (Build.VERSION.SDK_INT >= 23) {
            checkAndRequestPermission(1);
        } else {
            splashAd = new ATSplashAd(AppActivity.instance, unitId, null, this, 3000);
            ATSplashAd.checkSplashDefaultConfigList(AppActivity.instance, unitId, null);
            if (!splashAd.checkAdStatus().isLoading()) {
                splashAd.loadAd();
            }
        }
    }

    /**
     * type 2 (showSplash) shows a ready ad, and type 1 (reLoadSplash) only loads. When a
     * permission is missing, no ad is created at all; the missing permissions are requested with
     * code 5, and loading waits for a later call.
     */
    private void checkAndRequestPermission(int type) {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(AppActivity.instance.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(AppActivity.instance.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!(AppActivity.instance.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(AppActivity.instance.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            splashAd = new ATSplashAd(AppActivity.instance, unitId, null, this, 3000);
            ATSplashAd.checkSplashDefaultConfigList(AppActivity.instance, unitId, null);
            if (splashAd.isAdReady()) {
                // For type 1 a ready ad is kept unshown until a later showSplash.
                if (type == 2) {
                    splashAd.show(AppActivity.instance, container);
                }
            } else {
                if (!splashAd.checkAdStatus().isLoading()) {
                    splashAd.loadAd();
                }
            }
        } else {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            AppActivity.instance.requestPermissions(requestPermissions, 5);
        }
    }

    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        if (bshow) {
            if (!splashAd.isAdReady()) {
                String info = AdsSplashInfo(2);
                AppActivity.callSplashAdsLuaFunc(info);
                jumpToMainActivity(true);
            } else {
                splashAd.show(AppActivity.instance, container);
            }
        }
    }

    @Override
    public void onAdLoadTimeout() {

    }

    @Override
    public void onNoAdError(AdError adError) {
        // Failure is reported with code 2, and teardown passes false to preLoadSplash, unlike the
        // dismiss and not-ready paths.
        String info = AdsSplashInfo(2);
        AppActivity.callSplashAdsLuaFunc(info);
        jumpToMainActivity(false);
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        SplashInfo = entity.toString();

        // Code 0 reports a shown ad together with its network details.
        String info = AdsSplashInfo(0);
        AppActivity.callSplashAdsLuaFunc(info);
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        click = 1;
        SplashInfo = entity.toString();
    }

    @Override
    public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
        // Once onAdDismiss run jump to main activity.
        SplashInfo = entity.toString();

        jumpToMainActivity(true);
    }


    boolean hasHandleJump = false;

    /**
     * The hasHandleJump guard makes teardown run once even if several callbacks end the ad. After
     * this the container is detached, so initSplash must build and attach a new one before the
     * next show.
     */
    public void jumpToMainActivity(boolean bpreLoad) {
        if (hasHandleJump) {
            return;
        }
        hasHandleJump = true;

        if (splashAd != null) {
            splashAd.onDestory();
        }

        container.removeAllViews();
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
        }

        splashAd = null;
        AppActivity.instance.preLoadSplash(bpreLoad);
    }

    /**
     * Builds six fields for Lua: result code, click flag, network placement, network firm, price
     * and id. For example, ret 2 with no saved details gives "2:0:0:0:0:0". A missing JSON key
     * keeps the fields already read and leaves the later ones empty.
     */
    private String AdsSplashInfo(int ret) {
        String telcoId = "";
        String platId = "";
        String realPrice = "";
        String id = "";
        if (SplashInfo != null && SplashInfo != "") {
            JSONObject splashIdobj;

            try {
                splashIdobj = new JSONObject(SplashInfo);
                telcoId = splashIdobj.getString("network_placement_id");
                platId = splashIdobj.getString("network_firm_id");
                realPrice = splashIdobj.getString("adsource_price");
                id = splashIdobj.getString("id");
            } catch (JSONException e) {
                // 没有获取到网络格式化报错
                e.printStackTrace();
            }

            String rewardclick = ret + ":" + click + ":" + telcoId + ":" + platId + ":" + realPrice + ":" + id;
            return rewardclick;
        }

        return ret + ":" + click + ":0:0:0:0";
    }
}
