// Cast, a device not rebuilt here: a plain stand-in for the session manager. announce and connect are the
// device side: the start and the tests call them as cast devices would.
package c.d.b.b.d.r;

import android.util.Log;

public class r {

    public static final Logger b_4 = new Logger();

    // the cast state listeners
    public final v0 a = new v0();
    public q current;

    // the current session, or null
    public q c() {
        return current;
    }

    // cast state: 1 no devices, 2 not connected, 3 connecting, 4 connected
    public void announce(int state) {
        a.notify(state);
    }

    public q connect() {
        current = new q(this);
        announce(4);
        return current;
    }

    public static class Logger {
        public void e(Throwable error, String format, Object... args) {
            Log.e("Cast", String.format(format, args), error);
        }
    }
}
