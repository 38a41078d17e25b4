// Ads, a service not rebuilt here: a plain stand-in for the initialisation status listener.
package c.d.b.b.i.a;

public class lk2 {

    public lk2(mk2 manager, android.content.Context context) {
    }
}
