/*
 * Robolectric tests of the cast intro overlay, the remote control screen, ending a cast session
 * when MainActivity is destroyed, and ad setup on launch. Each test starts from a MainActivity
 * built over two Holiday videos.
 */
package com.velmerel.hpgplayer;

import static com.velmerel.hpgplayer.Device.item;
import static com.velmerel.hpgplayer.Device.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import c.d.b.b.d.r.b_2;
import c.d.b.b.d.r.q;
import c.d.b.b.d.r.r;
import c.d.b.b.i.a.mk2;

import com.player.app.cast.CastManager;
import com.velmerel.hpgplayer.Activities.MainActivity;
import com.velmerel.hpgplayer.Activities.RemoteControlActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CastAndAdsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public ActivityController<MainActivity> main() throws Exception {
        video(folder.getRoot(), "Holiday/beach.mp4");
        video(folder.getRoot(), "Holiday/city.mp4");
        Device.mediaStore(folder.getRoot());
        Device.launch();
        // A second MainActivity is built and taken through setup, and the controller is returned
        // so that tests can drive its lifecycle.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Device.idle();
        return controller;
    }

    @Test
    public void castIntroAndRemoteControl() throws Exception {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        r devices = b_2.d(main).b();
        devices.announce(1);
        Device.idle();
        // announce(1) brings no overlay, while announce(2) brings one whose text ends with
        // Introducing Cast, and tapping that overlay clears it.
        assertNull(main.introOverlay);
        devices.announce(2);
        Device.idle();
        assertTrue(main.introOverlay.view.getText().toString().endsWith("Introducing Cast"));
        main.introOverlay.view.performClick();
        assertNull(main.introOverlay);

        q session = devices.connect();
        // With a session connected, tapping the second row opens RemoteControlActivity, which
        // stores the session in CastManager and loads that queue entry.
        item(main.recyclerView, 1).performClick();
        RemoteControlActivity remote = (RemoteControlActivity) Device.follow();
        assertSame(session, CastManager.instance.activeSession);
        assertEquals(main.preferences.getPlaylist().get(1).uri, session.e().uri);
        assertEquals("city.mp4", ((TextView) remote.findViewById(R.id.remote_title)).getText().toString());
        remote.findViewById(R.id.remote_play_pause).performClick();
        // One tap on play/pause leaves the client not playing.
        assertFalse(session.e().playing);

        c.d.b.b.d.r.f overlay = main.introOverlay;
        controller.pause();
        devices.announce(2);
        Device.idle();
        // While paused, the activity leaves its overlay as it was when devices announce again.
        assertSame(overlay, main.introOverlay);
    }

    @Test
    public void leavingEndsCastingOnlyWhenSet() throws Exception {
        ActivityController<MainActivity> controller = main();
        q session = b_2.d(controller.get()).b().connect();
        controller.pause().stop().destroy();
        // Without the stop_casting_on_exit preference, destroying MainActivity leaves session.a()
        // true.
        assertTrue(session.a());

        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().preferences.prefs.edit().putBoolean("stop_casting_on_exit", true).commit();
        CastManager.instance.activeSession = session;
        session.e().load("content://media/external/video/media/1", "beach.mp4");
        controller.pause().stop().destroy();
        // With the preference set and media loaded, destroying the activity makes session.a()
        // false and clears the client's uri.
        assertFalse(session.a());
        assertNull(session.e().uri);
    }

    @Test
    public void adsInitialiseOnceAndTheAppOpens() throws Exception {
        // Clearing the shared instance keeps counts left by earlier tests out of this check.
        mk2.instance = null;
        MainActivity main = main().get();
        assertEquals("All videos", main.getTitle());
        assertTrue(mk2.c().c_4);
        main().get();
        // A second launch does not initialise again: the count stays at 1 and a status listener is
        // set.
        assertEquals(1, mk2.c().b_4.initialisations);
        assertNotNull(mk2.c().b_4.statusListener);
    }
}
