package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.collector.device.device.Provider;

final class BootloaderSupplier implements Provider {

    private static BootloaderSupplier INSTANCE = new BootloaderSupplier();

    static BootloaderSupplier getInstance() {

        return INSTANCE;
    }

    @Override
    public Object get() {

        return ObjectFactory.bootloader();
    }
}
