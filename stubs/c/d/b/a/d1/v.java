// ExoPlayer, a renderer not rebuilt here: a plain stand-in for a media source.
package c.d.b.a.d1;

public interface v {
}
