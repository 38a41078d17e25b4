/*
 * Keeps the set of unplayed video uris in its own preferences file. Each change reads a copy,
 * edits it and commits the whole set back.
 */
package com.player.app.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** The uris of the videos not played yet, kept across runs. */
public class PlayedTracker {

    public SharedPreferences prefs;

    public PlayedTracker(Context context) {
        prefs = context.getSharedPreferences("played_tracker", Context.MODE_PRIVATE);
    }

    public Set<String> unplayed() {
        // A copy is returned because the set that SharedPreferences hands out must not be modified
        // in place.
        return new HashSet<>(prefs.getStringSet("unplayed", new HashSet<>()));
    }

    public boolean contains(String uri) {
        return unplayed().contains(uri);
    }

    public void add(String uri) {
        Set<String> uris = unplayed();
        uris.add(uri);
        prefs.edit().putStringSet("unplayed", uris).commit();
    }

    public void remove(String uri) {
        Set<String> uris = unplayed();
        uris.remove(uri);
        prefs.edit().putStringSet("unplayed", uris).commit();
    }
}
