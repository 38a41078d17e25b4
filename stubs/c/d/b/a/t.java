// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the load control.
package c.d.b.a;

public class t {
}
