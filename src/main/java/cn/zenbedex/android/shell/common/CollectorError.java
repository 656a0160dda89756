package cn.zenbedex.android.shell.common;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.TreeMap;

/**
 * The errors of the collection, by type; they travel with the profile.
 */
public class CollectorError {

    public enum TYPE {
        ERROR_SHORT_INTERVAL, ERROR_PROFILE_DELAY, ERROR_ALWAYS_DEMOTION, ERROR_JSONERROR, ERROR_PROFILE_FAILED
    }

    private static final Map<TYPE, Object> errors = new TreeMap<TYPE, Object>();

    /** The throwable as JSON: its class, message and where it was thrown. */
    public static JSONObject catchErr(Throwable error) {
        JSONObject json = new JSONObject();
        try {
            json.put("ex", error.getClass().getName());
            json.put("msg", String.valueOf(error.getMessage()));
            if (error.getStackTrace().length > 0) {
                json.put("at", error.getStackTrace()[0].toString());
            }
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static synchronized void addError(TYPE type, Object detail) {
        errors.put(type, detail);
    }

    public static synchronized void remove(TYPE type) {
        errors.remove(type);
    }

    /** The recorded types' numbers, comma separated. */
    public static synchronized String getErrorCode() {
        StringBuilder code = new StringBuilder();
        for (TYPE type : errors.keySet()) {
            code.append(code.length() > 0 ? "," : "").append(type.ordinal());
        }
        return code.toString();
    }

    /** The recorded errors as JSON by type, or "" when there are none. */
    public static synchronized String getErrorMsg() {
        if (errors.isEmpty()) {
            return "";
        }
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<TYPE, Object> error : errors.entrySet()) {
                json.put(error.getKey().name(), error.getValue());
            }
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
