// Cast, a device not rebuilt here: a plain stand-in for the remote media client of a session.
package c.d.b.b.d.r;

import com.google.android.gms.common.api.Status;

public class RemoteMediaClient {

    public String uri, title;
    public boolean playing;

    public void load(String uri, String title) {
        this.uri = uri;
        this.title = title;
        playing = true;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    // stop
    public c.d.b.b.e.m.f x() {
        playing = false;
        uri = null;
        return new c.d.b.b.e.m.f(new Status(0));
    }
}
