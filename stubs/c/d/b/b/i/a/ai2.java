// Ads, a service not rebuilt here: a plain stand-in for the ads flag reader.
package c.d.b.b.i.a;

public class ai2 {

    public static final ai2 j = new ai2();

    public final Flags f = new Flags();

    public static class Flags {
        public <T> T a(c.d.b.b.i.a.j<T> flag) {
            return flag.value;
        }
    }
}
