// Stand-in for the device's media provider (authority "media"): the video files under one folder, found
// again at each query, with delete and update by id. The start and the tests register it.
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.io.File;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class MediaStoreProvider extends ContentProvider {

    public static final String[] COLUMNS = {"_id", "_data", "_display_name", "duration", "_size", "bucket_display_name"};

    public final File root;
    public final Map<Long, ContentValues> rows = new TreeMap<>();
    public long lastId;

    public MediaStoreProvider(File root) {
        this.root = root;
    }

    public void scan(File folder) {
        File[] files = folder.listFiles();
        if (files == null)
            return;
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                scan(file);
            } else if (file.getName().matches("(?i).*\\.(mp4|mkv|webm|3gp|avi|mov)") && !known(file)) {
                ContentValues row = new ContentValues();
                row.put("_id", ++lastId);
                row.put("_data", file.getPath());
                row.put("_display_name", file.getName());
                row.put("duration", 0L);
                row.put("_size", file.length());
                row.put("bucket_display_name", folder.getName());
                rows.put(lastId, row);
            }
        }
    }

    public boolean known(File file) {
        for (ContentValues row : rows.values())
            if (file.getPath().equals(row.getAsString("_data")))
                return true;
        return false;
    }

    // the id of the uri, or of the selection's argument
    public static long id(Uri uri, String[] selectionArgs) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+") ? ContentUris.parseId(uri)
                : selectionArgs != null && selectionArgs.length > 0 ? Long.parseLong(selectionArgs[0]) : -1;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * Unlike the platform's media provider, which applies the selection and the sort order, this
     * stub ignores both: the first selection argument is read only as a row id, and only when the
     * uri has no numeric last segment.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan(root);
        String[] columns = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(columns);
        long id = id(uri, selectionArgs);
        for (ContentValues row : rows.values()) {
            if (id != -1 && id != row.getAsLong("_id"))
                continue;
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++)
                values[i] = row.get(columns[i]);
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return rows.remove(id(uri, selectionArgs)) == null ? 0 : 1;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = rows.get(id(uri, selectionArgs));
        if (row == null)
            return 0;
        row.putAll(values);
        return 1;
    }

    /**
     * Inserting adds no row and gives null in this stub, whereas the platform's provider adds a
     * row and returns its uri.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
    }
}
