// ExoPlayer, a renderer not rebuilt here: a plain stand-in for media sources played together.
package c.d.b.a.d1;

public class y implements v {

    public final v[] sources;

    public y(v... sources) {
        this.sources = sources;
    }
}
