package cn.zenbedex.android.applist;

import cn.zenbedex.android.runtime.keys.MemberKey;
import cn.zenbedex.android.risk.api.CollectResult;
import cn.zenbedex.android.risk.api.CollectedValue;
import cn.zenbedex.android.shell.common.CollectorError;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Flattens the MemberKey-annotated fields of a CollectResult into a map keyed by each field's
 * MemberKey value.
 */
public class FieldCollector {
    public static final String MODE_TAG = decode("2b1a61077d0e6c1f", 97);
    public static final String TYPE_NAME = decode("2c0b6c0977147115", 125);
    /**
     * Keys dropped from masked values only when type equals TYPE_NAME; unmasked raw values are not
     * filtered by this list.
     */
    private static final List EXCLUDED_IDS = Arrays.asList(214, 10, 11, 12, 13, 67, 27, 69, 79, 90, 86, 91, 101, 102, 103, 206, 49, 36, 80, 50, 39, 199, 26, 92);

    public static Map collect(CollectResult collectResult, String type, List skipIds) throws IllegalAccessException {
        long checkSum = 0;
        long parentChecksum = 0;
        Map results = new HashMap();
        boolean isPrivate = TYPE_NAME.equals(type);
        for (Field field : collectResult.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(MemberKey.class)) {
                field.setAccessible(true);
                MemberKey memberKey = field.getAnnotation(MemberKey.class);
                int mapKey = 0;
                if (memberKey != null) {
                    mapKey = memberKey.value();
                }
                // Negative keys and keys in skipIds are never emitted.
                if (mapKey >= 0 && !skipIds.contains(mapKey)) {
                    CollectedValue collectedValue = (CollectedValue) field.get(collectResult);
                    if (collectedValue != null) {
                        CollectedValue decoded = CollectedValue.decode(collectedValue);
                        // Keys 51 and 42 are remembered only when their decoded value is a Long;
                        // otherwise they stay 0, and a 0 for key 42 skips the xor step below.
                        if (mapKey == 51 && (decoded.value instanceof Long)) {
                            checkSum = (Long) decoded.value;
                        }
                        if (mapKey == 42 && (decoded.value instanceof Long)) {
                            parentChecksum = (Long) decoded.value;
                        }
                        if (decoded.value == null) {
                            decoded.value = "";
                        }
                        // Unmasked fields emit rawValue and are dropped when it is null; masked
                        // fields emit value, never null after the step above.
                        if (!decoded.masked) {
                            if (decoded.rawValue != null) {
                                results.put(mapKey, decoded.rawValue);
                            }
                        } else if (!isPrivate) {
                            results.put(mapKey, decoded.value);
                        } else if (!EXCLUDED_IDS.contains(mapKey)) {
                            results.put(mapKey, decoded.value);
                        }
                    }
                }
            }
        }
        // key 51 is stored xor-ed with the value of key 42
        if (parentChecksum != 0 && results.get(51) != null) {
            // Overwrites the entry stored under 51 with a Long, e.g. 12 ^ 10 = 6.
            results.put(51, parentChecksum ^ checkSum);
        }
        // Only non-TYPE_NAME calls add the collector error, under key 199 as a JSON string,
        // replacing any field value already stored there.
        if (!isPrivate) {
            String errorMsg = CollectorError.getErrorMsg();
            if (!StringUtil.isEmpty(errorMsg)) {
                JSONObject errorJson = new JSONObject();
                // A JSONException is swallowed, so an empty object "{}" is stored instead.
                try {
                    errorJson.put(decode("2704730964", 104), errorMsg);
                } catch (JSONException e) {
                }
                CollectedValue collectedValue2 = new CollectedValue();
                collectedValue2.masked = true;
                collectedValue2.type = 2;
                collectedValue2.value = errorJson.toString();
                results.put(199, collectedValue2.value);
            }
        }
        return results;
    }

    // decodes a hex string with a chained xor
    public static String decode(String s, int i) {
        try {
            // Only lowercase hex digits are valid, and an odd trailing digit is ignored; empty
            // input throws at bytes[0] and returns "".
            int l = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[l];
            for (int i2 = 0; i2 < l; i2++) {
                int pos = 2 * i2;
                bytes[i2] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | "0123456789abcdef".indexOf(chars[pos + 1]));
            }
            byte keyByte = (byte) ((119 ^ i) & 255);
            int size = bytes.length;
            bytes[0] = (byte) (bytes[0] ^ 72);
            byte firstByte = bytes[0];
            for (int i3 = 1; i3 < size; i3++) {
                byte prevByte = bytes[i3];
                // Each byte is xored with the previous encoded byte, not the decoded one. For i =
                // 97, keyByte = 119 ^ 97 = 22.
                bytes[i3] = (byte) ((bytes[i3] ^ firstByte) ^ keyByte);
                firstByte = prevByte;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
