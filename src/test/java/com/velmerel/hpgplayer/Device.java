package com.velmerel.hpgplayer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmerel.hpgplayer.Services.MediaService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mediastore.MediaStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Does for the app what Android does: the media provider, the launcher, the activities and the service it starts. */
public class Device {

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Registers the media provider over the videos under root, grants storage and runs background tasks in line. */
    public static MediaStoreProvider mediaStore(File root) {
        MediaStoreProvider provider = new MediaStoreProvider(root);
        ShadowContentResolver.registerProviderInternal("media", provider);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        c.d.b.b.d.r.b_2.instance = null;
        return provider;
    }

    /** Starts the manifest's launcher activity and follows the activities it starts. */
    public static Activity launch() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity activity = start(launcher);
        Activity next;
        while ((next = follow()) != null)
            activity = next;
        return activity;
    }

    /** The activity last started by the app, running; null when there is none. */
    public static Activity follow() {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : start(intent);
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the media service and has it bound where the app asks for it. */
    public static MediaService service() {
        MediaService service = Robolectric.buildService(MediaService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), MediaService.class), service.binder);
        return service;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the list's rows, a line each. */
    public static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.rows.getChildCount(); i++)
            rows.add(text(list.rows.getChildAt(i)).trim());
        return rows;
    }

    /** The view of the item at that position of the list. */
    public static View item(RecyclerView list, int position) {
        for (int i = 0; i < list.rows.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.rows.getChildAt(i);
            if (position < row.getChildCount())
                return row.getChildAt(position);
            position -= row.getChildCount();
        }
        throw new IndexOutOfBoundsException();
    }

    public static String text(View view) {
        if (view instanceof TextView)
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + " " : "";
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                text.append(text(((ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    public static File video(File folder, String name) throws Exception {
        File file = new File(folder, name);
        file.getParentFile().mkdirs();
        java.nio.file.Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }
}
