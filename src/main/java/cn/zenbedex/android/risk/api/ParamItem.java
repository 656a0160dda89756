package cn.zenbedex.android.risk.api;

import org.json.JSONArray;

/**
 * One parameter item of DeviceParams: its type and six values.
 */
abstract class ParamItem {
    private final int type;
    private final int[] values;

    ParamItem(DeviceParams params, int type, int... values) {
        this.type = type;
        this.values = values;
    }

    JSONArray toJson() {
        JSONArray json = new JSONArray().put(type);
        for (int value : values) {
            json.put(value);
        }
        return json;
    }
}
