// Stand-in for the phone vendors' identifier services (the device, not rebuilt): the id a vendor's
// service answers for a kind of id (oaid, vaid, aaid, udid) and an app, the same each time.
package vendor;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class VendorIds {

    public static String id(String vendor, String kind, String app) {
        return UUID.nameUUIDFromBytes((vendor + "/" + kind + "/" + app).getBytes(StandardCharsets.UTF_8)).toString();
    }
}
