// Stand-in for the WeChat SDK and the WeChat app, a sign-in and billing service that is not rebuilt.
// WeChat answers a request by starting the app's wxapi entry activity (WXEntryActivity for sign-in,
// WXPayEntryActivity for pay) with its answer in the intent. Sign-in answers with a fresh code.
// Pay answers unpaid (user cancelled) unless a test's own call to setPayAnswer says otherwise.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelpay.PayResp;

import java.util.UUID;

public class WXAPIFactory {

    /** The support level of the WeChat app installed on the device. */
    private static int installedSupportAPI = 0x27000D00;
    private static int payAnswer = -2;

    public static void installWeChat(int supportAPI) {
        installedSupportAPI = supportAPI;
    }

    public static void setPayAnswer(int errCode) {
        payAnswer = errCode;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                return installedSupportAPI;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                BaseResp resp;
                String entry;
                if (req instanceof SendAuth.Req) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = UUID.randomUUID().toString().replace("-", "");
                    resp = auth;
                    entry = ".wxapi.WXEntryActivity";
                } else {
                    resp = new PayResp();
                    resp.errCode = payAnswer;
                    resp.errStr = payAnswer == -2 ? "user cancelled" : null;
                    entry = ".wxapi.WXPayEntryActivity";
                }
                String activity = findActivity(context, entry);
                if (installedSupportAPI <= 0 || activity == null) {
                    return false;
                }
                Bundle bundle = new Bundle();
                resp.toBundle(bundle);
                Intent intent = new Intent().setClassName(context.getPackageName(), activity);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                Bundle bundle = intent.getExtras();
                if (bundle == null || !bundle.containsKey("_wxapi_command_type")) {
                    return false;
                }
                BaseResp resp = bundle.getInt("_wxapi_command_type") == 1 ? new SendAuth.Resp() : new PayResp();
                resp.fromBundle(bundle);
                handler.onResp(resp);
                return true;
            }
        };
    }

    private static String findActivity(Context context, String suffix) {
        try {
            ActivityInfo[] activities = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : activities) {
                if (info.name.endsWith(suffix)) {
                    return info.name;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }
}
