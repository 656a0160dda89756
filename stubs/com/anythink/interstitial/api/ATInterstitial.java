// Stand-in for AnyThink's interstitial (and full-screen video) ad: shown, played, clicked and closed.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdNetwork;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ATAdNetwork.load(placementId, new ATAdNetwork.LoadCallback() {
            @Override
            public void onLoaded() {
                listener.onInterstitialAdLoaded();
            }

            @Override
            public void onNoFill(AdError error) {
                listener.onInterstitialAdLoadFail(error);
            }
        });
    }

    public boolean isAdReady() {
        return ATAdNetwork.status(placementId).isReady();
    }

    public ATAdStatusInfo checkAdStatus() {
        return ATAdNetwork.status(placementId);
    }

    public void show(Activity activity, String scenario) {
        final ATAdInfo info = new ATAdInfo(placementId);
        ATAdNetwork.show(placementId, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdVideoStart(info);
                listener.onInterstitialAdClicked(info);
                listener.onInterstitialAdVideoEnd(info);
                listener.onInterstitialAdClose(info);
            }
        });
    }
}
