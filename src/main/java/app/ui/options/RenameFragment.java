/*
 * Lets the user type a new base name for one list entry and renames the underlying file, keeping
 * the original extension. A direct File rename is tried first. When the file is not writable, the
 * code walks each persisted document tree permission to reach the file, and asks for tree access
 * if there are none. On success it updates the entry at position in ya2.c_4 or ya2.a_5, saves that
 * list, notifies the media store and adapter, and then calls e0. The constructor packs its state
 * into arguments so C can restore it after the system recreates the fragment.
 */
package app.ui.options;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import c.d.b.b.i.a.ya2;
import app.util.FileUtils;
import app.util.PlayerHost;
import app.util.VideoItem;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.velmerel.hpgplayer.Activities.MainActivity;
import com.velmerel.hpgplayer.R;

import java.io.File;
import java.util.List;
import java.util.Objects;

public class RenameFragment extends b.n.a.c_2 implements View.OnClickListener {

	public EditText nameEdit;
	public View rootView;

	public int position;
	public PlayerHost host;
	public String originalName, extension;

	public RenameFragment() {
	}

	public RenameFragment(PlayerHost host, int position, String originalName) {
		this.position = position;
		this.host = host;
		this.originalName = originalName;
		// The extension starts at the last dot, so clip.v2.mp4 gives .mp4; a name without a dot
		// gives an empty extension.
		this.extension = originalName.contains(".") ? originalName.substring(originalName.lastIndexOf("."), originalName.length()) : "";
		Log.d("RENAME", "RenameFrag: extension = " + extension);
		Bundle arguments = new Bundle();
		arguments.putInt("position", position);
		arguments.putString("originalName", originalName);
		arguments.putString("extension", extension);
		// The cast requires host to be a MainActivity. inFolderView is saved so C can tell whether
		// position still points into the same list.
		arguments.putBoolean("inFolderView", ((MainActivity) host).inFolderView);
		setArguments(arguments);
	}

	@Override
	public void C(Context context) {
		super.C(context);
		// when the system recreates the dialog, the host is the new activity and the rest is in the arguments
		host = (PlayerHost) context;
		Bundle arguments = getArguments();
		position = arguments.getInt("position");
		originalName = arguments.getString("originalName");
		extension = arguments.getString("extension");
		// a folder's list is not shown again after a restart, so the position no longer names the file
		if (arguments.getBoolean("inFolderView") != ((MainActivity) host).inFolderView)
			e0(true, false);
	}

	@Override
	public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.frag_rename, container, false);
		rootView = root;
		Button renameButton = root.findViewById(R.id.button_rename);
		Button cancelButton = root.findViewById(R.id.button_cancel);
		nameEdit = root.findViewById(R.id.edit_rename);
		// The field shows only the base name, and onClick appends the stored extension, so the
		// user cannot change the extension.
		nameEdit.setText(originalName.replace(extension, ""));
		renameButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		return root;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.button_cancel)
			e0(false, false);
		else {
			String newName = nameEdit.getText().toString();
			// An empty name keeps the fragment open and shows a prompt instead.
			if (!newName.equals("")) {
				String fullName = newName + this.extension;
				MainActivity activity = (MainActivity) host;
				// inFolderView decides which list position indexes: ya2.c_4 in folder view,
				// otherwise ya2.a_5.
				VideoItem item = (activity.inFolderView ? ya2.c_4 : ya2.a_5).get(position);
				// requireNonNull stops here with an exception if the uri cannot be resolved to a
				// file path.
				File file = new File(Objects.requireNonNull(FileUtils.getPath(activity, Uri.parse(item.uri))));
				boolean renamed = false;
				if (file.canWrite()) {
					File renamedFile = new File(file.getParentFile(), fullName);
					// renaming onto another file would overwrite it; the same name in other letter case is this file
					renamed = (!renamedFile.exists() || fullName.equalsIgnoreCase(file.getName())) && file.renameTo(renamedFile);
					if (renamed) {
						Snackbar.g(activity.recyclerView, "renamed", Snackbar.LENGTH_SHORT).h();
						// The old media store row is deleted and a scan is requested for the new
						// file, so the store is asked to index the new path.
						Uri mediaUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id);
						activity.getContentResolver().delete(mediaUri, "_id=?", new String[]{String.valueOf(item.id)});
						Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
						scanIntent.setData(Uri.fromFile(renamedFile));
						activity.sendBroadcast(scanIntent);
						if (activity.inFolderView) {
							ya2.c_4.get(position).name = fullName;
							ya2.c_4.get(position).uri = String.valueOf(Uri.fromFile(renamedFile));
							// Folder view saves through saveQueue; the main list is written as
							// JSON under videoList with commit, which writes synchronously.
							activity.preferences.saveQueue(ya2.c_4);
						} else {
							ya2.a_5.get(position).name = fullName;
							ya2.a_5.get(position).uri = String.valueOf(Uri.fromFile(renamedFile));
							activity.preferences.prefs.edit().putString("videoList", new Gson().toJson(ya2.a_5)).commit();
						}
						Objects.requireNonNull(activity.recyclerView.getAdapter()).a_5.c(position, 1, null);
					} else
						Snackbar.g(activity.recyclerView, "can not rename", Snackbar.LENGTH_SHORT).h();
				}
				// Without direct write access, rename through a persisted document tree permission
				if (!renamed && !file.canWrite()) {
					// Each persisted tree is tried in turn, and activity.treeUri ends up holding
					// the last one tried.
					List<UriPermission> permissions = activity.getContentResolver().getPersistedUriPermissions();
					if (permissions.size() > 0) {
						for (UriPermission permission : permissions) {
							Log.d("MainAct", "onClick: PERMISSION " + permission.toString());
							Uri treeUri = permission.getUri();
							activity.treeUri = treeUri;
							b.l.a.a_2 document = new b.l.a.c_2(null, activity,
									DocumentsContract.buildDocumentUriUsingTree(treeUri,
											DocumentsContract.getTreeDocumentId(treeUri)));
							// The path is split on slashes and each segment is passed to
							// document.b. A non-null result replaces document for the next
							// segment, while a null result leaves document unchanged.
							String[] parts = file.getPath().split("\\/");
							for (int i = 0; i < parts.length; i++) {
								if (document != null) {
									b.l.a.a_2 child = document.b(parts[i]);
									if (child != null) {
										// When a result's c() equals the current file name, f is
										// called with the new full name, and a true result counts
										// as success.
										if (file.getName().equals(child.c())) {
											if (child.f(fullName)) {
												try {
													ContentValues values = new ContentValues();
													// The display name read from the child is written to
													// the media store row by the update further down.
													values.put("_display_name", child.c());
													Snackbar.g(activity.recyclerView, "renamed", Snackbar.LENGTH_SHORT).h();
													if (activity.inFolderView) {
														ya2.c_4.get(position).name = fullName;
														ya2.c_4.get(position).uri = String.valueOf(child.d());
														activity.preferences.saveQueue(ya2.c_4);
													} else {
														ya2.a_5.get(position).name = fullName;
														ya2.a_5.get(position).uri = String.valueOf(child.d());
														activity.preferences.prefs.edit().putString("videoList", new Gson().toJson(ya2.a_5)).commit();
													}
													Objects.requireNonNull(activity.recyclerView.getAdapter()).a_5.c(position, 1, null);
													Uri mediaUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id);
													activity.getContentResolver().update(mediaUri, values, "_id=?", new String[]{String.valueOf(item.id)});
													Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
													scanIntent.setData(child.d());
													activity.sendBroadcast(scanIntent);
												} catch (Exception e) {
													e.printStackTrace();
													Snackbar.g(activity.recyclerView, "renamed, but the list could not be updated", Snackbar.LENGTH_SHORT).h();
												}
											} else {
												// A false result from f opens the system tree picker
												// with request code 4545 and asks for write access.
												activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 4545);
												Toast.makeText(activity, "please grant write permissions", Toast.LENGTH_SHORT).show();
											}
										}
										document = child;
									}
								}
							}
						}
					} else {
						// With no persisted tree at all, the user is asked to pick one.
						activity.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 4545);
						Toast.makeText(activity, "Please grant write permissions", Toast.LENGTH_SHORT).show();
					}
				}
				// e0 is called after every attempt with a non-empty name, whatever the outcome.
				this.e0(false, false);
			} else
				Snackbar.g(rootView, "enter new name", Snackbar.LENGTH_SHORT).h();
		}
	}

}
