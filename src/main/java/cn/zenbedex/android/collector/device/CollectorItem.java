/*
 * Holds one collected record as an integer code plus name, value and extra strings, all set once
 * by the constructor and read through package-private getters.
 */
package cn.zenbedex.android.collector.device;

public class CollectorItem {
    int code;
    String name;
    String value;
    String extra;

    public CollectorItem(int code, String name, String value, String extra) {
        this.code = code;
        this.name = name;
        this.value = value;
        this.extra = extra;
    }

    int getCode() {
        return code;
    }

    String getName() {
        return name;
    }

    String getValue() {
        return value;
    }

    String getExtra() {
        return extra;
    }
}
