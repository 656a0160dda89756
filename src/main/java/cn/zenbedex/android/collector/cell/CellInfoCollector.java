package cn.zenbedex.android.collector.cell;

import org.json.JSONArray;

/**
 * Collects the cells the phone sees (type 0 GSM, 1 CDMA, 2 LTE, 3 WCDMA, with their numbers) as JSON.
 */
public class CellInfoCollector {

    private final JSONArray cells = new JSONArray();

    public void add(int type, int... values) {
        JSONArray cell = new JSONArray().put(type);
        for (int value : values) {
            cell.put(value);
        }
        cells.put(cell);
    }

    public String build() {
        return cells.length() == 0 ? "" : cells.toString();
    }
}
