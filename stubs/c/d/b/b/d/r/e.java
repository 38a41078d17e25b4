// Cast, a device not rebuilt here: a plain stand-in for the cast state listener.
package c.d.b.b.d.r;

public interface e {
    void a(int state);
}
