package cn.zenbedex.android.risk.api;

import cn.zenbedex.android.risk.device.risk.CollectParam;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.Serializable;
import java.util.Map;

// Holds collected values; the setters below load them from a CollectParam.
public class CollectResult implements Serializable {

    public void setBFD_WKS_EID(CollectParam p) {
        Map m = readMap(p, 2);
        bfdWksEidFirst = (CollectedValue) m.get(0);
        bfdWksEidSecond = (CollectedValue) m.get(1);
    }

    public void setEID_WKS_BFD(CollectParam p) {
        Map m = readMap(p, 3);

        eidWksBfdFirst = asValue((CollectedValue) m.get(0));
        eidWksBfdSecond = asValue((CollectedValue) m.get(1));
        eidWksBfdThird = asValue((CollectedValue) m.get(2));
    }

    public void setWKS_WKB_WIN(CollectParam p) {
        wksWkbWinValue = fetchValue(p);
    }

    public void setVice_WKS_Emg(CollectParam p) {
        viceWksEmgValue = fetchValue(p);
    }

    public void setCollected(CollectParam p) {
        collectedValue = fetchValue(p);
    }

    public void barragebul(CollectParam p) {
        barragebulValue = fetchValue(p);
    }

    public void magneticFank(CollectParam p) {
        magneticFankValue = fetchValue(p);
    }

    public void setAndNotifyNative(CollectParam p) {
        nativeNotifiedValue = fetchValue(p);
        HelperJNI.exprot(11, new Object[]{-1});
    }

    public void minFeatures(CollectParam p) {
        minFeaturesValue = fetchValue(p);
    }

    public void priv(CollectParam p) {
        privValue = fetchValue(p);
    }

    public void passback(CollectParam p) {
        passbackValue = fetchValue(p);
    }

    public void CR(CollectParam p) {
        crValue = fetchValue(p);
    }

    public void musicSign(CollectParam p) {
        musicSignValue = fetchValue(p);
    }

    public void preceive(CollectParam p) {
        Map m = readMap(p, 3);
        preceiveFirst = (CollectedValue) m.get(0);
        preceiveThird = (CollectedValue) m.get(2);
    }

    public void prev_ip(CollectParam p) {
        prevIpValue = fetchValue(p);
    }

    public void FIM(CollectParam p) {
        Map m = readMap(p, 3);
        fimFirst = (CollectedValue) m.get(0);
        fimSecond = (CollectedValue) m.get(1);
        fimThird = readNestedMap((CollectedValue) m.get(2));
    }

    public void fightType(CollectParam p) {
        Map m = readMap(p, 3);
        fightTypeFirst = readNestedMap((CollectedValue) m.get(0));
        fightTypeSecond = (CollectedValue) m.get(1);
        fightTypeThird = readNestedMap((CollectedValue) m.get(2));
    }

    public void uuid(CollectParam p) {
        Map m = readMap(p, 7);
        uuidFirst = (CollectedValue) m.get(0);
        uuidSecond = (CollectedValue) m.get(1);
        uuidThird = (CollectedValue) m.get(2);
        uuidFourth = (CollectedValue) m.get(3);
        uuidFifth = (CollectedValue) m.get(4);
        uuidSixth = (CollectedValue) m.get(5);
        uuidSeventh = (CollectedValue) m.get(6);
    }

    public void filePath(CollectParam p) {
        Map m = readMap(p, 3);
        filePathFirst = asValue((CollectedValue) m.get(0));
        filePathSecond = (CollectedValue) m.get(1);
        filePathThird = (CollectedValue) m.get(2);
    }

    public void iconPath(CollectParam p) {
        Map m = readMap(p, 2);
        iconPathFirst = asValue((CollectedValue) m.get(0));
        iconPathSecond = asValue((CollectedValue) m.get(1));
    }
}
