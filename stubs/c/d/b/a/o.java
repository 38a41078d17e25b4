// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the seeking part of the player.
package c.d.b.a;

public interface o {

    // seek to a position of the current window
    void f(long positionMs);
}
