package cn.zenbedex.android.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import cn.zenbedex.android.risk.api.CollectResult;
import cn.zenbedex.android.runtime.keys.MemberKey;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    private static String key(String member) throws Exception {
        return String.valueOf(CollectResult.class.getDeclaredField(member).getAnnotation(MemberKey.class).value());
    }

    @Test
    public void collectReadsEverySourceIntoThePayload() throws Exception {
        DeviceInfoCollector collector = DeviceInfoCollector.getInstance(RuntimeEnvironment.getApplication());
        JSONObject payload = new JSONObject(new String(collector.collect(), "UTF-8"));
        assertEquals(payload.toString(), collector.getInfoJson());
        assertTrue(payload.length() > 60);
        assertEquals(Build.MODEL, payload.getString(key("item37")));
        assertEquals(Build.HARDWARE, payload.getString(key("item33")));
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), payload.getString(key("category")));
        assertEquals(Build.BOARD, payload.getString(key("item1")));
        assertEquals(Build.PRODUCT, payload.getString(key("item2")));
        assertEquals(Build.VERSION.SDK_INT, payload.getInt(key("value1")));
    }
}
