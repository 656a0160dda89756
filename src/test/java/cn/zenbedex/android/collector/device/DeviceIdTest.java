package cn.zenbedex.android.collector.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import cn.zenbedex.android.collector.constant.Constants;
import cn.zenbedex.android.common.util.PreferenceHelper;

import org.cocos2dx.lua.AppStart;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void mountedStorage() {
        AppStart.grantPermissions();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static String restart(Context context, String partner) throws Exception {
        Field uuid = DeviceId.class.getDeclaredField("uuid");
        uuid.setAccessible(true);
        uuid.set(DeviceId.getInstance(), null);
        DeviceId.getInstance().init(context, partner);
        return DeviceId.getInstance().getDeviceId();
    }

    @Test
    public void deviceIdIsKeptForSevenDays() throws Exception {
        String id = restart(context, "p1");
        assertTrue(id, id.matches("p1\\|[0-9a-f-]{36}"));
        assertEquals(id, restart(context, "p1"));

        PreferenceHelper.put(context, "td-jsxid-time", System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        String renewed = restart(context, "p1");
        assertNotEquals(id, renewed);
        assertEquals(renewed, restart(context, "p1"));
    }

    /** Waits for the SDK's writer threads. */
    private static void settle() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("tongdun")) {
                thread.join();
            }
        }
    }

    @Test
    public void storeWritesThreePlacesAndAnyOneAnswers() throws Exception {
        DeviceIdStore store = DeviceIdStore.getInstance();
        store.setDeviceId("id-1");
        store.saveDeviceId(context);
        settle();
        File file = new File(context.getFilesDir(), ".tdck");
        assertEquals("id-1", PreferenceHelper.get(context, "TD_COOKIEID", ""));

        PreferenceHelper.put(context, "TD_COOKIEID", "");
        assertTrue(file.delete());
        store.deviceId = null;
        assertEquals("id-1", store.getDeviceId(context));

        store.setDeviceId("");
        assertEquals("id-1", store.getDeviceId(context));
    }

    /** Collects and waits for the id to be written back to every source. */
    private String collect() throws Exception {
        String id = DeviceIdCollector.collect(context);
        settle();
        return id;
    }

    @Test
    public void collectorAgreesOnTheIdMostSourcesHold() throws Exception {
        String id = collect();
        assertEquals(id, collect());
        assertEquals(id + "#" + id + "#" + id, DeviceIdCollector.getDeviceId());
        assertEquals(0, DeviceIdCollector.getErrorFlags());

        // a preference that disagrees loses to the other two
        DeviceIdCollector.writePreferenceId(context, DeviceIdCollector.encrypt(1, "other"));
        assertEquals(id, collect());
        assertEquals(1 << 9, DeviceIdCollector.getErrorFlags());
    }

    @Test
    public void undecryptableAndMissingSourcesSetTheirFlags() throws Exception {
        String id = collect();
        DeviceIdCollector.writeFileId(context, "not encrypted");
        PreferenceHelper.put(context, Constants.PREF_KEY, "");
        assertEquals(id, collect());
        // the empty reads of both also differ from the winner
        assertEquals((1 << 1) | (1 << 6) | (1 << 9) | (1 << 10), DeviceIdCollector.getErrorFlags());
        assertEquals("#" + "#" + id, DeviceIdCollector.getDeviceId());
    }
}
