// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the track selector and its parameters.
package c.d.b.a.f1;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import java.util.Map;

public class d_2 {

    public c_2 parameters = c_2.B;

    // set the parameters
    public void h(c_2 parameters) {
        this.parameters = parameters;
    }

    public static class c_2 {

        public static final c_2 B = new c_2();

        public Object g, h, i, j, k, l_2, m, n, o, p, b, q, r, s, t, u, c, d, e, v, w, x, y;
        // selection overrides per renderer
        public SparseArray<Map<Object, Object>> z = new SparseArray<>();
        // disabled renderers
        public SparseBooleanArray A = new SparseBooleanArray();

        public c_2() {
        }

        public c_2(Object g, Object h, Object i, Object j, Object k, Object l_2, Object m, Object n, Object o,
                   Object p, Object b, Object q, Object r, Object s, Object t, Object u, Object c, Object d,
                   Object e, Object v, Object w, Object x, Object y, SparseArray<Map<Object, Object>> z,
                   SparseBooleanArray A) {
            this.g = g; this.h = h; this.i = i; this.j = j; this.k = k; this.l_2 = l_2; this.m = m; this.n = n;
            this.o = o; this.p = p; this.b = b; this.q = q; this.r = r; this.s = s; this.t = t; this.u = u;
            this.c = c; this.d = d; this.e = e; this.v = v; this.w = w; this.x = x; this.y = y;
            this.z = z;
            this.A = A;
        }
    }
}
