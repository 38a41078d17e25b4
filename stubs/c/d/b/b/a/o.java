// Ads, a service not rebuilt here: a plain stand-in for the ads request configuration.
package c.d.b.b.a;

public class o {

    public int a = -1;
    public int b = -1;
}
