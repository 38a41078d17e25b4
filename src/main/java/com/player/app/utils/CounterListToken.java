package com.player.app.utils;

import com.google.gson.reflect.TypeToken;

import app.util.AppSettings;

import java.lang.reflect.Type;
import java.util.HashMap;

/** Type of "counter_list": folder name to its count of new videos. */
public class CounterListToken {

    public Type type = new TypeToken<HashMap<String, Integer>>() {
    }.getType();

    public CounterListToken(AppSettings settings) {
    }
}
