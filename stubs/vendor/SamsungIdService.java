// Stand-in for Samsung's device id service (com.samsung.android.deviceidservice): answers the OAID and,
// for an app, its VAID and AAID.
package vendor;

import remote.identifier.service.aidl.IdentifierServiceStub;

public class SamsungIdService extends IdentifierServiceStub {
    @Override
    public String getOaid() {
        return VendorIds.id("SAMSUNG", "oaid", "");
    }

    @Override
    public String queryVaid(String packageName) {
        return VendorIds.id("SAMSUNG", "vaid", packageName);
    }

    @Override
    public String queryAaid(String packageName) {
        return VendorIds.id("SAMSUNG", "aaid", packageName);
    }
}
