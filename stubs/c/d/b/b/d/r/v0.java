// Cast, a device not rebuilt here: a plain stand-in for the cast state listener registry.
package c.d.b.b.d.r;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class v0 {

    public final List<e> listeners = new ArrayList<>();

    // add
    public void Z6(f0 listener) throws RemoteException {
        listeners.add(listener.listener);
    }

    // remove
    public void a9(f0 listener) throws RemoteException {
        listeners.remove(listener.listener);
    }

    public void notify(int state) {
        for (e listener : new ArrayList<>(listeners))
            listener.a(state);
    }
}
