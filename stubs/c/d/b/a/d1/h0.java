// ExoPlayer, a renderer not rebuilt here: a plain stand-in for a media source of one subtitle file.
package c.d.b.a.d1;

import android.net.Uri;

import c.d.b.a.c0;
import c.d.b.a.h1.r;
import c.d.b.a.h1.u;

public class h0 implements v {

    public final Uri uri;
    public final c0 format;

    public h0(Uri uri, r dataSourceFactory, c0 format, long durationUs, u loadErrorPolicy,
              boolean treatLoadErrorsAsEndOfStream, Object tag, Object unused) {
        this.uri = uri;
        this.format = format;
    }
}
