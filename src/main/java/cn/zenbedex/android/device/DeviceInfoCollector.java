package cn.zenbedex.android.device;

import android.content.Context;

import cn.zenbedex.android.applist.FieldCollector;
import cn.zenbedex.android.collector.device.DeviceSources;
import cn.zenbedex.android.config.ConfigCollector;
import cn.zenbedex.android.device.config.Config;
import cn.zenbedex.android.device.collector.IdSources;
import cn.zenbedex.android.risk.api.CollectResult;
import cn.zenbedex.android.risk.source.DataSources;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Reads every device value source into a CollectResult; FieldCollector's map of it is the info JSON
 * and the payload. Values that come in pairs are joined into the members that take two parts.
 */
public class DeviceInfoCollector {

    private static DeviceInfoCollector instance;
    private final Context context;
    private CollectResult result;

    private DeviceInfoCollector(Context context) {
        this.context = context;
    }

    public static synchronized DeviceInfoCollector getInstance(Context context) {
        if (instance == null) {
            instance = new DeviceInfoCollector(context);
        }
        return instance;
    }

    /** Reads every source into a new result and gives its payload. */
    public byte[] collect() {
        Map<String, DataSources.Source> s = DeviceSources.of(context);
        s.putAll(IdSources.of(context));
        CollectResult r = new CollectResult();
        r.readDevice(s.get("DeviceSupplier"));
        r.readDeviceInfo(s.get("HardwareInfoProvider"));
        r.readSome(s.get("SystemInfoProvider"));
        r.readLast(s.get("LocationTracker"));
        r.setWKS_WKB_WIN(s.get("HookFlagsSupplier"));
        r.setVice_WKS_Emg(s.get("StoredIntSupplier"));
        r.setCollected(s.get("ContextIdCollector"));
        r.barragebul(s.get("MapFlagsSupplier"));
        r.magneticFank(s.get("SensorWindowInfoProvider"));
        r.setAndNotifyNative(s.get("SingletonCollector"));
        r.minFeatures(s.get("StackFlagsSupplier"));
        r.priv(s.get("ContextFactory"));
        r.passback(s.get("ContextInstanceProvider"));
        r.CR(s.get("ContextProvider"));
        r.musicSign(s.get("AppFileNamesSupplier"));
        r.prev_ip(s.get("IpListSupplier"));
        r.setValue3(s.get("ContextTelephonyManagerProvider"));
        r.setValue4(s.get("ContextTelephonyProvider"));
        r.setValue5(s.get("TelephonyInfoProvider"));
        r.setValue6(s.get("ContextNetworkProvider"));
        r.setValue7(s.get("NetworkProvider"));
        r.setValue9(s.get("LocationProvider"));
        r.setValue10(s.get("LocationIdCollector"));
        r.setValue11(s.get("ConnectivitySupplier"));
        r.setValue12(s.get("WifiInfoProvider"));
        r.setValue13(s.get("WifiSsidSupplier"));
        r.setValue14(s.get("WifiMacSupplier"));
        r.setValue15(s.get("InterfaceListSupplier"));
        r.setValue16(s.get("ActivityManagerSupplier"));
        r.setValue17(s.get("ProcessInfoProvider"));
        r.setValue18(s.get("ServiceSupplier"));
        r.setValue19(s.get("StorageInfoProvider"));
        r.setValue20(s.get("CacheHolder"));
        r.setValue21(s.get("ResourceSupplier"));
        r.setValue22(s.get("ResourceDetailProvider"));
        r.setValue23(s.get("ResourceInfoProvider"));
        r.setValue24(s.get("ContextSupplier"));
        r.setValue25(s.get("OrientationSupplier"));
        r.setValue26(s.get("AccountInfoProvider"));
        r.setValue27(s.get("LocaleInfoProvider"));
        r.setStatus(s.get("EnabledProvider"));
        r.setSource(s.get("ApplicationInfoProvider"));
        r.setCategory(s.get("ContextInfoProvider"));
        r.setLabel(s.get("PackageInfoProvider"));
        r.setTag(s.get("ContextInfoSupplier"));
        r.setMode(s.get("ContextSettingsProvider"));
        r.setLevel(s.get("FlagProvider"));
        r.setFlag(s.get("ContextDeviceProvider"));
        r.setDetail(s.get("PropertyProvider"));
        r.setOrigin(s.get("LongFactory"));
        r.setState(s.get("SingletonCheckedProvider"));
        r.setSummary(s.get("SingletonDeviceProvider"));
        r.setExtra(s.get("SingletonThrowingProvider"));
        r.setNote(s.get("SingletonProvider"));
        r.setUpper(s.get("InstanceSupplier"));
        r.setMarker(s.get("DefaultSupplier"));
        r.setContext(s.get("ContextValueProvider"));
        r.setReference(s.get("ResultSupplier"));
        r.setAttribute(s.get("FreshDeviceProvider"));
        r.readTwo(join(s.get("DefaultProvider"), s.get("ProviderHolder")));
        r.readMore(join(s.get("ServiceHolder"), s.get("BootloaderSupplier")));
        r.parseValues(join(s.get("SimpleProvider"), s.get("SingletonFactory")));
        r.setBFD_WKS_EID(join(s.get("InstanceHolder"), s.get("DefaultCollector")));
        r.setRange(join(s.get("PlaceholderSupplier"), s.get("EmptySupplier")));
        r.setKeyValue(join(s.get("PairValueSupplier"), s.get("DelegatingCollector")));
        synchronized (this) {
            result = r;
        }
        return getPayload();
    }

    public byte[] getPayload() {
        try {
            return getInfoJson().getBytes("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    /** FieldCollector's map of the last result, less the keys the risk configuration disabled. */
    public String getInfoJson() throws Exception {
        CollectResult current;
        synchronized (this) {
            current = result;
        }
        if (current == null) {
            return new String(collect(), "UTF-8");
        }
        List disabled = ConfigCollector.collectLocal().getChecker().getDisabledKeys();
        JSONObject info = new JSONObject();
        for (Object entry : FieldCollector.collect(current, Config.demoted ? FieldCollector.TYPE_NAME : FieldCollector.MODE_TAG, disabled).entrySet()) {
            info.put(String.valueOf(((Map.Entry) entry).getKey()), ((Map.Entry) entry).getValue());
        }
        return info.toString();
    }

    /** Two sources' values as the two parts of one. */
    private static DataSources.Source join(final DataSources.Source first, final DataSources.Source second) {
        return new DataSources.Source() {
            @Override
            public Object getValue() throws Throwable {
                return first.getValue() + "^^" + second.getValue();
            }
        };
    }
}
