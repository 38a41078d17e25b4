/*
 * Builds a dialog of radio groups and a number field that edit playback preferences. It reads each
 * stored value and checks the matching button before any radio listener is attached, so setting
 * the initial state writes nothing back. Radio changes go through one shared inner listener that
 * maps each button id to a stored value. Typed numbers go through the TextWatcher callbacks. C
 * must run before f0, since f0 uses the activity and settings that C sets.
 */
package app.ui.options;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import b.b.k.t;

import app.util.AppSettings;

import com.velmerel.hpgplayer.R;

public class PlaybackOptionsDialog extends t implements TextWatcher {
	
	public RadioButton playNextButton, playCurrentButton, playStopButton, enableBackgroundButton, disableBackgroundButton, showControlsButton, playPauseButton, gestureEnableButton, gestureDisableButton;
    public RadioGroup mainGroup, backgroundGroup, touchGroup, gestureGroup;
    public EditText speedEdit;
   
    public Activity activity;
    public AppSettings settings;

    public PlaybackOptionsDialog() {
    }

    public PlaybackOptionsDialog(AppSettings settings) {
        this.settings = settings;
    }
    
    @Override
    public void C(Context context) {
        super.C(context);
        // The cast requires the attached context to be an Activity, because f0 inflates the layout
        // through it.
        activity = (Activity) context;
        // when the system recreates the dialog, it has only the new activity
        settings = new AppSettings(context);
    }
    
	@Override
    public Dialog f0(Bundle savedInstanceState) {
        // Inflated with no parent because the view is handed to the AlertDialog builder below.
        View root = activity.getLayoutInflater().inflate(R.layout.playback_frag, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(h());
        PlaybackCheckListener checkListener = new PlaybackCheckListener();

        mainGroup = root.findViewById(R.id.radio_group);
        playNextButton = root.findViewById(R.id.play_next);
        playCurrentButton = root.findViewById(R.id.play_current);
        playStopButton = root.findViewById(R.id.play_stop);

        speedEdit = root.findViewById(R.id.edit_speed);
        speedEdit.addTextChangedListener(this);

        backgroundGroup = root.findViewById(R.id.background_radio_group);
        enableBackgroundButton = root.findViewById(R.id.enable_background_play);
        disableBackgroundButton = root.findViewById(R.id.disable_background_play);

        touchGroup = root.findViewById(R.id.touch_group);
        playPauseButton = root.findViewById(R.id.play_pause_id);
        showControlsButton = root.findViewById(R.id.show_controls_id);

        gestureGroup = root.findViewById(R.id.gesture_group);
        gestureEnableButton = root.findViewById(R.id.gesture_enable_id);
        gestureDisableButton = root.findViewById(R.id.gesture_disable_id);

        // On-complete action codes are 1 for next, 2 for current and 3 for stop. A missing key
        // defaults to 2, and any other stored value is shown as play next.
        int whatToDo = settings.prefs.getInt("oncmplt", 2);
        if (whatToDo == 2) {
            playCurrentButton.setChecked(true);
        } else if (whatToDo == 1) {
            playNextButton.setChecked(true);
        } else if (whatToDo == 3) {
            playStopButton.setChecked(true);
        } else {
            playNextButton.setChecked(true);
        }

        if (settings.isBackgroundPlayEnabled())
            enableBackgroundButton.setChecked(true);
        else
            disableBackgroundButton.setChecked(true);

        if (settings.isTouchPauseEnabled())
            playPauseButton.setChecked(true);
        else
            showControlsButton.setChecked(true);

        if (settings.prefs.getBoolean("allgest", true))
            gestureEnableButton.setChecked(true);
        else
            gestureDisableButton.setChecked(true);

        // The interval is shown in units of 500 by integer division, so 5000 shows as 10 and 750
        // shows as 1.
        long speedInt = (settings.getSeekInterval() / 500);
        // The text watcher is already attached, so this setText runs onTextChanged, which stores
        // the shown number under seeklnt or raises the toast when it is 0.
        speedEdit.setText(String.valueOf(speedInt));

        // Radio listeners are attached only after the setChecked calls above, so the initial
        // checks do not fire onCheckedChanged.
        gestureGroup.setOnCheckedChangeListener(checkListener);
        touchGroup.setOnCheckedChangeListener(checkListener);
        backgroundGroup.setOnCheckedChangeListener(checkListener);
        mainGroup.setOnCheckedChangeListener(checkListener);

        dialogBuilder.setView(root);
        return dialogBuilder.create();
    }
	
	/**
	 * Only onTextChanged does any work; this and afterTextChanged exist because TextWatcher
	 * requires them.
	 */
	@Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // An emptied field is ignored, so the last stored value stays in place while the user
        // retypes.
        if (speedEdit.getText().toString().equals("")) {
            return;
        }
        int x = Integer.parseInt(speedEdit.getText().toString());
        // Values of 1 or more are stored exactly as typed under seeklnt. A value of 0 only raises
        // a toast and leaves the previous value stored.
        if (x >= 1) {
            settings.prefs.edit().putInt("seeklnt", x).apply();
        } else {
            Toast.makeText(activity, "speed must not be less than 1", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        
    }
    
    /**
     * One listener serves all four groups because every button id is distinct. Each case writes
     * only the value for its own button, and an id not listed changes nothing.
     */
    public class PlaybackCheckListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.play_next:
                    // These codes are the same ones f0 reads back from oncmplt to choose the
                    // checked button.
                    settings.setOnCompleteAction(1);
                    break;
                case R.id.play_current:
                    settings.setOnCompleteAction(2);
                    break;
                case R.id.play_stop:
                    settings.setOnCompleteAction(3);
                    break;
                case R.id.enable_background_play:
                    // Each boolean here is written straight to the preferences with apply, which
                    // saves in the background.
                    settings.prefs.edit().putBoolean("bckgrndplay", true).apply();
                    break;

                case R.id.disable_background_play:
                    settings.prefs.edit().putBoolean("bckgrndplay", false).apply();
                    break;
                case R.id.play_pause_id:
                    settings.prefs.edit().putBoolean("tchpausekey", true).apply();
                    break;
                case R.id.show_controls_id:
                    settings.prefs.edit().putBoolean("tchpausekey", false).apply();
                    break;
                case R.id.gesture_enable_id:
                    settings.prefs.edit().putBoolean("allgest", true).apply();
                    break;
                case R.id.gesture_disable_id:
                    settings.prefs.edit().putBoolean("allgest", false).apply();
                    break;
            }
        }
    }
}
