/*
 * Shows a settings screen loaded from an XML preference resource, and when the playback or theme
 * entry is tapped, creates the matching dialog and passes it to h0 with the fragment manager and a
 * tag. Each dialog gets the settings object that onAttach rebuilds from the attached context.
 */
package app.ui.options;

import android.content.Context;
import android.os.Bundle;

import app.util.AppSettings;

import com.velmerel.hpgplayer.R;

public class OptionsBase extends b.u.g {
	
	public AppSettings settings;

	public OptionsBase() {
	}

	public OptionsBase(AppSettings settings) {
		
		this.settings = settings;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// when the system recreates the screen, it has only the new activity
		settings = new AppSettings(context);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
		// findPreference is not null-checked, so the resource must define both keys playback and
		// theme.
		findPreference("playback").setOnPreferenceClickListener(preference -> {
			new PlaybackOptionsDialog(settings).h0(getFragmentManager(), "playback");
			return true;
		});
		findPreference("theme").setOnPreferenceClickListener(preference -> {
			new ThemeDialog(getActivity(), settings).h0(getFragmentManager(), "theme");
			return true;
		});
	}

}
