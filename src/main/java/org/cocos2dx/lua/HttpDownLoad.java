package org.cocos2dx.lua;

import android.content.Context;
import android.os.Handler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a file over HTTP into a folder, reporting begin (0), progress (1), end (2) and error (3)
 * on the UI thread.
 */
public class HttpDownLoad {

    public interface HttpDownLoadCallBack {
        void onProccess(int type, int curr, int lenth);
    }

    private static HttpDownLoad instance = null;
    private HttpDownLoadCallBack callBack;
    private Handler handler;

    public static synchronized HttpDownLoad getInstance() {
        if (instance == null) {
            instance = new HttpDownLoad();
        }
        return instance;
    }

    public void init(Context context, HttpDownLoadCallBack callBack) {
        this.callBack = callBack;
        this.handler = new Handler(context.getMainLooper());
    }

    public void download(final String url, final String savePath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL u = new URL(url);
                    String name = u.getPath().substring(u.getPath().lastIndexOf('/') + 1);
                    conn = (HttpURLConnection) u.openConnection();
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    int length = conn.getContentLength();
                    report(0, 0, length);
                    int curr = 0;
                    try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(savePath + name)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            curr += n;
                            report(1, curr, length);
                        }
                    }
                    report(2, curr, length);
                } catch (IOException e) {
                    e.printStackTrace();
                    report(3, 0, 0);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }

    private void report(final int type, final int curr, final int length) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onProccess(type, curr, length);
            }
        });
    }
}
