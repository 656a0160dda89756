// Stand-in for the AnyThink (TopOn) ad network, which is not rebuilt: it keeps each placement's
// loaded ad, answers a load on the main thread with an ad or with no fill, and plays a shown ad
// through as a viewer would. Placements listed in the setting "anythink.nofill" (comma separated)
// have no ad to give.
package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class ATAdNetwork {

    public interface LoadCallback {
        void onLoaded();

        void onNoFill(AdError error);
    }

    private static final Map<String, ATAdStatusInfo> placements = new HashMap<String, ATAdStatusInfo>();

    public static synchronized ATAdStatusInfo status(String placementId) {
        ATAdStatusInfo status = placements.get(placementId);
        if (status == null) {
            status = new ATAdStatusInfo();
            placements.put(placementId, status);
        }
        return status;
    }

    public static void load(final String placementId, final LoadCallback callback) {
        final ATAdStatusInfo status = status(placementId);
        status.loading = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                status.loading = false;
                String noFill = System.getProperty("anythink.nofill", "");
                if (Arrays.asList(noFill.split(",")).contains(placementId)) {
                    callback.onNoFill(new AdError("4001", "no fill for placement " + placementId));
                } else {
                    status.ready = true;
                    callback.onLoaded();
                }
            }
        });
    }

    /** Takes the placement's loaded ad and plays it on the main thread; false when none is loaded. */
    public static boolean show(String placementId, Runnable play) {
        ATAdStatusInfo status = status(placementId);
        if (!status.ready) {
            return false;
        }
        status.ready = false;
        new Handler(Looper.getMainLooper()).post(play);
        return true;
    }
}
