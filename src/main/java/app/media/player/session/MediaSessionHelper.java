/*
 * Wraps an active MediaSession so that system transport controls drive MediaService. The
 * constructor creates the session, registers this object as its callback and activates it. Each
 * callback forwards to the matching service call, and setMediaPath publishes the current file's
 * name as the title.
 */
package app.media.player.session;

import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.net.Uri;

import app.util.FileUtils;

import com.velmerel.hpgplayer.Services.MediaService;

/** An active media session whose transport controls act on the service. */
public class MediaSessionHelper extends MediaSession.Callback {

    public MediaService service;
    public MediaSession session;

    public MediaSessionHelper(MediaService service) {
        this.service = service;
        session = new MediaSession(service, "MediaService");
        session.setCallback(this);
        session.setActive(true);
    }

    public void setMediaPath(String path) {
        // Only the title is set, taken from the file name the uri resolves to, so the metadata set
        // before it is replaced whole.
        session.setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, FileUtils.getFileName(service, Uri.parse(path)))
                .build());
    }

    @Override
    public void onPlay() {
        service.setPlaying(true);
    }

    @Override
    public void onPause() {
        service.setPlaying(false);
    }

    @Override
    public void onSkipToNext() {
        service.playNext();
    }

    @Override
    public void onSkipToPrevious() {
        service.playPrevious();
    }
}
