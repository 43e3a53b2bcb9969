package com.renrilin.stepaward.base.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Boolean switches kept in named SharedPreferences.
 */
public class PrefsFlags {

    public static boolean getFlag(String prefsName, String key) {
        // A missing key, or a prefs file never written, reads as false.
        return Utils.getApp().getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, false);
    }
}
