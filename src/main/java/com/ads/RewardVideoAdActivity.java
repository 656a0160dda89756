/*
 * Manages one rewarded-video ad for the Cocos2d-x Lua game: it loads the ad through the ad SDK,
 * shows it on request, and reports each outcome to Lua as a colon-separated string. Every Lua call
 * is queued onto the GL thread with queueEvent, and the Lua function handle is released right
 * after its single call. An ad object must exist before load or show, so reLoadReward rebuilds it
 * through init whenever it is missing. The per-cycle flags bLoad, bclick and breward are shared
 * between the public methods and the listener callbacks. The failed, play-failed and closed
 * callbacks each reset those flags, which ends the cycle.
 */
package com.ads;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoAdActivity {
    private static String TAG = "topon RewardVideoAdActivity";
    /**
     * Click flag for the current cycle: 0 until onRewardedVideoAdPlayClicked sets it to 1. It is
     * the second field of every result string.
     */
    private int bclick = 0;
    /**
     * Reward flag: 2 means no reward, and onReward sets it to 0. It is the first field of every
     * result string, so a result starting with "0" means the reward was earned.
     */
    private int breward = 2;
    /**
     * True from play start until a play failure; only the detailed AdsInfo string reports it.
     */
    private boolean isPlay;
    /**
     * Text of the last ATAdInfo, which AdsInfo parses as JSON. An empty value makes AdsInfo return
     * the short six-field form.
     */
    String RewardInfo;

    /**
     * Extra map from the last ATAdInfo; AdsInfo reads "tag_id" and "request_id" from it.
     */
    Map<String, Object> rewardidInfo;

    private String PlaceCode;
    /**
     * Set when showReward had to start a load, so that onRewardedVideoAdLoaded shows the ad at
     * once instead of reporting a finished preload to reLoadCall.
     */
    private boolean bLoad;
    ATRewardVideoAd mRewardVideoAd;
    ATAdStatusInfo atAdStatusInfo;
    private boolean isStartPlay = false;

    public boolean getIsStartPlay() {
        return isStartPlay;
    }

    /**
     * Clears all per-cycle state, builds a new ad object through init and starts loading it. An
     * empty code falls back to a fixed placement id. This method also clears bLoad, so callers
     * that want a pending show must set bLoad after calling it.
     */
    public void reLoadReward(String code, String userid, String userData) {
        if (!code.equals("")) {
            PlaceCode = code;
        } else {
            PlaceCode = "YOUR_TOPON_PLACEMENT_ID";
        }
        System.out.println(TAG + "激励视频 预加载" + PlaceCode);
        bclick = 0;
        breward = 2;
        isPlay = false;
        bLoad = false;
        isStartPlay = false;
        RewardInfo = "";
        init(PlaceCode, userid, userData);
        // The load result arrives through the listener that init installed; this method returns
        // before the ad is ready.
        mRewardVideoAd.load();
    }

    /**
     * Three outcomes: a ready ad is shown; an ad that is still loading makes Lua receive
     * "2:0:0:0:0:0" at once (no reward, no click); with no ad or no load in progress, a fresh load
     * starts with bLoad set so the ad shows as soon as it loads.
     */
    public void showReward(String code, String userid, String userData) {
        isPlay = false;
        if (!code.equals("")) {
            PlaceCode = code;
        } else {
            PlaceCode = "YOUR_TOPON_PLACEMENT_ID";
        }

        if (mRewardVideoAd != null) {
            atAdStatusInfo = mRewardVideoAd.checkAdStatus();
            if (atAdStatusInfo.isReady()) {
                mRewardVideoAd.show(AppActivity.instance, PlaceCode);
            } else {
                if (atAdStatusInfo.isLoading()) {
                    try {
                        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._RewardVideoluaFunc, "2:0:0:0:0:0");
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._RewardVideoluaFunc);
                            }
                        });
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    reLoadReward(PlaceCode, userid, userData);
                    // Must follow reLoadReward, because reLoadReward resets bLoad to false.
                    bLoad = true;
                }
            }
        } else {
            reLoadReward(PlaceCode, userid, userData);
            bLoad = true;
        }
    }

    /**
     * Returns a load status for callers: 0 when ready, 1 while loading, and 2 when there is no ad
     * object or it is neither ready nor loading.
     */
    public int judgmentRewardLoding() {
        if (mRewardVideoAd != null) {
            atAdStatusInfo = mRewardVideoAd.checkAdStatus();
            if (atAdStatusInfo.isReady()) {
                return 0;
            } else {
                if (atAdStatusInfo.isLoading()) {
                    return 1;
                } else {
                    return 2;
                }
            }
        } else {
            return 2;
        }
    }

    /**
     * Reuses the existing ad object and only refreshes its user id and custom data before loading.
     * Unlike reLoadReward, it leaves bLoad, bclick and breward unchanged, so a later load callback
     * reports to reLoadCall unless a show is pending.
     */
    public void loadReward(String code, String userid, String userData) {
        System.out.println(TAG + "  loadReward" + " mRewardVideoAd: " + mRewardVideoAd + "  code : " + code);
        isStartPlay = false;

        if (null != mRewardVideoAd) {
            System.out.println(TAG + " loadReward" + " userid " + userid + "  userdata : " + userData);
            Map<String, Object> local = new HashMap<>();
            local.put("user_id", userid);
            local.put("user_custom_data", userData);
            mRewardVideoAd.setLocalExtra(local);
            mRewardVideoAd.load();
        } else {
            reLoadReward(code, userid, userData);
        }
    }

    //初始化激励视频广告，用户为自己的用户ID日后管窥奖励用
    private void init(String code, String userid, String userData) {
        // Each call replaces the previous ad object. The listener below reads and writes this
        // instance's fields, so all callbacks share state with the public methods.
        mRewardVideoAd = new ATRewardVideoAd(AppActivity.instance, code);

        Map<String, Object> local = new HashMap<>();
        local.put("user_id", userid);
        local.put("user_custom_data", userData);
        mRewardVideoAd.setLocalExtra(local);

        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                System.out.println(TAG + " onRewardedVideoAdLoaded" + "  bLoad " + bLoad);
                // A pending show (bLoad) is shown immediately; otherwise Lua's reLoadCall receives
                // "0" to signal that the preload is done.
                if (bLoad == true) {
                    mRewardVideoAd.show(AppActivity.instance, PlaceCode);
                } else {
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.reLoadCall, "0");
                            Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.reLoadCall);
                        }
                    });
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                System.out.println(TAG + " onRewardedVideoAdFailed" + " error:" + adError.printStackTrace());
                // With a pending show, Lua's show callback gets the short form, normally
                // "2:0:0:0:0:0" because reLoadReward reset the flags. Without one, reLoadCall
                // receives "2".
                if (bLoad == true) {
                    try {
                        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                            @Override
                            public void run() {
                                Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._RewardVideoluaFunc, breward + ":" + bclick + ":0:0:0:0");
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._RewardVideoluaFunc);
                            }
                        });
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity.reLoadCall, "2");
                            Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity.reLoadCall);
                        }
                    });
                }
                // Resets the cycle so that the next show starts with no pending show, no click and
                // no reward.
                bLoad = false;
                bclick = 0;
                breward = 2;
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                isPlay = true;
                // Saves the ad details here so that a later play failure can report them through
                // AdsInfo.
                rewardidInfo = atAdInfo.getExtInfoMap();
                RewardInfo = atAdInfo.toString();

                isStartPlay = true;
                AppActivity.instance.reLoadAds();
                AppActivity.instance.showTestImage();
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                isPlay = false;

                // The string is built before the flags are reset below and is captured as a final
                // value, so the queued runnable reports this cycle's values even though it runs
                // later.
                final String info = AdsInfo();
                try {
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._RewardVideoluaFunc, info);
                            Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._RewardVideoluaFunc);

                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                bLoad = false;
                bclick = 0;
                breward = 2;
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                // Refreshes the details from the closing ad, then builds the result before the
                // reset at the end of this callback.
                rewardidInfo = atAdInfo.getExtInfoMap();
                RewardInfo = atAdInfo.toString();

                final String info = AdsInfo();
                try {
                    Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            Cocos2dxLuaJavaBridge.callLuaFunctionWithString(AppActivity._RewardVideoluaFunc, info);
                            Cocos2dxLuaJavaBridge.releaseLuaFunction(AppActivity._RewardVideoluaFunc);
                        }
                    });
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                bLoad = false;
                bclick = 0;
                breward = 2;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                bclick = 1;
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                breward = 0;
            }
        });
    }


    public void clearReward() {
        mRewardVideoAd = null;
        AppActivity.rewardAds = null;
    }

    /**
     * Builds the result string for Lua. With saved details it returns ten fields: reward, click,
     * network placement, network firm, price, id, isPlay, tag id, request id and header-bidding
     * flag. For example, a rewarded, clicked play gives "0:1:p:f:1.5:id:true:t:r:1". If a JSON key
     * is missing, the exception stops parsing, so fields read earlier keep their values and later
     * ones keep their defaults ("2" for header bidding). Without details it returns
     * "breward:bclick:0:0:0:0".
     */
    private String AdsInfo() {
        String telcoId = "";
        String platId = "";
        String realPrice = "";
        String isHeaderBidding = "2";
        String requestId = "";
        String id = "";
        if (RewardInfo != null && RewardInfo != "") {
            JSONObject rewardIdObj;

            try {
                rewardIdObj = new JSONObject(RewardInfo);
                telcoId = rewardIdObj.getString("network_placement_id");
                platId = rewardIdObj.getString("network_firm_id");
                realPrice = rewardIdObj.getString("adsource_price");
                id = rewardIdObj.getString("id");
                isHeaderBidding = rewardIdObj.getInt("adsource_isheaderbidding") + "";
            } catch (JSONException e) {
                e.printStackTrace();
            }

            String tagID = "";

            if (null != rewardidInfo && rewardidInfo.get("tag_id") != null) {
                tagID = rewardidInfo.get("tag_id").toString();
            }

            if (null != rewardidInfo && rewardidInfo.get("request_id") != null) {
                requestId = rewardidInfo.get("request_id").toString();
            }

            String rewardclick = breward + ":" + bclick + ":" + telcoId + ":" + platId + ":" + realPrice + ":" + id + ":" + isPlay + ":" + tagID + ":" + requestId + ":" + isHeaderBidding;
            return rewardclick;
        }
        return breward + ":" + bclick + ":0:0:0:0";
    }
}
