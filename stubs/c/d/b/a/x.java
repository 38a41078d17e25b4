// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the player interface.
package c.d.b.a;

import c.d.b.a.d1.v;

public interface x {

    // prepare
    void b(v source);

    // set play when ready
    void X(boolean playWhenReady);

    // play when ready
    boolean d0();

    // seek to a position of a window
    void c0(int window, long positionMs);

    // current window
    int p0();

    // current position
    long s0();

    void h0(n0.a_2 listener);

    // release
    void a();
}
