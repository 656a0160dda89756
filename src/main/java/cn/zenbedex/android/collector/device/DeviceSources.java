package cn.zenbedex.android.collector.device;

import android.app.ActivityManager;
import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;
import cn.zenbedex.android.risk.source.DataSources;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device value sources of this package, each as a {@link DataSources.Source}, by its class's name.
 */
public final class DeviceSources {

    public static Map<String, DataSources.Source> of(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Map<String, DataSources.Source> sources = new LinkedHashMap<String, DataSources.Source>();
        supply(sources, "AccountInfoProvider", AccountInfoProvider.create(context));
        supply(sources, "ApplicationInfoProvider", ApplicationInfoProvider.create(context));
        supply(sources, "ContextDeviceProvider", ContextDeviceProvider.create(context));
        supply(sources, "ContextInfoProvider", ContextInfoProvider.create(context));
        supply(sources, "ContextInfoSupplier", ContextInfoSupplier.create(context));
        supply(sources, "ContextSettingsProvider", ContextSettingsProvider.create(context));
        supply(sources, "ContextSupplier", ContextSupplier.create(context));
        supply(sources, "IpListSupplier", IpListSupplier.create(context));
        supply(sources, "InterfaceListSupplier", InterfaceListSupplier.create(context));
        supply(sources, "PlaceholderSupplier", PlaceholderSupplier.create(context));
        supply(sources, "OrientationSupplier", OrientationSupplier.create(context));
        supply(sources, "DeviceSupplier", DeviceSupplier.create(context));
        supply(sources, "LocaleInfoProvider", LocaleInfoProvider.create(context));
        supply(sources, "PackageInfoProvider", PackageInfoProvider.create(context));
        supply(sources, "PropertyProvider", PropertyProvider.create(context));
        supply(sources, "ResourceDetailProvider", ResourceDetailProvider.create(context));
        supply(sources, "ResourceInfoProvider", ResourceInfoProvider.create(context));
        supply(sources, "ResourceSupplier", ResourceSupplier.create(context));
        supply(sources, "ServiceSupplier", ServiceSupplier.create(context));
        supply(sources, "StorageInfoProvider", StorageInfoProvider.create(context));
        supply(sources, "ContextFactory", ContextFactory.newInstance(context));
        supply(sources, "LongFactory", LongFactory.newInstance(context));
        supply(sources, "ActivityManagerSupplier", ActivityManagerSupplier.create(context, activityManager));
        supply(sources, "ProcessInfoProvider", ProcessInfoProvider.create(context, activityManager));
        supply(sources, "WifiSsidSupplier", WifiSsidSupplier.create(context, wifiManager));
        supply(sources, "WifiInfoProvider", WifiInfoProvider.create(context, wifiManager));
        supply(sources, "WifiMacSupplier", WifiMacSupplier.create(context, wifiManager));
        supply(sources, "ConnectivitySupplier", ConnectivitySupplier.create(context, connectivityManager));
        supply(sources, "ContextNetworkProvider", ContextNetworkProvider.create(context, connectivityManager, wifiManager));
        supply(sources, "ContextTelephonyManagerProvider", ContextTelephonyManagerProvider.create(context, telephonyManager));
        supply(sources, "ContextTelephonyProvider", ContextTelephonyProvider.create(context, telephonyManager));
        supply(sources, "TelephonyInfoProvider", TelephonyInfoProvider.create(context, telephonyManager));
        supply(sources, "SensorWindowInfoProvider", SensorWindowInfoProvider.create(context, sensorManager, windowManager));
        supply(sources, "CacheHolder", CacheHolder.getInstance());
        supply(sources, "DefaultSupplier", DefaultSupplier.getInstance());
        supply(sources, "MapFlagsSupplier", MapFlagsSupplier.getInstance());
        supply(sources, "FreshDeviceProvider", FreshDeviceProvider.getInstance());
        supply(sources, "HardwareInfoProvider", HardwareInfoProvider.getInstance());
        supply(sources, "InstanceSupplier", InstanceSupplier.getInstance());
        supply(sources, "LocationTracker", LocationTracker.getInstance());
        supply(sources, "StoredIntSupplier", StoredIntSupplier.getInstance());
        supply(sources, "BootloaderSupplier", BootloaderSupplier.getInstance());
        supply(sources, "SingletonCheckedProvider", SingletonCheckedProvider.getInstance());
        supply(sources, "SingletonDeviceProvider", SingletonDeviceProvider.getInstance());
        supply(sources, "SingletonProvider", SingletonProvider.getInstance());
        supply(sources, "SingletonThrowingProvider", SingletonThrowingProvider.getInstance());
        supply(sources, "StackFlagsSupplier", StackFlagsSupplier.getInstance());
        supply(sources, "PairValueSupplier", PairValueSupplier.getInstance());
        supply(sources, "SystemInfoProvider", SystemInfoProvider.getInstance());
        supply(sources, "AppFileNamesSupplier", AppFileNamesSupplier.getInstance());
        supply(sources, "HookFlagsSupplier", HookFlagsSupplier.getInstance());
        supply(sources, "SingletonFactory", SingletonFactory.newInstance());
        supply(sources, "EmptySupplier", EmptySupplier.create());
        supply(sources, "ResultSupplier", ResultSupplier.create());
        supply(sources, "ProcessorCountSupplier", ProcessorCountSupplier.create());
        call(sources, "ContextProvider", ContextProvider.create(context));
        call(sources, "ContextValueProvider", ContextValueProvider.create(context));
        call(sources, "EnabledProvider", EnabledProvider.create(context));
        call(sources, "FlagProvider", FlagProvider.create(context));
        call(sources, "LocationProvider", LocationProvider.create(context, locationManager));
        call(sources, "NetworkProvider", NetworkProvider.create(context, wifiManager, connectivityManager, telephonyManager));
        call(sources, "DefaultProvider", DefaultProvider.instance());
        call(sources, "ProviderHolder", ProviderHolder.instance());
        call(sources, "ServiceHolder", ServiceHolder.instance());
        call(sources, "SimpleProvider", SimpleProvider.instance());
        final Providers.Provider instance = InstanceHolder.getInstance();
        sources.put("InstanceHolder", new DataSources.Source() {
            @Override
            public Object getValue() {
                return instance.provide();
            }
        });
        final ContextInstanceProvider contextInstance = ContextInstanceProvider.create(context);
        sources.put("ContextInstanceProvider", new DataSources.Source() {
            @Override
            public Object getValue() {
                return contextInstance.provide();
            }
        });
        return sources;
    }

    private static void supply(Map<String, DataSources.Source> sources, String name, final ThrowingSupplier supplier) {
        sources.put(name, new DataSources.Source() {
            @Override
            public Object getValue() throws Throwable {
                return supplier.get();
            }
        });
    }

    private static void call(Map<String, DataSources.Source> sources, String name, final Tasks.Task task) {
        sources.put(name, new DataSources.Source() {
            @Override
            public Object getValue() throws Throwable {
                return task.call();
            }
        });
    }
}
