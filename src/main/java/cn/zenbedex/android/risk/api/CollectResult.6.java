package cn.zenbedex.android.risk.api;

import cn.zenbedex.android.risk.sensor.SensorProvider;
import java.io.Serializable;
import java.util.Map;

public class CollectResult implements Serializable {

    // Converts the entries at keys 0 and 1 of the result map.
    public void parseValues(SensorProvider.SensorResult sensorResult) {
        Map map = this.toMap(sensorResult, 2);
        this.value1 = this.toCollectedValue((SensorCollectedValue) map.get(0));
        this.value2 = this.toCollectedValue((SensorCollectedValue) map.get(1));
    }

    public void setValue3(SensorProvider.SensorResult result) {
        this.value3 = this.extract(result);
    }

    public void setValue4(SensorProvider.SensorResult result) {
        this.value4 = this.extract(result);
    }

    public void setValue5(SensorProvider.SensorResult result) {
        this.value5 = this.extract(result);
    }

    public void setValue6(SensorProvider.SensorResult result) {
        this.value6 = this.extract(result);
    }

    public void setValue7(SensorProvider.SensorResult result) {
        this.value7 = this.extract(result);
    }

    public int getValue9(SensorProvider.SensorResult result) {
        this.value9 = this.extract(result);
        return 0;
    }

    public int getValue10(SensorProvider.SensorResult result) {
        this.value10 = this.extract(result);
        return 0;
    }

    public int getValue11(SensorProvider.SensorResult result) {
        this.value11 = this.extract(result);
        return 0;
    }

    public void setValue12(SensorProvider.SensorResult result) {
        this.value12 = this.extract(result);
    }

    public void setValue13(SensorProvider.SensorResult result) {
        this.value13 = this.extract(result);
    }

    public void setValue14(SensorProvider.SensorResult result) {
        this.value14 = this.extract(result);
    }

    public void setValue15(SensorProvider.SensorResult result) {
        this.value15 = this.extract(result);
    }

    public void setValue16(SensorProvider.SensorResult result) {
        this.value16 = this.extract(result);
    }

    public void setValue17(SensorProvider.SensorResult result) {
        this.value17 = this.extract(result);
    }

    public void setValue18(SensorProvider.SensorResult result) {
        this.value18 = this.extract(result);
    }

    public void setValue19(SensorProvider.SensorResult result) {
        this.value19 = this.extract(result);
    }

    public void setValue20(SensorProvider.SensorResult result) {
        this.value20 = this.extract(result);
    }

    public void setValue21(SensorProvider.SensorResult result) {
        this.value21 = this.extract(result);
    }

    public void setValue22(SensorProvider.SensorResult result) {
        this.value22 = this.extract(result);
    }

    public void setValue23(SensorProvider.SensorResult result) {
        this.value23 = this.extract(result);
    }

    public void setValue24(SensorProvider.SensorResult result) {
        this.value24 = this.extract(result);
    }

    public void setValue25(SensorProvider.SensorResult result) {
        this.value25 = this.extract(result);
    }

    public void setValue26(SensorProvider.SensorResult result) {
        this.value26 = this.extract(result);
    }

    public void setValue27(SensorProvider.SensorResult result) {
        this.value27 = this.extract(result);
    }

}
