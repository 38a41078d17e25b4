/*
 * Starts and binds MediaService, and on connection hands it the saved queue and plays either the
 * uri the screen was opened with or the last played index. Buttons and touches become play, pause
 * and seek calls, each followed by showState to refresh the title and the play label. Calls wait
 * for the connection, and onDestroy clears the service's back-reference before unbinding.
 */
package com.velmerel.hpgplayer.Activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.media.player.util.MediaServiceListener;
import app.util.AppSettings;
import app.util.FileUtils;

import b.b.k.j;

import com.velmerel.hpgplayer.R;
import com.velmerel.hpgplayer.Services.MediaService;

/** The player screen: plays through MediaService, which it starts and binds. */
public class VideoViewerActivity extends j implements MediaServiceListener, ServiceConnection, View.OnClickListener {

    /**
     * Request code that marks the subtitle picker's result in onActivityResult.
     */
    public static final int SUBTITLE_REQUEST = 12;
    // a touch that moves farther than this is a swipe
    public static final float SWIPE_DISTANCE = 100;

    public MediaService service;
    public AppSettings settings;
    public TextView title;
    public Button playPause;
    public View controls;
    public float touchDownX;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        settings = new AppSettings(this);
        FileUtils.applySettings(this, settings);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        title = findViewById(R.id.video_title);
        playPause = findViewById(R.id.play_pause_button);
        controls = findViewById(R.id.controls);
        for (int id : new int[]{R.id.play_pause_button, R.id.rewind_button, R.id.forward_button, R.id.subtitle_button})
            findViewById(id).setOnClickListener(this);
        findViewById(R.id.video_area).setOnTouchListener((v, event) -> onTouch(event));
        Intent intent = new Intent(this, MediaService.class);
        // Starting the service as well as binding it keeps the service alive after unbinding,
        // until it is stopped.
        startService(intent);
        bindService(intent, this, BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        service = ((MediaService.LocalBinder) binder).getService();
        service.videoViewerActivity = this;
        // The saved queue replaces the service's list on every connection, and a uri on the
        // launching intent takes priority over resuming the saved index.
        service.mediaItems = settings.getPlaylist();
        if (getIntent().getData() != null)
            service.setUri(getIntent().getData());
        else
            service.playIndex(settings.getLastPlayedIndex(), false, false);
        showState();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public void showState() {
        // Needs a connected service with a current item; the label reads Pause while player.d0()
        // is true.
        title.setText(service.currentItem.name);
        playPause.setText(service.player.d0() ? "Pause" : "Play");
    }

    @Override
    public void onClick(View v) {
        if (service == null)
            return;
        int id = v.getId();
        // Only four buttons use this listener, so the last else is the subtitle button, which
        // opens a picker for any MIME type. With the default 5000 ms interval, a position of 12000
        // seeks to 7000 or 17000; near the start the negative result is passed on unchanged.
        if (id == R.id.play_pause_button)
            service.setPlaying(!service.player.d0());
        else if (id == R.id.rewind_button)
            service.seekTo(service.getCurrentPosition() - settings.getSeekInterval());
        else if (id == R.id.forward_button)
            service.seekTo(service.getCurrentPosition() + settings.getSeekInterval());
        else
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), SUBTITLE_REQUEST);
        showState();
    }

    /**
     * Returning true for every event keeps the gesture coming to this handler, since a view
     * receives ACTION_UP only after it consumes ACTION_DOWN.
     */
    public boolean onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchDownX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && service != null) {
            float distance = event.getX() - touchDownX;
            // A move from x 50 to x 220 is 170 pixels, which counts as a swipe and seeks forward
            // one interval when "allgest" (default true) allows it. A shorter move is a tap, which
            // toggles playback if touch pause is on and otherwise shows or hides the controls.
            if (Math.abs(distance) > SWIPE_DISTANCE) {
                if (settings.prefs.getBoolean("allgest", true))
                    service.seekTo(service.getCurrentPosition() + (distance > 0 ? 1 : -1) * settings.getSeekInterval());
            } else if (settings.isTouchPauseEnabled()) {
                service.setPlaying(!service.player.d0());
            } else {
                controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
            showState();
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The current video's uri is passed to playWithSubtitles together with the picked file; a
        // cancelled picker or a missing service does nothing.
        if (requestCode == SUBTITLE_REQUEST && resultCode == RESULT_OK && data != null && service != null)
            service.playWithSubtitles(Uri.parse(service.currentItem.uri), data.getData());
    }

    @Override
    public void onPause() {
        // Unless background play is enabled, leaving the screen pauses playback.
        if (service != null && !settings.isBackgroundPlayEnabled()) {
            service.setPlaying(false);
            showState();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (service != null) {
            // The back-reference is cleared first so the service stops reporting to a destroyed
            // screen.
            service.videoViewerActivity = null;
            unbindService(this);
        }
        super.onDestroy();
    }
}
