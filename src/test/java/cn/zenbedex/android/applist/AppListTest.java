package cn.zenbedex.android.applist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.cocos2dx.lua.SdkExample;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PackageManager pm = context.getPackageManager();

    @Test
    public void scanListsTheWatchedPackagesInstalled() {
        assertEquals("[]", AppScanner.getInstance().scan(pm));
        SdkExample.install(context, "com.mayiapp", "Mayi", false);
        SdkExample.install(context, "com.huoyun", "Huoyun", false);
        assertEquals("[6,9]", AppScanner.getInstance().scan(pm));
    }

    @Test
    public void installedAppsLeaveOutIgnoredAndGroupSystemPackages() {
        SdkExample.install(context, "com.game.one", "One", false);
        SdkExample.install(context, "CheilPengtai.mall", "Mall", false);
        for (int i = 0; i < 6; i++) {
            SdkExample.install(context, "com.android.part" + i, "Part", true);
        }
        for (int i = 0; i < 5; i++) {
            SdkExample.install(context, "com.google.part" + i, "Part", true);
        }
        SdkExample.install(context, "com.vendor.cmcc", "Cmcc", true);
        SdkExample.install(context, "com.vendor.tool", "Tool", true);
        assertEquals("com.selnevik.sjyy:sjyy,com.game.one:One,com.android.*6", InstalledAppScanner.scanInstalledApps(context));
    }

    @Test
    public void installedAppsGiveRealLabelsToTheFirstTwentyAndStopAfterAHundred() {
        for (int i = 100; i < 230; i++) {
            SdkExample.install(context, "com.app" + i, "App" + i, false);
        }
        String[] apps = InstalledAppScanner.scanInstalledApps(context).split(",");
        assertEquals(100, apps.length);
        assertEquals("com.app118:App118", apps[19]);
        assertEquals("com.app119:-", apps[20]);
    }

    @Test
    public void blockedScanAndTasksWithoutPermission() {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("miss_pms", InstalledAppScanner.scanRunningTasks(context, am));
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.GET_TASKS");
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName("com.game.one", "Main");
        Shadows.shadowOf(am).setTasks(Collections.singletonList(task));
        assertEquals("com.game.one", InstalledAppScanner.scanRunningTasks(context, am));

        context.getApplicationInfo().targetSdkVersion = 30;
        assertNull(InstalledAppScanner.scanInstalledApps(context));
    }

    @Test
    public void checksFindTheirTargets() {
        assertFalse(PackageFilter.isTarget(pm, "com.game.one"));
        assertTrue(PackageFilter.isTarget(pm, "org.mtl-external.app"));
        SdkExample.install(context, "com.alibaba.mtl.mdp.kguard", "Guard", false);
        assertTrue(PackageFilter.isTarget(pm, null));

        assertFalse(DeviceCheck.isTargetDevice());
        ShadowBuild.setDevice("haima_cloudplay");
        assertTrue(DeviceCheck.isTargetDevice());

        assertTrue(MarkerCheck.hasMarker("model Tencent-TestLab 7"));
        assertFalse(MarkerCheck.hasMarker(""));
    }

    @Test
    public void systemInfo() {
        assertEquals("one,two", SystemInfo.execCommand("printf one\\n\\ntwo"));
        assertNull(SystemInfo.getPackageInfo(pm, "com.missing"));
        assertEquals("com.selnevik.sjyy", SystemInfo.getPackageInfo(pm, "com.selnevik.sjyy").packageName);
        assertEquals("35", SystemInfo.getProperty("ro.build.version.sdk"));
        assertFalse(SystemInfo.isDebuggable(context));
        context.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        assertTrue(SystemInfo.isDebuggable(context));
    }

    @Test
    public void storageReadsAndWritesFiles() {
        File file = new File(context.getFilesDir(), "values.txt");
        assertTrue(StorageUtils.writeTextFile(file, "a: 1\nb : two words\nc\nbad line a"));
        assertEquals("a: 1\nb : two words\nc\nbad line a", StorageUtils.readFileHead(file));
        assertEquals("a:1b:twowordscbadlinea", StorageUtils.readFileText(file.getPath()));
        assertEquals(31, StorageUtils.readAllBytes(file.getPath()).length);

        Map values = StorageUtils.readKeyValues(file.getPath(), Arrays.asList("a", "b", "c"), ":");
        assertEquals("{a=1, b=two words}", new java.util.TreeMap(values).toString());
        values = StorageUtils.readKeyValues(file.getPath(), Arrays.asList("two", "line"), LineSplitter.WHOLE_LINE);
        assertEquals("{line=bad line a, two=b : two words}", new java.util.TreeMap(values).toString());

        assertNull(StorageUtils.readFileHead(new File(context.getFilesDir(), "none")));
        assertTrue(StorageUtils.readKeyValues("/none", Arrays.asList("a"), ":").isEmpty());
    }
}
