// Stand-in for Huawei's open device identifier service (com.huawei.hwid): answers the OAID.
package vendor;

import identifier.device.binder.aidl.Stub;

public class HuaweiIdService extends Stub {
    @Override
    public String getOaid() {
        return VendorIds.id("HUAWEI", "oaid", "");
    }
}
