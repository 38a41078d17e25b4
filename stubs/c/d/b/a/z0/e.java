// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the extractors factory.
package c.d.b.a.z0;

public class e {
}
