package cn.zenbedex.android.collector.device;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoWcdma;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import cn.zenbedex.android.collector.cell.CellInfoCollector;
import cn.zenbedex.android.collector.config.CollectConfig;
import cn.zenbedex.android.applist.PermissionCheck;
import cn.zenbedex.android.risk.RiskChecker;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TelephonyInfoCollector {
    public static final String[] KEYS;
    private static final String SIM_MANAGER_CLASS = decode("23056146224e23432b563a587f026e0b671e7f197e0e2974187d1168096f08783c54335b3559226e1f", 16);
    private static final String SERVICE_CLASS = decode("211e6b08760e7b442155285c3d443a452d124e0c74084d39443051285629411d6d1262146003", 8);

    public static SimInfo querySimInfo(int slotIndex, Context context) {
        SimInfo simInfo = null;
        Uri uri = Uri.parse(decode("234f6255735e69107c1027012e083b103c112b47775d735974517d",90));
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{
                    decode("1f1352",60), decode("33717743414e",114), decode("2977694b5f46",100), decode("230170016b0d7c204d2f4127", 26), decode("2d406d",87), decode("2d1960",3)
            }, decode("33357707410a05171808",54),
                    new String[]{String.valueOf(slotIndex)}, null);
            if (cursor != null && cursor.moveToFirst()) {
                int id = cursor.getInt(cursor.getColumnIndex(decode("1f6b52",68)));
                String serialNumber = cursor.getString(cursor.getColumnIndex(decode("2951696d5f60",66)));
                String operatorName = cursor.getString(cursor.getColumnIndex(decode("234670466b4a7c674d684160",93)));
                int mcc = 0;
                int mnc = 0;
                RiskChecker checker = ObjectFactory.getInstance(context).getRiskChecker();

                if (checker == null || checker.canReadNetwork()) {
                    mcc = cursor.getInt(cursor.getColumnIndex(decode("2d096d",30)));
                    mnc = cursor.getInt(cursor.getColumnIndex(decode("2d1460",14)));
                }

                String operator = mcc + String.format(Locale.getDefault(),decode("6579272f", 117), mnc);
                if (id > 0) {
                    simInfo = new SimInfo(id, serialNumber, operatorName, operator);
                    return simInfo;
                } else {
                    return simInfo;
                }
            }
        } catch (Throwable t) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return simInfo;
    }

    public static Map<String, String> collectDeviceInfo(Context context, TelephonyManager telephonyManager) {
        Map<String, String> result = new HashMap<String, String>();

        int mode = 0;

        // 依次尝试通过SIM管理器、TelephonyManager本身、系统服务反射采集
        try {
            Class<?> clz = Class.forName(SIM_MANAGER_CLASS);
            Object constructor = clz.getConstructor(Context.class).newInstance(context);
            result = collectReflectInfo(context, telephonyManager, constructor, clz);
            if (result.size() > 0) mode = 1;
        } catch (Exception e) {

        }

        if (mode == 0 && (PermissionCheck.isApiLevelAtLeast(23)) && telephonyManager.getPhoneCount() == 2) {
            result = collectReflectInfo(context, telephonyManager, telephonyManager, telephonyManager.getClass());
            if (result.size() > 0) mode = 2;
        }

        if (mode == 0) {
            try {
                Class<?> clz = Class.forName(SERVICE_CLASS);
                Object serviceInstance = context.getSystemService(decode("303e773f7c054e1b541f",63));
                if (serviceInstance == null) {
                    serviceInstance = invokeNoArg(null, clz, decode("276c765c575f504b4953",119));
                }
                result = collectReflectInfo(context, telephonyManager, serviceInstance, clz);
                if (result.size() > 0) mode = 3;
            } catch (ClassNotFoundException e) {

            }
        }

        if (mode == 0) result = collectBasicInfo(context, telephonyManager);

        return result;
    }

    public static Map<String, String> collectBasicInfo(Context context, TelephonyManager telephonyManager) {
        Map<String, String> result = new HashMap<String, String>();

        SimInfo simInfo = querySimInfo(0, context);
        RiskChecker checker = ObjectFactory.getInstance(context).getRiskChecker();

        if (PermissionCheck.canCollect(context)) {
            // IMSI
            try {
                String subscriberId;
                if (checker != null && !checker.canReadSubscriber()) subscriberId = "";
                else  subscriberId = telephonyManager.getSubscriberId();

                result.put(KEYS[1], subscriberId);
            } catch (Exception ex) {
            }

            // IMEI
            try {
                String deviceId;
                if (CollectConfig.DEVICE_ID_ENABLED) {
                    if (checker != null && !checker.canReadDeviceId()) deviceId = "";
                    else deviceId = telephonyManager.getDeviceId();

                    result.put(KEYS[3], deviceId);
                } else {
                    result.put(KEYS[3], "");
                }
            } catch (Exception e) {

            }

            // SIM序列号
            try {
                String serialNumber;
                if (checker != null && !checker.canReadSimSerial()) serialNumber = "";
                else if (simInfo != null) serialNumber = simInfo.getSerialNumber();
                else serialNumber = telephonyManager.getSimSerialNumber();

                result.put(KEYS[5], serialNumber);
            } catch (Exception e) {

            }
        }

        // 网络国家代码
        String networkCountryIso;
        networkCountryIso = telephonyManager.getNetworkCountryIso();
        result.put(KEYS[6], networkCountryIso);

        // 网络名称
        String networkOperatorName, networkOperator;
        if (simInfo != null) {
            networkOperatorName = simInfo.getOperatorName();
            networkOperator = simInfo.getOperator();
        } else {
            networkOperatorName = telephonyManager.getNetworkOperatorName();
            if (checker != null && !checker.canReadNetwork()) networkOperator = "";
            else networkOperator = telephonyManager.getNetworkOperator();
        }
        result.put(KEYS[7], networkOperatorName);
        result.put(KEYS[8], networkOperator);

        // SIM卡运营商名称
        String operatorName = "";
        if ((checker == null || checker.canReadSimOperator())
                && telephonyManager.getSimState()==TelephonyManager.SIM_STATE_READY) {
            operatorName = telephonyManager.getSimOperatorName();
        }
        result.put(KEYS[9], operatorName);

        // 网络制式：电话类型
        int phoneType = telephonyManager.getPhoneType();
        result.put(KEYS[10], "" + phoneType);

        // 网络类型
        String networkType = String.valueOf(telephonyManager.getNetworkType());
        result.put(KEYS[11], networkType);

        // 基站信息
        String position = "";
        if((checker == null || checker.canReadLocation()) && !CollectConfig.LOCATION_DISABLED
                && PermissionCheck.hasAll(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {

            CellInfoCollector cellInfoCollector = new CellInfoCollector();
            try {
                if (!PermissionCheck.isApiLevelAtLeast(17)) {
                    CellLocation cellLocation = telephonyManager.getCellLocation();
                    addCellLocation(cellLocation, cellInfoCollector);
                } else {
                    List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
                    if (cellInfos != null) {
                        addCellInfos(cellInfos, cellInfoCollector);
                    }
                }
            } catch (Throwable e) {

            }
            position = cellInfoCollector.build();
        }
        result.put(KEYS[12], position);

        return result;
    }

    static Map<String, String> collectReflectInfo(Context context, TelephonyManager telephonyManager, Object telephonyObj, Class<?> klz) {
        Map<String, String> result = new HashMap<String, String>();
        RiskChecker checker = ObjectFactory.getInstance(context).getRiskChecker();

        // IMSI、IMEI、SIM序列号改用TelephonyManager读取，其余仍使用传入的对象
        Object simTarget = telephonyObj;
        Class<?> simClass = klz;
        if (klz.getName().equals(SIM_MANAGER_CLASS) && PermissionCheck.isApiLevelAtLeast(23)) {
            simClass = telephonyManager.getClass();
            simTarget = telephonyManager;
        }

        SimInfo activeSim0 = querySimInfo(0, context);
        SimInfo activeSim1 = querySimInfo(1, context);
        int subId0 = 0;
        int subId1 = 1;
        if (activeSim0 != null) {
            subId0 = activeSim0.getId();
        }
        if (activeSim1 != null) {
            subId1 = activeSim1.getId();
        }

        if (PermissionCheck.canCollect(context)) {
            // IMSI
            try {
                String subscriberId0 = "";
                String subscriberId1 = "";
                if (checker == null || checker.canReadSubscriber()) {
                    subscriberId0 = invokeReflectString(simTarget, simClass, KEYS[1], new Class[]{int.class}, subId0);
                    subscriberId1 = invokeReflectString(simTarget, simClass, KEYS[1], new Class[]{int.class}, subId1);
                    if (decode("6d",19).equals(subscriberId0) && decode("6d",102).equals(subscriberId1)) {
                        subscriberId0 = telephonyManager.getSubscriberId();
                    }
                }
                result.put(KEYS[1], combine(subscriberId0, subscriberId1));
            } catch (Exception ex) {

            }

            // IMEI
            try {
                if (CollectConfig.DEVICE_ID_ENABLED) {
                    String deviceId0 = "";
                    String deviceId1 = "";
                    if (checker == null || checker.canReadDeviceId()) {
                        deviceId0 = invokeReflectString(simTarget, simClass, KEYS[3], new Class[]{int.class}, 0);
                        deviceId1 = invokeReflectString(simTarget, simClass, KEYS[3], new Class[]{int.class}, 1);
                        if (decode("6d",43).equals(deviceId0) && decode("6d",122).equals(deviceId1)) {
                            deviceId0 = telephonyManager.getDeviceId();
                        }
                    }
                    result.put(KEYS[3], combine(deviceId0, deviceId1));
                } else {
                    result.put(KEYS[3], "");
                }
            } catch (Exception e) {

            }

            // SIM序列号
            try {
                String serialNumber0 = decode("6d",92);
                String serialNumber1 = decode("6d",122);
                if (checker == null || checker.canReadSimSerial()) {
                    if (activeSim0 != null) {
                        serialNumber0 = activeSim0.getSerialNumber();
                    } else {
                        serialNumber0 = invokeReflectString(simTarget, simClass, KEYS[5], new Class[]{int.class}, subId0);
                    }
                    if (activeSim1 != null) {
                        serialNumber1 = activeSim1.getSerialNumber();
                    }
                    if (decode("6d",77).equals(serialNumber0) && decode("6d",88).equals(serialNumber1)) {
                        serialNumber0 = telephonyManager.getSimSerialNumber();
                    }
                }
                result.put(KEYS[5], combine(serialNumber0, serialNumber1));
            } catch (Exception e) {

            }
        }

        // 网络国家代码
        String networkCountryIso = invokeReflectString(telephonyObj, klz, KEYS[6], new Class[]{int.class}, subId0);
        if (decode("6d",68).equals(networkCountryIso)) {
            networkCountryIso = telephonyManager.getNetworkCountryIso();
        }
        String networkCountryIso1 = invokeReflectString(telephonyObj, klz, KEYS[6], new Class[]{int.class}, subId1);
        result.put(KEYS[6], combine(networkCountryIso, networkCountryIso1));

        // 网络名称
        String operatorName0 = decode("6d",107);
        String operatorName1 = "";
        if (activeSim0 != null) {
            operatorName0 = activeSim0.getOperatorName();
        } else {
            operatorName0 = invokeReflectString(telephonyObj, klz, KEYS[7], new Class[]{int.class}, subId0);
        }
        if (decode("6d",111).equals(operatorName0)) {
            operatorName0 = telephonyManager.getNetworkOperatorName();
        }
        if (activeSim1 != null) {
            operatorName1 = activeSim1.getOperatorName();
        }
        result.put(KEYS[7], combine(operatorName0, operatorName1));

        // 网络标识
        String networkOperator0 = decode("6d",125);
        if (activeSim0 != null) {
            networkOperator0 = activeSim0.getOperator();
        } else {
            if (checker == null || checker.canReadNetwork()) {
                networkOperator0 = invokeReflectString(telephonyObj, klz, KEYS[8], new Class[]{int.class}, subId0);
            }
        }
        if (decode("6d",47).equals(networkOperator0) && (checker == null || checker.canReadNetwork())) {
            networkOperator0 = telephonyManager.getNetworkOperator();
        }
        String networkOperator1 = "";
        if (activeSim1 != null) {
            networkOperator1 = activeSim1.getOperator();
        }
        result.put(KEYS[8], combine(networkOperator0, networkOperator1));

        // SIM卡运营商名称
        String simOperatorName0 = "";
        String simOperatorName1 = "";
        if (checker == null || checker.canReadSimOperator()) {
            simOperatorName0 = invokeReflectString(telephonyObj, klz, KEYS[9], new Class[]{int.class}, 0);
            if (decode("6d",7).equals(simOperatorName0)) {
                simOperatorName0 = telephonyManager.getSimOperatorName();
            }
            simOperatorName1 = invokeReflectString(telephonyObj, klz, KEYS[9], new Class[]{int.class}, 1);
        }
        result.put(KEYS[9], combine(simOperatorName0, simOperatorName1));

        // 网络制式：电话类型
        String phoneType0 = invokeReflectString(telephonyObj, klz, KEYS[10], new Class[]{int.class}, subId0);
        if (decode("6d",12).equals(phoneType0)) {
            phoneType0 = "" + telephonyManager.getPhoneType();
        }
        String phoneType1 = invokeReflectString(telephonyObj, klz, KEYS[10], new Class[]{int.class}, subId1);
        result.put(KEYS[10], combine(phoneType0, phoneType1));

        // 网络类型
        String networkType0 = invokeReflectString(telephonyObj, klz, KEYS[11], new Class[]{int.class}, subId0);
        if (decode("6d",113).equals(networkType0)) {
            networkType0 = "" + telephonyManager.getNetworkType();
        }
        String networkType1 = invokeReflectString(telephonyObj, klz, KEYS[11], new Class[]{int.class}, subId1);
        result.put(KEYS[11], combine(networkType0, networkType1));

        // 基站信息
        String position0 = "";
        String position1 = "";
        if ((checker == null || checker.canReadLocation()) && !CollectConfig.LOCATION_DISABLED
                && PermissionCheck.hasAll(context, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")) {

            CellInfoCollector cellInfoCollector0 = new CellInfoCollector();
            CellInfoCollector cellInfoCollector1 = new CellInfoCollector();
            try {
                CellLocation cellLocation0 = (CellLocation) invokeReflect(telephonyObj, klz, KEYS[12], new Class[]{int.class}, subId0);
                CellLocation cellLocation1 = (CellLocation) invokeReflect(telephonyObj, klz, KEYS[12], new Class[]{int.class}, subId1);
                addCellLocation(cellLocation0, cellInfoCollector0);
                addCellLocation(cellLocation1, cellInfoCollector1);
            } catch (Throwable t) {

            }

            try {
                List<NeighboringCellInfo> neighboringCellInfos0 = (List<NeighboringCellInfo>) invokeReflect(telephonyObj, klz, KEYS[13], new Class[]{int.class}, subId0);
                List<NeighboringCellInfo> neighboringCellInfos1 = (List<NeighboringCellInfo>) invokeReflect(telephonyObj, klz, KEYS[13], new Class[]{int.class}, subId1);
                addNeighboringCells(neighboringCellInfos0, cellInfoCollector0);
                addNeighboringCells(neighboringCellInfos1, cellInfoCollector1);
            } catch (Throwable t) {

            }

            try {
                List<CellInfo> cellInfos0 = (List<CellInfo>) invokeReflect(telephonyObj, klz, KEYS[14], new Class[]{int.class}, subId0);
                List<CellInfo> cellInfos1 = (List<CellInfo>) invokeReflect(telephonyObj, klz, KEYS[14], new Class[]{int.class}, subId1);
                addCellInfos(cellInfos0, cellInfoCollector0);
                addCellInfos(cellInfos1, cellInfoCollector1);
            } catch (Throwable t) {

            }

            try {
                position0 = cellInfoCollector0.build();
                position1 = cellInfoCollector1.build();

                if (decode("1b77",104).equals(position0) && decode("1b77",104).equals(position1)) {
                    List<CellInfo> cellInfos = telephonyManager.getAllCellInfo();
                    if (cellInfos != null) {
                        addCellInfos(cellInfos, cellInfoCollector0);
                        position0 = cellInfoCollector0.build();
                    }
                }

                if (decode("1b1d",2).equals(position0) && decode("1b7c",99).equals(position1)
                        && PermissionCheck.isApiLevelAtLeast(26)) {
                    CellLocation cellLocation = telephonyManager.getCellLocation();
                    addCellLocation(cellLocation, cellInfoCollector0);
                    position0 = cellInfoCollector0.build();
                }

            } catch (Throwable e) {
                result.put(KEYS[12], combine(position0, position1));
                return result;
            }
        }
        result.put(KEYS[12], combine(position0, position1));

        return result;
    }

    private static Object invokeNoArg(Object target, Class<?> cls, String methodName) {
        try {
            return cls.getDeclaredMethod(methodName).invoke(target);
        } catch (Throwable t) {
            return null;
        }
    }

    private static String invokeReflectString(Object target, Class<?> cls, String methodName, Class<?>[] parTypes, Object... args) {
        try {
            Object obj = cls.getDeclaredMethod(methodName, parTypes).invoke(target, args);
            return obj == null ? decode("6d",83) : ((obj.toString().isEmpty())? "" : obj.toString());
        } catch (Throwable t) {
            return decode("6d",4);
        }
    }

    private static Object invokeReflect(Object target, Class<?> cls, String methodName, Class<?>[] parTypes, Object... args) {
        try {
            return cls.getDeclaredMethod(methodName, parTypes).invoke(target, args);
        } catch (Throwable t) {
            return null;
        }
    }

    private static String combine(String feature0, String feature1) {
        String str0 = feature0;
        String str1 = feature1;
        if (str0 == null || str0.equals("")) str0 = decode("6d",120);
        if (str1 == null || str1.equals("")) str1 = decode("6d",101);
        return str0 + decode("6c",120) + str1;
    }

    private static void addCellLocation(CellLocation cellLocation, CellInfoCollector cellInfoCollector) {
        if (cellLocation != null) {
            if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) cellLocation;
                cellInfoCollector.add(0, gsmCellLocation.getLac(), gsmCellLocation.getCid());
            } else if (cellLocation instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) cellLocation;
                cellInfoCollector.add(1, cdmaCellLocation.getNetworkId(), cdmaCellLocation.getSystemId(), cdmaCellLocation.getBaseStationId(),
                        cdmaCellLocation.getBaseStationLatitude(), cdmaCellLocation.getBaseStationLongitude());
            }
        }
    }

    private static void addNeighboringCells(List<NeighboringCellInfo> neighboringCellInfos, CellInfoCollector cellInfoCollector) {
        if (neighboringCellInfos != null) {
            for (NeighboringCellInfo neighboringCellInfo : neighboringCellInfos) {
                cellInfoCollector.add(0, neighboringCellInfo.getLac(), neighboringCellInfo.getCid(), neighboringCellInfo.getRssi());
            }
        }
    }

    private static void addCellInfos(List<CellInfo> cellInfos, CellInfoCollector cellInfoCollector) {
        if (cellInfos != null) {
            for (CellInfo cellInfo : cellInfos) {
                if (cellInfo instanceof CellInfoGsm) {
                    CellInfoGsm cellInfoGsm = (CellInfoGsm) cellInfo;
                    CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
                    CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
                    if (Build.VERSION.SDK_INT >= 24) {
                        cellInfoCollector.add(0, cellIdentityGsm.getMnc(), cellIdentityGsm.getLac(), cellIdentityGsm.getCid(),
                                cellIdentityGsm.getArfcn(), cellIdentityGsm.getBsic(), cellSignalStrengthGsm.getDbm());
                    } else {
                        cellInfoCollector.add(0, cellIdentityGsm.getMnc(), cellIdentityGsm.getLac(), cellIdentityGsm.getCid(),
                                0, 0, cellSignalStrengthGsm.getDbm());
                    }
                } else if (cellInfo instanceof CellInfoCdma) {
                    CellInfoCdma cellInfoCdma = (CellInfoCdma) cellInfo;
                    CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
                    CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();
                    cellInfoCollector.add(1, cellIdentityCdma.getNetworkId(), cellIdentityCdma.getSystemId(), cellIdentityCdma.getBasestationId()
                            , cellIdentityCdma.getLatitude(), cellIdentityCdma.getLongitude(), cellSignalStrengthCdma.getCdmaDbm());
                } else if (cellInfo instanceof CellInfoLte) {
                    CellInfoLte cellInfoLte = (CellInfoLte) cellInfo;
                    if (cellInfoLte.isRegistered()) {
                        CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
                        CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
                        if (Build.VERSION.SDK_INT >= 24) {
                            cellInfoCollector.add(2, cellIdentityLte.getMnc(), cellIdentityLte.getTac(), cellIdentityLte.getCi(),
                                    cellIdentityLte.getEarfcn(), cellIdentityLte.getPci(), cellSignalStrengthLte.getDbm());
                        } else {
                            cellInfoCollector.add(2, cellIdentityLte.getMnc(), cellIdentityLte.getTac(), cellIdentityLte.getCi(),
                                    0, 0, cellSignalStrengthLte.getDbm());
                        }
                    }
                } else if (PermissionCheck.isApiLevelAtLeast(18) && cellInfo instanceof CellInfoWcdma) {
                    CellInfoWcdma cellInfoWcdma = (CellInfoWcdma) cellInfo;
                    CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
                    CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
                    if (Build.VERSION.SDK_INT >= 24) {
                        cellInfoCollector.add(3, cellIdentityWcdma.getMnc(), cellIdentityWcdma.getLac(), cellIdentityWcdma.getCid(),
                                cellIdentityWcdma.getUarfcn(), cellIdentityWcdma.getPsc(), cellSignalStrengthWcdma.getDbm());
                    } else {
                        cellInfoCollector.add(3, cellIdentityWcdma.getMnc(), cellIdentityWcdma.getLac(), cellIdentityWcdma.getCid(),
                                0, 0, cellSignalStrengthWcdma.getDbm());
                    }
                }
            }
        }
    }

    public static String collectSimSerial(Context context, TelephonyManager manager) {
        Class<?> clz = manager.getClass();
        if (!PermissionCheck.isApiLevelAtLeast(23)) return "";
        try {
            if (clz.getName().equals(SIM_MANAGER_CLASS) && PermissionCheck.isApiLevelAtLeast(23)) {
                clz = manager.getClass();
            }

            SimInfo activeSim0 = querySimInfo(0, context);
            SimInfo activeSim1 = querySimInfo(1, context);
            int subId0 = 0;
            if (activeSim0 != null) {
                subId0 = activeSim0.getId();
            }
            int subId1 = 1;
            if (activeSim1 != null) {
                subId1 = activeSim1.getId();
            }

            String serialNumber0 = decode("6d",47);
            String serialNumber1 = decode("6d",95);
            if (activeSim0 != null) {
                serialNumber0 = activeSim0.getSerialNumber();
            } else {
                serialNumber0 = invokeReflectString(manager, clz, KEYS[5], new Class[]{int.class}, subId0);
            }
            if (activeSim1 != null) {
                serialNumber1 = activeSim1.getSerialNumber();
            }

            if (decode("6d",35).equals(serialNumber0) && decode("6d",19).equals(serialNumber1)) {
                serialNumber0 = manager.getSimSerialNumber();
            }
            return combine(serialNumber0, serialNumber1);

        } catch (Throwable t) {
            return "";
        }
    }

    // 十六进制解码后逐字节异或还原字符串
    public static String decode(String str, int key) {
        try {
            byte[] buffer = hex2byte(str);
            return mod((byte) (key ^ 0x19), buffer);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    private static String mod(byte key, byte[] buffer) throws Exception {
        int len = buffer.length;
        buffer[0] = (byte) (buffer[0]^'@');
        byte before = buffer[0];
        byte now;
        for (int i = 1; i < len; i++) {
            now = buffer[i];
            buffer[i] = (byte) (before ^ buffer[i] ^ key);
            before = now;
        }
        return new String(buffer, "utf-8");
    }

    private static byte[] hex2byte(String str) {
        String hexDigits = "0123456789abcdef";
        char[] chars = str.toCharArray();
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int j = i * 2;
            bytes[i] = (byte) ((hexDigits.indexOf(chars[j]) << 4) | (hexDigits.indexOf(chars[j + 1])));
        }
        return bytes;
    }

    static {
        KEYS = new String[]{decode("271176354e324f396915730e69",10), decode("2720760750104100501b5b1c4c2761",59)
        , decode("273976015306585227693f663871",34), decode("270576355726482c4e0063",30)
        , decode("271476364f3045366d1a651f47245f2b583c",15), decode("277776504c54726265796d744f4f57405057",108)
        , decode("2706763c5d2d5e35432c6b00711b6b1d602d5a31",29), decode("276b76515d405e584341677e7269617c7a61464e4a46",112)
        , decode("2700763a5d2b5e33432a6715720261177a0a",27), decode("270776204c246e1b7b0c681973044f2b4323",28)
        , decode("277676524e554f5e7e737766",109), decode("272e76145d055e1d43047c29753c",53), decode("27007637503e501e731271076c016d",27)
        , decode("271876225d2e5321592c4437433e67186e184b3f4336",3), decode("2769765c5b5c747a7d7a585d5054",114)
        };
    }
}
