// Ads, a service not rebuilt here: a plain stand-in for the initialisation status of a session without it.
package c.d.b.b.i.a;

public class nk2 {

    public nk2(mk2 manager) {
    }
}
