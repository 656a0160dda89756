// Stand-in for AnyThink's banner view: a loaded banner is shown once the view is on screen,
// then clicked and closed.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdNetwork;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATAdNetwork.load(placementId, new ATAdNetwork.LoadCallback() {
            @Override
            public void onLoaded() {
                listener.onBannerLoaded();
                showIfOnScreen();
            }

            @Override
            public void onNoFill(AdError error) {
                listener.onBannerFailed(error);
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showIfOnScreen();
    }

    private void showIfOnScreen() {
        if (!isAttachedToWindow()) {
            return;
        }
        final ATAdInfo info = new ATAdInfo(placementId);
        ATAdNetwork.show(placementId, new Runnable() {
            @Override
            public void run() {
                listener.onBannerShow(info);
                listener.onBannerClicked(info);
                listener.onBannerClose(info);
            }
        });
    }
}
