// Cast, a device not rebuilt here: a plain stand-in for a pending result: b hands the result to a callback.
package c.d.b.b.e.m;

import com.google.android.gms.common.api.Status;

public class f {

    public interface a_2 {
        void a(Status status);
    }

    public final Status status;

    public f(Status status) {
        this.status = status;
    }

    public void b(a_2 callback) {
        callback.a(status);
    }
}
