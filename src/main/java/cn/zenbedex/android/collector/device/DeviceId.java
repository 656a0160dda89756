/*
 * Builds a device identifier by joining a caller-given partner ID, a short separator from
 * decodeString and a random UUID. The UUID is kept in memory and persisted through
 * PreferenceHelper together with the time it was saved. One shared instance holds this state, so
 * getDeviceId returns null until init has run. readStoredId throws away a stored UUID older than
 * seven days, and init then creates and saves a new one.
 */
package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

import cn.zenbedex.android.common.util.PreferenceHelper;

public class DeviceId
{
    private static final String ID_KEY = decodeString("19543d1324183515", 74);

    private static final String TIME_KEY = decodeString("19193d5e245535587c01610569", 7);

    private static final DeviceId INSTANCE = new DeviceId();

    private String uuid = null;

    private String deviceId = null;

    private DeviceId()
    {
    }

    public static DeviceId getInstance()
    {
        return INSTANCE;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public void init(Context ctx, String partnerID)
    {
        // The preferences are read only while the in-memory uuid is empty, so later init calls
        // reuse it even past the seven-day limit and only rebuild deviceId with the new partnerID.
        if ((TextUtils.isEmpty(uuid)))
        {
            uuid = readStoredId(ctx);
            if (TextUtils.isEmpty(uuid))
            {
                uuid = UUID.randomUUID().toString();
                saveId(ctx, uuid);
            }
        }
        // A null partnerID makes the StringBuilder constructor throw NullPointerException.
        deviceId = new StringBuilder(partnerID).append(decodeString("11", 64)).append(uuid).toString();
    }

    // The stored id is discarded once it is older than seven days.
    private static String readStoredId(Context ctx)
    {
        String id = (String)PreferenceHelper.get(ctx, ID_KEY, (Object)"");

        if (TextUtils.isEmpty(id))
        {
            return null;
        }

        // A missing timestamp reads as 0, so diff becomes the full current time and the id is
        // cleared.
        long time = (Long)PreferenceHelper.get(ctx, TIME_KEY, 0L);

        long now = System.currentTimeMillis();

        long diff = now - time;

        // 1000 × 60 × 60 × 24 × 7 = 604,800,000 ms, which is seven days.
        long daytime = 1000l * 60l * 60l * 24l * 7l;

        // A clock set back before the save time gives a negative diff, and the id is kept.
        if (diff > daytime)
        {
            // Both keys are reset so the caller's new UUID is saved with a fresh timestamp.
            PreferenceHelper.put(ctx, ID_KEY, "");
            PreferenceHelper.put(ctx, TIME_KEY, 0l);
            return null;
        }

        return id;
    }

    private static void saveId(Context ctx, String id)
    {
        PreferenceHelper.put(ctx, ID_KEY, id);
        // Age is measured from when the id was first saved, not from when it was last used.
        PreferenceHelper.put(ctx, TIME_KEY, System.currentTimeMillis());
    }

    // Decodes a hex string whose bytes are XOR-chained with the previous byte and a key derived from keyBaseNum.
    public static String decodeString(String argStr, int keyBaseNum)
    {
        String ency;
        try
        {
            String key = "0123456789abcdef";
            // Each pair of hex digits becomes one byte, e.g. "1f" gives (1 << 4) | 15 = 0x1F. An
            // odd trailing character is ignored, and indexOf returns -1 for anything that is not a
            // lowercase hex digit.
            int len = argStr.length() / 2;
            char[] chars = argStr.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++)
            {
                int pos = i * 2;
                bytes[i] = (byte)((key.indexOf(chars[pos]) << 4) | key.indexOf(chars[(pos + 1)]));
            }
            // Only the low byte is used, e.g. 16 ^ 0xE = 30.
            int keyNum = keyBaseNum ^ 0xE;
            byte byteKey = (byte)keyNum;
            int size = bytes.length;

            // The first byte uses only the fixed mask. An empty argStr throws here and falls
            // through to the catch, which returns "".
            bytes[0] ^= 0x6D;
            byte preByte = bytes[0];
            for (int i = 1; i < size; i++)
            {
                byte temp = bytes[i];
                bytes[i] ^= preByte;
                bytes[i] ^= byteKey;
                // The chain carries the still-encoded byte, so each output byte depends only on
                // its own input byte and the one before it.
                preByte = temp;
            }
            ency = new String(bytes, "utf-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            ency = "";
        }
        return ency;
    }
}
