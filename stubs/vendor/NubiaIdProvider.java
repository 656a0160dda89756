// Stand-in for Nubia's identity provider (content://cn.nubia.identity/identity): answers isSupport,
// getOAID, getVAID and getAAID calls with code 0.
package vendor;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

public class NubiaIdProvider extends ContentProvider {
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle answer = new Bundle();
        answer.putInt("code", 0);
        if ("isSupport".equals(method)) {
            answer.putBoolean("issupport", true);
        } else {
            answer.putString("id", VendorIds.id("NUBIA", method.substring(3).toLowerCase(), arg == null ? "" : arg));
        }
        return answer;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
