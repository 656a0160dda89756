package cn.zenbedex.android.risk.api;

import cn.zenbedex.android.runtime.keys.MemberKey;
import java.io.Serializable;

/**
 * Serializable holder of collected values, each tagged with a numeric key.
 */
public class CollectResult implements Serializable {

    @MemberKey(id = 5)  CollectedValue operatorName;

    @MemberKey(id = 8)  CollectedValue mcc;

    @MemberKey(id = 12) CollectedValue mnc;

    @MemberKey(id = 14) CollectedValue deviceId64;

    @MemberKey(id = 20) CollectedValue imei;

    @MemberKey(id = 24) CollectedValue imsi;

    @MemberKey(id = 25) CollectedValue lastLongitude;

    @MemberKey(id = 26) CollectedValue lastLatitude;

    @MemberKey(id = 28) CollectedValue iccid;

    @MemberKey(id = 29) CollectedValue valueForKey29;

    @MemberKey(id = 30) CollectedValue sdCardSize;

    @MemberKey(id = 31) CollectedValue rooted;

    @MemberKey(id = 36) CollectedValue serial;

    @MemberKey(id = 38) CollectedValue baseBand;

    @MemberKey(id = 41) CollectedValue builderId;

    @MemberKey(id = 45) CollectedValue bootLoader;

    @MemberKey(id = 46) CollectedValue androidId64;

    @MemberKey(id = 47) CollectedValue bluetoothMac;

    @MemberKey(id = 49) CollectedValue appList64;

    @MemberKey(id = 50) CollectedValue currLanguage;

    @MemberKey(id = 57) CollectedValue realIp;

    @MemberKey(id = 58) CollectedValue simSubscriberId;

    @MemberKey(id = 60) CollectedValue wifiMac;

    @MemberKey(id = 61) CollectedValue scaledDensity;

    @MemberKey(id = 63) CollectedValue shellFlag;

    @MemberKey(id = 64) CollectedValue cssTime;

    @MemberKey(id = 69) CollectedValue localLang;

    @MemberKey(id = 73) CollectedValue ServerTmInitCurrentTimeZone;

    @MemberKey(id = 75) CollectedValue bootTime;

    @MemberKey(id = 85) CollectedValue osApi;

    @MemberKey(id = 86) CollectedValue mockApp;

    @MemberKey(id = 88) CollectedValue browser;

    @MemberKey(id = 93) CollectedValue versionRelease;

    @MemberKey(id = 102) CollectedValue magnetometer;

    @MemberKey(id = 105) CollectedValue accelerometer;

    @MemberKey(id = 108) CollectedValue cpuCount;

    @MemberKey(id = 111) CollectedValue cameraCount;

    @MemberKey(id = 120) CollectedValue linuxVersion;

    @MemberKey(id = 123) CollectedValue cpuName;

    @MemberKey(id = 126) CollectedValue userTotalRom;

    @MemberKey(id = 135) CollectedValue batteryTime;

    @MemberKey(id = 144) CollectedValue xposed;

    @MemberKey(id = 146) CollectedValue cpuHardware;

    @MemberKey(id = 204) CollectedValue checkApp64;

    @MemberKey(id = 211) CollectedValue daemon;
}
