/*
 * Reads device identifiers from a system content provider and reports itself to the collector.
 * queryId maps the id type to a provider URI, queries it and returns the "value" column of the
 * first row, or null when the type is unknown, the query fails or no row exists. getOaid passes an
 * empty app id, while getAaid and getVaid append getAppId to the URI. Support comes from a system
 * property instead of the inherited OAID check.
 */
package cn.zenbedex.android.service.binding;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import cn.zenbedex.android.common.util.LogUtil;
import cn.zenbedex.android.applist.SystemInfo;
import cn.zenbedex.android.collect.core.CollectListener;

public class VivoIdentifier extends AbstractLogger {
    public VivoIdentifier(Context context, CollectListener callback) {
        super(context, callback);
    }

    private String getIdByType(String type) {
        return queryId(type, "");
    }

    private String queryId(String type, String appId) {
        Uri uri;
        char c;
        // Maps "oaid" to 0, "aaid" to 1 and "vaid" to 2, anything else to 65535; equals guards
        // against other strings sharing a hash. Example: "vaid" matches 3611910 and equals "vaid",
        // so c is 2.
        int hashCode = type.hashCode();
        if (hashCode != 2986299) {
            c = hashCode != 3403373 ? (hashCode == 3611910 && type.equals("vaid")) ? (char) 2 : 65535 : !type.equals("oaid") ? (char) 65535 : 0;
        } else {
            if (type.equals("aaid")) {
                c = 1;
            } else {
                c = 65535;
            }
        }
        if (c == 0) {
            uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        } else if (c == 1) {
            uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + appId);
        } else if (c != 2) {
            log("Cannot found id type");
            return null;
        } else {
            uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + appId);
        }
        Cursor cursor = null;
        try {
            // A failing query is only logged; cursor stays null and the next check returns null.
            cursor = this.context.getContentResolver().query(uri, null, null, null, null);
        } catch (Throwable th) {
            LogUtil.dev("vivo queryId e:" + th.toString());
        }
        if (cursor == null) {
            return null;
        }
        // An empty result set means no id is available; the cursor is closed before returning.
        if (!cursor.moveToNext()) {
            cursor.close();
            return null;
        }
        String string;
        try {
            // A read failure falls into the catch, which logs and closes the cursor before
            // returning null.
            string = cursor.getString(cursor.getColumnIndex("value"));
        } catch (Throwable th2) {
            try {
                log("Error when reading contentResolver in " + getClass().getSimpleName() + "\nException: " + th2);
                Log.e("WINKAR", "ex", th2);
            } finally {
                cursor.close();
            }
            return null;
        }
        cursor.close();
        return string;
    }

    @Override
    public String getDeviceInfo() {
        return readOsVersion();
    }

    @Override
    public boolean isSupported() {
        // Only the exact property value "1" enables support; any exception counts as unsupported.
        try {
            return "1".equals(SystemInfo.getProperty("persist.sys.identifierid.supported"));
        } catch (Exception unused) {
            return false;
        }
    }

    @Override
    public void bind() {
        // No service is bound here; the callback receives this object immediately.
        callback.onCollect(this);
    }

    private String readOsVersion() {
        return SystemInfo.getProperty("ro.vivo.os.version");
    }

    @Override
    public String getOaid() {
        return getIdByType("oaid");
    }

    @Override
    public String getAaid() {
        return queryId("aaid", getAppId());
    }

    @Override
    public String getVaid() {
        return queryId("vaid", getAppId());
    }

    public String getAppId() {
        return "YOUR_APP_ID";
    }

    @Override
    public String getTag() {
        return "VIVO";
    }
}
