// Stand-in for Material's Snackbar (not served here): shows its text as a Toast.
package com.google.android.material.snackbar;

import android.view.View;
import android.widget.Toast;

public class Snackbar {

    public static final int LENGTH_SHORT = -1;

    public final View view;
    public final CharSequence text;

    public Snackbar(View view, CharSequence text) {
        this.view = view;
        this.text = text;
    }

    // make
    public static Snackbar g(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    // show
    public void h() {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
