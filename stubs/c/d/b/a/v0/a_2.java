// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the analytics collector and its factory.
package c.d.b.a.v0;

public class a_2 {

    public static class a_3 {
    }
}
