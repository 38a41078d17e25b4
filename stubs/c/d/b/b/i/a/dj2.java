// Ads, a service not rebuilt here: a plain stand-in for the ads service: it records what it is asked.
package c.d.b.b.i.a;

import android.os.RemoteException;

public class dj2 {

    public int initialisations;
    public ua initListener;
    public c.d.b.b.f.b_2<?> statusListener;
    public gl2 requestConfiguration;

    public void O2(ua listener) throws RemoteException {
        initListener = listener;
    }

    // initialise
    public void b0() throws RemoteException {
        initialisations++;
    }

    public void s9(String appId, c.d.b.b.f.b_2<?> listener) throws RemoteException {
        statusListener = listener;
    }

    public void Y8(gl2 configuration) throws RemoteException {
        requestConfiguration = configuration;
    }
}
