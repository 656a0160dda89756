package cn.zenbedex.android.collector.device;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import cn.zenbedex.android.applist.AppScanner;
import cn.zenbedex.android.applist.InstalledAppScanner;
import cn.zenbedex.android.applist.SystemInfo;
import cn.zenbedex.android.config.ConfigCollector;
import cn.zenbedex.android.risk.RiskChecker;

import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the device values the sources of this package yield, handing on to DeviceInfo,
 * TelephonyInfoCollector, AppScanner, InstalledAppScanner and SystemInfo where they read it.
 */
final class ObjectFactory {

    private static ObjectFactory instance;

    private ObjectFactory() {
    }

    static synchronized ObjectFactory getInstance(Context context) {
        if (instance == null) {
            instance = new ObjectFactory();
        }
        return instance;
    }

    /** The checker of the stored risk configuration. */
    RiskChecker getRiskChecker() {
        return ConfigCollector.collectLocal().getChecker();
    }

    // ---- the device's build ----

    static Object hardware() {
        return Build.HARDWARE;
    }

    static Object brand() {
        return Build.BRAND;
    }

    static Object board() {
        return Build.BOARD;
    }

    static Object device() {
        return Build.DEVICE;
    }

    static Object manufacturer() {
        return Build.MANUFACTURER;
    }

    static Object product() {
        return Build.PRODUCT;
    }

    static Object buildId() {
        return Build.ID;
    }

    static Object buildHost() {
        return Build.HOST;
    }

    static Object bootloader() {
        return Build.BOOTLOADER;
    }

    static Object buildTags() {
        return Build.TAGS;
    }

    static Object display() {
        return Build.DISPLAY;
    }

    static Object radioVersion() {
        return Build.getRadioVersion();
    }

    static Object release() {
        return Build.VERSION.RELEASE;
    }

    static Object sdkInt() {
        return Build.VERSION.SDK_INT;
    }

    static Object osVersion() {
        return System.getProperty("os.version");
    }

    static Object processorCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    static Object elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    static Object emptyValue() {
        return "";
    }

    static Object timeZone() {
        return TimeZone.getDefault().getID();
    }

    static Object availableDataBytes() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    // ---- the device's checks (DeviceInfo) ----

    static Object stackFlags() {
        return DeviceInfo.getStackFlags();
    }

    static Object mapFlags() {
        return DeviceInfo.getMapFlags();
    }

    static Object hookFlags() {
        return DeviceInfo.getHookFlags();
    }

    static Object storedInt() {
        return DeviceInfo.getStoredInt();
    }

    static Object appFileNames() {
        return DeviceInfo.getAppFileNames();
    }

    static Object pairValue() {
        return DeviceInfo.getPairValue();
    }

    static Object packageFlags(Context context) {
        return DeviceInfo.getPackageFlags(context);
    }

    static Object signatureHash(Context context) {
        return DeviceInfo.getSignatureHash(context);
    }

    static Object apkTailHash(Context context) {
        return DeviceInfo.getApkTailHash(context);
    }

    static Object androidId(Context context) {
        return DeviceInfo.getAndroidId(context);
    }

    static Object appVersion(Context context) {
        return DeviceInfo.getAppVersion(context);
    }

    static Object placeholder(Context context) {
        return DeviceInfo.getPlaceholder(context);
    }

    static Object interfaceList(Context context) {
        return DeviceInfo.getInterfaceInfo(context, DeviceKeys.INTERFACE_LIST).get(DeviceKeys.INTERFACE_LIST);
    }

    static Object ipList(Context context) {
        return DeviceInfo.getInterfaceInfo(context, DeviceKeys.IP_LIST).get(DeviceKeys.IP_LIST);
    }

    static Object dnsServers(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        return DeviceInfo.getDnsServers(context, connectivityManager, wifiManager);
    }

    // ---- the app and its context ----

    static Object packageName(Context context) {
        return context.getPackageName();
    }

    static Long firstInstallTime(Context context) {
        return SystemInfo.getPackageInfo(context.getPackageManager(), context.getPackageName()).firstInstallTime;
    }

    static Object knownApps(Context context) {
        return AppScanner.getInstance().scan(context.getPackageManager());
    }

    static Object installedApps(Context context) {
        return InstalledAppScanner.scanInstalledApps(context);
    }

    static Object runningTasks(Context context, ActivityManager activityManager) {
        return InstalledAppScanner.scanRunningTasks(context, activityManager);
    }

    static Boolean isDebuggable(Context context) {
        return SystemInfo.isDebuggable(context);
    }

    static Boolean isDevelopmentEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
    }

    static Object adbEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
    }

    static Object fingerprint(Context context) {
        return SystemInfo.getProperty("ro.build.fingerprint");
    }

    static Object accountCount(Context context) {
        return AccountManager.get(context).getAccounts().length;
    }

    static Object locale(Context context) {
        return Locale.getDefault().toString();
    }

    static Object screenSize(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels + "x" + context.getResources().getDisplayMetrics().heightPixels;
    }

    static Object densityDpi(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    static Object fontScale(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    static Object scaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    static Object orientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    static Object model(Context context) {
        return Build.MODEL;
    }

    static Object runningServiceCount(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(100).size();
    }

    static Object totalDataBytes(Context context) {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    static Object totalMemory(Context context, ActivityManager manager) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    static Object sensorsAndRotation(Context context, SensorManager sensorManager, WindowManager windowManager) {
        return sensorManager.getSensorList(Sensor.TYPE_ALL).size() + "," + windowManager.getDefaultDisplay().getRotation();
    }

    static Integer locationStatus(Context context, LocationManager manager) {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
    }

    // ---- networks and telephony ----

    static Object ssid(Context context, WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? "" : info.getSSID();
    }

    static Object bssid(Context context, WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? "" : info.getBSSID();
    }

    static String macAddress(Context context, WifiManager wifiManager) {
        return SystemInfo.getMacAddress();
    }

    static Object isConnected(Context context, ConnectivityManager connectivityManager) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static Object networkType(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager,
                              TelephonyManager telephonyManager) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    static Object telephonyDeviceInfo(Context context, TelephonyManager telephonyManager) {
        return new JSONObject(TelephonyInfoCollector.collectDeviceInfo(context, telephonyManager)).toString();
    }

    static Object telephonyBasicInfo(Context context, TelephonyManager telephonyManager) {
        return new JSONObject(TelephonyInfoCollector.collectBasicInfo(context, telephonyManager)).toString();
    }

    static Object simSerial(Context context, TelephonyManager telephonyManager) {
        return TelephonyInfoCollector.collectSimSerial(context, telephonyManager);
    }
}
