/*
 * Opens the file options for the video at a list position.
 */
package com.player.app.utils;

public interface FileOptionsListener {
    void showFileOptions(int position);
}
