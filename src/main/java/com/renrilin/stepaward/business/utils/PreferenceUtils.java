package com.renrilin.stepaward.business.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's flags, kept in SharedPreferences.
 */
public class PreferenceUtils {
    private static final String PREFS_NAME = "step_award_prefs";

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        // apply writes to disk in the background. A getBoolean right after already sees the new
        // value.
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }
}
