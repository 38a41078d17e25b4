// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the data source factory.
package c.d.b.a.h1;

import android.content.Context;

public class r {

    public r(Context context, String userAgent) {
    }
}
