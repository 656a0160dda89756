package cn.zenbedex.android.collector.device;

final class CacheHolder implements Provider {

    private static CacheHolder INSTANCE = new CacheHolder();

    static CacheHolder getInstance() {

        return INSTANCE;
    }

    @Override
    public Object get() {

        return ObjectFactory.getCacheInfo();
    }
}
