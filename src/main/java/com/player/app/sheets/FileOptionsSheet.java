/*
 * Offers rename and delete for one video at a given list position. The rename option opens
 * RenameFragment with the position and the video's name. The delete option asks for confirmation,
 * with Yes handled by MainActivity's DeleteVideoListener and No by MainActivity.dismissDialog.
 */
package com.player.app.sheets;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.options.RenameFragment;
import app.util.VideoItem;

import com.velmerel.hpgplayer.Activities.MainActivity;
import com.velmerel.hpgplayer.R;

public class FileOptionsSheet extends b.n.a.c_2 implements View.OnClickListener {

    public int position;
    public MainActivity activity;
    public VideoItem item;

    public FileOptionsSheet() {
    }

    /**
     * The position, activity and item come only from this constructor, and onClick needs them set;
     * the no-argument constructor leaves them null.
     */
    public FileOptionsSheet(int position, MainActivity activity, VideoItem item) {
        this.position = position;
        this.activity = activity;
        this.item = item;
    }

    // recreated by the system, the sheet has no video: it closes, and a long press opens it again
    @Override
    public void C(Context context) {
        if (item == null)
            e0(true, false);
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.sheet_file_options, container, false);
        root.findViewById(R.id.option_rename).setOnClickListener(this);
        root.findViewById(R.id.option_delete).setOnClickListener(this);
        return root;
    }

    @Override
    public void onClick(View v) {
        e0(false, false);
        if (v.getId() == R.id.option_rename) {
            new RenameFragment(activity, position, item.name).h0(activity.q(), "rename");
        } else {
            new AlertDialog.Builder(activity)
                    .setMessage("Delete " + item.name + "?")
                    .setPositiveButton("Yes", activity.new DeleteVideoListener(item, position))
                    .setNegativeButton("No", MainActivity::dismissDialog)
                    .show();
        }
    }
}
