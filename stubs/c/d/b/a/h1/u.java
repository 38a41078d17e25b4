// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the load error policy.
package c.d.b.a.h1;

public class u {
}
