package cn.zenbedex.android.collector.device;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import cn.zenbedex.android.applist.PermissionCheck;
import cn.zenbedex.android.applist.SystemInfo;
import cn.zenbedex.android.base.Constants;
import cn.zenbedex.android.collector.util.NetUtil;
import cn.zenbedex.android.shell.common.HelperJNI;

import dalvik.system.BaseDexClassLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceInfo {

    static String getMacByIp(String ip) {
        try {
            NetworkInterface byInetAddress = NetworkInterface.getByInetAddress(InetAddress.getByName(ip));
            if (byInetAddress != null) {
                return NetUtil.toHex(byInetAddress.getHardwareAddress());
            }
            return "";
        } catch (Exception unused) {
            return "";
        }
    }

    static String getDnsServers(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        boolean isSdkSupported = PermissionCheck.isApiLevelAtLeast(21);
        String str = "";
        if (isSdkSupported && PermissionCheck.hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                for (Network network : connectivityManager.getAllNetworks()) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                    if (networkInfo != null && linkProperties != null && networkInfo.getType() == activeNetworkInfo.getType()) {
                        for (InetAddress inetAddress : linkProperties.getDnsServers()) {
                            if (str.length() > 0) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(str);
                                sb.append(decode("58", 27));
                                str = sb.toString();
                            }
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append(str);
                            sb2.append(inetAddress.getHostAddress());
                            str = sb2.toString();
                        }
                    }
                }
            }
        } else if (PermissionCheck.hasPermission(context, "android.permission.ACCESS_WIFI_STATE") && wifiManager.isWifiEnabled()) {
            DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(NetUtil.intToIp(dhcpInfo.dns1));
            sb.append(decode("58", 78));
            sb.append(NetUtil.intToIp(dhcpInfo.dns2));
            str = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(SystemInfo.getProperty(decode("13537657744a6b1a2511344b7e416303", 5)));
            sb.append(decode("58", 4));
            sb.append(SystemInfo.getProperty(decode("1379767d74606b30253b34617e6b632a", 47)));
            str = sb.toString();
        }
        return str;
    }

    static Map getInterfaceInfo(Context context, String... types) {
        HashMap hashMap = new HashMap();
        if (PermissionCheck.hasPermission(context, "android.permission.INTERNET")) {
            List arrayList = new ArrayList();
            try {
                Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
                String ipList = "";
                String address = "";
                while (it.hasNext()) {
                    NetworkInterface networkInterface = (NetworkInterface) it.next();
                    String name = networkInterface.getName();
                    arrayList.add(name);
                    String interfaceIp = "";
                    for (InetAddress inetAddress : Collections.list(networkInterface.getInetAddresses())) {
                        if (!inetAddress.isLoopbackAddress()) {
                            address = inetAddress.getHostAddress();
                            if (NetUtil.isIpv4Address(address)) {
                                interfaceIp = address;
                                ipList = ipList + address + decode("58", 95);
                            }
                        }
                    }
                    if (DeviceKeys.PRIMARY_INTERFACE.equals(name)) {
                        hashMap.put(DeviceKeys.PRIMARY_NETMASK, getNetmasks(networkInterface));
                        hashMap.put(DeviceKeys.PRIMARY_INTERFACE, interfaceIp);
                        continue;
                    }
                    if (DeviceKeys.SECONDARY_INTERFACE.equals(name)) {
                        hashMap.put(DeviceKeys.SECONDARY_NETMASK, getNetmasks(networkInterface));
                        hashMap.put(DeviceKeys.SECONDARY_INTERFACE, interfaceIp);
                    }
                }
                if (DeviceKeys.IP_LIST.equals(types[0])) {
                    // Drop the trailing separator
                    hashMap.put(DeviceKeys.IP_LIST, !NetUtil.isEmpty(ipList) ? ipList.substring(0, ipList.length() - 1) : "");
                    return hashMap;
                }
                if (DeviceKeys.INTERFACE_LIST.equals(types[0])) {
                    // Strip the brackets of List.toString()
                    String interfaceList = arrayList.toString();
                    hashMap.put(DeviceKeys.INTERFACE_LIST, interfaceList.substring(1, interfaceList.length() - 1));
                }
            } catch (SocketException unused) {
            }
        }
        return hashMap;
    }

    private static String getNetmasks(NetworkInterface networkInterface) {
        String str = "";
        for (InterfaceAddress interfaceAddress : networkInterface.getInterfaceAddresses()) {
            if (NetUtil.isIpv4Address(interfaceAddress.getAddress().getHostAddress())) {
                str = str + NetUtil.prefixLengthToMask(interfaceAddress.getNetworkPrefixLength()) + decode("58", 60);
            }
        }
        if (str.length() > 1) {
            return str.substring(0, str.length() - 1);
        }
        return str;
    }

    static String getSignatureHash(Context context) {
        String packageName = context.getPackageName();
        PackageManager packageManager = context.getPackageManager();
        try {
            return (String) HelperJNI.exprot(20, new Object[]{packageManager.getPackageInfo(packageName, 64).signatures[0].toByteArray()});
        } catch (Throwable th) {
            return "";
        }
    }

    static String getApkTailHash(Context context) {
        System.currentTimeMillis();
        String packageResourcePath = context.getPackageResourcePath();
        int length = 256;
        FileInputStream fileInputStream = null;
        try {
            byte[] tail = new byte[256];
            fileInputStream = new FileInputStream(new File(packageResourcePath));
            int available = fileInputStream.available();
            if (available < 256) {
                length = available;
            }
            // Read the last bytes of the package file
            fileInputStream.skip(available - length);
            if (length == fileInputStream.read(tail, 0, length)) {
                String hash = (String) HelperJNI.exprot(20, new Object[]{tail});
                fileInputStream.close();
                return hash;
            }
            fileInputStream.close();
            return "";
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (Exception unused) {
                }
            }
            return "";
        }
    }

    static int getPackageFlags(Context context) {
        String decode = decode("10012f5d32502608690763117e17735d25553a492c48660f611266076b076210", 84);
        String decode2 = decode("177661353c2728203322767f7068616f677c726d", 46);
        PackageManager packageManager = context.getPackageManager();
        int i = 0;
        try {
            if (decode.equals(packageManager.getPackageInfo(decode, 0).packageName)) {
                i = 1;
            }
        } catch (PackageManager.NameNotFoundException unused) {
        }
        try {
            String str = packageManager.getPackageInfo(decode2, 0).packageName;
            if (decode2.equals(str)) {
                i |= 1 << 8;
            }
        } catch (PackageManager.NameNotFoundException unused2) {
        }
        return i;
    }

    static int getStackFlags() {
        int i = 0;
        try {
            throw new Exception(decode("106575747363272b202b24", 48));
        } catch (Exception e) {
            int count = 0;
            for (StackTraceElement stackTraceElement : e.getStackTrace()) {
                if (decode("10772f2b3226267e697163677e61732b25233a3f2c3e66484e5752415367637c6e7f6c", 34).equals(stackTraceElement.getClassName()) && decode("1928652f", 112).equals(stackTraceElement.getMethodName())) {
                    i |= 2;
                }
                if (decode("104f2f13321e26466949635f7e597313251b3a072c0666704e6f5279535f63446e476c", 26).equals(stackTraceElement.getClassName()) && decode("1c4867426f4b426c42684c696541745d7356", 21).equals(stackTraceElement.getMethodName())) {
                    i |= 4;
                }
                if (decode("174561062e09241f39193453735469457e59715433152f485b6b45635e7272557548", 29).equals(stackTraceElement.getClassName()) && ++count == 2) {
                    i |= 1 << 9;
                }
                if (decode("176d612e3c3c283b3339766470736174676772763915276231", 53).equals(stackTraceElement.getClassName()) && decode("1d44715d755374", 23).equals(stackTraceElement.getMethodName())) {
                    i |= 1 << 10;
                }
            }
            return i;
        }
    }

    static int getMapFlags() {
        int i = 0;
        try {
            Set hashSet = new HashSet();
            StringBuilder sb = new StringBuilder();
            sb.append(decode("5b182d052149", 19));
            sb.append(android.os.Process.myPid());
            sb.append(decode("5b14230520", 2));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(sb.toString()), Constants.CHARSET));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                if (readLine.endsWith(decode("5a3b32", 50)) || readLine.endsWith(decode("5a612572", 113))) {
                    hashSet.add(readLine.substring(readLine.lastIndexOf(decode("54", 105)) + 1));
                }
            }
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                String library = (String) it.next();
                String lowerCase = library.toLowerCase();
                if (lowerCase.contains(decode("0c7b6767716677766c7b6f79", 39)) || lowerCase.contains(decode("186e67746f6b737d72464c554a0f1713", 63))) {
                    i |= 1 << 3;
                }
                if (library.contains(decode("171d615e3c4c284b334976147003610467177206", 69))) {
                    i |= 1 << 11;
                }
            }
            bufferedReader.close();
        } catch (Exception unused) {
        }
        return i;
    }

    private static int checkLoader(ClassLoader classLoader, String name) {
        if (classLoader == null) {
            return 0;
        }
        if (!(classLoader instanceof BaseDexClassLoader)) {
            return 0;
        }
        try {
            Class cls = Class.forName(decode("103b69217623337e39743e6536265c07412f703a6c1e49044e", 106));
            Method method = Class.forName(decode("103d69277625337839723e6336205c014129703c6c1849024e522f7b26732e7834", 108)).getMethod(decode("007248554e4e4947", 61));
            Field declaredField = cls.getDeclaredField(decode("101a7927502e5826533c54", 79));
            declaredField.setAccessible(true);
            Field declaredField2 = BaseDexClassLoader.class.getDeclaredField(decode("0416650a412f5b28", 83));
            declaredField2.setAccessible(true);
            Object obj = declaredField.get(declaredField2.get(classLoader));
            if (Array.getLength(obj) > 0) {
                String path = (String) method.invoke(Array.get(obj, 0));
                if (path != null && path.contains(name)) {
                    return 1;
                }
            }
        } catch (Throwable unused) {
        }
        return 0;
    }

    public static int getHookFlags() {
        String decode = decode("2c1c4700510177316c3c6f3e247a2f69", 96);
        ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
        if (checkLoader(systemClassLoader, decode) == 1) {
            return 1;
        }
        if (checkLoader(systemClassLoader.getParent(), decode) == 1) {
            return 1;
        }
        return 0;
    }

    static int getStoredInt() {
        Integer num = (Integer) HelperJNI.exprot(31, new Object[]{2333});
        if (num != null) {
            return num;
        }
        return 0;
    }

    static String getAppFileNames() {
        StringBuilder sb = new StringBuilder();
        File file = new File(decode("5b0b250122102a52635b6241651d", 3));
        String suffix = decode("5a6f2e7d", 97);
        String[] list = file.list();
        if (list == null) {
            return sb.toString();
        }
        for (String name : list) {
            if (name != null && name.endsWith(suffix)) {
                if (sb.length() > 0) {
                    sb.append(decode("58", 12));
                }
                sb.append(name.substring(0, name.length() - 4));
            }
        }
        return (String) HelperJNI.exprot(20, new Object[]{sb.toString().getBytes()});
    }

    static String getPairValue() {
        try {
            String str = (String) HelperJNI.exprot(22, null);
            String[] split = str.split(decode("58", 101));
            if (split.length == 1) {
                return split[0];
            }
            if (split.length >= 2) {
                if (split[0].equals(split[1])) {
                    return split[0];
                }
                StringBuilder sb = new StringBuilder();
                sb.append(split[0]);
                sb.append(decode("58", 40));
                sb.append(split[1]);
                return sb.toString();
            }
        } catch (Exception unused) {
        }
        return "";
    }

    static String getAndroidId(Context context) {
        String string = Settings.Secure.getString(context.getContentResolver(), decode("16207b306a2b6a307607480248145f025f", 122));
        if (!TextUtils.isEmpty(string)) {
            return string;
        }
        if (PermissionCheck.hasPermission(context, "android.permission.BLUETOOTH")) {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
                return string;
            }
            return defaultAdapter.getAddress();
        }
        return "";
    }

    public static String getAppVersion(Context context) {
        try {
            String packageName = context.getPackageName();
            String str = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            StringBuilder sb = new StringBuilder();
            sb.append(packageName);
            sb.append(decode("5e73", 43));
            sb.append(str);
            return sb.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    // Hex-decodes the input, then undoes a chained XOR keyed by the given value
    public static String decode(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            String str2 = "0123456789abcdef";
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                int i3 = i2 * 2;
                bArr[i2] = (byte) (((str2.indexOf(charArray[i3]) << 4) | str2.indexOf(charArray[i3 + 1])) & 255);
            }
            byte b = (byte) (i ^ 84);
            int length2 = bArr.length;
            bArr[0] = (byte) (bArr[0] ^ 116);
            byte b2 = bArr[0];
            for (int i4 = 1; i4 < length2; i4++) {
                byte b3 = bArr[i4];
                bArr[i4] = (byte) (bArr[i4] ^ b2);
                bArr[i4] = (byte) (bArr[i4] ^ b);
                b2 = b3;
            }
            return new String(bArr, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    static String getPlaceholder(Context context) {
        return "";
    }
}
