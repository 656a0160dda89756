// Stand-in for Lenovo ZUI's device id service (com.zui.deviceidservice): answers the OAID and, for an
// app, its VAID and AAID.
package vendor;

import deviceid.service.aidl.Stub;

public class LenovoIdService extends Stub {
    @Override
    public String getId() {
        return VendorIds.id("LENOVO", "oaid", "");
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getName(String packageName) {
        return VendorIds.id("LENOVO", "vaid", packageName);
    }

    @Override
    public String getToken(String packageName) {
        return VendorIds.id("LENOVO", "aaid", packageName);
    }
}
