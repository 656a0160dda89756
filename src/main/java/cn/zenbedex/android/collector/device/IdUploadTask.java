package cn.zenbedex.android.collector.device;

import android.content.Context;

/**
 * Writes the chosen device id, encrypted with each source's key, back to every source.
 */
class IdUploadTask implements Runnable {

    private final Context context;
    private final String id;

    IdUploadTask(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public void run() {
        DeviceIdCollector.writePreferenceId(context, DeviceIdCollector.encrypt(1, id));
        DeviceIdCollector.writeFileId(context, DeviceIdCollector.encrypt(2, id));
        DeviceIdCollector.writeStorageId(context, DeviceIdCollector.encrypt(3, id));
    }
}
