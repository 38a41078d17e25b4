package com.velmerel.hpgplayer;

import static com.velmerel.hpgplayer.Device.item;
import static com.velmerel.hpgplayer.Device.rows;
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
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.EditText;

import com.velmerel.hpgplayer.Activities.MainActivity;

import java.io.File;
import java.util.Arrays;

import mediastore.MediaStoreProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileOptionsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public File beach;
    public MediaStoreProvider mediaStore;

    public MainActivity launch() throws Exception {
        beach = video(folder.getRoot(), "Holiday/beach.mp4");
        video(folder.getRoot(), "Holiday/city.mp4");
        mediaStore = Device.mediaStore(folder.getRoot());
        return (MainActivity) Device.launch();
    }

    /** Long-presses the first video and picks an option of the sheet; returns the dialog it opens. */
    public static Dialog option(MainActivity main, int option) {
        item(main.recyclerView, 0).performLongClick();
        Device.idle();
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Device.idle();
        return ShadowDialog.getLatestDialog();
    }

    public static void rename(MainActivity main, String name) {
        Dialog dialog = option(main, R.id.option_rename);
        ((EditText) dialog.findViewById(R.id.edit_rename)).setText(name);
        dialog.findViewById(R.id.button_rename).performClick();
        Device.idle();
    }

    /** Opens Delete and answers the question. */
    public static void delete(MainActivity main, int answer) {
        option(main, R.id.option_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(answer).performClick();
        Device.idle();
    }

    @Test
    public void renameKeepsTheExtension() throws Exception {
        MainActivity main = launch();
        rename(main, "sunset");
        assertTrue(new File(beach.getParentFile(), "sunset.mp4").exists());
        assertFalse(beach.exists());
        assertEquals(Arrays.asList("sunset.mp4", "city.mp4"), rows(main.recyclerView));
        assertTrue(main.preferences.prefs.getString("videoList", "").contains("sunset.mp4"));
        assertEquals("renamed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyNameChangesNothing() throws Exception {
        MainActivity main = launch();
        rename(main, "");
        assertTrue(beach.exists());
        assertEquals("enter new name", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteAsksFirst() throws Exception {
        MainActivity main = launch();
        delete(main, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(beach.exists());
        assertEquals(2, rows(main.recyclerView).size());

        delete(main, DialogInterface.BUTTON_POSITIVE);
        assertFalse(beach.exists());
        assertEquals(Arrays.asList("city.mp4"), rows(main.recyclerView));
        assertFalse(main.preferences.prefs.getString("videoList", "").contains("beach.mp4"));
        assertEquals(1, mediaStore.rows.size());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unwritableFileAsksForTheDirectory() throws Exception {
        MainActivity main = launch();
        beach.delete();
        rename(main, "sunset");
        assertEquals("Please grant write permissions", ShadowToast.getTextOfLatestToast());
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.getAction());

        delete(main, DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast("please choose correct directory"));
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertEquals(Arrays.asList("beach.mp4", "city.mp4"), rows(main.recyclerView));

        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Holiday");
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree, main.treeUri);
        assertEquals(tree, main.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }
}
