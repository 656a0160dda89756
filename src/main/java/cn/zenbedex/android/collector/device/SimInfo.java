package cn.zenbedex.android.collector.device;

/**
 * A SIM card of the device: its subscription id, serial number, operator name and operator (mcc+mnc).
 */
public class SimInfo {
    private final int id;
    private final String serialNumber;
    private final String operatorName;
    private final String operator;

    SimInfo(int id, String serialNumber, String operatorName, String operator) {
        this.id = id;
        this.serialNumber = serialNumber;
        this.operatorName = operatorName;
        this.operator = operator;
    }

    public int getId() {
        return id;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getOperator() {
        return operator;
    }
}
