/*
 * Sets the stored theme before super.onCreate so the window is built with it, then fills the
 * content area with an OptionsBase given the same settings.
 */
package com.velmerel.hpgplayer.Activities;

import android.os.Bundle;

import app.ui.options.OptionsBase;
import app.util.AppSettings;
import app.util.FileUtils;

import b.b.k.j;

/** Shows the settings screen, OptionsBase. */
public class SettingsActivity extends j {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppSettings settings = new AppSettings(this);
        FileUtils.applySettings(this, settings);
        super.onCreate(savedInstanceState);
        setTitle("Settings");
        q().beginTransaction().replace(android.R.id.content, new OptionsBase(settings)).commit();
    }
}
