/*
 * Drives MainActivity's long-press option sheet over a temporary folder holding two three-byte
 * videos, beach.mp4 and city.mp4 under Holiday, registered as the media store. Each test checks
 * the result in four places: the files on disk, the rows of the list, the stored "videoList"
 * preference and the latest toast. Most tests begin with launch(), which sets beach and
 * mediaStore. option() long-presses the first row and picks an entry of the sheet, and rename()
 * and delete() build on it to fill in or answer the dialog that opens. The helpers idle the main
 * looper after each click so the app's posted work has run before the next step.
 */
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FileOptionsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by launch() to the first row's file; tests check whether it still exists to see if
     * rename or delete reached the disk.
     */
    public File beach;
    public MediaStoreProvider mediaStore;

    /**
     * Both videos exist before the provider is registered and the app is launched, so the first
     * list the app builds already holds them.
     */
    public MainActivity launch() throws Exception {
        beach = video(folder.getRoot(), "Holiday/beach.mp4");
        video(folder.getRoot(), "Holiday/city.mp4");
        mediaStore = Device.mediaStore(folder.getRoot());
        return (MainActivity) Device.launch();
    }

    /** Long-presses the first video and picks an option of the sheet; returns the dialog it opens. */
    public static Dialog option(MainActivity main, int option) {
        // Position 0 is beach.mp4: after a rename to sunset, the list reads sunset.mp4 then
        // city.mp4.
        item(main.recyclerView, 0).performLongClick();
        Device.idle();
        // The sheet opened by the long press is the latest dialog; the dialog returned is
        // whichever one the picked option then shows.
        ShadowDialog.getLatestDialog().findViewById(option).performClick();
        Device.idle();
        return ShadowDialog.getLatestDialog();
    }

    public static void rename(MainActivity main, String name) {
        // The field takes the new name without its extension; the button submits it.
        Dialog dialog = option(main, R.id.option_rename);
        ((EditText) dialog.findViewById(R.id.edit_rename)).setText(name);
        dialog.findViewById(R.id.button_rename).performClick();
        Device.idle();
    }

    /** Opens Delete and answers the question. */
    public static void delete(MainActivity main, int answer) {
        // The dialog option() returns is not used; the question is read again as the latest dialog
        // and cast to AlertDialog so the button for answer can be pressed.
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

        // The first row is now sunset.mp4, and renaming it to city would clash with city.mp4, so
        // sunset.mp4 must stay and city.mp4 must keep the three bytes Device.video wrote.
        rename(main, "city");
        assertTrue(new File(beach.getParentFile(), "sunset.mp4").exists());
        assertEquals(3, new File(beach.getParentFile(), "city.mp4").length());
        assertEquals("can not rename", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void renameDialogTakesANameWithoutDotAndOutlivesRotation() throws Exception {
        File saved = video(folder.getRoot(), "Holiday/beach.mp4");
        video(folder.getRoot(), "Holiday/city.mp4");
        mediaStore = Device.mediaStore(folder.getRoot());
        // Scanning here, before the row is edited, fills mediaStore.rows so that the entry with id
        // 1 can be changed below.
        mediaStore.scan(folder.getRoot());
        // a video saved by an app with no extension in its name
        saved.renameTo(new File(saved.getParentFile(), "beach"));
        // Row 1 is expected to be beach.mp4; its path and display name are made to match the file
        // that has just lost its extension.
        mediaStore.rows.get(1L).put("_data", saved.getParent() + "/beach");
        mediaStore.rows.get(1L).put("_display_name", "beach");
        Device.launch();
        // A second MainActivity is built through a controller so the test can recreate it. The
        // activity Device.launch() returned is left running.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        item(controller.get().recyclerView, 0).performLongClick();
        // Recreating with the sheet open stands for a rotation; option() must then still find the
        // rename entry in the latest dialog.
        controller.recreate();
        Device.idle();
        option(controller.get(), R.id.option_rename);
        // A second recreate with the rename dialog open; the prefilled name "beach" must survive
        // it.
        controller.recreate();
        Device.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("beach", ((EditText) dialog.findViewById(R.id.edit_rename)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_rename)).setText("sunset");
        dialog.findViewById(R.id.button_rename).performClick();
        Device.idle();
        // Because the old name had no extension, none is added to the new one.
        assertTrue(new File(saved.getParentFile(), "sunset").exists());
        assertEquals(Arrays.asList("sunset", "city.mp4"), rows(controller.get().recyclerView));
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

        // After the negative answer left both rows, the positive one must remove the file, its
        // row, its preference entry and one of the two media-store rows.
        delete(main, DialogInterface.BUTTON_POSITIVE);
        assertFalse(beach.exists());
        assertEquals(Arrays.asList("city.mp4"), rows(main.recyclerView));
        assertFalse(main.preferences.prefs.getString("videoList", "").contains("beach.mp4"));
        assertEquals(1, mediaStore.rows.size());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteInAFolderLeavesTheOtherLists() throws Exception {
        MainActivity main = launch();
        // Switches to the folder list; clicking its first row opens Holiday, so the delete below
        // acts on beach.mp4 from inside the folder.
        shadowOf(main).clickMenuItem(R.id.all_folders_item_id);
        item(main.recyclerView, 0).performClick();
        Device.idle();
        delete(main, DialogInterface.BUTTON_POSITIVE);
        main.onBackPressed();
        // The folder row's visible texts, joined and trimmed, must now read "Holiday 1", since one
        // of its two videos is gone.
        assertEquals(Arrays.asList("Holiday 1"), rows(main.recyclerView));
        shadowOf(main).clickMenuItem(R.id.all_vids_item_id);
        assertEquals(Arrays.asList("city.mp4"), rows(main.recyclerView));
        assertFalse(main.preferences.prefs.getString("videoList", "").contains("beach.mp4"));
    }

    @Test
    public void unwritableFileAsksForTheDirectory() throws Exception {
        MainActivity main = launch();
        // With beach.mp4 gone from the disk, the rename cannot write it, so the app asks for a
        // directory instead.
        beach.delete();
        rename(main, "sunset");
        assertEquals("Please grant write permissions", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivityForResult takes the request out of the queue, so the delete below
        // is checked against its own, newer request.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, ask.getAction());

        delete(main, DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast("please choose correct directory"));
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        assertEquals(Arrays.asList("beach.mp4", "city.mp4"), rows(main.recyclerView));

        // A tree URI as the document picker would return it; handing it back must store it in
        // treeUri and persist a permission for it.
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Holiday");
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(tree));
        assertEquals(tree, main.treeUri);
        assertEquals(tree, main.getContentResolver().getPersistedUriPermissions().get(0).getUri());
    }
}
