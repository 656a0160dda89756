package org.cocos2dx.lua;

import android.content.Context;

import cn.zenbedex.android.applist.AppScanner;
import cn.zenbedex.android.applist.InstalledAppScanner;
import cn.zenbedex.android.applist.DeviceCheck;
import cn.zenbedex.android.applist.MarkerCheck;
import cn.zenbedex.android.applist.PackageFilter;
import cn.zenbedex.android.applist.StorageUtils;
import cn.zenbedex.android.applist.SystemInfo;
import cn.zenbedex.android.collector.device.DeviceId;
import cn.zenbedex.android.collector.device.DeviceIdCollector;
import cn.zenbedex.android.collector.device.DeviceIdStore;

import backend.ConfigServer;

import cn.zenbedex.android.common.CommonParams;
import cn.zenbedex.android.config.ConfigCollector;
import cn.zenbedex.android.device.crypto.AesCipher;
import cn.zenbedex.android.risk.RiskCollector;
import cn.zenbedex.android.runtime.parse.ParamSigner;
import cn.zenbedex.android.risk.api.DeviceParams;
import cn.zenbedex.android.risk.api.SensitiveApiRegistry;

import com.ishumei.config.ConfigField;

import java.io.File;
import com.ishumei.config.ConfigStore;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

/** The SDK inside the app: one short example of its public entry points, one job each. */
public final class SdkExample {

    /** Runs the SDK job by name with its input; false when there is no such job. */
    public static boolean run(String job, String input, Context context) throws Exception {
        switch (job) {
            case "configstore": // input: the text stored under a44
                ConfigStore store = new ConfigStore();
                store.setText44(input);
                store.setLongValue9(System.currentTimeMillis());
                store.setNumber113(5);
                store.refresh();
                System.out.println("config: " + byKey(store));
                return true;
            case "deviceid": // input: the partner code
                DeviceId.getInstance().init(context, input);
                System.out.println("device id: " + DeviceId.getInstance().getDeviceId());
                return true;
            case "deviceidstore": // input: the id to store
                DeviceIdStore.getInstance().setDeviceId(input);
                DeviceIdStore.getInstance().saveDeviceId(context);
                Thread.sleep(500);
                System.out.println("stored id: " + DeviceIdStore.getInstance().getDeviceId(context));
                return true;
            case "deviceidcollector": // collects twice: the second run finds what the first wrote back
                System.out.println("collected: " + DeviceIdCollector.collect(context));
                Thread.sleep(500);
                System.out.println("collected again: " + DeviceIdCollector.collect(context) + ", sources " + DeviceIdCollector.getDeviceId());
                return true;
            case "applist": // input: packages installed on the device, comma separated; "system:" before a system one
                for (String name : input.split(",")) {
                    install(context, name.replace("system:", ""), name.replace("system:", "") + " app", name.startsWith("system:"));
                }
                System.out.println("watched apps installed: " + AppScanner.getInstance().scan(context.getPackageManager()));
                System.out.println("installed apps: " + InstalledAppScanner.scanInstalledApps(context));
                System.out.println("running tasks: " + InstalledAppScanner.scanRunningTasks(context,
                        (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)));
                System.out.println("target package: " + PackageFilter.isTarget(context.getPackageManager(), input));
                System.out.println("target device: " + DeviceCheck.isTargetDevice() + ", marker: " + MarkerCheck.hasMarker(input));
                return true;
            case "systeminfo": // input: a shell command
                System.out.println("command: " + SystemInfo.execCommand(input));
                System.out.println("sdk property: " + SystemInfo.getProperty("ro.build.version.sdk")
                        + ", debuggable: " + SystemInfo.isDebuggable(context) + ", mac: " + SystemInfo.getMacAddress());
                return true;
            case "storageutils": // input: key/value lines of a file, "\\n" between them
                File file = new File(context.getFilesDir(), "values.txt");
                StorageUtils.writeTextFile(file, input.replace("\\n", "\n"));
                System.out.println("head: " + StorageUtils.readFileHead(file) + ", text: " + StorageUtils.readFileText(file.getPath()));
                System.out.println("values: " + StorageUtils.readKeyValues(file.getPath(), java.util.Arrays.asList("a", "b"), ":"));
                return true;
            case "sensitiveapi": // input: an API's text, such as android.telephony.TelephonyManager.getSubscriberId()
                SensitiveApiRegistry registry = new SensitiveApiRegistry();
                registry.record("input", SensitiveApiRegistry.find(input));
                System.out.println("sensitive api: " + registry);
                return true;
            case "deviceparams": // input: type, then values, comma separated
                String[] numbers = input.split(",");
                int[] values = new int[numbers.length - 1];
                for (int i = 0; i < values.length; i++) {
                    values[i] = Integer.parseInt(numbers[i + 1].trim());
                }
                DeviceParams params = new DeviceParams();
                params.add(Integer.parseInt(numbers[0].trim()), values);
                System.out.println("params: " + params.toJsonString());
                return true;
            case "aescipher": // input: the text to encrypt with a 16-character key
                byte[] key = "0123456789abcdef".getBytes("UTF-8");
                byte[] sealed = AesCipher.encrypt(input.getBytes("UTF-8"), key);
                System.out.println("encrypted: " + new String(sealed, "UTF-8") + ", decrypted: " + new String(AesCipher.decrypt(sealed, key), "UTF-8"));
                return true;
            case "riskconfig": // input: the keys the config server disables, comma separated
                String[] keys = input.split(",");
                int[] disabled = new int[keys.length];
                for (int i = 0; i < keys.length; i++) {
                    disabled[i] = Integer.parseInt(keys[i].trim());
                }
                ConfigServer server = new ConfigServer("000", disabled);
                try {
                    System.out.println("local before: collected " + ConfigCollector.collectLocal().isCollected());
                    RiskCollector collector = collectConfig("partner1", server.url());
                    System.out.println("config: collected " + collector.isCollected() + ", disabled " + collector.getChecker().getDisabledKeys());
                    System.out.println("local: " + ConfigCollector.collectLocal().getChecker().getDisabledKeys());
                } finally {
                    server.stop();
                }
                return true;
            case "paramsigner": // input: a Set-Cookie header value
                java.util.Map<String, Object> headers = new java.util.HashMap<String, Object>();
                headers.put("Set-Cookie", java.util.Arrays.asList(input));
                System.out.println("signature: " + ParamSigner.sign("data", headers, "key".getBytes("UTF-8"), 0));
                return true;
            case "oaid": // input: the vendors whose identifier service the device has, comma separated (Xiaomi's class is always there)
                installVendors(context, input.split(","));
                cn.zenbedex.android.collect.DeviceCollector.getInstance().init(context);
                for (int i = 0; i < 20; i++) {
                    Thread.sleep(50);
                    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
                }
                cn.zenbedex.android.collect.ReportCollector reports = cn.zenbedex.android.collect.DeviceCollector.getInstance().getReportCollector();
                System.out.println("oaid report: " + reports.toJson() + ", with ids: " + reports.isPrimaryFound());
                return true;
            case "deviceinfo": // reads every device value source into the info JSON
                cn.zenbedex.android.device.DeviceInfoCollector collector = cn.zenbedex.android.device.DeviceInfoCollector.getInstance(context);
                System.out.println("payload: " + collector.collect().length + " bytes");
                System.out.println("info: " + collector.getInfoJson());
                return true;
            case "telephony":
                android.telephony.TelephonyManager telephony = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                System.out.println("device: " + cn.zenbedex.android.collector.device.TelephonyInfoCollector.collectDeviceInfo(context, telephony));
                System.out.println("basic: " + cn.zenbedex.android.collector.device.TelephonyInfoCollector.collectBasicInfo(context, telephony));
                return true;
            case "profile": // input: the code the profile server answers (000, 104, or another)
                backend.ProfileServer profileServer = new backend.ProfileServer(input.isEmpty() ? "000" : input);
                try {
                    System.out.println("profile: " + profile(context, profileServer.baseUrl()));
                    System.out.println("status: " + cn.zenbedex.android.shell.FMAgent.mStatus + ", server received "
                            + profileServer.received.size() + " payload(s)");
                } finally {
                    profileServer.stop();
                }
                return true;
            default:
                return false;
        }
    }

    /** Asks the config server at the URL for the account's configuration and waits for the answer. */
    public static RiskCollector collectConfig(String account, String url) throws Exception {
        cn.zenbedex.android.device.DeviceProfiler.init();
        CommonParams.endpoint = url;
        final java.util.concurrent.BlockingQueue<Object> answer = new java.util.concurrent.LinkedBlockingQueue<Object>();
        java.util.Observer observer = new java.util.Observer() {
            @Override
            public void update(java.util.Observable observable, Object collector) {
                answer.add(collector);
            }
        };
        ConfigCollector.collect(account, observer);
        return (RiskCollector) answer.poll(10, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Gives the Robolectric device the named vendors' identifier services and providers (the stand-ins in stubs/vendor). */
    public static void installVendors(Context context, String... vendors) {
        org.robolectric.shadows.ShadowApplication app = org.robolectric.Shadows.shadowOf((android.app.Application) context.getApplicationContext());
        for (String vendor : vendors) {
            switch (vendor.trim().toLowerCase()) {
                case "oppo":
                    android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
                    info.packageName = "com.heytap.openid";
                    info.setLongVersionCode(1);
                    org.robolectric.Shadows.shadowOf(context.getPackageManager()).installPackage(info);
                    android.content.ComponentName oppo = new android.content.ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService");
                    app.setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent("action.com.heytap.openid.OPEN_ID_SERVICE")
                            .setComponent(oppo), oppo, new vendor.OppoIdService());
                    break;
                case "huawei":
                    app.setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                            .setPackage("com.huawei.hwid"), new android.content.ComponentName("com.huawei.hwid", "OpenIdsService"), new vendor.HuaweiIdService());
                    break;
                case "lenovo":
                    android.content.ComponentName lenovo = new android.content.ComponentName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
                    app.setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent().setComponent(lenovo), lenovo, new vendor.LenovoIdService());
                    break;
                case "samsung":
                    android.content.ComponentName samsung = new android.content.ComponentName("com.samsung.android.deviceidservice",
                            "com.samsung.android.deviceidservice.DeviceIdService");
                    app.setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent().setComponent(samsung), samsung, new vendor.SamsungIdService());
                    break;
                case "asus":
                    android.content.ComponentName asus = new android.content.ComponentName("com.asus.msa.SupplementaryDID",
                            "com.asus.msa.SupplementaryDID.SupplementaryDIDService");
                    app.setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent("com.asus.msa.action.ACCESS_DID")
                            .setComponent(asus), asus, new vendor.AsusIdService());
                    break;
                case "nubia":
                    org.robolectric.Robolectric.buildContentProvider(vendor.NubiaIdProvider.class).create("cn.nubia.identity");
                    break;
                case "meizu":
                    org.robolectric.Robolectric.buildContentProvider(vendor.MeizuIdProvider.class).create("com.meizu.flyme.openidsdk");
                    break;
                case "vivo":
                    org.robolectric.Robolectric.buildContentProvider(vendor.VivoIdProvider.class).create("com.vivo.vms.IdProvider");
                    org.robolectric.shadows.ShadowSystemProperties.override("persist.sys.identifierid.supported", "1");
                    break;
                default:
            }
        }
    }

    /** Starts the SDK against the profile server at the base URL and waits for the profile its callback gets. */
    public static String profile(Context context, String baseUrl) throws Exception {
        cn.zenbedex.android.device.config.Config.baseUrl = baseUrl;
        final java.util.concurrent.BlockingQueue<String> profile = new java.util.concurrent.LinkedBlockingQueue<String>();
        cn.zenbedex.android.shell.FMAgent.mfmCallBack = new cn.zenbedex.android.shell.FMAgent.FMCallback() {
            @Override
            public void onEvent(String blackBox) {
                profile.add(blackBox);
            }
        };
        cn.zenbedex.android.shell.FMAgent.init(context, cn.zenbedex.android.shell.FMAgent.ENV_SANDBOX);
        return profile.poll(20, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Installs a package on the Robolectric device. */
    public static void install(Context context, String name, String label, boolean system) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? android.content.pm.ApplicationInfo.FLAG_SYSTEM : 0;
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).installPackage(info);
    }

    /** The values an object holds, by their configuration keys. */
    static Map<String, Object> byKey(Object config) throws IllegalAccessException {
        Map<String, Object> values = new TreeMap<String, Object>();
        for (Field field : config.getClass().getDeclaredFields()) {
            ConfigField key = field.getAnnotation(ConfigField.class);
            field.setAccessible(true);
            if (key != null && key.key().length() > 0 && field.get(config) != null) {
                values.put(key.key(), field.get(config));
            }
        }
        return values;
    }
}
