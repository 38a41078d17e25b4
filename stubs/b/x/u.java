// Stand-in for a library utility class: main-thread and null checks, logging, the shared bandwidth meter.
package b.x;

import android.os.Looper;
import android.util.Log;

public class u {

    public static c.d.b.a.h1.f c_4;

    public static void p(String message) {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw new IllegalStateException(message);
    }

    public static <T> T w(T object) {
        if (object == null)
            throw new NullPointerException("null reference");
        return object;
    }

    public static void t3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void y3(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void P3(String message) {
        Log.i("Ads", message);
    }
}
