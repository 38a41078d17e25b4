// Ads, a service not rebuilt here: a plain stand-in for the ads adapter initialiser.
package c.d.b.b.i.a;

import android.content.Context;

public class pa {

    public static pa b_4;

    public void b(Context context, String appId) {
    }
}
