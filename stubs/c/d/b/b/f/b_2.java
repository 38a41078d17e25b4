// Ads, a service not rebuilt here: a plain stand-in for an object wrapper handed to the ads service.
package c.d.b.b.f;

public class b_2<T> {

    public final T a;

    public b_2(T a) {
        this.a = a;
    }
}
