package cn.zenbedex.android.risk;

import java.util.List;

/**
 * 风险名单检测API
 */

public interface RiskChecker {
    /**
     * 被关闭的开关键值
     */
    List getDisabledKeys();

    // Reads answered from the flag that holds the key of the field read: lastLatitude 26, iccid 28,
    // magnetometer 102. No flag holds the keys of the other fields read (imei, imsi, mcc and mnc, operator
    // name, the light and gyroscope values), so they are always read.
    default boolean canReadLocation() {
        return isFlag26();
    }

    default boolean canReadSimSerial() {
        return isFlag28();
    }

    default boolean needsMagnetic() {
        return isFlag102();
    }

    default boolean canReadDeviceId() {
        return true;
    }

    default boolean canReadSubscriber() {
        return true;
    }

    default boolean canReadNetwork() {
        return true;
    }

    default boolean canReadSimOperator() {
        return true;
    }

    default boolean needsLight() {
        return true;
    }

    default boolean needsGyro() {
        return true;
    }

    boolean isFlag70();

    boolean isFlag31();

    boolean isFlag26();

    boolean isFlag82();

    boolean isFlag102();

    boolean isFlag17();

    boolean isFlag15();

    boolean isFlag49();

    boolean isFlag103();

    boolean isFlag101();

    boolean isFlag22();

    boolean isFlag41();

    boolean isFlag9();

    boolean isFlag23();

    boolean isFlag19();

    boolean isFlag30();

    boolean isFlag28();

    boolean isFlag36();

    boolean isFlag29();

    boolean isFlag40();

    boolean isFlag37();

    boolean isFlag38();

    boolean isFlag39();

    boolean isFlag105();
}
