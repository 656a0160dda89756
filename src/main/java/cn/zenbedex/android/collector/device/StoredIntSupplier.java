package cn.zenbedex.android.collector.device;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

final class StoredIntSupplier implements ThrowingSupplier {

    private static StoredIntSupplier INSTANCE = new StoredIntSupplier();

    static StoredIntSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() throws Throwable {
        return ObjectFactory.storedInt();
    }
}
