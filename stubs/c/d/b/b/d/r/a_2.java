// Cast, a device not rebuilt here: a plain stand-in for the cast button factory: the route item of a menu.
package c.d.b.b.d.r;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;

public class a_2 {

    public static MenuItem a(Context context, Menu menu, int id) {
        return menu.findItem(id);
    }
}
