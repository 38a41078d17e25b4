// Ads, a service not rebuilt here: a plain stand-in for the initialisation listener.
package c.d.b.b.i.a;

public class ua {
}
