package cn.zenbedex.android.applist;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.zenbedex.android.base.Constants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.util.Collections;

public class SystemInfo {
    /**
     * Runs the command and joins its non-empty stdout lines with a separator between them, never
     * before the first. Returns "" for an empty command. An IOException is swallowed and keeps
     * whatever was read so far.
     */
    public static String execCommand(String command) {
        StringBuilder output = new StringBuilder();
        if (!StringUtil.isEmpty(command)) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(command);
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), Constants.CHARSET));
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    } else if (!StringUtil.isEmpty(line)) {
                        if (output.length() > 0) {
                            output.append(decode("69", 107));
                        }
                        output.append(line);
                    }
                }
                reader.close();
                if (process != null) {
                    try {
                        // Waits only after the output is fully read. If interrupted, the process
                        // is destroyed instead.
                        process.waitFor();
                    } catch (InterruptedException e) {
                        process.destroy();
                    }
                }
            } catch (IOException e2) {
                if (process != null) {
                    try {
                        process.waitFor();
                    } catch (InterruptedException e3) {
                        process.destroy();
                    }
                }
            } catch (Throwable th) {
                if (process != null) {
                    try {
                        process.waitFor();
                    } catch (InterruptedException e4) {
                        process.destroy();
                    }
                }
                // Any other Throwable is rethrown after waiting for the process.
                throw th;
            }
        }
        return output.toString();
    }

    /**
     * Returns null instead of throwing when the package is missing or the lookup fails.
     */
    public static PackageInfo getPackageInfo(PackageManager pm, String packageName) {
        try {
            return pm.getPackageInfo(packageName, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMacAddress() {
        // Only API levels above 23 are tried; older ones always return "".
        if (Build.VERSION.SDK_INT > 23) {
            try {
                for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                    // Only the first interface whose name matches, ignoring case, is read.
                    if (networkInterface.getName().equalsIgnoreCase(decode("32797a7624", 27))) {
                        byte[] mac = networkInterface.getHardwareAddress();
                        // An interface without a hardware address yields "".
                        if (mac == null) {
                            return "";
                        }
                        StringBuilder buf = new StringBuilder();
                        for (byte aMac : mac) {
                            buf.append(String.format(decode("6017277d45", 123), Byte.valueOf(aMac)));
                        }
                        if (buf.length() > 0) {
                            buf.deleteCharAt(buf.length() - 1);
                        }
                        return buf.toString().toLowerCase();
                    }
                }
            } catch (Exception e) {
            }
        }
        return "";
    }

    public static boolean isDebuggable(Context context) {
        // Bit 2 is ApplicationInfo.FLAG_DEBUGGABLE. A null ApplicationInfo reports false.
        return context.getApplicationInfo() != null && (context.getApplicationInfo().flags & 2) != 0;
    }

    public static String getProperty(String propKey) {
        String value = "";
        try {
            Class<?> c = Class.forName(decode("245e6b48764e7b043a1867654d6f4a7e4243605e7f4b684d754163", 40));
            // The method is looked up by reflection and called with propKey. Any failure,
            // including a missing class or method, leaves the result "".
            value = (String) c.getMethod(decode("221b76", 96), String.class).invoke(c, propKey);
        } catch (Throwable th) {
        }
        return value;
    }

    // decodes a hex string with a chained xor
    public static String decode(String s, int i) {
        try {
            int l = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[l];
            for (int i2 = 0; i2 < l; i2++) {
                int pos = 2 * i2;
                bytes[i2] = (byte) ("0123456789abcdef".indexOf(chars[pos]) << 4 | "0123456789abcdef".indexOf(chars[pos + 1]));
            }
            // The constants differ from FieldCollector's decoder, so strings encoded for one
            // cannot be read by the other. For i = 40, keyByte = 121 ^ 40 = 81.
            byte keyByte = (byte) ((121 ^ i) & 255);
            int size = bytes.length;
            bytes[0] = (byte) (bytes[0] ^ 69);
            byte firstByte = bytes[0];
            for (int i3 = 1; i3 < size; i3++) {
                byte prevByte = bytes[i3];
                bytes[i3] = (byte) ((bytes[i3] ^ firstByte) ^ keyByte);
                firstByte = prevByte;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
