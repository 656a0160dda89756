package cn.zenbedex.android.common;

import android.content.Context;

/**
 * The application's context, as the running app's ActivityThread knows it.
 */
public class AppContext {

    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
