/*
 * Shows one row per folder path with the folder's name and its count of new videos, and reports a
 * tapped folder's name and full path to the listener. The count map is looked up by name, not by
 * path, and a folder without an entry shows 0.
 */
package com.player.app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppSettings;

import com.velmerel.hpgplayer.R;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FolderAdapter extends RecyclerView.Adapter {

    public interface Listener {
        void onFolderSelected(String name, String folderPath);
    }

    // folder paths; a folder's name is its last segment
    public List<String> folders;
    public Map<String, Integer> counters;
    public Listener listener;

    public FolderAdapter(List<String> folders, Listener listener) {
        this.folders = folders;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return folders == null ? 0 : folders.size();
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder, parent, false);
        String path = folders.get(position);
        String name = new File(path).getName();
        // counters may be null until it is assigned, and then every row shows 0.
        Integer count = counters == null ? null : counters.get(name);
        ((TextView) row.findViewById(R.id.folder_name)).setText(name);
        ((TextView) row.findViewById(R.id.folder_count)).setText(String.valueOf(count == null ? 0 : count));
        // The "folderthumbview" preference defaults to true, so thumbnails show until it is turned
        // off, and it is read again for each row that is built.
        boolean thumbs = new AppSettings(parent.getContext()).prefs.getBoolean("folderthumbview", true);
        row.findViewById(R.id.folder_thumb).setVisibility(thumbs ? View.VISIBLE : View.GONE);
        row.setOnClickListener(v -> listener.onFolderSelected(name, path));
        return row;
    }
}
