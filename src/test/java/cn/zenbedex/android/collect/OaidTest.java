package cn.zenbedex.android.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import cn.zenbedex.android.collect.core.CollectListener;
import cn.zenbedex.android.collect.core.Collector;
import cn.zenbedex.android.device.identifier.impl.IdentifierService;
import cn.zenbedex.android.device.identifier.impl.ProviderIdentifier;
import cn.zenbedex.android.device.identifier.oaid.OaidServiceClient;
import cn.zenbedex.android.device.identifier.oaid.ProviderOaidClient;
import cn.zenbedex.android.device.identifier.vendor.IdentifierConnection;
import cn.zenbedex.android.service.binding.AsusIdentifier;
import cn.zenbedex.android.service.binding.VivoIdentifier;
import cn.zenbedex.android.service.binding.identifier.IdentifierBinding;
import cn.zenbedex.android.service.binding.identifier.ReflectiveDeviceIdProvider;

import org.cocos2dx.lua.SdkExample;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import vendor.VendorIds;

@RunWith(RobolectricTestRunner.class)
public class OaidTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Collector> reported = new ArrayList<Collector>();
    private final CollectListener listener = new CollectListener() {
        @Override
        public void onCollect(Collector collector) {
            reported.add(collector);
        }
    };

    /** Starts the client on a device with the vendor's service and checks what it answers. */
    private Collector run(Collector client, String vendor) {
        SdkExample.installVendors(context, vendor);
        client.bind();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reported.size());
        assertFalse(client.isDisabled());
        if (!"oppo".equals(vendor)) {
            assertEquals(VendorIds.id(vendor.toUpperCase(), "oaid", ""), client.getOaid());
        }
        return client;
    }

    @Test
    public void oppo() {
        Collector client = run(new OaidServiceClient(context, listener), "oppo");
        assertEquals(VendorIds.id("OPPO", "OUID", context.getPackageName()), client.getOaid());
        assertEquals(VendorIds.id("OPPO", "DUID", context.getPackageName()), client.getVaid());
        assertEquals("OPPO", client.getTag());
    }

    @Test
    public void nubia() {
        Collector client = run(new ProviderOaidClient(context, listener), "nubia");
        assertEquals(VendorIds.id("NUBIA", "vaid", context.getPackageName()), client.getAaid());
        assertEquals("NUBIA", client.getTag());
    }

    @Test
    public void huawei() {
        Collector client = run(new IdentifierService(context, listener), "huawei");
        assertNull(client.getVaid());
        assertEquals("HUAWEI", client.getTag());
    }

    @Test
    public void meizu() {
        Collector client = run(new ProviderIdentifier(context, listener), "meizu");
        assertEquals(VendorIds.id("MEIZU", "vaid", ""), client.getVaid());
        assertEquals(VendorIds.id("MEIZU", "aaid", ""), client.getAaid());
    }

    @Test
    public void lenovo() {
        IdentifierConnection client = new IdentifierConnection(context, listener);
        SdkExample.installVendors(context, "lenovo");
        client.bind();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.isSupported());
        assertEquals(VendorIds.id("LENOVO", "oaid", ""), client.getId());
        assertEquals(VendorIds.id("LENOVO", "vaid", context.getPackageName()), client.getName());
        assertEquals(VendorIds.id("LENOVO", "aaid", context.getPackageName()), client.getToken());
        assertEquals("LENOVO", client.getTag());
    }

    @Test
    public void vivo() {
        Collector client = run(new VivoIdentifier(context, listener), "vivo");
        assertEquals(VendorIds.id("VIVO", "vaid", "YOUR_APP_ID"), client.getVaid());
        assertEquals("VIVO", client.getTag());
    }

    @Test
    public void samsung() {
        Collector client = run(new IdentifierBinding(context, listener), "samsung");
        assertEquals(VendorIds.id("SAMSUNG", "aaid", context.getPackageName()), client.getAaid());
    }

    @Test
    public void xiaomi() {
        org.robolectric.shadows.ShadowSystemProperties.override("ro.miui.ui.version.name", "V14");
        Collector client = run(new ReflectiveDeviceIdProvider(context, listener), "xiaomi");
        assertEquals(VendorIds.id("XIAOMI", "vaid", context.getPackageName()), client.getVaid());
        assertTrue(client.getDeviceInfo().endsWith("|V14|"));
        assertEquals("XIAOMI", client.getTag());
    }

    @Test
    public void asus() {
        AsusIdentifier client = (AsusIdentifier) run(new AsusIdentifier(context, listener), "asus");
        assertEquals(VendorIds.id("ASUS", "vaid", ""), client.getVaid());
        assertTrue(client.isSupported());
    }

    @Test
    public void absentVendorServiceReportsItsFailure() {
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(
                "com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService"));
        Collector client = new IdentifierBinding(context, listener);
        client.bind();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, reported.size());
        assertTrue(client.isDisabled());
        assertNull(client.getOaid());
    }

    @Test
    public void aggregationChoosesAReportWithIds() throws Exception {
        ReportCollector reports = new ReportCollector();
        reports.add(RiskReport.create("java.lang.IllegalStateException: no service", 3));
        assertFalse(reports.isPrimaryFound());
        assertEquals("java.lang.IllegalStateException: no service", reports.toJson().getJSONObject("mdid").getString("message"));

        Collector vivo = run(new VivoIdentifier(context, listener), "vivo");
        reports.add(RiskReport.create(vivo, 7));
        assertTrue(reports.isPrimaryFound());
        JSONObject chosen = reports.toJson().getJSONObject("mdid");
        assertEquals(vivo.getOaid(), chosen.getString("oaid"));
        assertEquals("VIVO", chosen.getString("brand"));
        assertEquals(7, chosen.getLong("timeCost"));
    }
}
