package cn.zenbedex.android.collector.device.device;

import cn.zenbedex.android.device.collector.internal.ThrowingSupplier;

/**
 * A source of one device value.
 */
public interface Supplier extends ThrowingSupplier {
}
