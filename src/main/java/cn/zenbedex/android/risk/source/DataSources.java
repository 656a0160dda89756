package cn.zenbedex.android.risk.source;

/**
 * Sources of the collected values.
 */
public class DataSources {

    /** A value read from the device; reading may fail. */
    public interface Source {
        Object getValue() throws Throwable;
    }
}
