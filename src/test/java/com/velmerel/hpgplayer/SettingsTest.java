/*
 * Tests SettingsActivity's dialogs and their effects. Each entry is opened by calling its
 * preference's click listener directly, on the options fragment the activity shows in
 * android.R.id.content. Stored values are then read back through an AppSettings over the same
 * application. answer() presses a button of the latest AlertDialog, which is how the theme dialog
 * is closed. The last test follows the result of that close back to MainActivity, which must
 * restart in the chosen theme.
 */
package com.velmerel.hpgplayer;

import static com.velmerel.hpgplayer.Device.video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.RadioButton;

import app.ui.options.OptionsBase;
import app.util.AppSettings;

import com.velmerel.hpgplayer.Activities.MainActivity;
import com.velmerel.hpgplayer.Activities.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Built over the application, so it reads the same preferences the activities write.
     */
    public AppSettings settings = new AppSettings(Device.app());

    /** Opens an entry of the settings screen; returns the dialog it shows. */
    public static Dialog open(Activity settingsActivity, String key) {
        OptionsBase options = (OptionsBase) settingsActivity.getFragmentManager().findFragmentById(android.R.id.content);
        Preference preference = options.findPreference(key);
        // Calls the listener itself rather than clicking the row, so no preference list has to be
        // laid out; the dialog it shows is then the latest one.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
        Device.idle();
        return ShadowDialog.getLatestDialog();
    }

    public static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Device.idle();
    }

    @Test
    public void playbackDialogShowsAndStoresTheChoices() {
        // Completion action 3 must show as play_stop. Gestures enabled and a seek field of "10"
        // are the defaults.
        settings.setOnCompleteAction(3);
        Dialog dialog = open(Device.start(new Intent(Device.app(), SettingsActivity.class)), "playback");
        assertTrue(((RadioButton) dialog.findViewById(R.id.play_stop)).isChecked());
        assertTrue(((RadioButton) dialog.findViewById(R.id.gesture_enable_id)).isChecked());
        assertEquals("10", ((EditText) dialog.findViewById(R.id.edit_speed)).getText().toString());

        // Each choice is stored as soon as it is clicked, with no confirm button; play_next stores
        // 1 under "oncmplt".
        for (int id : new int[]{R.id.play_next, R.id.enable_background_play, R.id.play_pause_id, R.id.gesture_disable_id})
            dialog.findViewById(id).performClick();
        assertEquals(1, settings.prefs.getInt("oncmplt", 0));
        assertTrue(settings.isBackgroundPlayEnabled());
        assertTrue(settings.isTouchPauseEnabled());
        assertFalse(settings.prefs.getBoolean("allgest", true));
    }

    @Test
    public void seekIntervalRefusesLessThanOne() {
        EditText speed = open(Device.start(new Intent(Device.app(), SettingsActivity.class)), "playback").findViewById(R.id.edit_speed);
        // The field is read as it changes: 4 stores 2000, so each unit is 500 ms. "0" is refused
        // with a toast, and an empty field also leaves 2000 in place.
        speed.setText("4");
        assertEquals(2000, settings.getSeekInterval());
        speed.setText("0");
        assertEquals("speed must not be less than 1", ShadowToast.getTextOfLatestToast());
        speed.setText("");
        assertEquals(2000, settings.getSeekInterval());
    }

    @Test
    public void themeDialogStoresThemeAndThumbnails() {
        Activity settingsActivity = Device.start(new Intent(Device.app(), SettingsActivity.class));
        Dialog dialog = open(settingsActivity, "theme");
        dialog.findViewById(R.id.theme_magentadark_id).performClick();
        // magentadark stores theme id 6 and also sets the dark flag "drkthm".
        assertEquals(6, settings.getThemeId());
        assertTrue(settings.prefs.getBoolean("drkthm", false));
        // The neutral button keeps the settings screen open; the thumbnails choice is then still
        // clickable in the same dialog.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertFalse(settingsActivity.isFinishing());
        dialog.findViewById(R.id.hide_thumbs_id).performClick();
        assertFalse(settings.prefs.getBoolean("folderthumbview", true));
    }

    @Test
    public void settingsAndThemeDialogOutliveRotation() {
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        open(controller.get(), "theme");
        // After the recreate the dialog is shown again as the latest one. bluedark stores id 4,
        // and the negative answer finishes the activity.
        controller.recreate();
        Device.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.theme_bluedark_id).performClick();
        assertEquals(4, settings.getThemeId());
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void themeRestartBringsMainBackInTheChosenTheme() throws Exception {
        video(folder.getRoot(), "Holiday/beach.mp4");
        Device.mediaStore(folder.getRoot());
        MainActivity main = (MainActivity) Device.launch();
        shadowOf(main).clickMenuItem(R.id.settings_item_id);
        // Settings is opened for a result; the request intent is kept so it can be answered later
        // through receiveResult.
        Intent settingsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        Activity settingsActivity = Device.follow();
        open(settingsActivity, "theme").findViewById(R.id.theme_bluedark_id).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(settingsActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settingsActivity).getResultCode());

        // Delivering RESULT_OK to MainActivity makes it finish and start itself again; follow()
        // runs the new one.
        shadowOf(main).receiveResult(settingsIntent, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        main = (MainActivity) Device.follow();
        TypedValue primary = new TypedValue();
        main.getTheme().resolveAttribute(android.R.attr.colorPrimary, primary, true);
        // The new activity's primary colour must resolve to the blue dark theme's value.
        assertEquals(0xFF0D47A1, primary.data);
    }
}
