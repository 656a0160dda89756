package cn.zenbedex.android.risk.api;

import cn.zenbedex.android.risk.api.CollectedValue;

import java.io.Serializable;
import java.util.Map;

public class CollectResult implements Serializable {

    public void setStatus(CollectedValue value) {
        status = toItem(value);
    }

    public void setSource(CollectedValue value) {
        source = toItem(value);
    }

    public void setRange(CollectedValue value) {
        Map map = splitItems(value, 2);
        rangeStart = (ResultItem) map.get(0);
        rangeEnd = (ResultItem) map.get(1);
    }

    public void setKeyValue(CollectedValue value) {
        Map map = splitItems(value, 2);
        keyPart = (ResultItem) map.get(0);
        valuePart = (ResultItem) map.get(1);
    }

    public void setCategory(CollectedValue value) {
        category = toItem(value);
    }

    public void setLabel(CollectedValue value) {
        label = toItem(value);
    }

    public void setTag(CollectedValue value) {
        tag = toItem(value);
    }

    public void setMode(CollectedValue value) {
        mode = toItem(value);
    }

    public void setLevel(CollectedValue value) {
        level = toItem(value);
    }

    public void setPrimaryAndSecondary(CollectedValue value) {
        Map map = splitItems(value, 2);
        primary = (ResultItem) map.get(0);
        secondary = (ResultItem) map.get(1);
    }

    public void setFlag(CollectedValue value) {
        flag = toItem(value);
    }

    public void setDetail(CollectedValue value) {
        detail = toItem(value);
    }

    public void setOrigin(CollectedValue value) {
        origin = toItem(value);
    }

    public void setState(CollectedValue value) {
        state = toItem(value);
    }

    public void setSummary(CollectedValue value) {
        summary = toItem(value);
    }

    public void setExtra(CollectedValue value) {
        extra = toItem(value);
    }

    public void setNote(CollectedValue value) {
        note = toItem(value);
    }

    public void setBounds(CollectedValue value) {
        Map map = splitItems(value, 2);
        lower = (ResultItem) map.get(0);
        upper = (ResultItem) map.get(1);
    }

    public void setUpper(CollectedValue value) {
        upper = toItem(value);
    }

    public void setMarker(CollectedValue value) {
        marker = toItem(value);
    }

    public void setContext(CollectedValue value) {
        context = toItem(value);
    }

    public void setReference(CollectedValue value) {
        reference = toItem(value);
    }

    public void setAttribute(CollectedValue value) {
        attribute = toItem(value);
    }

    // Decodes a hex string; each byte after the first is unmasked with the previous raw byte and a key derived from seed.
    public static String decode(String hex, int seed) {
        try {
            int byteCount = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[byteCount];
            for (int index = 0; index < byteCount; index++) {
                bytes[index] = (byte) ((("0123456789abcdef".indexOf(chars[index * 2]) << 4) | "0123456789abcdef".indexOf(chars[(index * 2) + 1])) & 255);
            }
            byte key = (byte) (seed ^ 79);
            int length = bytes.length;
            bytes[0] = (byte) (bytes[0] ^ 76);
            byte previous = bytes[0];
            for (int index = 1; index < length; index++) {
                byte current = bytes[index];
                bytes[index] = (byte) (bytes[index] ^ (previous ^ key));
                previous = current;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
