/*
 * Shows two radio groups, one for the color theme and one for whether folder thumbnails are shown,
 * and saves each choice as soon as it is checked. A thumbnail choice only writes its flag. A theme
 * choice stores a theme number and a dark flag, then opens a confirmation that either finishes the
 * activity with RESULT_OK or closes and keeps the change. The context field is set both by the
 * constructor and by C, and it must be an Activity for the restart button to work.
 */
package app.ui.options;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import b.b.k.t;

import app.util.AppSettings;

import com.velmerel.hpgplayer.R;

public class ThemeDialog extends t {
	
	public RadioGroup themeGroup, thumbsGroup;
	public AppSettings settings;
	public Context context;

	public ThemeDialog() {
	}

	public ThemeDialog(Context context, AppSettings settings) {
        this.settings = settings;
        this.context = context;
    }

	@Override
    public void C(Context context) {
        super.C(context);
        // when the system recreates the dialog, it has only the new activity
        this.context = context;
        settings = new AppSettings(context);
    }

	@Override
    public Dialog f0(Bundle savedInstanceState) {
        View root = h().getLayoutInflater().inflate(R.layout.frag_theme, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(h());

        // No stored value is read here, so neither group is checked from the current settings.
        themeGroup = root.findViewById(R.id.theme_radio_group_light);
        thumbsGroup = root.findViewById(R.id.thumbs_group_id);

        // One listener serves both groups because the button ids are distinct.
        ThemeCheckListener listener = new ThemeCheckListener();
        themeGroup.setOnCheckedChangeListener(listener);
        thumbsGroup.setOnCheckedChangeListener(listener);

        dialogBuilder.setView(root);
        return dialogBuilder.create();
    }
	
	public class ThemeCheckListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Theme numbers run from 1 to 7. The light variants store dark as false, and the dark
            // variants and theme 7 store it as true.
            switch (checkedId) {
                case R.id.hide_thumbs_id:
                    settings.prefs.edit().putBoolean("folderthumbview", false).apply();
                    // not a theme: the folder list reads it when next shown, with no restart
                    return;
                case R.id.show_thumbs_id:
                    settings.prefs.edit().putBoolean("folderthumbview", true).apply();
                    return;
                    
                case R.id.theme_greenlight_id:
                    settings.setThemeId(1);
                    settings.setDarkTheme(false);
                    break;

                case R.id.theme_greendark_id:
                    settings.setThemeId(2);
                    settings.setDarkTheme(true);
                    break;

                case R.id.theme_bluelight_id:
                    settings.setThemeId(3);
                    settings.setDarkTheme(false);
                    break;

                case R.id.theme_bluedark_id:
                    settings.setThemeId(4);
                    settings.setDarkTheme(true);
                    break;

                case R.id.theme_magentalight_id:
                    settings.setThemeId(5);
                    settings.setDarkTheme(false);
                    break;

                case R.id.theme_magentadark_id:
                    settings.setThemeId(6);
                    settings.setDarkTheme(true);
                    break;

                case R.id.theme_codingaddict_id:
                    settings.setThemeId(7);
                    settings.setDarkTheme(true);
                    break;
            }
            // Every theme case reaches this prompt, and so does any unlisted id, which reaches it
            // without changing settings.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Sure ?")
                    .setMessage("for the theme to affect the entire app, restarting the app")
                    .setNegativeButton("Restart", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Finishing with RESULT_OK passes that result to an activity that
                            // started this one for a result. The cast needs context to be an
                            // Activity.
                            Activity activity = (Activity) context;
                            activity.setResult(Activity.RESULT_OK, null);
                            activity.finish();
                        }
                    })
                    .setNeutralButton("Later", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Later only closes the prompt; the values already saved above are
                            // kept.
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }
}
