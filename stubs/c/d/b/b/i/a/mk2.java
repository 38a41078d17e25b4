// Ads, a service not rebuilt here: a plain stand-in for the mobile ads settings manager, one per process.
package c.d.b.b.i.a;

import android.content.Context;

import c.d.b.b.a.o;

public class mk2 {

    public static mk2 instance;

    public final Object a = new Object();
    // initialised
    public boolean c_4;
    public dj2 b_4;
    // request configuration
    public o e = new o();
    public nk2 f;

    public static synchronized mk2 c() {
        if (instance == null)
            instance = new mk2();
        return instance;
    }

    // connect to the ads service
    public void b(Context context) {
        if (b_4 == null)
            b_4 = new dj2();
    }

    // version
    public String a() {
        return "19.0.0";
    }
}
