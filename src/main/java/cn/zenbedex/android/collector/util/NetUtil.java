package cn.zenbedex.android.collector.util;

import java.util.regex.Pattern;

/**
 * Network address formatting.
 */
public class NetUtil {

    private static final Pattern IPV4 = Pattern.compile("(\\d{1,3}\\.){3}\\d{1,3}");

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean isIpv4Address(String address) {
        return address != null && IPV4.matcher(address).matches();
    }

    /** An IPv4 address held little-endian in an int, as DhcpInfo holds it. */
    public static String intToIp(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >>> 24) & 0xff);
    }

    public static String prefixLengthToMask(int prefixLength) {
        int mask = prefixLength == 0 ? 0 : 0xffffffff << (32 - prefixLength);
        return ((mask >>> 24) & 0xff) + "." + ((mask >> 16) & 0xff) + "." + ((mask >> 8) & 0xff) + "." + (mask & 0xff);
    }

    /** A hardware address as colon-separated hex. */
    public static String toHex(byte[] address) {
        if (address == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : address) {
            sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
