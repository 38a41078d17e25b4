/*
 * Holds the theme table and uri helpers. applySettings picks the theme by its stored id, getPath
 * and getFileName turn a uri into a file path or a display name and fall back on the uri itself,
 * and query reads one column of the first row a ContentResolver returns.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.velmerel.hpgplayer.R;

public class FileUtils {

    // the themes in the order of their ids 1..7
    public static final int[] THEMES = {R.style.GreenLight, R.style.GreenDark, R.style.BlueLight, R.style.BlueDark,
            R.style.MagentaLight, R.style.MagentaDark, R.style.CodingAddict};

    public Context context;

    public FileUtils(Context context) {
        this.context = context;
    }

    public static void applySettings(Activity activity, AppSettings settings) {
        // Ids start at 1, so id 3 selects THEMES[2], and an id outside 1..7 throws
        // ArrayIndexOutOfBoundsException.
        activity.setTheme(THEMES[settings.getThemeId() - 1]);
    }

    public static String getPath(Context context, Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : query(context, uri, "_data");
    }

    public static String getFileName(Context context, Uri uri) {
        String name = "content".equals(uri.getScheme()) ? query(context, uri, "_display_name") : null;
        return name != null ? name : uri.getLastPathSegment();
    }

    public static String query(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst())
                return cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
