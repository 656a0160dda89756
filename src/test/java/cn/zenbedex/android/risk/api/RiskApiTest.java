package cn.zenbedex.android.risk.api;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RiskApiTest {

    @Test
    public void findGivesTheFirstApiWhoseNamesAllAppear() {
        assertEquals(3, SensitiveApiRegistry.find("android.telephony.TelephonyManager.getSubscriberId()"));
        assertEquals(0, SensitiveApiRegistry.find("android.provider.Settings$System.getString(android.content.ContentResolver,java.lang.String)"));
        assertEquals(-1, SensitiveApiRegistry.find("android.provider.Settings$System.getString(android.content.ContentResolver)"));

        SensitiveApiRegistry registry = new SensitiveApiRegistry();
        registry.record("s1", 3);
        registry.record("s1", 4);
        registry.record("s2", -1);
        assertEquals("{\"s1\":[3,4],\"s2\":[-1]}", registry.toString());
    }

    @Test
    public void deviceParamsTakeTheLengthsTheBranchesName() {
        DeviceParams params = new DeviceParams();
        params.add(0, 1, 2, 3, 4, 5, 6);
        params.add(2, 7, 8, 9);
        params.add(3, 1, 2, 3, 4, 5);
        params.add(0, 5, 6);
        params.add(1, 1, 2);
        params.add(0, Integer.MAX_VALUE, 2, 3);
        assertEquals("[[0,1,2,3,4,5,6],[2,-1,7,8,0,0,9],[3,1,2,3,4,5," + Integer.MIN_VALUE + "],"
                + "[0,-1,5,6,0,0," + Integer.MIN_VALUE + "]]", params.toJsonString());
    }

    @Test
    public void positionHoldsThreeReadings() throws Exception {
        PositionParams position = new PositionParams();
        position.setPosition(1.5f, 2f, -3f);
        Field json = PositionParams.class.getDeclaredField("json");
        json.setAccessible(true);
        JSONObject values = (JSONObject) json.get(position);
        assertEquals(1.5, values.getDouble("x"), 0);
        assertEquals(-3, values.getDouble("z"), 0);
    }
}
