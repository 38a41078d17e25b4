// ExoPlayer, a renderer not rebuilt here: a plain stand-in for a playback error.
package c.d.b.a;

public class w extends Exception {
}
