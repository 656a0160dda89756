package cn.zenbedex.android.collect.core;

/**
 * Told when a collector is done, or has failed.
 */
public interface CollectListener {
    void onCollect(Collector collector);
}
