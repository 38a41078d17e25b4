// Cast, a device not rebuilt here: a plain stand-in for the cast context, one per process.
package c.d.b.b.d.r;

import android.content.Context;

public class b_2 {

    public static b_2 instance;

    // the session manager
    public final r c_4 = new r();

    public static synchronized b_2 d(Context context) {
        if (instance == null)
            instance = new b_2();
        return instance;
    }

    public r b() {
        return c_4;
    }
}
