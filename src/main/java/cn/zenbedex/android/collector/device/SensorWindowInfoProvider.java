package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.WindowManager;
import cn.zenbedex.android.collector.device.device.Provider;

final class SensorWindowInfoProvider implements Provider {

    private final SensorManager sensorManager;
    private final WindowManager windowManager;
    private final Context context;

    private SensorWindowInfoProvider(Context context, SensorManager sensorManager, WindowManager windowManager) {
        this.context = context;
        this.sensorManager = sensorManager;
        this.windowManager = windowManager;
    }

    static SensorWindowInfoProvider create(Context context, SensorManager sensorManager, WindowManager windowManager) {
        return new SensorWindowInfoProvider(context, sensorManager, windowManager);
    }

    @Override
    public Object get() {

        return ObjectFactory.sensorsAndRotation(context, sensorManager, windowManager);
    }

}
