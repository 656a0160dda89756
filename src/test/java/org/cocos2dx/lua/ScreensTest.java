package org.cocos2dx.lua;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.selnevik.sjyy.R;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private static void download(String host) {
        System.setProperty("update.host", host);
        App.launch();
        AppActivity.showUpdate();
        App.idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle(1500);
    }

    /** Downloads the update from a local server serving the package. */
    private static void download(final byte[] apk) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/update/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                exchange.sendResponseHeaders(200, apk.length);
                OutputStream out = exchange.getResponseBody();
                out.write(apk);
                out.close();
            }
        });
        server.start();
        try {
            download("127.0.0.1:" + server.getAddress().getPort());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void updateDownloadsTheApkAndInstallsIt() throws Exception {
        final byte[] apk = new byte[100000];
        apk[5] = 42;
        download(apk);
        assertEquals("下载结束...", UpdateActivity.instance.m_textShow.getText().toString());
        File saved = new File(App.context().getFilesDir(), "ChessAndCard-debug.apk");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        Intent install = shadowOf(UpdateActivity.instance).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(saved.getPath(), install.getData().getPath());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void updateSignedByAnotherKeyIsNotInstalled() throws Exception {
        PackageInfo signed = new PackageInfo();
        signed.packageName = App.context().getPackageName();
        signed.signatures = new Signature[]{new Signature("0102")};
        File saved = new File(App.context().getFilesDir(), "ChessAndCard-debug.apk");
        shadowOf(App.context().getPackageManager()).setPackageArchiveInfo(saved.getPath(), signed);
        download(new byte[100]);
        assertEquals("下载错误", UpdateActivity.instance.m_textShow.getText().toString());
        assertNull(shadowOf(UpdateActivity.instance).getNextStartedActivity());
    }

    @Test
    public void failedDownloadShowsTheError() {
        download("127.0.0.1:1");
        assertEquals("下载错误", UpdateActivity.instance.m_textShow.getText().toString());
        assertNull(shadowOf(UpdateActivity.instance).getNextStartedActivity());
    }

    @Test
    public void cancelGoesBackToTheGame() {
        App.launch();
        AppActivity.showUpdate();
        App.idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        App.idle(0);
        assertEquals(AppActivity.class.getName(),
                shadowOf(UpdateActivity.instance).getNextStartedActivity().getComponent().getClassName());
    }

    private static Activity openPage(String adContent) {
        AppActivity app = App.launch();
        App.lua.clear();
        AppActivity.openWebView("http://127.0.0.1:1/page", adContent, App.lua("page"), App.lua("ad"));
        return App.next(app);
    }

    @Test
    public void webPageCountsDownToTheRewardAndTellsLuaOnClose() {
        Activity page = openPage("{\"time\":1,\"tips2\":\"%d s\",\"tips3\":\"done\",\"tips4\":\"early\"}");
        WebView web = page.findViewById(R.id.web_view);
        assertEquals("http://127.0.0.1:1/page", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Shop");
        assertEquals("Shop", ((TextView) page.findViewById(R.id.title)).getText().toString());

        App.idle(2500);
        assertEquals("done", ((TextView) page.findViewById(R.id.textView2)).getText().toString());
        page.findViewById(R.id.button).performClick();
        assertEquals("[ad: 0, page: onFinish]", App.lua.toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void closingBeforeTheRewardSendsOne() {
        Activity page = openPage("{\"time\":60,\"tips2\":\"%d s\",\"tips3\":\"done\",\"tips4\":\"early\"}");
        App.idle(0);
        page.findViewById(R.id.button).performClick();
        assertEquals("[ad: 1, page: onFinish]", App.lua.toString());
        assertEquals("early", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backWithNoHistoryAsksBeforeClosing() {
        Activity page = openPage("{\"time\":60,\"tips2\":\"%d s\",\"tips3\":\"done\",\"tips4\":\"early\"}");
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(page.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.idle(0);
        assertEquals("[ad: 1, page: onFinish]", App.lua.toString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageFileChooserGetsThePickedFile() {
        Activity page = openPage("");
        WebView web = page.findViewById(R.id.web_view);
        final List<Uri> picked = new ArrayList<Uri>();
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, new ValueCallback<Uri[]>() {
            @Override
            public void onReceiveValue(Uri[] value) {
                picked.addAll(Arrays.asList(value));
            }
        }, null));
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://images/1")));
        assertEquals("[content://images/1]", picked.toString());
    }

    @Test
    public void backgroundShowsTheNotification() {
        AppActivity app = App.launch();
        AppActivity.setNotify("<b>Gold</b> waits", 60000);
        App.controllers.get(app).pause().stop();
        assertTrue(AppActivity.isEnterBackGround);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotifyService.class.getName(), started.getComponent().getClassName());

        NotifyService service = Robolectric.buildService(NotifyService.class, started).create().get();
        Notification n = shadowOf(service).getLastForegroundNotification();
        TextView text = n.contentView.apply(app, null).findViewById(R.id.notify_content);
        assertEquals("Gold waits", text.getText().toString());
        assertEquals(AppActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("tips"));
    }

    private static Bitmap drawTips(String bg) {
        AppActivity app = App.launch();
        AppActivity.showTips("{\"base\":{\"bg\":\"" + bg + "\",\"offsetY\":10},"
                + "\"title\":{\"txt\":\"Hi\",\"color\":4294901760,\"fontSize\":24}}");
        App.idle(0);
        ViewGroup content = app.findViewById(android.R.id.content);
        JavaTips tips = (JavaTips) content.getChildAt(content.getChildCount() - 1);
        tips.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        return tips.bitmap;
    }

    @Test
    public void tipsDrawTheBackgroundFromDiskElseFromTheAssets() throws Exception {
        File bg = new File(App.context().getFilesDir(), "bg.png");
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(bg));
        assertEquals(3, drawTips(bg.getPath()).getWidth());
        assertEquals(300, drawTips("tips_bg.png").getWidth());
        assertNull(drawTips("missing.png"));
    }

    @Test
    public void reportScreenReadsTheContentAndBearsAMissingField() {
        AppActivity app = App.launch();
        AppActivity.openJubao("{\"payid\":\"1\",\"playerid\":\"2\",\"amount\":\"6\",\"goodsname\":\"gold\",\"remark\":\"\",\"paytype\":1}");
        assertFalse(App.next(app).isFinishing());
        AppActivity.openJubao("{\"payid\":\"1\"}");
        assertFalse(App.next(app).isFinishing());
    }
}
