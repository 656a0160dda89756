package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The app in the Robolectric host, playing the game's Lua part for one job: it calls AppActivity's
 * static method for the job as the game does, registers the Lua functions it passes, and prints what
 * they receive and what the screen shows, beside the app's log. Run through AppRunner; the job and its input are properties.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        String job = System.getProperty("job", "start");
        String input = System.getProperty("input", "");
        org.robolectric.shadows.ShadowLog.stream = System.out; // the app's log, as logcat shows it
        AppActivity app = App.launch();
        Activity screen = app;
        switch (job) {
            case "start":
                break;
            case "update": // input: host[:port] of the update file server
                System.setProperty("update.host", input);
                AppActivity.showUpdate();
                App.idle(0);
                print(UpdateActivity.instance);
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                App.idle(3000);
                screen = UpdateActivity.instance;
                Intent install = shadowOf(UpdateActivity.instance).getNextStartedActivity();
                System.out.println("install: " + (install == null ? "none" : install.getData() + " " + install.getType()));
                break;
            case "webview": // input: URL, then optionally the interactive ad's JSON after a space
                String[] parts = input.split(" ", 2);
                AppActivity.openWebView(parts[0], parts.length > 1 ? parts[1] : "", App.lua("webview"), App.lua("interactiveAd"));
                screen = App.next(app);
                WebView web = screen.findViewById(com.selnevik.sjyy.R.id.web_view);
                System.out.println("loaded: " + shadowOf(web).getLastLoadedUrl());
                App.idle(2500);
                print(screen);
                screen.findViewById(com.selnevik.sjyy.R.id.button).performClick();
                break;
            case "notify": // input: the notification's HTML
                AppActivity.setNotify(input, 60000);
                App.controllers.get(app).pause().stop();
                NotifyService service = org.robolectric.Robolectric.buildService(NotifyService.class,
                        shadowOf(app).getNextStartedService()).create().get();
                NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                for (Notification n : shadowOf(manager).getAllNotifications()) {
                    android.widget.TextView text = n.contentView.apply(app, null).findViewById(com.selnevik.sjyy.R.id.notify_content);
                    System.out.println("notification: channel " + n.getChannelId() + ", text " + text.getText()
                            + ", opens " + shadowOf(n.contentIntent).getSavedIntent().getComponent().getShortClassName());
                }
                System.out.println("foreground: " + shadowOf(service).getLastForegroundNotification());
                break;
            case "tips": // input: the tips JSON
                AppActivity.showTips(input);
                App.idle(0);
                android.view.ViewGroup content = app.findViewById(android.R.id.content);
                JavaTips tips = (JavaTips) content.getChildAt(content.getChildCount() - 1);
                tips.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888)));
                System.out.println("tips background: " + (tips.bitmap == null ? "none" : tips.bitmap.getWidth() + "x" + tips.bitmap.getHeight()));
                break;
            case "jubao": // input: the report JSON
                AppActivity.openJubao(input);
                screen = App.next(app);
                break;
            case "wxlogin":
                AppActivity.wxLogin(App.lua("wxlogin"));
                screen = App.next(app);
                break;
            case "wxpay": // input: the pay JSON
                AppActivity.wxPay(input, App.lua("wxpay"));
                screen = App.next(app);
                Activity answer = App.next(screen);
                if (answer != null) {
                    screen = answer;
                }
                break;
            case "splash": // input: the splash placement
                grantPermissions();
                AppActivity.initSplash(input);
                AppActivity.showSplash(App.lua("splash"));
                break;
            case "splashscreen": // input: the splash placement
                grantPermissions();
                AppActivity.showSplashScreen(input, App.lua("splash"));
                screen = App.next(app);
                App.idle(100);
                print(screen);
                App.controllers.get(screen).destroy();
                break;
            case "banner": // input: the banner placement
                AppActivity.preLoadBanner(input, App.lua("bannerLoaded"));
                App.idle(100);
                System.out.println("jdujeBanner: " + AppActivity.jdujeBanner());
                AppActivity.showBanner(input, App.lua("banner"));
                break;
            case "interstitial": // input: the interstitial placement
                AppActivity.preLoadInteral(input, App.lua("interstitialLoaded"));
                App.idle(100);
                System.out.println("judgeInteralLoading: " + AppActivity.judgeInteralLoading());
                AppActivity.showInteral(input, App.lua("interstitial"));
                break;
            case "full": // input: the full-screen video placement
                AppActivity.preLoadFull(input, App.lua("fullLoaded"));
                App.idle(100);
                System.out.println("judgeFullLoading: " + AppActivity.judgeFullLoading());
                AppActivity.showFull(input, App.lua("full"));
                break;
            case "reward": // input: the reward video placement
                AppActivity.reLoadReward(input, "player1", "data", App.lua("rewardLoaded"));
                App.idle(100);
                System.out.println("judgmentRewardLoding: " + AppActivity.judgmentRewardLoding());
                AppActivity.showReward(input, "player1", "data", App.lua("reward"));
                break;
            default: // the SDK's jobs, on a device whose external storage is mounted
                grantPermissions();
                org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
                if (!SdkExample.run(job, input, app)) {
                    throw new IllegalArgumentException("no job " + job);
                }
        }
        App.idle(100);
        print(screen);
    }

    /** The user allows what the app asks for. */
    public static void grantPermissions() {
        shadowOf(App.context()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void print(Activity activity) {
        for (String line : App.screen(activity)) {
            System.out.println("screen: " + line);
        }
    }
}
