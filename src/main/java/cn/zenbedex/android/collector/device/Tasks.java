package cn.zenbedex.android.collector.device;

/**
 * Sources that are called for their value.
 */
public final class Tasks {

    public interface Task {
        Object call() throws Throwable;
    }
}
