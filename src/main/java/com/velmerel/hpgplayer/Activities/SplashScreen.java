/*
 * Scans MediaStore's external videos and compares them with the list saved by the last scan to
 * mark new ones in PlayedTracker. It then stores three Gson JSON values: the videos, the distinct
 * folder paths, and, per folder name, the count of videos still unplayed. These are committed
 * synchronously before MainActivity starts, and the screen finishes so it is not left behind.
 */
package com.velmerel.hpgplayer.Activities;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import app.util.AppSettings;
import app.util.VideoItem;

import com.google.gson.Gson;
import com.player.app.data.PlayedTracker;
import com.player.app.utils.VideoListToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Reads the device's videos from MediaStore, saves the lists MainActivity shows, then opens it. */
public class SplashScreen extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppSettings settings = new AppSettings(this);
        PlayedTracker tracker = new PlayedTracker(this);
        Gson gson = new Gson();
        // On the first run there is no saved list, so known stays empty and every video found is
        // marked new.
        List<VideoItem> oldVideos = gson.fromJson(settings.prefs.getString("videoList", null), new VideoListToken(settings).type);
        Set<String> known = new HashSet<>();
        if (oldVideos != null)
            for (VideoItem video : oldVideos)
                known.add(video.uri);

        ArrayList<VideoItem> videos = new ArrayList<>();
        ArrayList<String> folders = new ArrayList<>();
        HashMap<String, Integer> counters = new HashMap<>();
        Uri media = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = getContentResolver().query(media, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                long id = cursor.getLong(0);
                // Each video gets type 0 and a content uri formed from its MediaStore id: id 42
                // gives the external video uri with /42 appended.
                VideoItem video = new VideoItem((short) 0, String.valueOf(ContentUris.withAppendedId(media, id)),
                        cursor.getString(2), id, cursor.getLong(3), cursor.getLong(4), cursor.getString(5));
                videos.add(video);
                // a video absent from the last scan is new until it is played
                if (!known.contains(video.uri))
                    tracker.add(video.uri);
                String folder = new File(cursor.getString(1)).getParent();
                // Paths keep their first-seen order, and contains scans the list, so a repeated
                // folder is skipped.
                if (!folders.contains(folder))
                    folders.add(folder);
                // merge adds 1 for each unplayed video and 0 otherwise, so every folder gets an
                // entry; Holiday with beach unplayed and city played ends at 1.
                counters.merge(video.folder, tracker.contains(video.uri) ? 1 : 0, Integer::sum);
            }
        }
        settings.prefs.edit().putString("videoList", gson.toJson(videos)).putString("foldList", gson.toJson(folders))
                .putString("counter_list", gson.toJson(counters)).commit();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
