/*
 * Applies the theme, reads the saved queue and the last played index, and loads that entry into
 * the cast session's media client. It shows the entry's name and toggles play with one button, and
 * CastManager keeps the session for other screens.
 */
package com.velmerel.hpgplayer.Activities;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.util.AppSettings;
import app.util.FileUtils;
import app.util.VideoItem;

import b.b.k.j;

import c.d.b.b.d.r.RemoteMediaClient;
import c.d.b.b.d.r.q;

import com.player.app.cast.CastManager;
import com.velmerel.hpgplayer.R;

import java.util.List;

/** Plays the chosen video of the queue on the connected cast device. */
public class RemoteControlActivity extends j {

    public RemoteMediaClient client;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppSettings settings = new AppSettings(this);
        FileUtils.applySettings(this, settings);
        super.onCreate(savedInstanceState);
        q session = c.d.b.b.d.r.b_2.d(this).b().c();
        List<VideoItem> queue = settings.getPlaylist();
        int index = settings.getLastPlayedIndex();
        // The screen finishes without a layout when there is no session, when session.a() is
        // false, or when the index is not below the queue size, as with index 2 of a two-item
        // queue.
        if (session == null || !session.a() || index >= queue.size()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_remote);
        CastManager.instance.activeSession = session;
        VideoItem item = queue.get(index);
        client = session.e();
        client.load(item.uri, item.name);
        ((TextView) findViewById(R.id.remote_title)).setText(item.name);
        Button playPause = findViewById(R.id.remote_play_pause);
        playPause.setOnClickListener(v -> {
            client.setPlaying(!client.playing);
            playPause.setText(client.playing ? "Pause" : "Play");
        });
    }
}
