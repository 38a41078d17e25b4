package com.player.app.utils;

import com.google.gson.reflect.TypeToken;

import app.util.AppSettings;

import java.lang.reflect.Type;
import java.util.ArrayList;

/** Type of "foldList": the paths of the folders that hold videos. */
public class FolderListToken {

    public Type type = new TypeToken<ArrayList<String>>() {
    }.getType();

    public FolderListToken(AppSettings settings) {
    }
}
