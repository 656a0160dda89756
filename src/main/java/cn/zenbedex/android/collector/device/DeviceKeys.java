package cn.zenbedex.android.collector.device;

/**
 * Names of the network interfaces read and the keys their values go under.
 */
final class DeviceKeys {
    static final String PRIMARY_INTERFACE = "wlan0";
    static final String SECONDARY_INTERFACE = "eth0";
    static final String PRIMARY_NETMASK = "wlan0_mask";
    static final String SECONDARY_NETMASK = "eth0_mask";
    static final String IP_LIST = "ip_list";
    static final String INTERFACE_LIST = "interface_list";
}
