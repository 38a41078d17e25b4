// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the player's event listener.
package c.d.b.a;

public interface n0 {

    interface a_2 {
        // error
        void n(w error);

        // position discontinuity
        void l0(int reason);

        void e(boolean playWhenReady, int state);
    }
}
