package com.renrilin.stepaward.base.utils;

import android.content.Intent;

import com.blankj.utilcode.util.Utils;

/**
 * Starts an activity from the application context.
 */
public class ActivityLauncher {

    public static void start(Intent intent) {
        // Needed because the application context has no task of its own to start an activity in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
