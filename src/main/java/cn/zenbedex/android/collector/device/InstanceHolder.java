package cn.zenbedex.android.collector.device;

// Shared provider that delegates to ObjectFactory without any arguments.
final class InstanceHolder implements Providers.Provider {
    private static InstanceHolder INSTANCE = new InstanceHolder();

    /**
     * Every caller gets this one shared instance.
     */
    static Providers.Provider getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object provide() {
        // Called anew on each provide; nothing is cached.
        return ObjectFactory.elapsedRealtime();
    }
}
