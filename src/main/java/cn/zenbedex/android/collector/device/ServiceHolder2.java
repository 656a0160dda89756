package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Provider;

final class ServiceHolder2 implements Provider {

    private static ServiceHolder2 INSTANCE = new ServiceHolder2();

    static ServiceHolder2 getInstance() {

        return INSTANCE;
    }

    @Override
    public Object get() {

        return ObjectFactory.getServiceInfo();
    }
}
