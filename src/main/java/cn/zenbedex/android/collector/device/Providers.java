package cn.zenbedex.android.collector.device;

/**
 * Sources that provide a value made for them.
 */
final class Providers {

    interface Provider {
        Object provide();
    }
}
