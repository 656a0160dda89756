package cn.zenbedex.android.shell.utils;

import cn.zenbedex.android.device.config.BoxKeys;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a box within a length by cutting its data.
 */
public class BoxUtil {

    public static String limitBox(JSONObject box, int limit) throws JSONException {
        String text = box.toString();
        while (text.length() > limit && box.optString(BoxKeys.data).length() > 0) {
            String data = box.optString(BoxKeys.data);
            box.put(BoxKeys.data, data.substring(0, Math.max(0, data.length() - (text.length() - limit))));
            text = box.toString();
        }
        return text;
    }
}
