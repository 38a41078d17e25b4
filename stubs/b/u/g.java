// Stand-in for androidx PreferenceFragmentCompat (served only as an AAR): android.preference.PreferenceFragment.
package b.u;

import android.preference.PreferenceFragment;

public class g extends PreferenceFragment {
}
