package cn.zenbedex.android.collector.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import org.cocos2dx.lua.AppStart;
import org.cocos2dx.lua.SdkExample;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TelephonyInfoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The device's SIM table: one SIM in slot 0. */
    public static class SimTable extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            if ("0".equals(args[0])) {
                cursor.addRow(new Object[]{3, 0, "8986001", "China Mobile", 460, 2});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void simInfoComesFromTheSimTable() {
        Robolectric.buildContentProvider(SimTable.class).create("telephony");
        SimInfo sim = TelephonyInfoCollector.querySimInfo(0, context);
        assertEquals(3, sim.getId());
        assertEquals("8986001", sim.getSerialNumber());
        assertEquals("China Mobile", sim.getOperatorName());
        assertEquals("46002", sim.getOperator());
        assertNull(TelephonyInfoCollector.querySimInfo(1, context));
    }

    @Test
    public void basicInfoReadsThePhoneWithItsPermission() {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(manager).setNetworkOperatorName("Operator");
        shadowOf(manager).setNetworkCountryIso("cn");
        Map<String, String> withoutPermission = TelephonyInfoCollector.collectBasicInfo(context, manager);
        assertEquals("Operator", withoutPermission.get("getNetworkOperatorName"));
        assertTrue(!withoutPermission.containsKey("getDeviceId"));

        AppStart.grantPermissions();
        shadowOf(manager).setDeviceId("860000000000001");
        Map<String, String> basic = TelephonyInfoCollector.collectBasicInfo(context, manager);
        assertEquals("860000000000001", basic.get("getDeviceId"));
        assertEquals("cn", basic.get("getNetworkCountryIso"));
        assertEquals(basic, TelephonyInfoCollector.collectDeviceInfo(context, manager));
    }

    @Test
    public void deviceChecks() {
        assertEquals(0, DeviceInfo.getPackageFlags(context));
        SdkExample.install(context, "de.robv.android.xposed.installer", "Xposed", false);
        SdkExample.install(context, "com.saurik.substrate", "Substrate", false);
        assertEquals(1 | 1 << 8, DeviceInfo.getPackageFlags(context));

        assertEquals(",", DeviceInfo.getDnsServers(context, null, null));
        // the active network's link properties are gone: no DNS server, and no crash
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        assertEquals("", DeviceInfo.getDnsServers(context, (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE), null));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.INTERNET");
        String interfaces = (String) DeviceInfo.getInterfaceInfo(context, DeviceKeys.INTERFACE_LIST).get(DeviceKeys.INTERFACE_LIST);
        assertTrue(interfaces, interfaces.contains("lo"));
        assertTrue(DeviceInfo.getInterfaceInfo(context, DeviceKeys.IP_LIST).containsKey(DeviceKeys.IP_LIST));
        assertEquals("com.selnevik.sjyy*&null", DeviceInfo.getAppVersion(context));
    }
}
