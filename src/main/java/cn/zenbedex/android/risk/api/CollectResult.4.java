package cn.zenbedex.android.risk.api;

import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.risk.source.DataSources;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CollectResult implements Serializable {

    private CollectedValue withLongValue(CollectedValue collectedValue) {
        CollectedValue tempValue = new CollectedValue();
        tempValue.rawValue = collectedValue.rawValue;
        tempValue.success = collectedValue.success;
        tempValue.valueType = 4;
        try {
            tempValue.value = Long.parseLong((String) collectedValue.value);
        } catch (Throwable e) {
            tempValue.value = -1L;
        }
        return tempValue;
    }

    // Value type codes: 1 boolean, 3 integer, 4 long, 2 anything else.
    private CollectedValue collect(DataSources.Source source) {
        CollectedValue collectedValue = new CollectedValue();
        try {
            collectedValue.value = source.getValue();
            collectedValue.success = true;
            if (collectedValue.value instanceof Boolean) {
                collectedValue.valueType = 1;
            } else if (collectedValue.value instanceof Integer) {
                collectedValue.valueType = 3;
            } else if (collectedValue.value instanceof Long) {
                collectedValue.valueType = 4;
            } else {
                collectedValue.valueType = 2;
            }
        } catch (Throwable e2) {
            collectedValue.success = false;
            collectedValue.rawValue = CollectorError.catchErr(e2).toString();
        }
        return collectedValue;
    }

    // Splits the source's string value into exactly `limit` parts keyed by index;
    // entries stay unsuccessful if the part count differs or reading fails.
    private Map readValues(DataSources.Source source, int limit) {
        Map result = new HashMap();
        for (int i = 0; i < limit; i++) {
            CollectedValue fallback = new CollectedValue();
            fallback.success = false;
            fallback.valueType = 2;
            result.put(Integer.valueOf(i), fallback);
        }
        try {
            String[] split = ((String) source.getValue()).split(decode("10225e20", 111), -2);
            if (split.length != limit) {
                return result;
            }
            int i2 = 0;
            while (i2 < limit) {
                CollectedValue value = (CollectedValue) result.get(Integer.valueOf(i2));
                value.value = split[i2];
                value.success = true;
                result.put(Integer.valueOf(i2), value);
                i2++;
            }
        } catch (Throwable e) {
            for (int i3 = 0; i3 < limit; i3++) {
                CollectedValue value2 = (CollectedValue) result.get(Integer.valueOf(i3));
                value2.success = false;
                value2.rawValue = CollectorError.catchErr(e).toString();
                result.put(Integer.valueOf(i3), value2);
            }
        }
        return result;
    }

    public int readTwo(DataSources.Source source) {
        Map valueMap = readValues(source, 2);
        this.item1 = (CollectedValue) valueMap.get(0);
        this.item2 = (CollectedValue) valueMap.get(1);
        return 0;
    }

    public int readThree(DataSources.Source source) {
        Map valueMap = readValues(source, 3);
        this.item3 = (CollectedValue) valueMap.get(0);
        this.item4 = convertValue((CollectedValue) valueMap.get(Integer.valueOf(1)));
        this.item5 = (CollectedValue) valueMap.get(2);
        return 0;
    }

    public void readTwelve(DataSources.Source source) {
        Map valueMap = readValues(source, 12);
        this.item6 = convertValue((CollectedValue) valueMap.get(Integer.valueOf(0)));
        this.item7 = (CollectedValue) valueMap.get(1);
        this.item8 = (CollectedValue) valueMap.get(2);
        this.item9 = (CollectedValue) valueMap.get(3);
        this.item10 = (CollectedValue) valueMap.get(4);
        this.item11 = (CollectedValue) valueMap.get(5);
        this.item12 = (CollectedValue) valueMap.get(6);
        this.item13 = (CollectedValue) valueMap.get(7);
        this.item14 = (CollectedValue) valueMap.get(8);
        this.item15 = (CollectedValue) valueMap.get(9);
        this.item16 = (CollectedValue) valueMap.get(10);
        this.item17 = (CollectedValue) valueMap.get(11);
    }

    public void readThirteen(DataSources.Source source) {
        Map valueMap = readValues(source, 13);
        this.item18 = (CollectedValue) valueMap.get(0);
        this.item19 = (CollectedValue) valueMap.get(2);
        this.item20 = (CollectedValue) valueMap.get(4);
        this.item21 = (CollectedValue) valueMap.get(5);
        this.item22 = (CollectedValue) valueMap.get(6);
        this.item23 = (CollectedValue) valueMap.get(7);
        this.item24 = (CollectedValue) valueMap.get(8);
        this.item25 = (CollectedValue) valueMap.get(9);
        this.item26 = (CollectedValue) valueMap.get(10);
        this.item27 = (CollectedValue) valueMap.get(11);
        this.item28 = (CollectedValue) valueMap.get(12);
    }

    public void readSix(DataSources.Source source) {
        Map valueMap = readValues(source, 6);
        this.item29 = (CollectedValue) valueMap.get(0);
        this.item30 = (CollectedValue) valueMap.get(1);
        this.item31 = (CollectedValue) valueMap.get(2);
        this.item32 = (CollectedValue) valueMap.get(3);
        this.item35 = convertValue((CollectedValue) valueMap.get(Integer.valueOf(4)));
        this.item36 = convertValue((CollectedValue) valueMap.get(Integer.valueOf(5)));
    }

    public void readDevice(DataSources.Source source) {
        this.item37 = collect(source);
    }

    public void readDeviceInfo(DataSources.Source source) {
        this.item33 = collect(source);
    }

    public void readSome(DataSources.Source source) {
        this.item34 = collect(source);
    }

    public void readMore(DataSources.Source source) {
        Map valueMap = readValues(source, 2);
        this.moreFirstPart = (CollectedValue) valueMap.get(0);
        this.moreSecondPart = (CollectedValue) valueMap.get(1);
    }

    public void readLast(DataSources.Source source) {
        this.lastValue = collect(source);
    }
}
