package com.velmerel.hpgplayer;

import android.app.Activity;

import com.velmerel.hpgplayer.Activities.MainActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, over the videos of the folder given as -Dvideos=FOLDER, and prints
 * MainActivity's title and rows. Not part of the test run: mvn test -Dtest=Start -Dvideos=FOLDER
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Device.mediaStore(new File(System.getProperty("videos", "videos")).getAbsoluteFile());
        Activity activity = Device.launch();
        System.out.println(activity.getTitle());
        for (String row : Device.rows(((MainActivity) activity).recyclerView))
            System.out.println(row);
    }
}
