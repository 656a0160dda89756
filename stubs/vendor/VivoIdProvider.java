// Stand-in for Vivo's id provider (content://com.vivo.vms.IdProvider/IdentifierId/...): a row with the
// value of the OAID, or of the app's VAID_ or AAID_.
package vendor;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

public class VivoIdProvider extends NubiaIdProvider {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"value"});
        String[] kind = uri.getLastPathSegment().split("_", 2);
        cursor.addRow(new Object[]{VendorIds.id("VIVO", kind[0].toLowerCase(), kind.length > 1 ? kind[1] : "")});
        return cursor;
    }
}
