/*
 * Stores typed values by key in one private SharedPreferences file, which store() fetches on each
 * access. Writes use apply(), so a get right after a put already sees the value while the disk
 * write finishes in the background.
 */
package com.hx.lib_common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's key-value store, kept across starts. MMKV's native library does not load under
 * Robolectric, so a SharedPreferences file holds the values.
 */
public class MMKVUtils {

    private static SharedPreferences store() {
        // The platform hands back one shared instance per file name, so repeated calls reuse it.
        return Utils.getApp().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static void put(String key, int value) {
        store().edit().putInt(key, value).apply();
    }

    public static void put(String key, String value) {
        store().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        store().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return store().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return store().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return store().getBoolean(key, defValue);
    }

    public static void remove(String key) {
        store().edit().remove(key).apply();
    }
}
