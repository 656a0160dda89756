// Stand-in for Xiaomi's id provider class in the system (com.android.id.impl.IdProviderImpl), which the
// SDK finds by reflection: answers the OAID, VAID and AAID for the calling app.
package com.android.id.impl;

import android.content.Context;

import vendor.VendorIds;

public class IdProviderImpl {

    public String getOAID(Context context) {
        return VendorIds.id("XIAOMI", "oaid", "");
    }

    public String getVAID(Context context) {
        return VendorIds.id("XIAOMI", "vaid", context.getPackageName());
    }

    public String getAAID(Context context) {
        return VendorIds.id("XIAOMI", "aaid", context.getPackageName());
    }
}
