// ExoPlayer, a renderer not rebuilt here: a plain stand-in for the renderers factory.
package c.d.b.a;

public class v {

    public v(android.content.Context context) {
    }
}
