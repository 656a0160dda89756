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
import cn.zenbedex.android.applist.AppScanner2;
import cn.zenbedex.android.applist.SystemInfo;
import cn.zenbedex.android.config.ConfigCollector;
import cn.zenbedex.android.risk.RiskChecker;

import org.json.JSONObject;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the device values the sources of this package yield, handing on to DeviceInfo,
 * TelephonyInfoCollector, AppScanner, AppScanner2 and SystemInfo where they read it.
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

    static Object createHardwareInfo() {
        return Build.HARDWARE;
    }

    static Object createDefault() {
        return Build.BRAND;
    }

    static Object defaultValue() {
        return Build.BOARD;
    }

    static Object freshDeviceValue() {
        return Build.DEVICE;
    }

    static Object instanceValue() {
        return Build.MANUFACTURER;
    }

    static Object providers() {
        return Build.PRODUCT;
    }

    static Object resultValue() {
        return Build.ID;
    }

    static Object services() {
        return Build.HOST;
    }

    static Object getServiceInfo() {
        return Build.BOOTLOADER;
    }

    static Object singletonValue() {
        return Build.TAGS;
    }

    static Object singletonDeviceValue() {
        return Build.DISPLAY;
    }

    static Object singletonCheckedValue() {
        return Build.getRadioVersion();
    }

    static Object getSystemInfo() {
        return Build.VERSION.RELEASE;
    }

    static Object simpleValue() {
        return Build.VERSION.SDK_INT;
    }

    static Object singletonThrowingValue() {
        return System.getProperty("os.version");
    }

    static Object throwingValue() {
        return Runtime.getRuntime().availableProcessors();
    }

    static Object create() {
        return SystemClock.elapsedRealtime();
    }

    static Object emptyValue() {
        return "";
    }

    static Object getLocationInfo() {
        return TimeZone.getDefault().getID();
    }

    static Object getCacheInfo() {
        return new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes();
    }

    // ---- the device's checks (DeviceInfo) ----

    static Object createFour() {
        return DeviceInfo.getStackFlags();
    }

    static Object createFourth() {
        return DeviceInfo.getMapFlags();
    }

    static Object createFifth() {
        return DeviceInfo.getHookFlags();
    }

    static Object createSecondary() {
        return DeviceInfo.getStoredInt();
    }

    static Object createThird() {
        return DeviceInfo.getAppFileNames();
    }

    static Object createThree() {
        return DeviceInfo.getPairValue();
    }

    static Object contextSource(Context context) {
        return DeviceInfo.getPackageFlags(context);
    }

    static Object createFromContext(Context context) {
        return DeviceInfo.getSignatureHash(context);
    }

    static Object createForContext(Context context) {
        return DeviceInfo.getApkTailHash(context);
    }

    static Object contextDeviceValue(Context context) {
        return DeviceInfo.getAndroidId(context);
    }

    static Object getApplicationInfo(Context context) {
        return DeviceInfo.getAppVersion(context);
    }

    static Object createSix(Context context) {
        return DeviceInfo.getPlaceholder(context);
    }

    static Object createOne(Context context) {
        return DeviceInfo.getInterfaceInfo(context, DeviceKeys.INTERFACE_LIST).get(DeviceKeys.INTERFACE_LIST);
    }

    static Object createFive(Context context) {
        return DeviceInfo.getInterfaceInfo(context, DeviceKeys.IP_LIST).get(DeviceKeys.IP_LIST);
    }

    static Object networkValue(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        return DeviceInfo.getDnsServers(context, connectivityManager, wifiManager);
    }

    // ---- the app and its context ----

    static Object getContextInfo(Context context) {
        return context.getPackageName();
    }

    static Long createLong(Context context) {
        return SystemInfo.getPackageInfo(context.getPackageManager(), context.getPackageName()).firstInstallTime;
    }

    static Object createPackageInfo(Context context) {
        return AppScanner.getInstance().scan(context.getPackageManager());
    }

    static Object createContextInfo(Context context) {
        return AppScanner2.scanInstalledApps(context);
    }

    static Object getProcessInfo(Context context, ActivityManager activityManager) {
        return AppScanner2.scanRunningTasks(context, activityManager);
    }

    static Boolean isEnabled(Context context) {
        return SystemInfo.isDebuggable(context);
    }

    static Boolean isFlagEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1;
    }

    static Object contextSettingsValue(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
    }

    static Object getPropertyValue(Context context) {
        return SystemInfo.getProperty("ro.build.fingerprint");
    }

    static Object createAccountInfo(Context context) {
        return AccountManager.get(context).getAccounts().length;
    }

    static Object createLocaleInfo(Context context) {
        return Locale.getDefault().toString();
    }

    static Object contextValue(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels + "x" + context.getResources().getDisplayMetrics().heightPixels;
    }

    static Object createResourceInfo(Context context) {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    static Object getResourceInfo(Context context) {
        return context.getResources().getConfiguration().fontScale;
    }

    static Object resourceValue(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    static Object createTwo(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    static Object deviceValue(Context context) {
        return Build.MODEL;
    }

    static Object serviceValue(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(100).size();
    }

    static Object createStorageInfo(Context context) {
        return new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes();
    }

    static Object createManagerInfo(Context context, ActivityManager manager) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }

    static Object createSensorWindowInfo(Context context, SensorManager sensorManager, WindowManager windowManager) {
        return sensorManager.getSensorList(Sensor.TYPE_ALL).size() + "," + windowManager.getDefaultDisplay().getRotation();
    }

    static Integer locationStatus(Context context, LocationManager manager) {
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? 1 : 0;
    }

    // ---- networks and telephony ----

    static Object wifiValue(Context context, WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? "" : info.getSSID();
    }

    static Object createWifiInfo(Context context, WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        return info == null ? "" : info.getBSSID();
    }

    static String createWifiMac(Context context, WifiManager wifiManager) {
        return SystemInfo.getMacAddress();
    }

    static Object createConnectivityInfo(Context context, ConnectivityManager connectivityManager) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static Object networkInfo(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager,
                              TelephonyManager telephonyManager) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        return info == null ? "" : info.getTypeName();
    }

    static Object telephonyManagerValue(Context context, TelephonyManager telephonyManager) {
        return new JSONObject(TelephonyInfoCollector.collectDeviceInfo(context, telephonyManager)).toString();
    }

    static Object telephonyValue(Context context, TelephonyManager telephonyManager) {
        return new JSONObject(TelephonyInfoCollector.collectBasicInfo(context, telephonyManager)).toString();
    }

    static Object createTelephonyInfo(Context context, TelephonyManager telephonyManager) {
        return TelephonyInfoCollector.collectSimSerial(context, telephonyManager);
    }
}
