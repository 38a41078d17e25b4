/*
 * Reads and writes the app's options and playback position in the default SharedPreferences under
 * short fixed keys, with the queue stored as one Gson JSON string. The queue and the index are
 * written with commit, which blocks until stored, while the theme and the completion action use
 * apply.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.player.app.utils.VideoListToken;

import java.util.ArrayList;
import java.util.List;

public class AppSettings {

    public SharedPreferences prefs;

    public AppSettings(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isFolderView() {
        return prefs.getBoolean("fldvi", false);
    }

    public boolean isGridView() {
        return prefs.getBoolean("grdvi", false);
    }

    public void saveQueue(List<VideoItem> queue) {
        prefs.edit().putString("queue", new Gson().toJson(queue)).commit();
    }

    public ArrayList<VideoItem> getPlaylist() {
        // A missing "queue" key gives a null string, which Gson turns into null, so callers get a
        // fresh empty list; edits to the returned list stay unsaved until saveQueue.
        ArrayList<VideoItem> queue = new Gson().fromJson(prefs.getString("queue", null), new VideoListToken(this).type);
        return queue == null ? new ArrayList<>() : queue;
    }

    public void savePosition(int position) {
        setLastPlayedIndex(position);
    }

    public int getLastPlayedIndex() {
        return prefs.getInt("lstPldIndx", 0);
    }

    public void setLastPlayedIndex(int index) {
        prefs.edit().putInt("lstPldIndx", index).commit();
    }

    public void setOnCompleteAction(int action) {
        prefs.edit().putInt("oncmplt", action).apply();
    }

    public boolean isBackgroundPlayEnabled() {
        return prefs.getBoolean("bckgrndplay", false);
    }

    public boolean isTouchPauseEnabled() {
        return prefs.getBoolean("tchpausekey", false);
    }

    // stored in steps of half a second
    public long getSeekInterval() {
        // The default of 10 steps gives 10 * 500 = 5000 ms, and the long multiplier keeps the
        // product in long arithmetic.
        return prefs.getInt("seeklnt", 10) * 500L;
    }

    public int getThemeId() {
        // Defaults to 1, the first entry of FileUtils.THEMES.
        return prefs.getInt("thmid", 1);
    }

    public void setThemeId(int themeId) {
        prefs.edit().putInt("thmid", themeId).apply();
    }

    public void setDarkTheme(boolean dark) {
        prefs.edit().putBoolean("drkthm", dark).apply();
    }
}
