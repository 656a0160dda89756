package cn.zenbedex.android.collect.core;

/**
 * A collector of the device's identifiers: started by bind(), it tells its listener when it is done.
 */
public interface Collector {

    void bind();

    boolean isDisabled();

    Object getResult();

    String getOaid();

    String getAaid();

    String getVaid();

    String getTag();

    String getDeviceInfo();

    String getReport();
}
