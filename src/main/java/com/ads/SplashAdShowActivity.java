/*
 * Separate activity that shows a splash ad full screen from its own layout, using the placement id
 * passed in the "postCode" intent extra. On API 23 and later it first checks four permissions and
 * requests any missing ones with code 1024. When every requested one is granted, the ad loads and
 * shows; otherwise the app-settings screen opens and the activity finishes. A load timeout, a
 * no-ad error and a dismiss all end the activity through jumpToMainActivity, and onDestroy
 * releases the ad and always sends "0:0:0:0" to Lua.
 */
package com.ads;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.selnevik.sjyy.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.cocos2dx.lua.AppActivity;

public class SplashAdShowActivity extends FragmentActivity implements ATSplashAdListener {
    private String TAG = "topon SplashAdShowActivity";
    private FrameLayout container;
    private String unitId;

    ATSplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad_show);
        // The launcher must supply this extra; it is the only source of the placement id.
        unitId = getIntent().getStringExtra("postCode");

        container = (FrameLayout) findViewById(R.id.splash_container);
        ViewGroup.LayoutParams lps = container.getLayoutParams();
        // 获取屏幕方向
        Configuration conf = getResources().getConfiguration();
        int ori = conf.orientation;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        // Edits the container's existing layout params in place; this takes effect because
        // onCreate runs before the first layout pass.
        lps.width = getResources().getDisplayMetrics().widthPixels;
        lps.height = Cocos2dxRenderer.ScreenHeight;

        if (Build.VERSION.SDK_INT >= 23) {
            checkAndRequestPermission();
        } else {
            splashAd = new ATSplashAd(this, unitId, null, this, 3000);
            ATSplashAd.checkSplashDefaultConfigList(this, unitId, null);
            if (splashAd.isAdReady()) {
                splashAd.show(this, container);
            } else {
                // Unlike the overlay version, this version loads without first checking whether a
                // load is already running.
                splashAd.loadAd();
            }
        }
    }

    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (!(checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // 权限都已经有了，那么直接调用SDK
        if (lackedPermission.size() == 0) {
            splashAd = new ATSplashAd(this, unitId, null, this, 3000);
            ATSplashAd.checkSplashDefaultConfigList(this, unitId, null);
            if (splashAd.isAdReady()) {
                splashAd.show(this, container);
            } else {
                splashAd.loadAd();
            }
        } else {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限，如果获得权限就可以调用SDK，否则不要调用SDK。
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1024);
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
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denial, sends the user to this app's settings and closes
        // the activity; onDestroy still reports to Lua.
        if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
            splashAd = new ATSplashAd(this, unitId, null, this, 3000);
            ATSplashAd.checkSplashDefaultConfigList(this, unitId, null);
            if (splashAd.isAdReady()) {
                splashAd.show(this, container);
            } else {
                splashAd.loadAd();
            }
        } else {
            Intent localIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(localIntent);
            finish();
        }
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        // A load that arrives after the timeout is not shown; onAdLoadTimeout has already closed
        // the activity.
        if (!isTimeout) {
            splashAd.show(this, container);
        }
    }

    @Override
    public void onAdLoadTimeout() {
        jumpToMainActivity();
    }

    @Override
    public void onNoAdError(AdError adError) {
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {

    }

    @Override
    public void onAdClick(ATAdInfo entity) {

    }

    @Override
    public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
        // Once onAdDismiss run jump to main activity.
        jumpToMainActivity();
    }

    private void skipViewSetting() {
    }

    boolean hasHandleJump = false;

    /**
     * The guard makes finish run once even when several callbacks end the ad.
     */
    public void jumpToMainActivity() {
        if (!hasHandleJump) {
            hasHandleJump = true;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (splashAd != null) {
            splashAd.onDestory();
        }
        splashAd = null;
        // Four fields here, compared with the six-field strings that SplashAdActivity sends
        // through the same Lua function.
        AppActivity.callSplashAdsLuaFunc("0:0:0:0");
    }
}
