/*
 * A single-method supplier whose get may throw any Throwable.
 */
package cn.zenbedex.android.device.collector.internal;

public interface ThrowingSupplier {
    public abstract Object get() throws Throwable;
}
