package cn.zenbedex.android.risk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import cn.zenbedex.android.applist.FieldCollector;
import cn.zenbedex.android.risk.source.DataSources;
import cn.zenbedex.android.runtime.keys.MemberKey;
import cn.zenbedex.android.shell.common.CollectorError;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CollectResultTest {

    private static DataSources.Source source(final Object value) {
        return new DataSources.Source() {
            @Override
            public Object getValue() throws Exception {
                if (value instanceof Exception) {
                    throw (Exception) value;
                }
                return value;
            }
        };
    }

    @After
    public void clearErrors() {
        CollectorError.remove(CollectorError.TYPE.ERROR_PROFILE_FAILED);
    }

    @Test
    public void everyMemberCarriesItsOwnKey() {
        Set<Integer> keys = new HashSet<Integer>();
        for (Field field : CollectResult.class.getDeclaredFields()) {
            if (field.getType() == CollectedValue.class) {
                MemberKey key = field.getAnnotation(MemberKey.class);
                assertNotNull(field.getName(), key);
                assertTrue(field.getName(), keys.add(key.value()));
            }
        }
        assertEquals(242, keys.size());
    }

    @Test
    public void settersSplitTypeAndKeepErrors() {
        CollectResult result = new CollectResult();
        result.readTwo(source("a^^b"));
        assertEquals("a", result.item1.value);
        assertTrue(result.item2.masked);

        // the wrong count of parts leaves every part unread
        result.readThree(source("1^^2"));
        assertFalse(result.item3.masked);
        assertFalse(result.item5.masked);
        result.readThree(source("x^^42^^z"));
        assertEquals(42L, result.item4.value);
        assertEquals(4, result.item4.type);
        result.readThree(source("x^^y^^z"));
        assertEquals(-1L, result.item4.value);

        result.readDevice(source(Boolean.TRUE));
        assertEquals(1, result.item37.type);
        result.readDeviceInfo(source(7));
        assertEquals(3, result.item33.type);
        result.readSome(source("text"));
        assertEquals(2, result.item34.type);

        result.readLast(source(new IllegalStateException("no sensor")));
        assertFalse(result.lastValue.masked);
        assertTrue(result.lastValue.rawValue, result.lastValue.rawValue.contains("no sensor"));

        result.setEID_WKS_BFD(source("5^^x^^7"));
        assertEquals(-1, result.eidWksBfdSecond.value);
        assertEquals(3, result.eidWksBfdThird.type);
        // a parsed part keeps its read's success and error
        assertTrue(result.eidWksBfdFirst.masked);
        result.iconPath(source(new IllegalStateException("no icon")));
        assertTrue(String.valueOf(result.iconPathFirst.rawValue).contains("no icon"));
    }

    @Test
    public void fieldCollectorMapsKeysToValues() throws Exception {
        CollectResult result = new CollectResult();
        result.readTwo(source("a^^b"));
        result.readLast(source(new IllegalStateException("broken")));
        result.value42 = new CollectedValue();
        result.value42.masked = true;
        result.value42.value = 6L;
        result.value51 = new CollectedValue();
        result.value51.masked = true;
        result.value51.value = 3L;
        result.value92 = new CollectedValue();
        result.value92.masked = true;
        result.value92.value = "excluded when private";
        CollectorError.addError(CollectorError.TYPE.ERROR_PROFILE_FAILED, "timeout");

        Map values = FieldCollector.collect(result, FieldCollector.MODE_TAG, Collections.emptyList());
        Field item1 = CollectResult.class.getDeclaredField("item1");
        assertEquals("a", values.get(item1.getAnnotation(MemberKey.class).value()));
        Field last = CollectResult.class.getDeclaredField("lastValue");
        assertTrue(((String) values.get(last.getAnnotation(MemberKey.class).value())).contains("broken"));
        assertEquals(6L ^ 3L, values.get(51));
        assertEquals("excluded when private", values.get(92));
        assertEquals("timeout", new JSONObject(new JSONObject((String) values.get(199)).getString("other")).getString("ERROR_PROFILE_FAILED"));

        Map demoted = FieldCollector.collect(result, FieldCollector.TYPE_NAME, Arrays.asList(42));
        assertFalse(demoted.containsKey(92));
        assertFalse(demoted.containsKey(199));
        assertEquals(3L, demoted.get(51));
    }
}
