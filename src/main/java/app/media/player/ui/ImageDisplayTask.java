package app.media.player.ui;

import android.view.View;

import com.velmerel.hpgplayer.Activities.VideoViewerActivity;
import com.velmerel.hpgplayer.R;

/** Shows the ad slot that playback stepped over as a placeholder image on the player screen, for a few seconds. */
public class ImageDisplayTask implements Runnable {

    public VideoViewerActivity activity;

    public ImageDisplayTask(VideoViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View placeholder = activity.findViewById(R.id.ad_placeholder);
        placeholder.setVisibility(View.VISIBLE);
        placeholder.postDelayed(() -> placeholder.setVisibility(View.GONE), 5000);
    }
}
