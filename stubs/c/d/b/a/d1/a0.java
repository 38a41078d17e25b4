// ExoPlayer, a renderer not rebuilt here: a plain stand-in for a media source of one media file.
package c.d.b.a.d1;

import android.net.Uri;

import c.d.b.a.h1.r;
import c.d.b.a.h1.u;
import c.d.b.a.z0.e;

public class a0 implements v {

    public final Uri uri;

    public a0(Uri uri, r dataSourceFactory, e extractorsFactory, u loadErrorPolicy, String cacheKey,
              int checkInterval, Object tag) {
        this.uri = uri;
    }
}
