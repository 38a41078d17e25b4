// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the default bandwidth meter and its builder.
package c.d.b.a.h1;

import android.content.Context;

public class p implements f {

    public p(Context context, Object initialEstimates, int maxWeight, Object clock, boolean resetOnNetworkChange) {
    }

    public static class a_2 {

        public final Context a;
        public Object b;
        public int c_4 = 2000;
        public Object d;

        public a_2(Context context) {
            a = context;
        }
    }
}
