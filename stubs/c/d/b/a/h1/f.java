// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the bandwidth meter.
package c.d.b.a.h1;

public interface f {
}
