package app.ui.options;

import app.util.AppSettings;

public class OptionsBase extends b.u.g {
	
	public OptionsBase(AppSettings settings) {
		
	}
	
}
