package cn.zenbedex.android.common;

import java.util.Map;

public interface MapHandler {
    void handle(Map map);
}
