/*
 * Keeps one media player for the app and drives it from a stored playlist. It also mirrors play or
 * pause in a notification whose buttons come back to the service. onCreate builds the player with
 * "en" as the preferred text language, loads the playlist and registers a receiver for
 * audio-becoming-noisy broadcasts. Notification buttons arrive in onStartCommand as an "act" code,
 * which is routed to setPlaying, playPrevious, playNext or a 5000 ms seek. playNext and
 * playPrevious move the stored last-played index and hand it to playIndex. A player listener
 * redraws the notification on each callback and applies the "oncmplt" preference at state 4.
 */
package com.velmerel.hpgplayer.Services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import b.i.e.h;

import c.d.b.a.c0;
import c.d.b.a.d1.a0;
import c.d.b.a.d1.h0;
import c.d.b.a.d1.v;
import c.d.b.a.d1.y;
import c.d.b.a.f1.d_2;
import c.d.b.a.h1.p;
import c.d.b.a.h1.r;
import c.d.b.a.h1.u;
import c.d.b.a.n0;
import c.d.b.a.o;
import c.d.b.a.t;
import c.d.b.a.t0;
import c.d.b.a.w;
import c.d.b.a.x;
import c.d.b.a.z0.e;
import app.media.player.session.MediaSessionHelper;
import app.media.player.ui.ImageDisplayTask;
import app.util.AppSettings;
import app.util.FileUtils;
import app.media.player.util.MediaServiceListener;
import app.media.player.util.NotificationActions;
import app.util.VideoItem;

import com.velmerel.hpgplayer.Activities.VideoViewerActivity;
import com.velmerel.hpgplayer.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MediaService extends Service {
    /**
     * Created in onCreate and set to null in onDestroy; HeadsetReceiver checks for null because
     * broadcasts may still be delivered around teardown.
     */
    public x player;

    /**
     * Hands bound clients this very service instance, so they call its public methods directly
     * instead of through intents.
     */
    public IBinder binder = new LocalBinder();
    public d_2 trackSelector = new d_2();

    public AppSettings appSettings;

    /**
     * Replaced in onCreate by the stored playlist; every track index used by playIndex, playNext
     * and playPrevious points into this list.
     */
    public ArrayList<VideoItem> mediaItems = new ArrayList<>();

    public IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    /**
     * Registered against intentFilter in onCreate and unregistered in onDestroy, so it only hears
     * broadcasts while the service lives.
     */
    public BroadcastReceiver myNoisyAudioStreamReceiver = new HeadsetReceiver();

    /**
     * setUri, seekTo, playIndex and setPlaying touch the player only in LOCAL; under REMOTE,
     * playIndex just logs.
     */
    public PlaybackMode playbackMode = PlaybackMode.LOCAL;

    public VideoItem currentItem = new VideoItem();

    /**
     * When non-null, playIndex casts it to VideoViewerActivity to post an image task, so only that
     * implementation fits the image path.
     */
    public MediaServiceListener videoViewerActivity = null;

    public NotificationActions notificationActions;

    public h notificationBuilder;

    /**
     * Both views are rebuilt from their layouts on every notification update rather than patched
     * in place.
     */
    public RemoteViews collapsedView;
    public RemoteViews expandedView;

    public MediaSessionHelper mediaSession;

    public enum PlaybackMode {
        LOCAL, REMOTE
    }

    public class LocalBinder extends Binder {
        public MediaService getService() {
            return MediaService.this;
        }
    }

    /**
     * Records the URI string and the resolved file name in currentItem before loading. It neither
     * updates the stored playlist index nor the media session, unlike playIndex.
     */
    public void setUri(Uri uri) {
        currentItem.uri = String.valueOf(uri);
        currentItem.name = FileUtils.getFileName(this, uri);

        if (playbackMode == PlaybackMode.LOCAL) {
            player.b(buildMediaSource(uri));
            player.X(true);
        }
    }

    /**
     * Each call builds fresh data-source, extractor and load-error objects, so sources never share
     * factory state.
     */
    public final v buildMediaSource(Uri uri) {

        r dataSourceFactory = new r(this, "exoplayer-codelab");
        e extractorsFactory = new e();
        u loadErrorPolicy = new u();
        return new a0(uri, dataSourceFactory, extractorsFactory, loadErrorPolicy, null, 1048576, null);
    }

    /**
     * No clamping happens here: a rewind from 3000 ms arrives as -2000 and is passed to c0
     * unchanged, together with the player's p0() value.
     */
    public void seekTo(long l) {
        if (playbackMode == PlaybackMode.LOCAL) {
            player.c0(player.p0(), l);
        }
    }

    /**
     * Runs without a LOCAL check. It saves the value getCurrentPosition returns and the d0() flag
     * before swapping in the merged source, then hands them back through X and f. The new source
     * thus picks up where the old one stood.
     */
    public void playWithSubtitles(Uri videoUri, Uri subtitleUri) {
        long position = player.s0();
        boolean isPlaying = player.d0();

        r dataSourceFactory = new r(this,
                "exoplayer-codelab");

        v videoSource = new a0(videoUri, dataSourceFactory, new e(), new u(), null, 1048576, null);
        // The subtitle format is built with MIME "application/x-subrip" and language "en", so the
        // file is read as SubRip no matter its extension.
        v subtitleSource = new h0(subtitleUri,
                dataSourceFactory, c0.s(null, "application/x-subrip",
                null, -1, -1, "en", null, Long.MAX_VALUE),
                -9223372036854775807L, new u(), false, null, null);

        player.b(new y(
                videoSource, subtitleSource));

        player.X(isPlaying);
        ((o) player).f(position);
    }


    /**
     * Items with type 6 are skipped in the travel direction by recursing. Example: track 3 is type
     * 6 and reverse is false, so track 4 is tried. Running past either end makes get throw, and
     * the empty catch swallows it, so nothing new is loaded. The index is saved under "lstPldIndx"
     * only for the item actually loaded.
     */
    public void playIndex(int track, boolean wasPlaying, boolean reverse) {

        try {
            currentItem = mediaItems.get(track);
            if (currentItem.type == 6) {
                // images are not played here; move on to the neighbouring item
                if (videoViewerActivity != null) {
                    VideoViewerActivity activity = (VideoViewerActivity) videoViewerActivity;
                    // Each skipped image posts its own task on a Handler tied to the calling
                    // thread's looper, run 1200 ms later.
                    new Handler().postDelayed(new ImageDisplayTask(activity), 1200);
                }
                playIndex(reverse ? track - 1 : track + 1, wasPlaying, reverse);
            } else if (playbackMode == PlaybackMode.LOCAL) {

                mediaSession.setMediaPath(currentItem.uri);

                player.b(buildMediaSource(Uri.parse(currentItem.uri)));

                // commit() writes the preference synchronously, so the index is on disk before the
                // flag is handed to X.
                appSettings.prefs.edit().putInt("lstPldIndx", track).commit();

                // From playNext, which passes true and false, the expression is always true. From
                // playPrevious, which passes false and true, wasPlaying is false, so it is also
                // always true.
                player.X(!(wasPlaying && reverse && !player.d0()));
            } else {
                Log.d("MediaService", "setUri: SET URI REMOTE");
            }

        } catch (Exception e) {

        }
    }

    /**
     * Feeds the rewind and forward steps in onStartCommand and matches the value playWithSubtitles
     * saves.
     */
    public long getCurrentPosition() {
        return player.s0();
    }

    /**
     * stopForeground(false) drops foreground status but leaves the notification posted. It is then
     * reposted under the same id 11 with the play button shown and pause hidden, replacing the
     * playing version.
     */
    public final void showPausedNotification() {

        stopForeground(false);

        collapsedView = null;
        expandedView = null;

        collapsedView = new RemoteViews(getPackageName(), R.layout.notif_collapsed);
        expandedView = new RemoteViews(getPackageName(),
                R.layout.notif_expanded);

        // set actions of normal view
        collapsedView.setOnClickPendingIntent(R.id.previous_id, notificationActions.previousIntent);
        collapsedView.setOnClickPendingIntent(R.id.play_id, notificationActions.playIntent);
        collapsedView.setOnClickPendingIntent(R.id.pause_id, notificationActions.pauseIntent);
        collapsedView.setViewVisibility(R.id.pause_id, View.GONE);
        collapsedView.setViewVisibility(R.id.play_id, View.VISIBLE);

        collapsedView.setOnClickPendingIntent(R.id.next_id, notificationActions.nextIntent);
        // set actions of expanded view
        expandedView.setOnClickPendingIntent(R.id.previous_id, notificationActions.previousIntent);
        expandedView.setOnClickPendingIntent(R.id.play_id, notificationActions.playIntent);
        expandedView.setOnClickPendingIntent(R.id.pause_id, notificationActions.pauseIntent);
        expandedView.setViewVisibility(R.id.pause_id, View.GONE);
        expandedView.setViewVisibility(R.id.play_id, View.VISIBLE);

        expandedView.setOnClickPendingIntent(R.id.next_id, notificationActions.nextIntent);
        expandedView.setOnClickPendingIntent(R.id.rewind_id, notificationActions.rewindIntent);
        expandedView.setOnClickPendingIntent(R.id.forward_id,
                notificationActions.forwardIntent);


        notificationBuilder.o = collapsedView;
        notificationBuilder.p = expandedView;
        // Both notification methods use the same small icon and id 11, so each call overwrites
        // whatever the other posted.
        notificationBuilder.t.icon = R.drawable.audio;
        notificationBuilder.d(null);

        notificationActions.notificationManager.notify(11, notificationBuilder.a());

    }

    /**
     * The mirror of showPausedNotification, with pause shown and play hidden. It also calls
     * startForeground with id 11, so every play state promotes the service again.
     */
    public final void showPlayingNotification() {

        collapsedView = null;
        expandedView = null;

        collapsedView = new RemoteViews(getPackageName(), R.layout.notif_collapsed);
        expandedView = new RemoteViews(getPackageName(),
                R.layout.notif_expanded);


        // set actions of normal view
        collapsedView.setOnClickPendingIntent(R.id.previous_id, notificationActions.previousIntent);
        collapsedView.setOnClickPendingIntent(R.id.play_id, notificationActions.playIntent);
        collapsedView.setOnClickPendingIntent(R.id.pause_id, notificationActions.pauseIntent);
        collapsedView.setViewVisibility(R.id.play_id, View.GONE);
        collapsedView.setViewVisibility(R.id.pause_id, View.VISIBLE);

        collapsedView.setOnClickPendingIntent(R.id.next_id, notificationActions.nextIntent);
        // set actions of expanded view
        expandedView.setOnClickPendingIntent(R.id.previous_id, notificationActions.previousIntent);
        expandedView.setOnClickPendingIntent(R.id.play_id, notificationActions.playIntent);
        expandedView.setOnClickPendingIntent(R.id.pause_id, notificationActions.pauseIntent);
        expandedView.setViewVisibility(R.id.play_id, View.GONE);
        expandedView.setViewVisibility(R.id.pause_id, View.VISIBLE);

        expandedView.setOnClickPendingIntent(R.id.next_id, notificationActions.nextIntent);
        expandedView.setOnClickPendingIntent(R.id.rewind_id, notificationActions.rewindIntent);
        expandedView.setOnClickPendingIntent(R.id.forward_id,
                notificationActions.forwardIntent);


        notificationBuilder.o = collapsedView;
        notificationBuilder.p = expandedView;
        notificationBuilder.t.icon = R.drawable.audio;
        notificationBuilder.d(null);

        startForeground(11, notificationBuilder.a());
        // Posts a second build of the same notification under id 11 after startForeground.
        notificationActions.notificationManager.notify(11, notificationBuilder.a());

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // copy of the default track selection parameters with English as text language
        d_2.c_2 defaults = d_2.c_2.B;
        SparseArray overrides = new SparseArray<>();
        for (int index = 0; index < defaults.z.size(); index++) {
            overrides.put(defaults.z.keyAt(index), new HashMap<>((Map) defaults.z.valueAt(index)));
        }
        d_2.c_2 parameters = new d_2.c_2(defaults.g, defaults.h, defaults.i, defaults.j, defaults.k,
                defaults.l_2, defaults.m, defaults.n, defaults.o, defaults.p, defaults.b, defaults.q,
                defaults.r, defaults.s, defaults.t, defaults.u, "en", defaults.d, defaults.e,
                defaults.v, defaults.w, defaults.x, defaults.y, overrides, defaults.A.clone());


        trackSelector.h(parameters);

        c.d.b.a.v renderersFactory = new c.d.b.a.v(this);
        t loadControl = new t();
        Looper looper = Looper.myLooper();
        // Falls back to the main looper only when the creating thread has none.
        Looper playerLooper = looper == null ? Looper.getMainLooper() : looper;
        c.d.b.a.v0.a_2.a_3 analyticsFactory = new c.d.b.a.v0.a_2.a_3();
        c.d.b.a.h1.f bandwidthMeter;
        // the bandwidth meter is shared and created only once
        synchronized (b.x.u.class) {
            if (b.x.u.c_4 == null) {
                p.a_2 meterBuilder = new p.a_2(this);
                b.x.u.c_4 = new p(meterBuilder.a, meterBuilder.b, meterBuilder.c_4, meterBuilder.d, false);
            }
            bandwidthMeter = b.x.u.c_4;
        }

        player = new t0(this, renderersFactory, trackSelector, loadControl, null, bandwidthMeter,
                analyticsFactory, playerLooper);

        // get the playlist
        appSettings = new AppSettings(this);
        // Must run before the listener below is attached, because its completion branch reads
        // appSettings.prefs and may call playNext on mediaItems.
        mediaItems = appSettings.getPlaylist();

        notificationActions = new NotificationActions(this);
        notificationBuilder = new h(this, "Notif_Channel");

        registerReceiver(myNoisyAudioStreamReceiver, intentFilter);


        // Every callback to e redraws the notification from playWhenReady, so
        // showPlayingNotification and its startForeground run on each call while that flag is
        // true.
        player.h0(new n0.a_2() {

            @Override
            public void n(w e) {

            }

            @Override
            public void l0(int i) {

            }

            @Override
            public void e(final boolean playWhenReady, int playbackState) {

                if (playWhenReady)
                    showPlayingNotification();
                else
                    showPausedNotification();

                // playback has ended
                if (playbackState == 4) {
                    // Example: no stored "oncmplt" gives 2, so playback rewinds to 0 and continues
                    // as a loop. A value of 3 rewinds and stops, and 1 advances. Any other value
                    // only updates the notification.
                    switch (appSettings.prefs.getInt("oncmplt", 2)) {
                        case 2: {
                            ((o) player).f(0);
                            setPlaying(true);
                            return;
                        }
                        case 3: {
                            ((o) player).f(0);

                            setPlaying(false);
                            return;
                        }
                        case 1: {
                            playNext();
                            return;
                        }
                    }
                }
            }
        });


        Log.d("MediaService", "onCreate: ");

        // Created last; playIndex calls setMediaPath on it for every locally loaded item.
        mediaSession = new MediaSessionHelper(this);
    }

    /**
     * Example with 5 items: a stored index of 4 gives 5 >= 5, so the call returns. A stored index
     * of 2 becomes 3 and playIndex(3, true, false) runs.
     */
    public void playNext() {
        if (appSettings.getLastPlayedIndex() + 1 >= mediaItems.size()) return;
        appSettings.setLastPlayedIndex(appSettings.getLastPlayedIndex() + 1);
        playIndex(appSettings.getLastPlayedIndex(), true, false);
    }

    /**
     * At index 0 nothing happens. Otherwise reverse is true, so type 6 items are skipped backward.
     */
    public void playPrevious() {
        if (appSettings.getLastPlayedIndex() - 1 < 0) return;
        appSettings.setLastPlayedIndex(appSettings.getLastPlayedIndex() - 1);
        playIndex(appSettings.getLastPlayedIndex(), false, true);
    }

    /**
     * The notification follows the requested state even in REMOTE mode, where the player is not
     * touched.
     */
    public void setPlaying(boolean playing) {

        if (playbackMode == PlaybackMode.LOCAL) player.X(playing);

        if (playing) {
            showPlayingNotification();
        } else {
            showPausedNotification();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases through a() before clearing the field, so the null check in HeadsetReceiver
        // skips a player that no longer exists.
        player.a();
        player = null;
        unregisterReceiver(myNoisyAudioStreamReceiver);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // A missing or zero "act" means no button was pressed. That case, like a null restart
        // intent, just shows the playing notification and so enters the foreground.
        if (intent != null && intent.getIntExtra("act", 0) != 0) {

            Log.d("MediaService", "onStartCommand: INTENT NOT NULL");
            int pendingActionId = intent.getIntExtra("act", 0);

            switch (pendingActionId) {

                case 2:
                    Log.d("MediaService", "onStartCommand: PLAY CASE");
                    setPlaying(true);
                    break;

                case 3:
                    Log.d("MediaService", "onStartCommand: PAUSE CASE");
                    setPlaying(false);
                    break;

                case 1:
                    Log.d("MediaService", "onStartCommand: PREV CASE");
                    playPrevious();
                    break;

                case 4:
                    Log.d("MediaService", "onStartCommand: NEXT CASE");
                    playNext();
                    break;

                // rewind
                case 5:
                    // Exceptions from reading the position or seeking are printed, and the command
                    // still finishes normally.
                    try {
                        seekTo(getCurrentPosition() - 5000);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                // forward
                case 6:
                    try {
                        seekTo(getCurrentPosition() + 5000);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
        } else {
            Log.d("MediaService", "onStartCommand: INTENT NULL");
            showPlayingNotification();

        }
        Log.d("MediaService", "onStartCommand: END");
        return super.onStartCommand(intent, flags, startId);
    }


    /**
     * Reacts to the audio-becoming-noisy broadcast by passing false straight to X rather than
     * through setPlaying, so no notification method is called from here.
     */
    public class HeadsetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Toast.makeText(context, "headset status changed", Toast.LENGTH_SHORT).show();

            if (player != null) {
                player.X(false);
            }

        }
    }
}
