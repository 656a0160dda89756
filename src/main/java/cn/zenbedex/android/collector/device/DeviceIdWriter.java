package cn.zenbedex.android.collector.device;

import android.content.Context;

/**
 * Writes the store's device id to preferences, the private file and the settings storage.
 */
class DeviceIdWriter implements Runnable {

    private final DeviceIdStore store;
    private final Context context;

    DeviceIdWriter(DeviceIdStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public void run() {
        DeviceIdStore.writeToPreference(context, store.deviceId);
        DeviceIdStore.writeToFile(context, store.deviceId);
        DeviceIdStore.writeToSettings(context, store.deviceId);
    }
}
