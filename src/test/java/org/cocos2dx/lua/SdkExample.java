package org.cocos2dx.lua;

import android.content.Context;

import cn.zenbedex.android.collector.device.DeviceId;
import cn.zenbedex.android.collector.device.DeviceIdCollector;
import cn.zenbedex.android.collector.device.DeviceIdStore;

import com.ishumei.config.ConfigField;
import com.ishumei.config.ConfigStore;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.TreeMap;

/** The SDK inside the app: one short example of its public entry points, one job each. */
public final class SdkExample {

    /** Runs the SDK job by name with its input; false when there is no such job. */
    public static boolean run(String job, String input, Context context) throws Exception {
        switch (job) {
            case "configstore": // input: the text stored under a44
                ConfigStore store = new ConfigStore();
                store.setText44(input);
                store.setLongValue9(System.currentTimeMillis());
                store.setNumber113(5);
                store.refresh();
                System.out.println("config: " + byKey(store));
                return true;
            case "deviceid": // input: the partner code
                DeviceId.getInstance().init(context, input);
                System.out.println("device id: " + DeviceId.getInstance().getDeviceId());
                return true;
            case "deviceidstore": // input: the id to store
                DeviceIdStore.getInstance().setDeviceId(input);
                DeviceIdStore.getInstance().saveDeviceId(context);
                Thread.sleep(500);
                System.out.println("stored id: " + DeviceIdStore.getInstance().getDeviceId(context));
                return true;
            case "deviceidcollector": // collects twice: the second run finds what the first wrote back
                System.out.println("collected: " + DeviceIdCollector.collect(context));
                Thread.sleep(500);
                System.out.println("collected again: " + DeviceIdCollector.collect(context) + ", sources " + DeviceIdCollector.getDeviceId());
                return true;
            default:
                return false;
        }
    }

    /** The values an object holds, by their configuration keys. */
    static Map<String, Object> byKey(Object config) throws IllegalAccessException {
        Map<String, Object> values = new TreeMap<String, Object>();
        for (Field field : config.getClass().getDeclaredFields()) {
            ConfigField key = field.getAnnotation(ConfigField.class);
            field.setAccessible(true);
            if (key != null && key.key().length() > 0 && field.get(config) != null) {
                values.put(key.key(), field.get(config));
            }
        }
        return values;
    }
}
