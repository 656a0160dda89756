package cn.zenbedex.android.risk.api;

class Type0Item extends ParamItem {
    Type0Item(DeviceParams params, int v0, int v1, int v2, int v3, int v4, int v5) {
        super(params, 0, v0, v1, v2, v3, v4, v5);
    }
}
