// Ads, a service not rebuilt here: a plain stand-in for the ads flags.
package c.d.b.b.i.a;

import android.content.Context;

public class t {

    public static final j<Boolean> v2 = new j<>(false);

    public static void a(Context context) {
    }
}
