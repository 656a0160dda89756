// Stand-in for Oppo's (HeyTap) open id service com.heytap.openid.IdentifyService: answers the id of the
// kind asked (OUID, DUID, AUID) for the calling app.
package vendor;

import cn.zenbedex.android.service.binding.IdentifierServiceStub;

public class OppoIdService extends IdentifierServiceStub {
    @Override
    public String getIdentifier(String packageName, String signature, String type) {
        return VendorIds.id("OPPO", type, packageName);
    }
}
