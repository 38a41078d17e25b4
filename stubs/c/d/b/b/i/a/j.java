// Ads, a service not rebuilt here: a plain stand-in for an ads flag with its value.
package c.d.b.b.i.a;

public class j<T> {

    public final T value;

    public j(T value) {
        this.value = value;
    }
}
