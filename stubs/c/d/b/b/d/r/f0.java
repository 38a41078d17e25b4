// Cast, a device not rebuilt here: a plain stand-in that carries a cast state listener to v0.
package c.d.b.b.d.r;

public class f0 {

    public final e listener;

    public f0(e listener) {
        this.listener = listener;
    }
}
