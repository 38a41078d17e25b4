/*
 * Robolectric tests of browsing: the all-videos list, the folder list with counts of unplayed
 * videos, and opening a folder with its ad row. They also cover the menu items that start other
 * screens, how playing and rescanning change the counts, and the grid layout surviving a relaunch.
 */
package com.velmerel.hpgplayer;

import static com.velmerel.hpgplayer.Device.item;
import static com.velmerel.hpgplayer.Device.rows;
import static com.velmerel.hpgplayer.Device.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;

import com.velmerel.hpgplayer.Activities.MainActivity;
import com.velmerel.hpgplayer.Activities.SettingsActivity;
import com.velmerel.hpgplayer.Activities.VideoViewerActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /**
     * Each test gets a fresh TemporaryFolder, so videos from earlier tests never appear.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public MainActivity launch(String... videos) throws Exception {
        for (String name : videos)
            video(folder.getRoot(), name);
        Device.mediaStore(folder.getRoot());
        return (MainActivity) Device.launch();
    }

    @Test
    public void browsesAllVideosAndFolders() throws Exception {
        MainActivity main = launch("Holiday/beach.mp4", "Holiday/city.mp4", "Holiday/hike.mp4", "Music/live.mp4");
        assertEquals("All videos", main.getTitle());
        // All videos are listed flat by file name, across both folders.
        assertEquals(Arrays.asList("beach.mp4", "city.mp4", "hike.mp4", "live.mp4"), rows(main.recyclerView));

        shadowOf(main).clickMenuItem(R.id.all_folders_item_id);
        assertEquals("All folders", main.getTitle());
        // Folder rows show a name and a count of new videos; on the first launch every video is
        // new, so Holiday shows 3.
        assertEquals(Arrays.asList("Holiday 3", "Music 1"), rows(main.recyclerView));

        item(main.recyclerView, 0).performClick();
        Device.idle();
        assertEquals("Holiday", main.getTitle());
        // Inside a folder, an Ad row sits third, after two videos.
        assertEquals(Arrays.asList("beach.mp4", "city.mp4", "Ad", "hike.mp4"), rows(main.recyclerView));
        main.onBackPressed();
        assertEquals("All folders", main.getTitle());
        // Back returns to the folder list instead of leaving the activity.
        assertEquals(2, rows(main.recyclerView).size());

        shadowOf(main).clickMenuItem(R.id.privacy_item_id);
        // The privacy item starts an ACTION_VIEW intent, the settings item opens SettingsActivity,
        // and the floating button opens the player.
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(main).clickMenuItem(R.id.settings_item_id);
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.fab_id).performClick();
        assertEquals(VideoViewerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        video(folder.getRoot(), "Music/encore.mp4");
        shadowOf(main).clickMenuItem(R.id.refresh_item);
        main = (MainActivity) Device.launch();
        // After a refresh and relaunch, the added encore.mp4 is new and live.mp4 is still
        // unplayed, so Music counts 2.
        assertEquals(Arrays.asList("Holiday 3", "Music 2"), rows(main.recyclerView));
    }

    @Test
    public void playedVideosStopCountingAsNew() throws Exception {
        MainActivity main = launch("Holiday/beach.mp4", "Holiday/city.mp4", "Music/live.mp4");
        shadowOf(main).clickMenuItem(R.id.all_folders_item_id);
        item(main.recyclerView, 0).performClick();
        Device.idle();
        assertEquals(Arrays.asList("beach.mp4", "city.mp4", "Ad"), rows(main.recyclerView));
        item(main.recyclerView, 0).performClick();
        // Consumes the player intent started by the tap so that it is not left pending.
        shadowOf(main).getNextStartedActivity();
        main.onBackPressed();
        // Opening beach.mp4 marks it played, which drops Holiday from 2 to 1.
        assertEquals(Arrays.asList("Holiday 1", "Music 1"), rows(main.recyclerView));

        video(folder.getRoot(), "Holiday/dive.mp4");
        shadowOf(main).clickMenuItem(R.id.refresh_item);
        main = (MainActivity) Device.launch();
        // The rescan finds the new dive.mp4, which raises Holiday back to 2.
        assertEquals(Arrays.asList("Holiday 2", "Music 1"), rows(main.recyclerView));
    }

    @Test
    public void gridSurvivesRecreate() throws Exception {
        MainActivity main = launch("Holiday/beach.mp4");
        shadowOf(main).clickMenuItem(R.id.grid_item_id);
        Device.idle();
        main = (MainActivity) Device.start(main.getIntent());
        // Grid mode chosen from the menu is still in effect after MainActivity is started again
        // with the same intent.
        assertTrue(main.recyclerView.layoutManager instanceof GridLayoutManager);
    }
}
