/*
 * Main screen of the video player: one RecyclerView shows either every video or every folder, and
 * it swaps adapters and layout managers as the user picks menu items or opens a folder. onCreate
 * loads the video list, folder list and per-folder counters from JSON in shared preferences into
 * static fields. playVideo, LoadFolderTask, showFileOptions and DeleteVideoListener all read and
 * change those fields, and the delete listener writes them back. Folder contents are filtered off
 * the main thread by LoadFolderTask, which also sets currentFolder and the folder list. A cast
 * state listener is added in onResume and removed in onPause; cast state drives the intro overlay
 * and decides whether playVideo opens the local player or the remote control screen.
 */
package com.velmerel.hpgplayer.Activities;

import android.app.Activity;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.b.k.j;
import b.x.u;

import c.d.b.b.a.o;
import c.d.b.b.d.r.f0;
import c.d.b.b.d.r.q;
import c.d.b.b.d.r.r;
import c.d.b.b.d.r.v0;
import c.d.b.b.i.a.ai2;
import c.d.b.b.i.a.dj2;
import c.d.b.b.i.a.gl2;
import c.d.b.b.i.a.lk2;
import c.d.b.b.i.a.mk2;
import c.d.b.b.i.a.nk2;
import c.d.b.b.i.a.pa;
import c.d.b.b.i.a.t;
import c.d.b.b.i.a.ua;
import c.d.b.b.i.a.ya2;
import com.player.app.adapters.FolderAdapter;
import com.player.app.adapters.VideoAdapter;
import com.player.app.cast.CastManager;
import com.player.app.data.PlayedTracker;
import com.player.app.sheets.FileOptionsSheet;
import app.util.AppSettings;
import com.player.app.utils.CounterListToken;
import com.player.app.utils.FileOptionsListener;
import app.util.FileUtils;
import com.player.app.utils.FolderListToken;
import app.util.PlayerHost;
import app.util.VideoItem;
import com.player.app.utils.VideoListToken;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.velmerel.hpgplayer.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Serves as the listener for both adapters and the file options sheet, so taps on videos, folders
 * and option entries all come back to this activity's methods.
 */
public class MainActivity extends j
        implements VideoAdapter.Listener, FolderAdapter.Listener, FileOptionsListener, PlayerHost {

    public RecyclerView recyclerView;
    public c.d.b.b.d.r.e castStateListener;
    public VideoAdapter videoAdapter;
    public FolderAdapter folderAdapter;
    public PlayedTracker playedTracker;
    public AppSettings preferences;
    public LinearLayoutManager linearLayoutManager;
    public GridLayoutManager gridLayoutManager;
    public MenuItem mediaRouteMenuItem;
    public c.d.b.b.d.r.b_2 castContext;
    /**
     * True while one folder's videos are on screen. Only LoadFolderTask.onPostExecute sets it to
     * true; onBackPressed and the all-videos menu item clear it. playVideo, showFileOptions and
     * the delete listener all branch on it.
     */
    public boolean inFolderView = false;
    /**
     * Intro overlay currently shown, or null; kept so a later cast state change can remove it
     * before a new one is built.
     */
    public c.d.b.b.d.r.f introOverlay;
    /**
     * Tree URI from the directory picker (request code 4545), or the one last read from persisted
     * permissions during a delete.
     */
    public Uri treeUri = null;
    /**
     * Name of the folder last opened, written by LoadFolderTask.doInBackground and used by
     * playVideo as the key into the per-folder counter map.
     */
    public String currentFolder = null;
    /**
     * Adapter built for the open folder; playVideo notifies it so the tapped row redraws.
     */
    public VideoAdapter folderVideoAdapter = null;

    public void onCastStateChanged(int state) {
        // 1: no cast devices available
        if (state != 1) {
            // An overlay left from an earlier state is removed first, so an old intro does not
            // stay under the new one.
            if (introOverlay != null)
                introOverlay.remove();
            if (mediaRouteMenuItem != null && mediaRouteMenuItem.isVisible()) {
                // Posted rather than called directly, so the overlay is built after the current
                // callback returns; it is shown only when the cast menu item exists and is
                // visible.
                new Handler().post(() -> showCastIntro());
            }
        }
    }

    public void showCastIntro() {
        c.d.b.b.d.r.f.a_2 builder = new c.d.b.b.d.r.f.a_2(this, mediaRouteMenuItem);
        builder.c = getString(R.string.app_name)+" is \nIntroducing Cast";
        builder.e = true;
        // The lambda stored here clears introOverlay when it is invoked, so onCastStateChanged
        // then finds nothing to remove.
        builder.d = () ->{
            introOverlay = null;
        };
        introOverlay = builder.a();
        introOverlay.p();
    }

    @Override
    public void playVideo(final Uri videoUri, int position) {
        Intent intent = new Intent(MainActivity.this, VideoViewerActivity.class);
        preferences.savePosition(position);

        if (!inFolderView) {
            // when in all videos mode, pass the whole videos list to the player
            preferences.saveQueue(ya2.a_5);
        } else {
            // Counters change only for a folder that has an entry. If playedTracker still holds
            // the URI, it is dropped and the count falls by one, floored at zero: 3 becomes 2,
            // while 0 stays 0. In all-videos mode the tracker is not touched here.
            if (ya2.d.get(currentFolder) != null) {
                if(playedTracker.contains(String.valueOf(videoUri))){
                    playedTracker.remove(String.valueOf(videoUri));
                    int count = ya2.d.get(currentFolder);
                    if (count > 0) {
                        ya2.d.put(currentFolder, count - 1);
                        try {
                            // folderAdapter holds this same map (assigned in onCreate), so
                            // notifying it is enough to redraw the new count; any exception is
                            // only printed.
                            folderAdapter.a_5.b();
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
            }

            if(folderVideoAdapter != null)
                folderVideoAdapter.a_5.c(position, 1, null);
        }
        // The all-videos adapter is notified at the same position even in folder view, where it is
        // not the attached adapter.
        videoAdapter.a_5.c(position, 1, null);

        // If a cast session exists and either of its two checks is true, the remote control screen
        // opens instead of the local player intent built above. The position and queue have
        // already been saved in both cases.
        q castSession = castContext.b().c();
        if (castSession != null && (castSession.a() || castSession.b())) {
            Intent i = new Intent(this, RemoteControlActivity.class);
            startActivity(i);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves a folder only when folder mode is on and a folder is open; every other case
        // goes to the call below.
        if (preferences.isFolderView() && inFolderView) {
            if (folderAdapter != null)
                recyclerView.setAdapter(folderAdapter);
            setTitle(preferences.isFolderView() ? "All folders" : "All videos");
            inFolderView = false;
            gridLayoutManager.D1(3);
        } else {
            f.a();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Settings are read and applied before super.onCreate and before the layout is inflated.
        preferences = new AppSettings(this);
        FileUtils.applySettings(this, preferences);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Stored once, so onResume and onPause pass the same listener object.
        castStateListener = this::onCastStateChanged;

        playedTracker = new PlayedTracker(this);
        castContext = c.d.b.b.d.r.b_2.d(this);

        preferences.prefs.getString("sdCardUri", null);

        gridLayoutManager = new GridLayoutManager(this, 3);
        // Span lookup for the grid. While videos are shown, positions for which the adapter
        // returns 6 take 2 spans and others take 1; the folder list gives each folder 1. The null
        // check matters only when inFolderView is true, since instanceof is false for null.
        gridLayoutManager.M = new GridLayoutManager.c_2() {
            @Override
            public int f(int position) {
                if (inFolderView || recyclerView.getAdapter() instanceof VideoAdapter) {
                    if (recyclerView.getAdapter() == null)
                        return 3;
                    return recyclerView.getAdapter().c(position) != 6 ? 1 : 2;
                } else {
                    return 1;
                }
            }
        };
        linearLayoutManager = new LinearLayoutManager(1, false);

        Log.d("MainAct", "onCreate: ");
        new FileUtils(this);
        // saved counters, videos and folders are kept in ya2's static fields
        ya2.d = new Gson().fromJson(preferences.prefs.getString("counter_list", null), new CounterListToken(preferences).type);
        ya2.a_5 = new Gson().fromJson(preferences.prefs.getString("videoList", null), new VideoListToken(preferences).type);
        ya2.b_4 = new Gson().fromJson(preferences.prefs.getString("foldList", null), new FolderListToken(preferences).type);

        new Handler();
        recyclerView = findViewById(R.id.recyclerview_id);
        // onOptionsItemSelected changes the grid preference and calls recreate(), which runs this
        // choice again.
        recyclerView.setLayoutManager(preferences.isGridView() ? gridLayoutManager : linearLayoutManager);
        folderAdapter = new FolderAdapter(ya2.b_4, this);
        // The adapter gets the counter map itself, not a copy made here, so changes from playVideo
        // and the delete listener show on its next refresh.
        folderAdapter.counters = ya2.d;
        videoAdapter = new VideoAdapter(this);
        if (preferences.isFolderView()) {
            gridLayoutManager.D1(3);
            recyclerView.setAdapter(folderAdapter);
        } else {
            gridLayoutManager.D1(2);
            recyclerView.setAdapter(videoAdapter);
            videoAdapter.setVideos(ya2.a_5);
        }
        setTitle(preferences.isFolderView() ? "All folders" : "All videos");

        // Mobile Ads SDK initialisation
        mk2 adsManager = mk2.c();
        // Ads setup runs under the manager's lock and only while its flag is false. The flag is
        // set inside the block, so later onCreate calls in the same process skip the setup.
        synchronized (adsManager.a) {
            if (!adsManager.c_4) {
                try {
                    if (pa.b_4 == null) {
                        pa.b_4 = new pa();
                    }
                    pa.b_4.b(this, null);
                    adsManager.b(this);
                    adsManager.c_4 = true;
                    adsManager.b_4.O2(new ua());
                    adsManager.b_4.b0();
                    dj2 adsService = adsManager.b_4;
                    lk2 statusListener = new lk2(adsManager, this);
                    adsService.s9(null, new c.d.b.b.f.b_2<>(statusListener));
                    // The stored request configuration is sent only if either of its two fields
                    // differs from -1; a failure to send it is logged and setup continues.
                    if (adsManager.e.a != -1 || adsManager.e.b != -1) {
                        o requestConfiguration = adsManager.e;
                        try {
                            adsManager.b_4.Y8(new gl2(requestConfiguration));
                        } catch (RemoteException e) {
                            u.t3("Unable to set request configuration parcel.", e);
                        }
                    }
                    t.a(this);
                    c.d.b.b.i.a.j<Boolean> flag = t.v2;
                    if (!ai2.j.f.a(flag).booleanValue() && !adsManager.a().endsWith("0")) {
                        u.P3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.f = new nk2(adsManager);
                    }
                } catch (RemoteException e) {
                    // A remote failure is logged here. If it comes after the flag was set, later
                    // calls will not retry the setup.
                    u.y3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping the cast on exit is opt-in through stop_casting_on_exit, default false. Any
        // exception from the session chain is printed and ignored.
        if(preferences.prefs.getBoolean("stop_casting_on_exit", false)){
            CastManager castManager = CastManager.instance;
            if (castManager.activeSession != null)
                castManager.session().h();
            try {
                castContext.b().c().e().
                        x().b(new c.d.b.b.e.m.f.a_2() {
                    @Override
                    public void a(com.google.android.gms.common.api.Status status) {

                    }
                });
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.all_folders_item_id:
                // Runs only when folder mode is not already on, so a repeat tap changes nothing.
                if (!preferences.isFolderView()) {
                    gridLayoutManager.D1(3);
                    preferences.prefs.edit().putBoolean("fldvi", true).apply();
                    recyclerView.setAdapter(folderAdapter);
                    folderAdapter.a_5.b();
                    setTitle("All folders");
                }
                return true;

            case R.id.all_vids_item_id:
                if (preferences.isFolderView()) {
                    gridLayoutManager.D1(2);
                    preferences.prefs.edit().putBoolean("fldvi", false).apply();
                    // The full list is reattached and inFolderView cleared, so later positions
                    // index the all-videos list again.
                    videoAdapter.setVideos(ya2.a_5);
                    recyclerView.setAdapter(videoAdapter);
                    videoAdapter.a_5.b();
                    inFolderView = false;
                    setTitle("All videos");
                }
                return true;

            case R.id.grid_item_id:
                if (preferences.isGridView()) {
                    preferences.prefs.edit().putBoolean("grdvi", false).apply();
                    recyclerView.setLayoutManager(linearLayoutManager);
                } else {
                    preferences.prefs.edit().putBoolean("grdvi", true).apply();
                    recyclerView.setLayoutManager(gridLayoutManager);
                }
                // recreate() rebuilds the activity, so onCreate picks the layout manager and
                // adapter again from the saved preferences.
                recreate();
                return true;

            case R.id.privacy_item_id:
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://developer.example/privacy-policy.html"));
                startActivity(browserIntent);
                return true;

            case R.id.settings_item_id:
                Intent settingsIntent = new Intent(MainActivity.this, SettingsActivity.class);
                // Request code 44 is matched in onActivityResult, which restarts this activity
                // when settings return OK with no data.
                startActivityForResult(settingsIntent, 44);
                return true;

            case R.id.refresh_item:
                // Refresh closes this screen and starts over at SplashScreen.
                finish();
                Intent intent = new Intent(getApplicationContext(), SplashScreen.class);
                startActivity(intent);
                return true;

            default:
                // Unknown items are still reported as handled.
                return true;
        }
    }

    @Override
    public void onPause() {
        if (castContext == null) {
            throw null;
        }
        u.p("Must be called from the main thread.");
        // Removes the listener added in onResume, so cast state callbacks arrive only between
        // resume and pause; a RemoteException is logged and the pause goes on.
        if (castStateListener != null) {
            r sessionManager = castContext.c_4;
            if (sessionManager == null) {
                throw null;
            }
            try {
                sessionManager.a.a9(new f0(castStateListener));
            } catch (RemoteException e) {
                r.b_4.e(e, "Unable to call %s on %s.", "removeCastStateListener", v0.class.getSimpleName());
            }

        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (castContext == null) {
            throw null;
        }
        u.p("Must be called from the main thread.");
        u.w(castStateListener);
        r sessionManager = castContext.c_4;
        if (sessionManager == null) {
            throw null;
        }
        u.w(castStateListener);
        try {
            // Paired with the removal in onPause; a RemoteException is logged rather than thrown.
            sessionManager.a.Z6(new f0(castStateListener));
        } catch (RemoteException e) {
            r.b_4.e(e, "Unable to call %s on %s.", "addCastStateListener", v0.class.getSimpleName());
        }
        super.onResume();
    }

    /**
     * Closes the dialog it is given; the int argument is ignored.
     */
    public static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    @Override
    public void onFolderSelected(String name, String folderPath) {
        // Only the folder name is passed to the task; the title changes at once while the list
        // loads in the background.
        new LoadFolderTask(this).execute(new String[]{name});
        setTitle(name);
    }

    /**
     * Holds the activity only weakly, so a pending task does not keep a finished activity in
     * memory.
     */
    public static class LoadFolderTask extends AsyncTask {
        public WeakReference<Activity> activityRef;

        public LoadFolderTask(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public ArrayList doInBackground(Object[] objects) {
            // Sets currentFolder on the activity before filtering; playVideo later uses it as the
            // counter key.
            String folder = ((MainActivity) activityRef.get()).currentFolder = ((String[]) objects)[0];
            ArrayList<VideoItem> folderItems = new ArrayList<>();

            // Keeps, in list order, the videos whose folder equals the name, and inserts one ad
            // entry right after the second match. For 4 matches the result is v1, v2, ad, v3, v4;
            // for exactly 2 the ad comes last; for 0 or 1 none is added. After the insert the size
            // is 3 or more and never 2 again.
            for (VideoItem m : ya2.a_5) {
                if (folder.equals(m.folder))
                    folderItems.add(m);
                if (folderItems.size() == 2) {
                    folderItems.add(new VideoItem((short) 6, "ca-app-pub-0000000000000000/0000000000", "", 0L, 0L, 0L,
                            "AdsBucket"));
                }
            }
            return folderItems;
        }

        @Override
        public void onPostExecute(Object obj) {
            ArrayList list = (ArrayList) obj;
            super.onPostExecute(list);
            MainActivity activity = (MainActivity) this.activityRef.get();
            // Returns early if the activity was collected while the task ran.
            if (activity == null)
                return;
            if (list == null) {
                Toast.makeText(activity, "error laoding", Toast.LENGTH_SHORT).show();
            } else {
                // A new adapter is built for the folder and kept in folderVideoAdapter. The same
                // list becomes the saved queue and the static folder list that showFileOptions and
                // the delete listener index by position.
                VideoAdapter videoAdapter = new VideoAdapter(activity);
                activity.recyclerView.setAdapter(videoAdapter);
                videoAdapter.videos = list;
                videoAdapter.a_5.b();
                activity.inFolderView = true;
                activity.folderVideoAdapter = videoAdapter;
                activity.preferences.saveQueue(list);
                activity.gridLayoutManager.D1(2);
                ya2.c_4 = list;
            }

        }
    }

    @Override
    public void showFileOptions(int p) {
        // Positions come from the list on screen: the open folder's list, which includes the ad
        // entry, or the full list.
        VideoItem m = inFolderView ? ya2.c_4.get(p) : ya2.a_5.get(p);
        FileOptionsSheet sheet = new FileOptionsSheet(p, this, m);
        sheet.h0(q(), "fileBottomSheet");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Settings returning OK with no data restart this activity with its original intent.
        if (requestCode == 44 && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                finish();
                startActivity(getIntent());
            }
        }
        // persist access to the higher level directory
        // and keep a reference to it
        if (resultCode == Activity.RESULT_OK && requestCode == 4545) {
            if (data != null) {
                treeUri = data.getData();
                if (treeUri != null) {
                    // Persisting read and write grants keeps the tree in
                    // getPersistedUriPermissions, where DeleteVideoListener looks for it on later
                    // deletes.
                    getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.more_options, menu);

        // Keeps the cast menu item so onCastStateChanged can check its visibility and anchor the
        // intro to it.
        mediaRouteMenuItem = c.d.b.b.d.r.a_2.a(getApplicationContext(), menu, R.id.media_route_menu_item);

        return true;
    }


    public void processFAB(View view) {
        // Opens the player with no video URI in the intent.
        startActivity(new Intent(MainActivity.this, VideoViewerActivity.class));
    }


    /**
     * Confirmation handler for deleting one video. It deletes the file, then removes the entry
     * from the static lists, the saved JSON, the counters and the media store.
     */
    public class DeleteVideoListener implements DialogInterface.OnClickListener {

        public VideoItem video;
        public int position;

        public DeleteVideoListener(VideoItem video, int position) {
            this.video = video;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // requireNonNull throws if FileUtils.getPath returns null for the video's URI.
            File videoFileToDelete = new File(Objects.requireNonNull(FileUtils.getPath(MainActivity.this, Uri.parse(video.uri))));

            boolean deleteOperationFinished = false;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // check if we have permission to delete the file
                if (videoFileToDelete.canWrite()) {
                    // we can delete the file with normal file deletion api for our supported versions;
                    b.l.a.b_2.g(videoFileToDelete);
                    deleteOperationFinished = videoFileToDelete.delete();
                } else {
                    // we have't permission so we need to re-assign while going through the paths in the file
                    List<UriPermission> perms = getContentResolver().getPersistedUriPermissions();
                    if (perms.size() > 0) {
                        for (UriPermission p : perms) {
                            Log.d("MainAct", "onClick: PERMISSION " + p.toString());
                            treeUri = p.getUri();
                            b.l.a.a_2 documentFile = new b.l.a.c_2(null, MainActivity.this,
                                    DocumentsContract.buildDocumentUriUsingTree(treeUri,
                                            DocumentsContract.getTreeDocumentId(treeUri)));
                            Log.d("MainAct", "onClick: PERMISSION  document file now null == " + (documentFile == null));
                            // Walks the file path split on slashes from the tree's root document.
                            // For each segment, a non-null result of documentFile.b becomes the
                            // new current document, and when its c() equals the file's name, its
                            // a() result becomes the delete outcome. Segments with a null result
                            // leave the current document unchanged.
                            String[] path = videoFileToDelete.getPath().split("\\/");
                            for (int i = 0; i < path.length; i++) {
                                if (documentFile != null) {
                                    b.l.a.a_2 fileToDelete = documentFile.b(path[i]);
                                    if (fileToDelete != null) {
                                        if (videoFileToDelete.getName().equals(fileToDelete.c())) {
                                            deleteOperationFinished = fileToDelete.a();
                                        }
                                        documentFile = fileToDelete;
                                    }
                                }
                            }
                        }
                    }
                    // If no persisted tree gave a delete, the directory picker opens (handled as
                    // 4545 in onActivityResult). This delete is not rerun after the pick.
                    if (!deleteOperationFinished) {
                        startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), 4545);
                        Toast.makeText(MainActivity.this, "please choose correct directory", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                deleteOperationFinished = videoFileToDelete.delete();
            }

            if (deleteOperationFinished) {
                // In folder view the position indexes the folder list. The entry is removed there
                // by position and that list is saved under queue. It is removed from the full list
                // by URI, since its index there is different.
                if (inFolderView) {
                    ya2.c_4.remove(position);
                    // commit writes synchronously, so the JSON is stored before the list is
                    // redrawn below.
                    preferences.prefs.edit().putString("queue", new Gson().toJson(ya2.c_4)).commit();
                    // the folder's video stands in the all videos list too
                    ya2.a_5.removeIf(item -> item.uri.equals(video.uri));
                    preferences.prefs.edit().putString("videoList", new Gson().toJson(ya2.a_5)).commit();
                } else {
                    ya2.a_5.remove(position);
                    preferences.prefs.edit().putString("videoList", new Gson().toJson(ya2.a_5)).commit();
                }
                // a new video leaves its folder's count
                if (playedTracker.contains(video.uri)) {
                    playedTracker.remove(video.uri);
                    // computeIfPresent leaves the map unchanged when the folder has no counter;
                    // otherwise a count of 2 becomes 1.
                    ya2.d.computeIfPresent(video.folder, (folder, count) -> count - 1);
                    preferences.prefs.edit().putString("counter_list", new Gson().toJson(ya2.d)).commit();
                }
                Snackbar.g(recyclerView, "Deleted", Snackbar.LENGTH_SHORT).h();
                // The attached adapter is refreshed after its list was changed in place.
                Objects.requireNonNull(recyclerView.getAdapter()).a_5.b();

                // remove the entry from the media store
                try {
                    // The media store row is deleted by the video's id, given both in the URI and
                    // in the selection. A failure is only printed; the file deletion above still
                    // stands.
                    Uri deleteUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id);
                    getContentResolver().delete(deleteUri, MediaStore.Video.Media._ID + "=?",
                            new String[]{String.valueOf(video.id)}
                    );
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(MainActivity.this, "can not delete, make sure you granted permissions", Toast.LENGTH_SHORT).show();
            }
        }


    }

}
