/*
 * Checks playback, which MediaService runs, with VideoViewerActivity as its screen. Each test
 * calls Device.service() first so that the app's bind reaches the service it created. player()
 * saves a queue through AppSettings and then builds the screen, which is expected to load that
 * queue. Assertions read the service's position, its foreground notification and media session,
 * and, through playing(), the URI last handed to the player's source.
 */
package com.velmerel.hpgplayer;

import static com.velmerel.hpgplayer.Device.item;
import static com.velmerel.hpgplayer.Device.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.util.AppSettings;
import app.util.VideoItem;

import c.d.b.a.d1.a0;
import c.d.b.a.d1.h0;
import c.d.b.a.d1.y;
import c.d.b.a.t0;

import com.velmerel.hpgplayer.Activities.MainActivity;
import com.velmerel.hpgplayer.Activities.VideoViewerActivity;
import com.velmerel.hpgplayer.Services.MediaService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static String playing(MediaService service) {
        return ((a0) ((t0) service.player).source).uri.getLastPathSegment();
    }

    /** The player screen over a queue of file videos (type 6 where the name is "ad"), at index 0. */
    public static ActivityController<VideoViewerActivity> player(MediaService service, String... names) {
        // Each name becomes a file URI under /videos with folder "videos". The entry type is 6
        // when the name is "ad" and 0 otherwise.
        ArrayList<VideoItem> queue = new ArrayList<>();
        for (String name : names)
            queue.add(new VideoItem((short) (name.equals("ad") ? 6 : 0), "file:///videos/" + name, name, 0, 0, 0, "videos"));
        new AppSettings(Device.app()).saveQueue(queue);
        // The activity is built with no data, so the saved queue is its only input.
        ActivityController<VideoViewerActivity> controller = Robolectric.buildActivity(VideoViewerActivity.class).setup();
        Device.idle();
        return controller;
    }

    public static void swipe(VideoViewerActivity player, float distance) {
        View area = player.findViewById(R.id.video_area);
        // Both events carry time 0 and the same y. A distance of 0 is a tap in place, -300 a swipe
        // to the left and 300 one to the right.
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 200 + distance, 200, 0));
    }

    public static void act(MediaService service, PendingIntent action) {
        // Hands the intent saved in the PendingIntent straight to onStartCommand with flags 0 and
        // start id 1, as pressing the notification button would.
        service.onStartCommand(shadowOf(action).getSavedIntent(), 0, 1);
    }

    @Test
    public void tappedVideoPlaysInTheServiceWithNotification() throws Exception {
        video(folder.getRoot(), "Holiday/beach.mp4");
        video(folder.getRoot(), "Holiday/city.mp4");
        Device.mediaStore(folder.getRoot());
        MainActivity main = (MainActivity) Device.launch();
        MediaService service = Device.service();
        // Item 1 is city.mp4; the click starts the player screen, and follow() runs it.
        item(main.recyclerView, 1).performClick();
        VideoViewerActivity player = (VideoViewerActivity) Device.follow();

        assertEquals("city.mp4", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
        // "2" is city.mp4's media-store row id, the last segment of the URI the app plays it by.
        assertEquals("2", playing(service));
        assertTrue(service.player.d0());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The notification's remote views are inflated into a throwaway FrameLayout so their
        // buttons can be checked: pause shows and play is hidden while the video runs.
        View view = notification.contentView.apply(player, new FrameLayout(player));
        assertEquals(View.VISIBLE, view.findViewById(R.id.pause_id).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.play_id).getVisibility());
    }

    @Test
    public void playerScreenControls() {
        MediaService service = Device.service();
        ActivityController<VideoViewerActivity> controller = player(service, "a.mp4");
        VideoViewerActivity player = controller.get();
        player.findViewById(R.id.forward_button).performClick();
        // One press moves from 0 to 5000 ms. The settings tests give the scale: their seek field
        // shows 10 by default, and 4 is stored as 2000.
        assertEquals(5000, service.getCurrentPosition());
        player.findViewById(R.id.play_pause_button).performClick();
        assertFalse(service.player.d0());
        assertEquals("Play", ((TextView) player.findViewById(R.id.play_pause_button)).getText().toString());

        player.findViewById(R.id.subtitle_button).performClick();
        // The subtitle button starts a picker; returning a.srt must attach it as the second source
        // while keeping the position and the paused state.
        shadowOf(player).receiveResult(shadowOf(player).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.parse("file:///videos/a.srt")));
        h0 subtitles = (h0) ((y) ((t0) service.player).source).sources[1];
        assertEquals("a.srt", subtitles.uri.getLastPathSegment());
        assertEquals(subtitles.format.language, service.trackSelector.parameters.c);
        assertEquals(5000, service.getCurrentPosition());
        assertFalse(service.player.d0());

        // A tap in place first hides the controls. Once "tchpausekey" is set, a tap toggles
        // playback instead and resumes it here.
        swipe(player, 0);
        assertEquals(View.GONE, player.findViewById(R.id.controls).getVisibility());
        AppSettings settings = new AppSettings(player);
        // commit() writes at once, so the very next touch reads the new value.
        settings.prefs.edit().putBoolean("tchpausekey", true).commit();
        swipe(player, 0);
        assertTrue(service.player.d0());
        swipe(player, -300);
        // The left swipe rewinds from 5000 ms to 0. With "allgest" false, the right swipe must
        // leave the position at 0.
        assertEquals(0, service.getCurrentPosition());
        settings.prefs.edit().putBoolean("allgest", false).commit();
        swipe(player, 300);
        assertEquals(0, service.getCurrentPosition());

        // Pausing the screen is expected to stop playback as well.
        controller.pause();
        assertFalse(service.player.d0());
    }

    @Test
    public void videoFromAnotherAppPlaysThroughSetUri() {
        MediaService service = Device.service();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file:///videos/clip.mp4"), "video/mp4");
        // The ACTION_VIEW intent is resolved through the app's manifest, then started with the
        // file URI as its data.
        view.setComponent(view.resolveActivity(Device.app().getPackageManager()));
        VideoViewerActivity player = (VideoViewerActivity) Device.start(view);
        assertEquals("clip.mp4", playing(service));
        assertEquals("clip.mp4", ((TextView) player.findViewById(R.id.video_title)).getText().toString());
    }

    @Test
    public void endOfMediaFollowsTheCompletionSetting() {
        MediaService service = Device.service();
        player(service, "a.mp4", "b.mp4");
        t0 exo = (t0) service.player;
        AppSettings settings = new AppSettings(Device.app());

        // With the default completion action, the end restarts the first item: s0 reads 0 and d0
        // stays true.
        exo.f(3000);
        exo.end();
        assertEquals(0, exo.s0());
        assertTrue(exo.d0());

        // Action 3 is the one the settings dialog shows as play_stop: the item is reset to 0 but
        // d0 reads false. Action 1, play_next, moves on to b.mp4.
        settings.setOnCompleteAction(3);
        exo.f(3000);
        exo.end();
        assertEquals(0, exo.s0());
        assertFalse(exo.d0());

        settings.setOnCompleteAction(1);
        exo.end();
        assertEquals("b.mp4", playing(service));
        assertTrue(exo.d0());
    }

    @Test
    public void adSlotIsSkippedBothWaysAndShownAsPlaceholder() {
        MediaService service = Device.service();
        VideoViewerActivity player = player(service, "a.mp4", "ad", "b.mp4").get();
        // From a.mp4, next passes over the "ad" entry to b.mp4 at queue index 2, and previous from
        // there passes back over it to a.mp4.
        service.playNext();
        assertEquals("b.mp4", playing(service));
        assertEquals(2, service.appSettings.getLastPlayedIndex());
        // The placeholder appears only after time passes on the main looper; 1300 ms is enough for
        // it to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertEquals(View.VISIBLE, player.findViewById(R.id.ad_placeholder).getVisibility());
        service.playPrevious();
        assertEquals("a.mp4", playing(service));
    }

    @Test
    public void notificationActionsHeadsetAndMediaSession() {
        MediaService service = Device.service();
        player(service, "a.mp4", "b.mp4");
        act(service, service.notificationActions.pauseIntent);
        assertFalse(service.player.d0());
        act(service, service.notificationActions.playIntent);
        assertTrue(service.player.d0());
        act(service, service.notificationActions.forwardIntent);
        assertEquals(5000, service.getCurrentPosition());
        act(service, service.notificationActions.rewindIntent);
        assertEquals(0, service.getCurrentPosition());
        // At index 0, previous stays on a.mp4. Two nexts from there still end on b.mp4, the last
        // item of the queue.
        act(service, service.notificationActions.previousIntent);
        assertEquals("a.mp4", playing(service));
        act(service, service.notificationActions.nextIntent);
        act(service, service.notificationActions.nextIntent);
        assertEquals("b.mp4", playing(service));

        // A noisy-audio broadcast must pause playback while the media session stays active, so its
        // callbacks can resume and skip.
        Device.app().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        Device.idle();
        assertFalse(service.player.d0());
        assertTrue(service.mediaSession.session.isActive());
        service.mediaSession.onPlay();
        assertTrue(service.player.d0());
        service.mediaSession.onSkipToPrevious();
        assertEquals("a.mp4", playing(service));
    }
}
