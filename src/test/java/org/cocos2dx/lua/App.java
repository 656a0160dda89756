package org.cocos2dx.lua;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Plays the game's part for tests and the start: launches the app, registers Lua functions, shows the screen. */
public final class App {

    /** What reached Lua, as "name: value". */
    public static final List<String> lua = Collections.synchronizedList(new ArrayList<String>());
    /** The activities started here, with what drives their life cycle. */
    public static final Map<Activity, ActivityController<? extends Activity>> controllers =
            new HashMap<Activity, ActivityController<? extends Activity>>();

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Launches the app from its launcher, as the home screen does, and returns the game's activity. */
    public static AppActivity launch() {
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Activity first = start(launcher);
        return (AppActivity) start(shadowOf(first).getNextStartedActivity());
    }

    /** Starts the activity an intent names, as Android does. */
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            controllers.put(controller.get(), controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the activity the given one (or the application) started last. */
    public static Activity next(Activity from) {
        Intent intent = from != null ? shadowOf(from).getNextStartedActivity() : shadowOf(context()).getNextStartedActivity();
        return intent == null ? null : start(intent);
    }

    /** Registers a Lua function that records what it receives. */
    public static int lua(final String name) {
        return Cocos2dxLuaJavaBridge.registerLuaFunction(new Cocos2dxLuaJavaBridge.LuaFunction() {
            @Override
            public void call(String value) {
                lua.add(name + ": " + value);
                System.out.println("Lua " + name + " <- " + value);
            }
        });
    }

    /** Runs what is queued on the UI thread, waiting up to the given time for work from other threads. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts an activity shows, with the latest dialog and toast. */
    public static List<String> screen(Activity activity) {
        List<String> texts = new ArrayList<String>();
        if (activity != null) {
            texts.add("[" + activity.getClass().getSimpleName() + (activity.isFinishing() ? " finished" : "") + "]");
            collect(activity.getWindow().getDecorView(), texts);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.add("dialog: " + shadowOf(dialog).getTitle() + " / " + shadowOf(dialog).getMessage());
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            texts.add("toast: " + ShadowToast.getTextOfLatestToast());
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
