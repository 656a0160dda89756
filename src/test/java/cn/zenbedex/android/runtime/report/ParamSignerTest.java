package cn.zenbedex.android.runtime.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.zenbedex.android.runtime.parse.ParamSigner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ParamSignerTest {

    @Test
    public void signSendsTheIdAfterTheMarker() throws Exception {
        Map<String, Object> headers = new HashMap<String, Object>();
        headers.put("Set-Cookie", Arrays.asList("lang=zh; path=/", "XXID=abc123; path=/"));
        String signature = ParamSigner.sign("data", headers, "key".getBytes("UTF-8"), 0);
        // HMAC-SHA256("key", "data")
        assertEquals("5031fe3d989c6d1537a013fa6e739da23463fdaec3b70137d828e36ace221bd0", signature);
        assertTrue(ReportSender.getInstance().sent.contains("abc123"));

        int before = ReportSender.getInstance().sent.size();
        headers.put("Set-Cookie", Arrays.asList("XXID=; path=/"));
        ParamSigner.sign("data", headers, "key".getBytes("UTF-8"), 0);
        assertEquals(before, ReportSender.getInstance().sent.size());
    }
}
