// Stand-in for androidx AppCompatActivity (served only as an AAR), handing on to the framework Activity.
package b.b.k;

import android.app.Activity;
import android.app.FragmentManager;

public class j extends Activity {

    public interface BackDispatcher {
        void a();
    }

    // the default back action
    public final BackDispatcher f = super::onBackPressed;

    // the fragment manager
    public FragmentManager q() {
        return getFragmentManager();
    }
}
