/*
 * Captures the type ArrayList of VideoItem through an anonymous TypeToken subclass, so Gson reads
 * JSON arrays back as VideoItem objects.
 */
package com.player.app.utils;

import com.google.gson.reflect.TypeToken;

import app.util.VideoItem;
import app.util.AppSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** Type of "videoList" and "queue". */
public class VideoListToken {

    public Type type = new TypeToken<ArrayList<VideoItem>>() {
    }.getType();

    public VideoListToken(AppSettings settings) {
    }
}
