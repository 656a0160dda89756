// Stand-in for AnyThink's splash ad: shown in the container, then clicked and dismissed.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdNetwork;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, Object requestInfo, ATSplashAdListener listener, int timeout) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, Map<String, Object> extra) {
    }

    public boolean isAdReady() {
        return ATAdNetwork.status(placementId).isReady();
    }

    public ATAdStatusInfo checkAdStatus() {
        return ATAdNetwork.status(placementId);
    }

    public void loadAd() {
        ATAdNetwork.load(placementId, new ATAdNetwork.LoadCallback() {
            @Override
            public void onLoaded() {
                listener.onAdLoaded(false);
            }

            @Override
            public void onNoFill(AdError error) {
                listener.onNoAdError(error);
            }
        });
    }

    public void show(final Activity activity, final ViewGroup container) {
        final ATAdInfo info = new ATAdInfo(placementId);
        ATAdNetwork.show(placementId, new Runnable() {
            @Override
            public void run() {
                container.addView(new View(activity));
                listener.onAdShow(info);
                listener.onAdClick(info);
                listener.onAdDismiss(info, null);
            }
        });
    }

    public void onDestory() {
    }
}
