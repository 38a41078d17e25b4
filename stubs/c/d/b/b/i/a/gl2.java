// Ads, a service not rebuilt here: a plain stand-in for the request configuration parcel.
package c.d.b.b.i.a;

public class gl2 {

    public gl2(c.d.b.b.a.o configuration) {
    }
}
