// Cast, a device not rebuilt here: a plain stand-in for a cast session.
package c.d.b.b.d.r;

public class q {

    public final r manager;
    public boolean connected = true;
    public final RemoteMediaClient client = new RemoteMediaClient();

    public q(r manager) {
        this.manager = manager;
    }

    // connected
    public boolean a() {
        return connected;
    }

    // connecting
    public boolean b() {
        return false;
    }

    // the remote media client
    public RemoteMediaClient e() {
        return client;
    }

    // end the session
    public void h() {
        connected = false;
        manager.announce(2);
    }
}
