package cn.zenbedex.android.device.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    @Test
    public void roundTripAndWrongKeys() throws Exception {
        byte[] key = "0123456789abcdef".getBytes("UTF-8");
        byte[] sealed = AesCipher.encrypt("device id".getBytes("UTF-8"), key);
        assertEquals("device id", new String(AesCipher.decrypt(sealed, key), "UTF-8"));

        assertNull(AesCipher.encrypt("x".getBytes("UTF-8"), "short".getBytes("UTF-8")));
        try {
            AesCipher.decrypt(sealed, "fedcba9876543210".getBytes("UTF-8"));
            fail("a wrong key decrypts");
        } catch (Exception expected) {
            // the wrong key's padding does not check out
        }
    }
}
