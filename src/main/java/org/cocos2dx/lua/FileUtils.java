package org.cocos2dx.lua;

import android.content.Context;

import java.io.File;

/**
 * The game's folders: the restore folder and the internal folder that downloads go to.
 */
public class FileUtils {

    private static FileUtils instance = null;

    public static synchronized FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    public String getRestorDir(Context context) {
        File dir = new File(context.getFilesDir(), "restore");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    public String getInterDir(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/";
    }
}
