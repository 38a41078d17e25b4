// Stand-in for androidx DocumentFile (served only as an AAR): a document of a granted tree.
package b.l.a;

import android.net.Uri;

public abstract class a_2 {

    public final a_2 parent;

    public a_2(a_2 parent) {
        this.parent = parent;
    }

    // the child of that name, or null
    public abstract a_2 b(String name);

    // the name
    public abstract String c();

    // delete
    public abstract boolean a();

    // the uri
    public abstract Uri d();

    // rename
    public abstract boolean f(String name);
}
