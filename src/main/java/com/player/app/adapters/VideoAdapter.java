/*
 * Lists VideoItems as plain text rows. A video row plays its uri on a tap and opens file options
 * on a long press, while a row of type 6 is a placeholder with no listeners. The positions passed
 * on are list positions, so they count any ad slot before the row.
 */
package com.player.app.adapters;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.VideoItem;

import com.player.app.utils.FileOptionsListener;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter {

    public interface Listener {
        void playVideo(Uri videoUri, int position);
    }

    public List<VideoItem> videos;
    public Listener listener;

    public VideoAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setVideos(List<VideoItem> videos) {
        this.videos = videos;
        a_5.b();
    }

    @Override
    public int getItemCount() {
        return videos == null ? 0 : videos.size();
    }

    @Override
    public int c(int position) {
        // Returns the stored type as the row type, so videos give 0 and the ad slot gives 6.
        return videos.get(position).type;
    }

    @Override
    public View getView(ViewGroup parent, int position) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        if (c(position) == 6) {
            // the ad slot shows a placeholder
            row.setText("Ad");
            row.setBackgroundColor(0xFFFFB300);
            return row;
        }
        VideoItem item = videos.get(position);
        row.setText(item.name);
        row.setOnClickListener(v -> listener.playVideo(Uri.parse(item.uri), position));
        row.setOnLongClickListener(v -> {
            ((FileOptionsListener) listener).showFileOptions(position);
            return true;
        });
        return row;
    }
}
