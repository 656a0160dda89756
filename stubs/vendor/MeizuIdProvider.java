// Stand-in for Meizu's open id provider (content://com.meizu.flyme.openidsdk/): a row with value, code
// and expired for the id kind in the selection; "supported" answers "0", Meizu's answer for yes.
package vendor;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class MeizuIdProvider extends NubiaIdProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"value", "code", "expired"});
        String kind = selectionArgs[0];
        cursor.addRow(new Object[]{"supported".equals(kind) ? "0" : VendorIds.id("MEIZU", kind, ""), 0, Long.MAX_VALUE});
        return cursor;
    }
}
