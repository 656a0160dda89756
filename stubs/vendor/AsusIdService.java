// Stand-in for ASUS's supplementary device id service (com.asus.msa.SupplementaryDID): answers the ids
// through Binder transactions.
package vendor;

import android.os.IBinder;

import device.id.service.aidl.Stub;

public class AsusIdService extends Stub {
    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public String getOaid() {
        return VendorIds.id("ASUS", "oaid", "");
    }

    @Override
    public String getVaid() {
        return VendorIds.id("ASUS", "vaid", "");
    }

    @Override
    public String getAaid() {
        return VendorIds.id("ASUS", "aaid", "");
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getUdid() {
        return VendorIds.id("ASUS", "udid", "");
    }
}
