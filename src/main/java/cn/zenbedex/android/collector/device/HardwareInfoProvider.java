package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Provider;

final class HardwareInfoProvider implements Provider {

    private static HardwareInfoProvider INSTANCE = new HardwareInfoProvider();

    static HardwareInfoProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {

        return ObjectFactory.hardware();
    }
}
